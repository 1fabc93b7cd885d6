/*
 * Opens an image dialog over the product detail screen when a pager image is tapped. It passes the
 * stored image list and a starting index.
 */
package app.market.listeners;

import androidx.fragment.app.FragmentManager;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

import app.dialog.DialogHelper;
import app.adapter.ImagePagerAdapter;

import java.util.ArrayList;

public final class ImageViewerCallback implements ImagePagerAdapter.OnImageClickListener {
    public final MarketDetailActivity activity;
    public final ArrayList imageList;

    public ImageViewerCallback(final MarketDetailActivity activity, final ArrayList imageList) {
        this.activity = activity;
        this.imageList = imageList;
    }

    @Override
    public final void onImageClick(final int position) {
        final FragmentManager fm = activity.getSupportFragmentManager();
        // The position argument is ignored, and the start index comes from the detail pager's
        // current item. The pager and imageList must therefore share the same order.
        DialogHelper.showImageDialog(fm, imageList, MarketDetailActivity.getBinding(activity).layoutDetail.pagerItemDetailImage.getCurrentItem());
    }
}
