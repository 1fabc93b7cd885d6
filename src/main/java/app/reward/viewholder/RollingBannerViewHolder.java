/*
 * Shows a paged banner strip with a "current / total" indicator. bindBanners builds a new
 * RollingBannerAdapter only when the list object changes, so rebinding the same list keeps the
 * existing adapter. Every bind swaps in a fresh PageIndicatorListener that captures the bound
 * list, and that listener reaches the indicator view through the static getter.
 */
package app.reward.viewholder;

import CustomTextView.NotoMediumTextView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.reward.adapter.RollingBannerAdapter;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class RollingBannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Kept across binds. Its item list is compared with the new list to decide whether a rebuild
     * is needed.
     */
    public RollingBannerAdapter bannerAdapter;
    public ViewPager bannerPager;
    public List<String> bannerTexts = new ArrayList<>();
    public List<ExhibitionCornerDetailDTO> banners = new ArrayList<>();
    public Context context;
    public NotoMediumTextView indicatorView;
    /**
     * Listener registered by the last bind, kept so the next bind can remove it before adding its
     * own.
     */
    private ViewPager.OnPageChangeListener pageListener;

    public RollingBannerViewHolder(View view) {
        super(view);
        this.bannerPager = (ViewPager) view.findViewById(R.id.bannerLayout);
        this.indicatorView = (NotoMediumTextView) view.findViewById(R.id.indicator);
    }

    /**
     * Records only a matching start and end monitoring event; no navigation happens here.
     */
    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderRollingBanner", "onClick");
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderRollingBanner", "onClick");
    }

    public static NotoMediumTextView getIndicatorView(RollingBannerViewHolder holder) {
        return holder.indicatorView;
    }

    public static RollingBannerViewHolder createRollingBannerViewHolder(ViewGroup viewGroup) {
        return new RollingBannerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reward_main_type_rollingbanner, viewGroup, false));
    }

    public void bindBanners(Context context, List<ExhibitionCornerDetailDTO> list, ResponseGripMini gripMini) {
        this.context = context;
        RollingBannerAdapter rollingBannerAdapter = this.bannerAdapter;
        // Compares the list by reference. A different list object with equal contents still gets a
        // new adapter, and the same object keeps the old one.
        if (rollingBannerAdapter == null || (rollingBannerAdapter != null && rollingBannerAdapter.getItems() != list)) {
            this.bannerAdapter = new RollingBannerAdapter(this.context, list, true,gripMini);
            this.bannerPager.setAdapter(this.bannerAdapter);
            // The indicator resets only when a new adapter is set. With 3 banners it reads "1 /
            // 3", and an empty list gives "1 / 0".
            this.indicatorView.setText("1 / " + list.size());
        }
        // The page listener from the previous bind is replaced on every bind, including binds that reuse the adapter.
        if (this.pageListener != null) {
            bannerPager.removeOnPageChangeListener(this.pageListener);
        }
        // The new listener takes its total from this list, so later page changes count against the
        // latest bind.
        this.pageListener = new PageIndicatorListener(this,list);
        bannerPager.addOnPageChangeListener(this.pageListener);
    }
}
