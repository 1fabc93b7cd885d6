/*
 * Handles the confirm button of AlertSelectDialogFragment, bracketed by IMQAMpmAgent events. A
 * pick is recognised by a non-null tag on the shared content view.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SelectConfirmClickListener implements View.OnClickListener {

    public final AlertSelectDialogFragment fragment;
    public final TextView contentView;

    public SelectConfirmClickListener(AlertSelectDialogFragment fragment, TextView contentView) {
        this.fragment = fragment;
        this.contentView = contentView;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmSelectDialogFragment$2",
                "onClick");
        // Without an item listener, confirm just dismisses, whether or not anything was picked.
        if (fragment.getItemSelectListener() != null) {
            // A null tag means nothing was picked yet. The current text, still the message, is
            // shown as a toast, and the dialog stays open.
            if (contentView.getTag() != null) {
                // The tag is the Integer stored by SelectItemHandler; a tag of any other type
                // would fail this cast. For example, after picking the second of three items, the
                // tag is 1.
                int position = (int) contentView.getTag();
                fragment.dismiss();

                fragment.getItemSelectListener().onItemSelected(view, contentView.getText().toString(), position);
            } else {
                AppUtils.showStyledToast(fragment.getContext(), contentView.getText().toString());
            }
        } else {
            fragment.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmSelectDialogFragment$2", "onClick");
    }

}
