/*
 * Opens a product banner's target when its view is tapped, passing the fragment's context and the
 * banner to AppUtils; the monitoring agent records start and end events around the call to time
 * it.
 */
package app.contents.ui;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import app.util.AppUtils;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BannerClickListener implements View.OnClickListener {

    public final ContentDetailVideoFragment fragment;
    public final PrdBannerDTO banner;

    public BannerClickListener(ContentDetailVideoFragment fragment, PrdBannerDTO banner) {
        this.fragment = fragment;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/contents/ContentDetailVideoFragment$2", "onClick");
        // The context is read from the fragment on each click, not stored at construction, so it
        // reflects whether the fragment is attached at that moment.
        AppUtils.openBannerTarget(fragment.getContext(), banner, true);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/contents/ContentDetailVideoFragment$2", "onClick");
    }
}
