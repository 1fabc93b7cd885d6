package app.weight.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightKeyInputActivity;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

/**
 * Enables the OK button only for input of at least two characters that is not all zeros. It
 * watches the key input screen's field, or a given field and button (the height dialog of the
 * settings screen).
 */
public class KeyInputTextWatcher implements TextWatcher {

    public final WeightKeyInputActivity activity;
    public EditText input;
    public View okButton;

    public KeyInputTextWatcher(WeightKeyInputActivity keyInputActivity) {
        this.activity = keyInputActivity;
    }

    public KeyInputTextWatcher(WeightSettingActivity settingActivity, EditText input, View okButton) {
        this.activity = null;
        this.input = input;
        this.okButton = okButton;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The key input screen's views are read when the text changes: its OK button is looked up
        // after this watcher is attached.
        if (activity != null) {
            input = WeightKeyInputActivity.getKeyInput(activity);
            okButton = WeightKeyInputActivity.getOkButton(activity);
        }
        // "00" and "000" are rejected by exact match, so other zero-padded values such as "0"
        // followed by digits still pass.
        if (input.getText().length() >= 2 && !input.getText().toString().equals("00") && !input.getText().toString().equals("000")) {
            okButton.setBackgroundResource(R.color.color_ff555f);
            okButton.setClickable(true);
        } else {
            okButton.setBackgroundResource(R.color.color_cccccc);
            okButton.setClickable(false);
        }
    }
}
