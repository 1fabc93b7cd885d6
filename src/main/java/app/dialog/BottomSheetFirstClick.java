/*
 * Handles taps on the bottom sheet's ll_1 view: each tap passes code 0 to the sheet's itemClick
 * callback, between start and end events on the IMQAMpmAgent instance.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class BottomSheetFirstClick implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/dialog/BottomSheetDialog$onViewCreated$1", "onClick");
        // If the callback throws, endEvent below is not reached.
        this.bottomSheet.getItemClick().invoke(0);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/dialog/BottomSheetDialog$onViewCreated$1", "onClick");
    }

    public BottomSheetFirstClick(BottomSheetDialog bottomSheet) {
        this.bottomSheet = bottomSheet;
    }
}
