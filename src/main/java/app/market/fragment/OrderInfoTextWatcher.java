/*
 * Holds no state of its own: every color decision comes from OrderInfoFragment.isFormComplete, so
 * one instance can be attached to each required field.
 */
package app.market.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Recolors the order-info save button on every edit: active color when all required fields are
 * filled, gray otherwise.
 */
public class OrderInfoTextWatcher implements TextWatcher {

    private final OrderInfoFragment fragment;

    public OrderInfoTextWatcher(OrderInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The text has already been replaced when this runs, so isFormComplete sees the field's new
     * content.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // 텍스트 필드가 모두 채워졌는지 확인
        if (fragment.isFormComplete()) {

            // Only the background color changes; this watcher never touches the button's enabled
            // or clickable state.
            fragment.saveButton.setBackgroundColor(fragment.requireContext().getColor(R.color.color_ff555f));

        } else {

            fragment.saveButton.setBackgroundColor(fragment.requireContext().getColor(R.color.color_cccccc));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
