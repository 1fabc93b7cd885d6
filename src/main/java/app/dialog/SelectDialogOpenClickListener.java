/*
 * Opens the item list for AlertSelectDialogFragment through DialogHelper, bracketed by
 * IMQAMpmAgent events. It hands the list a SelectItemHandler that writes the pick back into
 * contentView. The items and contentView are fixed at construction and reused on every open.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class SelectDialogOpenClickListener implements View.OnClickListener {

    public final AlertSelectDialogFragment fragment;
    /**
     * A raw list, passed on to DialogHelper unchanged; it may be null if the fragment's arguments
     * held none.
     */
    public final ArrayList items;
    public final TextView contentView;

    public SelectDialogOpenClickListener(AlertSelectDialogFragment fragment, ArrayList items, TextView contentView) {
        this.fragment = fragment;
        this.items = items;
        this.contentView = contentView;
    }

    @Override
    public void onClick(@NonNull View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmSelectDialogFragment$1",
                "onClick");
        // getActivity returns null when the fragment is not attached, and DialogHelper receives
        // whatever it returns.
        DialogHelper.showListSelectDialog(fragment.getActivity(), items, new SelectItemHandler(SelectDialogOpenClickListener.this));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmSelectDialogFragment$1", "onClick");
    }

}
