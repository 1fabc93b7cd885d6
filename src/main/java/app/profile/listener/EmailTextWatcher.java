/*
 * Checks the member-info email field after each edit. A non-empty address that passes validation
 * hides the error label and goes into the activity's profile data, trimmed. An invalid address
 * shows the label and is not stored. An emptied field hides the label and stores the trimmed,
 * empty text. Each step reads the binding, field text and profile data from the activity again,
 * and throws NullPointerException if any of them is null.
 */
package app.profile.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.activity.my.MemberInfoChangeActivity;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.ProfileData;

import app.ui.databinding.MyProfileBindingBase;
import app.util.AppUtils;

public final class EmailTextWatcher implements TextWatcher {
    public final MemberInfoChangeActivity activity;

    public EmailTextWatcher(MemberInfoChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this callback does work. The text is read back from the binding rather than from the
     * passed Editable, so the watcher must be attached to the binding's email field for the two to
     * match.
     */
    @Override
    public void afterTextChanged(Editable s) {
        MyProfileBindingBase binding = this.activity.getBinding();
        if (binding == null) {
            throw new NullPointerException();
        }
        EditText editable = binding.emailEdit;
        Editable emailText = editable.getText();
        if (emailText == null) {
            throw new NullPointerException();
        }
        // Emptiness is checked on the raw text, so a field holding only spaces takes the
        // validation path with an empty trimmed string.
        if (emailText.length() > 0) {
            binding = this.activity.getBinding();
            if (binding == null) {
                throw new NullPointerException();
            }
            editable = binding.emailEdit;
            emailText = editable.getText();
            if (emailText == null) {
                throw new NullPointerException();
            }
            String strEmail = emailText.toString();

            // trim leading and trailing characters up to ' '
            int i = 0;
            int length = strEmail.length() - 1;
            boolean startFound = false;
            while (i <= length) {
                boolean match;
                if (!startFound) {
                    match = strEmail.charAt(i) <= ' ';
                    if (!match) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else {
                    match = strEmail.charAt(length) <= ' ';
                    if (!match) {
                        break;
                    }
                    length--;
                }
            }
            // Validation runs on the trimmed text, so surrounding whitespace alone never makes an
            // address invalid.
            if (AppUtils.isValidEmail(strEmail.subSequence(i, length + 1).toString())) {
                binding = this.activity.getBinding();
                if (binding == null) {
                    throw new NullPointerException();
                }
                TextView textView = binding.emailErrorText;
                textView.setVisibility(View.GONE);

                // The profile data is updated only after validation passes. A missing profile
                // object ends in NullPointerException instead of a silent skip.
                ProfileData userData = this.activity.getProfileData();
                if (userData != null) {
                    binding = this.activity.getBinding();
                    if (binding == null) {
                        throw new NullPointerException();
                    }
                    editable = binding.emailEdit;
                    emailText = editable.getText();
                    if (emailText == null) {
                        throw new NullPointerException();
                    }
                    strEmail = emailText.toString();

                    // The trimming runs again on text read back from the field, and its result is
                    // what gets stored.
                    i = 0;
                    length = strEmail.length() - 1;
                    startFound = false;
                    while (i <= length) {
                        boolean match;
                        if (!startFound) {
                            match = strEmail.charAt(i) <= ' ';
                            if (!match) {
                                startFound = true;
                            } else {
                                i++;
                            }
                        } else {
                            match = strEmail.charAt(length) <= ' ';
                            if (!match) {
                                break;
                            }
                            length--;
                        }
                    }
                    userData.setEmailAddr(strEmail.subSequence(i, length + 1).toString());
                    return;
                }
                throw new NullPointerException();
            }
            // An invalid address leaves the profile data unchanged, so it keeps its last valid
            // value.
            binding = this.activity.getBinding();
            if (binding == null) {
                throw new NullPointerException();
            }
            TextView textView = binding.emailErrorText;
            // The error shows while the address is invalid.
            textView.setVisibility(View.VISIBLE);
            return;
        }
        // An emptied field is not an error: the label is hidden and the empty value is written
        // through, which clears the stored address.
        binding = this.activity.getBinding();
        if (binding == null) {
            throw new NullPointerException();
        }
        TextView textView = binding.emailErrorText;
        textView.setVisibility(View.GONE);

        ProfileData userData = this.activity.getProfileData();
        if (userData != null) {
            binding = this.activity.getBinding();
            if (binding == null) {
                throw new NullPointerException();
            }
            editable = binding.emailEdit;
            emailText = editable.getText();
            if (emailText == null) {
                throw new NullPointerException();
            }
            String strEmail = emailText.toString();

            int i = 0;
            int length = strEmail.length() - 1;
            boolean startFound = false;
            while (i <= length) {
                boolean match;
                if (!startFound) {
                    match = strEmail.charAt(i) <= ' ';
                    if (!match) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else {
                    match = strEmail.charAt(length) <= ' ';
                    if (!match) {
                        break;
                    }
                    length--;
                }
            }
            userData.setEmailAddr(strEmail.subSequence(i, length + 1).toString());
            return;
        }
        throw new NullPointerException();
    }
}
