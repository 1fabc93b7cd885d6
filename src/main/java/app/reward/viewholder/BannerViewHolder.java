/*
 * Shows a vertical list of image banners in one RecyclerView row. The constructor looks up
 * bannerLayout in the item view, and bind rebuilds that layout's children from the given corner
 * entries, giving each image its own BannerClickListener. The holder's own onClick only records a
 * start and end event and takes no other action.
 */
package app.reward.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.List;

/**
 * 리워드 메인 이미지 베너 타입 Holder
 */
public class BannerViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

    /**
     * The item view's bannerLayout, which bind fills with one banner row per entry.
     */
    public LinearLayout bannerLayout;

    /**
     * 리워드 메인 이미지 베너 타입 List 바인딩
     *
     * @param context   context
     * @param data      데이터
     */
    public void bind(Context context, List<ExhibitionCornerDetailDTO> data) {

        // Holders are recycled, so clearing comes first; without it a rebound row would keep the
        // previous item's banners and append the new ones after them.
        bannerLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < data.size(); i++) {

            ExhibitionCornerDetailDTO exhibitionCornerDetailDTO = data.get(i);
            // Entries without a banner DTO are skipped, so five entries with two null banners
            // yield three rows, and an empty list leaves the layout empty.
            if (exhibitionCornerDetailDTO.getBannerDTO() != null) {
                PrdBannerDTO banner = exhibitionCornerDetailDTO.getBannerDTO();

                // The item is inflated with no parent, so layout parameters on the item's XML root
                // are not applied and addView gives it the LinearLayout's defaults.
                View item = inflater.inflate(R.layout.item_banner, null);
                ImageView imgBanner = item.findViewById(R.id.img_banner);
                imgBanner.setOnClickListener(new BannerClickListener(this, context, banner));

                Glide.with(context)
                        .load(banner.bnrImgUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.img_big_01))
                        .into(imgBanner);

                bannerLayout.addView(item);
            }
        }

    }


    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderBanner", "onClick");
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderBanner", "onClick");
    }

    /**
     * Passes the item view to super and takes bannerLayout from it.
     */
    protected BannerViewHolder(View itemView) {
        super(itemView);
        bannerLayout = itemView.findViewById(R.id.bannerLayout);
    }

}
