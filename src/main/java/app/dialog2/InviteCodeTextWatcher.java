/*
 * Keeps the invite-code field to letters, digits, Hangul and a few listed symbols, and enables the
 * confirm button only while the text passes AppUtils.isAlphanumericKorean. afterTextChanged
 * rewrites the field when needed, and each setText re-enters it with the new text.
 */
package app.dialog2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppUtils;

import java.util.regex.Pattern;

public class InviteCodeTextWatcher implements TextWatcher {

    public final EditText input;
    public final TextView confirmButton;
    public final InviteFriendDialogFragment dialog;

    public InviteCodeTextWatcher(InviteFriendDialogFragment dialog, EditText input, TextView confirm) {
        this.dialog = dialog;
        this.input = input;
        this.confirmButton = confirm;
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

            // A lone space is cleared; the re-entry with empty text disables the button, which is
            // why this path returns early.
            if (text.equals(" ")) {
                input.setText("");
                input.setSelection(input.getText().length());
                return;
            } else {
                if (!Pattern.matches("^[a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]+$", text)) {
                    // Only the last character is dropped per pass, and re-entry repeats the check,
                    // so "a!b" becomes "a!" and then "a". A single rejected character is kept.
                    if (text.length() > 1) {
                        text = text.substring(0, text.length() - 1);
                        input.setText(text);
                        input.setSelection(input.getText().length());
                    }
                }
            }

            boolean enabled = AppUtils.isAlphanumericKorean(input.getText().toString());
            confirmButton.setEnabled(enabled);
            confirmButton.setClickable(enabled);
            confirmButton.setSelected(enabled);
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setClickable(false);
            confirmButton.setSelected(false);
        }
    }
}
