/*
 * Row model for the list-select dialog: the shown text and whether the checkbox starts checked,
 * filled in by buildItemList.
 */
package app.dialog;

public class ListItem {
    public boolean selected = false;
    public String text = "";

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
