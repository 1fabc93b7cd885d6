/*
 * Handles taps on the bottom sheet's ll_3 view: each tap passes code 2 to the sheet's itemClick
 * callback, between start and end events on the IMQAMpmAgent instance.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class BottomSheetThirdClick implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/dialog/BottomSheetDialog$onViewCreated$3", "onClick");
        // The callback is read through the getter on every tap, not cached here.
        this.bottomSheet.getItemClick().invoke(2);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/dialog/BottomSheetDialog$onViewCreated$3", "onClick");
    }

    public BottomSheetThirdClick(BottomSheetDialog bottomSheet) {
        this.bottomSheet = bottomSheet;
    }
}
