/*
 * Handles a tap on one banner image built by BannerViewHolder.bind. It opens the banner's target
 * through AppUtils.openBanner and then sends a click tracking event. The whole handler is
 * bracketed by a start and end event on the performance agent.
 */
package app.reward.viewholder;

import android.content.Context;
import android.view.View;

import app.util.AppUtils;
import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 베너 클릭 리스너
 */
public class BannerClickListener implements View.OnClickListener {
    public final BannerViewHolder holder;
    public final Context context;
    public final PrdBannerDTO banner;

    public BannerClickListener(BannerViewHolder holder, Context context, PrdBannerDTO banner) {
        this.holder = holder;
        this.context = context;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderBanner$1", "onClick");
        AppUtils.openBanner(context, banner);
        // The last label is the banner's name, so events from different banners in the same list
        // can be told apart.
        TrackerHelper.sendClickEvent("홈", "main", "홈", "리스트 배너", banner.bnrNm);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderBanner$1", "onClick");
    }
}
