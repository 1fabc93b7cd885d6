/*
 * Click handler for the right arrow. It advances the dialog's pager by one page with a smooth
 * scroll, between IMQAMpmAgent startEvent and endEvent calls; the page listener then updates the
 * arrows.
 */
package app.dialog2;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ImageDialogNextListener implements View.OnClickListener {
    public final ImageDialogFragment fragment;

    public ImageDialogNextListener(ImageDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/dialog/popup/ImageDialogFragment$4", "onClick");
        // ViewPager clamps an index past the last page to the last page, and the right arrow is
        // hidden on that page anyway.
        ImageDialogFragment.getPager(fragment).setCurrentItem(ImageDialogFragment.getPager(fragment).getCurrentItem() + 1, true);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/dialog/popup/ImageDialogFragment$4", "onClick");
    }
}
