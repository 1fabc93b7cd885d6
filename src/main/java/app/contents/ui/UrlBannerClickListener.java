/*
 * Holds the fragment and the banner it was built with; a click opens that banner's target, and the
 * clicked view itself is not used.
 */
package app.contents.ui;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import app.util.AppUtils;

/**
 * Opens the target of the banner shown under a URL content page, finishing the detail screen
 * where the target allows it, as the video page's banner does.
 */
public class UrlBannerClickListener implements View.OnClickListener {

    public final ContentDetailUrlFragment fragment;
    public final PrdBannerDTO banner;

    public UrlBannerClickListener(ContentDetailUrlFragment fragment, PrdBannerDTO banner) {
        this.fragment = fragment;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // getContext is read at click time, so its value reflects whether the fragment is attached
        // at that moment.
        AppUtils.openBannerTarget(fragment.getContext(), banner, true);
    }
}
