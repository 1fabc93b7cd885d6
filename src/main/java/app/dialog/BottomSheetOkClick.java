/*
 * Handles taps on the bottom sheet's tv_ok view: each tap passes code 3 to the sheet's itemClick
 * callback, between start and end events on the IMQAMpmAgent instance.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class BottomSheetOkClick implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/dialog/BottomSheetDialog$onViewCreated$4", "onClick");
        // The callback is read through the getter on every tap, not cached here.
        this.bottomSheet.getItemClick().invoke(3);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/dialog/BottomSheetDialog$onViewCreated$4", "onClick");
    }

    public BottomSheetOkClick(BottomSheetDialog bottomSheet) {
        this.bottomSheet = bottomSheet;
    }
}
