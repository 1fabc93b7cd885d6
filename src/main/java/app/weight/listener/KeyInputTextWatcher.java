package app.weight.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightKeyInputActivity;

/**
 * Enables the OK button only for input of at least two characters that is not all zeros.
 */
public class KeyInputTextWatcher implements TextWatcher {

    public final WeightKeyInputActivity activity;

    public KeyInputTextWatcher(WeightKeyInputActivity keyInputActivity) {
        this.activity = keyInputActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // "00" and "000" are rejected by exact match, so other zero-padded values such as "0"
        // followed by digits still pass.
        if (WeightKeyInputActivity.getKeyInput(activity).getText().length() >= 2 && !WeightKeyInputActivity.getKeyInput(activity).getText().toString().equals("00") && !WeightKeyInputActivity.getKeyInput(activity).getText().toString().equals("000")) {
            WeightKeyInputActivity.getOkButton(activity).setBackgroundResource(R.color.color_ff555f);
            WeightKeyInputActivity.getOkButton(activity).setClickable(true);
        } else {
            WeightKeyInputActivity.getOkButton(activity).setBackgroundResource(R.color.color_cccccc);
            WeightKeyInputActivity.getOkButton(activity).setClickable(false);
        }
    }
}
