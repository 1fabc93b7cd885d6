/*
 * Records a pick from the list in the owner's content view: the text is shown, and the index is
 * stored as the tag for SelectConfirmClickListener.
 */
package app.dialog;

public class SelectItemHandler implements ListSelectDialog.OnItemSelectListener {

    public final SelectDialogOpenClickListener owner;

    public SelectItemHandler(SelectDialogOpenClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelect(String title, int position) {
        owner.contentView.setText(title);
        // Autoboxed to Integer, the type SelectConfirmClickListener casts the tag back to.
        owner.contentView.setTag(position);
    }
}
