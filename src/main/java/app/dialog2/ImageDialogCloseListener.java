/*
 * Click handler that closes the image dialog. The dismiss call sits between startEvent and
 * endEvent calls on the IMQAMpmAgent singleton, which use a fixed label and the method name.
 */
package app.dialog2;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ImageDialogCloseListener implements View.OnClickListener {
    public final ImageDialogFragment fragment;

    public ImageDialogCloseListener(ImageDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/dialog/popup/ImageDialogFragment$1", "onClick");
        // ImageDialogFragment overrides dismiss to call dismissAllowingStateLoss, so this click
        // does not throw after the host has saved its state.
        fragment.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/dialog/popup/ImageDialogFragment$1", "onClick");
    }
}
