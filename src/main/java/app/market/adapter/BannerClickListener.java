package app.market.adapter;

import android.content.Context;
import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.Banner;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Custom {@code View.OnClickListener}
 *
 * Market Plan 배너 클릭시 동작
 */
public class BannerClickListener implements View.OnClickListener {

    /**
     * Stored but never read in onClick; only the context and banner are used.
     */
    public final BannerAdapter adapter;
    public final Context context;
    public final Banner banner;

    /**
     * 생성자
     *
     * @param adapter {@code BannerAdapter} 배너 어댑터
     * @param context {@code Context} 화면
     * @param banner {@code Banner} 배너 객체
     */
    public BannerClickListener(BannerAdapter adapter, Context context, Banner banner) {
        this.adapter = adapter;
        this.context = context;
        this.banner = banner;
    }

    /**
     * The start and end events share the same name strings and must stay in step to be paired. If
     * openBanner throws, endEvent is never called.
     */
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketPlanListAdapter$1", "onClick");
        AppUtils.openBanner(context, banner);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketPlanListAdapter$1", "onClick");
    }

}
