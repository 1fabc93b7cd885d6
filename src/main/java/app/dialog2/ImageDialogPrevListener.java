/*
 * Click handler for the left arrow. It moves the dialog's pager back one page with a smooth
 * scroll, between IMQAMpmAgent startEvent and endEvent calls.
 */
package app.dialog2;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ImageDialogPrevListener implements View.OnClickListener {
    public final ImageDialogFragment fragment;

    public ImageDialogPrevListener(ImageDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/dialog/popup/ImageDialogFragment$3", "onClick");
        // On page 0 the index -1 is clamped to 0 by ViewPager, and the left arrow is hidden on
        // that page anyway.
        ImageDialogFragment.getPager(fragment).setCurrentItem(ImageDialogFragment.getPager(fragment).getCurrentItem() - 1, true);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/dialog/popup/ImageDialogFragment$3", "onClick");
    }
}
