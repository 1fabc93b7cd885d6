/*
 * Handles taps on the bottom sheet's ll_2 view: each tap passes code 1 to the sheet's itemClick
 * callback, between start and end events on the IMQAMpmAgent instance.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class BottomSheetSecondClick implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/dialog/BottomSheetDialog$onViewCreated$2", "onClick");
        // If the callback throws, endEvent below is not reached.
        this.bottomSheet.getItemClick().invoke(1);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/dialog/BottomSheetDialog$onViewCreated$2", "onClick");
    }

    public BottomSheetSecondClick(BottomSheetDialog bottomSheet) {
        this.bottomSheet = bottomSheet;
    }
}
