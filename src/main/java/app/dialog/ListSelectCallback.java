/*
 * Connects a row click in ListSelectAdapter to the caller's OnItemSelectListener, then closes the
 * dialog that shows the list.
 */
package app.dialog;

import android.app.Dialog;

public class ListSelectCallback implements ListSelectAdapter.ItemSelectListener {
    public final ListSelectDialog listDialog;
    public final ListSelectDialog.OnItemSelectListener itemListener;
    public final Dialog dialog;

    public ListSelectCallback(final ListSelectDialog listDialog, final ListSelectDialog.OnItemSelectListener itemListener, final Dialog dialog) {
        this.listDialog = listDialog;
        this.itemListener = itemListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(final String text, final int position) {
        System.out.println("jdoe onItemClick ==================");
        // The caller's listener runs before dismiss, while the dialog is still showing; a null
        // listener throws here and leaves the dialog open.
        itemListener.onItemSelect(text, position);
        dialog.dismiss();
    }
}
