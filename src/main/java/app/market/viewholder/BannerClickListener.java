/*
 * Handles a tap on one rolling-banner image: it opens the banner's target through AppUtils, using
 * the pager adapter's context, then sends a click-tracking event labelled with the banner's bnrNm.
 * The work is bracketed by the monitoring agent's startEvent and endEvent under the same key, so
 * the two calls must stay paired around it.
 */
package app.market.viewholder;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

//배너 클릭 리스너
public class BannerClickListener implements View.OnClickListener {
    public final RollingBannerViewHolder.BannerPagerAdapter adapter;
    public final PrdBannerDTO dto;

    public BannerClickListener(RollingBannerViewHolder.BannerPagerAdapter adapter, PrdBannerDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketRollingBanner$RollingAdapter$1", "onClick");

        AppUtils.openBanner(RollingBannerViewHolder.BannerPagerAdapter.getContext(this.adapter), this.dto);
        TrackerHelper.sendClickEvent("마켓메인", "prd", "마켓", "추천배너", this.dto.bnrNm);

        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketRollingBanner$RollingAdapter$1", "onClick");
    }
}
