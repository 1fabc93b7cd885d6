/*
 * Forwards a tap on the change row of BottomSheetChangeDialog to the dialog's item-click function,
 * bracketed by IMQAMpmAgent events.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class BottomSheetChangeClickListener implements View.OnClickListener {

    public final BottomSheetChangeDialog fragment;

    @Override
    public final void onClick(View it) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/BottomSheetChangeDialog$onViewCreated$2",
                "onClick");
        // The position passed is always 0, and the function's Unit result is ignored. Nothing here
        // closes the sheet.
        fragment.getItemClickListener().invoke(0);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/BottomSheetChangeDialog$onViewCreated$2",
                "onClick");
    }

    public BottomSheetChangeClickListener(BottomSheetChangeDialog fragment) {
        this.fragment = fragment;
    }

}
