/*
 * Enables or disables a TextView depending on whether activity.nicknameInput holds text. Non-empty
 * text gives the view the bg_radius_12_ff555f background and makes it clickable, while empty text
 * gives it bg_radius_12_cccccc and makes it unclickable. The TextView comes from the constructor,
 * but the text is read from the activity's field rather than from the edited Editable.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.profile.MyProfileActivity;

public class ProfileInputWatcher implements TextWatcher {
    private final MyProfileActivity activity;
    private final TextView textView;

    public ProfileInputWatcher(MyProfileActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace is counted, so a nickname of one space makes the view clickable.
        String mNickName = activity.nicknameInput.getText().toString();
        if (mNickName.length() > 0) {
            textView.setBackgroundResource(R.drawable.bg_radius_12_ff555f);
            textView.setClickable(true);
        } else {
            textView.setBackgroundResource(R.drawable.bg_radius_12_cccccc);
            textView.setClickable(false);
        }
    }
}
