/*
 * Opens a banner's target when its image is tapped by passing the stored context and banner to
 * AppUtils.openBannerTarget with the flag true, between start and end monitoring events under one
 * fixed label.
 */
package app.adapter.contents;

import android.content.Context;
import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

public class BannerClickListener implements View.OnClickListener {
    public final PrdBannerDTO banner;
    public final ContentsAdapter.BannerHolder holder;
    public final Context context;

    public BannerClickListener(ContentsAdapter.BannerHolder holder, Context context, PrdBannerDTO banner) {
        this.holder = holder;
        this.context = context;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/contents/ContentsCtsListAdapter$ViewHolder9000$1",
                "onClick");
        // The banner is the one bound when this listener was made; ContentsAdapter sets a new
        // listener on every bind, so a recycled row opens the banner it currently shows.
        AppUtils.openBannerTarget(context, banner, true);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/contents/ContentsCtsListAdapter$ViewHolder9000$1",
                "onClick");
    }
}
