/*
 * Feeds a RecyclerView with rows built from a list of Banner objects. Each row is inflated from
 * item_market_plan_main, and binding loads the banner's image URL into planImage with Glide. Each
 * bind also attaches a BannerClickListener that carries the banner and the image's context. Lists
 * arrive through addBanners, which appends, or setBanners, which replaces, and either one
 * refreshes every row.
 */
package app.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Market Plan 메인 화면의 배너 목록을 구성한다.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    /**
     * Only setPosition and getPosition touch this value, and binding never reads it; rows are
     * placed by the adapter position instead.
     */
    public int position;
    public final BannerListener listener;
    /**
     * Starts as an empty list. setBanners swaps in the caller's own list object, and addBanners
     * then appends into that same object.
     */
    public List<Banner> banners;


    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.planImage);
        }
    }


    public interface BannerListener {

    }

    public BannerAdapter(BannerListener listener) {
        this.listener = listener;
        this.banners = new ArrayList<>();
    }

    public void setPosition(int position){
        this.position = position;
    }

    public int getPosition(){
        return this.position;
    }


    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_market_plan_main, parent, false);
        //뷰 홀더를 인플레이션하고 리턴한다.
        return new BannerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        Context context = holder.image.getContext();
        // Looks up the banner by the holder's current adapter position rather than by the position
        // argument.
        Banner banner = banners.get(holder.getAdapterPosition());
        // 배너 이미지를 불러오며, 불러오는 동안 기본 이미지를 표출한다.
        Glide.with(context).load(banner.bnrImgUrl).apply(
                new RequestOptions().placeholder(R.drawable.img_big_01))
                .into(holder.image);
        // A new listener is made on every bind, so a recycled holder always acts on the banner it
        // currently shows, not on one it showed before.
        holder.image.setOnClickListener(
                new BannerClickListener(this, context, banner));

    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public void addBanners(List<Banner> banners) {
        // An empty list changes nothing and skips the refresh, while a null list throws on size().
        if (banners.size() > 0) {
            this.banners.addAll(banners);
            notifyDataSetChanged();
        }
    }

    public void setBanners(List<Banner> banners){
        // Keeps the given list by reference, with no copy, and refreshes all rows.
        this.banners = banners;
        notifyDataSetChanged();
    }

}
