/*
 * Forwards adapter selections to OptionSelectDialog. It dismisses the dialog, then passes the
 * position to the dialog's listener when one is set.
 */
package app.dialog.option;

import app.market.adapter.SelectOptionAdapter;

public class OptionSelectRelay implements SelectOptionAdapter.SelectOptionListener {
    public final OptionSelectDialog dialog;

    public OptionSelectRelay(OptionSelectDialog optionSelectDialog) {
        this.dialog = optionSelectDialog;
    }

    @Override
    public void onOptionSelected(int position) {
        this.dialog.dismiss();
        if (this.dialog.listener != null) {
            this.dialog.listener.onSelect(position);
        }
    }
}
