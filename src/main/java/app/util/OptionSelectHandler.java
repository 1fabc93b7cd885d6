package app.util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.option.OptionSelectDialog;
import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;

import java.util.List;

/**
 * Applies the selected option to the items list, toggles the extra input
 * field and updates the selected label (tagged with the option model).
 */
public final class OptionSelectHandler implements OptionSelectDialog.OptionSelectListener {

    public final List options;
    public final EditText extraInput;
    public final TextView selectedLabel;

    /**
     * The list must hold SelectOptionModel items; they are cast on every select.
     */
    public OptionSelectHandler(List list, EditText editText, TextView label) {
        this.options = list;
        this.extraInput = editText;
        this.selectedLabel = label;
    }

    @Override
    public void onSelect(int index) {
        // Clears every item so only one option stays selected.
        for (SelectOptionModel item : (List<SelectOptionModel>) options) {
            item.setSelect(false);
        }

        ((SelectOptionModel) options.get(index)).setSelect(true);

        // Only code "04" shows the extra input field; every other code hides it.
        if ("04".equals(((SelectOptionModel) options.get(index)).getCode())) {
            extraInput.setVisibility(View.VISIBLE);
        } else {
            extraInput.setVisibility(View.GONE);
        }

        selectedLabel.setText(((SelectOptionModel) options.get(index)).getMessage());
        // The selected model is stored as the label's tag so it can be read back later.
        selectedLabel.setTag(options.get(index));
    }
}
