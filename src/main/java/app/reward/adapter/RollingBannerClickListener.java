/*
 * Click handler for a rolling banner page: it opens the banner with the adapter's context, then
 * logs the click under the list-banner label with the banner's name, inside a monitoring event.
 */
package app.reward.adapter;

import android.view.View;

import app.util.AppUtils;
import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

public class RollingBannerClickListener implements View.OnClickListener {
    public final RollingBannerAdapter parent;
    public final PrdBannerDTO banner;

    public RollingBannerClickListener(RollingBannerAdapter rollingBannerAdapter, PrdBannerDTO prdBannerDTO) {
        this.parent = rollingBannerAdapter;
        this.banner = prdBannerDTO;
    }

    @Override
    public void onClick(View v) {   // 배너 이미지 터치

        /* 배너 클릭 이벤트 처리 */
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/RewardRollingAdapter$1", "onClick");
        // Opening runs first, so tracking happens after AppUtils.openBanner returns, and only if
        // it does not throw.
        AppUtils.openBanner(RollingBannerAdapter.getContext(parent), this.banner);

        TrackerHelper.sendClickEvent("홈", "main", "홈", "리스트 배너", banner.bnrNm);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/RewardRollingAdapter$1", "onClick");
    }
}
