/*
 * Closes the BottomSheetChangeDialog when its cancel view is tapped, bracketing the dismiss
 * between IMQAMpmAgent start and end events. It makes no callback.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class BottomSheetCancelClickListener implements View.OnClickListener {
    public final BottomSheetChangeDialog fragment;

    @Override
    public final void onClick(View it) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/BottomSheetChangeDialog$onViewCreated$1",
                "onClick");
        fragment.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/BottomSheetChangeDialog$onViewCreated$1",
                "onClick");
    }

    public BottomSheetCancelClickListener(BottomSheetChangeDialog fragment) {
        this.fragment = fragment;
    }
}
