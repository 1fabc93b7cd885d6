/*
 * Reacts to a choice in the option dialog by marking one option as selected, showing the extra
 * input only for the option with code "04", and putting the chosen option's message and model on
 * the label.
 */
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

    public final List<SelectOptionModel> options;
    public final EditText extraInput;
    public final TextView selectedLabel;

    public OptionSelectHandler(List<SelectOptionModel> list, EditText editText, TextView label) {
        this.options = list;
        this.extraInput = editText;
        this.selectedLabel = label;
    }

    @Override
    public void onSelect(int index) {
        // Every option is cleared first so only the chosen index stays selected, even after
        // repeated picks.
        for (SelectOptionModel item : options) {
            item.setSelect(false);
        }

        // index must lie within options, otherwise get throws.
        options.get(index).setSelect(true);

        if ("04".equals(options.get(index).getCode())) {
            extraInput.setVisibility(View.VISIBLE);
        } else {
            extraInput.setVisibility(View.GONE);
        }

        selectedLabel.setText(options.get(index).getMessage());
        // The model itself is stored as the tag so later code can read the selection back from the
        // label.
        selectedLabel.setTag(options.get(index));
    }
}
