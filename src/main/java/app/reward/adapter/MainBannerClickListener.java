/*
 * Click handler for one page of the main banner carousel: it opens the banner through
 * AppUtils.openBanner, then logs the click with the banner's name, all inside a monitoring event.
 */
package app.reward.adapter;

import android.view.View;

import app.util.AppUtils;
import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

public class MainBannerClickListener implements View.OnClickListener {
    public final MainBannerPagerAdapter parent;
    public final PrdBannerDTO banner;
    /**
     * Index into the adapter's items list as given by bindView; it picks the same item whose
     * banner is held in banner.
     */
    public final int position;

    public MainBannerClickListener(MainBannerPagerAdapter mainBannerPagerAdapter, PrdBannerDTO prdBannerDTO, int i) {
        this.parent = mainBannerPagerAdapter;
        this.banner = prdBannerDTO;
        this.position = i;
    }

    @Override
    public void onClick(View v) {   // 배너 이미지 터치

        /* 배너 클릭 이벤트 처리 */
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/RewardMainBannerAdapter$1", "onClick");
        AppUtils.openBanner(MainBannerPagerAdapter.getContext(parent), this.banner);
        // The raw list returned by getItems needs this cast, and the tracked name is read only
        // after the banner has been opened.
        TrackerHelper.sendClickEvent("미션메인", "main", "홈", "메인 콘텐츠 배너", ((ExhibitionCornerDetailDTO) MainBannerPagerAdapter.getItems(parent).get(this.position)).getBannerDTO().bnrNm);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/RewardMainBannerAdapter$1", "onClick");
    }
}
