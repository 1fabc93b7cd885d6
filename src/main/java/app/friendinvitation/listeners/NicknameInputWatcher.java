/*
 * Checks an EditText after each change and enables or disables a submit TextView to match. Only
 * afterTextChanged does any work. Empty text disables the button, and a lone space is cleared.
 * Text outside the allowed character set loses its last character. Because setText inside
 * afterTextChanged fires the watcher again, each trim re-runs the check on the shorter text.
 */
package app.friendinvitation.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;

import java.util.regex.Pattern;

public class NicknameInputWatcher implements TextWatcher {

    public final FriendInvitationActivity activity;
    public final EditText input;
    public final TextView submitButton;

    public NicknameInputWatcher(final FriendInvitationActivity activity,
                                final EditText input, final TextView submitButton) {
        this.activity = activity;
        this.input = input;
        this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            String text = s.toString();

            if (text.equals(" ")) {  //스페이스로 시작 불가능
                input.setText("");
                input.setSelection(input.getText().length());
            } else {
                //사용자 정의 정규식
                String match = "^[a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]+$";
                if (!Pattern.matches(match, text)) {
                    // Dropping one character per pass works because setText re-enters this method.
                    // For example, "ab!" becomes "ab", which then passes. A one-character invalid
                    // entry such as "!" is left in place.
                    if (text.length() > 1) {
                        String tmp = text.substring(0, text.length() - 1);

                        input.setText(tmp);
                        input.setSelection(input.getText().length());
                    }
                }

                // Reached for any text other than a lone space, even text that still fails the
                // pattern, so the button is enabled after a trim as well.
                submitButton.setEnabled(Boolean.TRUE);
                submitButton.setClickable(Boolean.TRUE);
                submitButton.setSelected(Boolean.TRUE);
            }
        } else {
            submitButton.setEnabled(Boolean.FALSE);
            submitButton.setClickable(Boolean.FALSE);
            submitButton.setSelected(Boolean.FALSE);
        }
    }
}
