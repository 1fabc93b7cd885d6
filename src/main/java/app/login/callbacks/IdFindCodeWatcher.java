/*
 * Updates the ID-find screen's controls after each edit of the verification-code field: the clear
 * button shows only while the text is non-empty, and the find button turns active once the code
 * field holds six or more characters.
 */
package app.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;

// 인증번호 입력 (TextWatcher)
public class IdFindCodeWatcher implements TextWatcher {
    public final IDFindActivity activity;

    public IdFindCodeWatcher(IDFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() > 0) {
            activity.certDeleteButton.setVisibility(View.VISIBLE);
        } else {
            activity.certDeleteButton.setVisibility(View.GONE);
        }
        // Turning the button on means attaching the activity as its click listener, not just
        // recolouring it. For example, five characters leave it grey with no listener, and six or
        // more make it red and clickable.
        if (activity.certNumberEdit.getText().toString().length() >= 6) {
            activity.idFindButton.setBackgroundResource(R.color.color_ff555f);
            activity.idFindButton.setOnClickListener(activity);
        } else {
            activity.idFindButton.setBackgroundResource(R.color.color_cccccc);
            activity.idFindButton.setOnClickListener(null);
        }
    }
}
