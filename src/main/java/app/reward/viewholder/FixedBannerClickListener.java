/*
 * Handles a tap on the fixed strip banner. It opens the banner through AppUtils.openBanner using
 * the context that FixedBannerViewHolder.bind stored, then sends a click tracking event labelled
 * with the banner name, all inside one pair of performance events.
 */
package app.reward.viewholder;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FixedBannerClickListener implements View.OnClickListener{
    public final FixedBannerViewHolder holder;
    public final PrdBannerDTO banner;

    public FixedBannerClickListener(FixedBannerViewHolder holder, PrdBannerDTO banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderFixedBanner$1", "onClick");
        // The context is read from the holder at click time, so it is null unless bind has run
        // first.
        AppUtils.openBanner(FixedBannerViewHolder.getContext(holder), this.banner);
        TrackerHelper.sendClickEvent("미션메인", "main", "홈", "고정 띠 배너", this.banner.bnrNm);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderFixedBanner$1", "onClick");
    }
}
