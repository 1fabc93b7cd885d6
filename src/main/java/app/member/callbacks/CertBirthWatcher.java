/*
 * Reacts to edits of a field on the certification form. After each change it asks the activity
 * whether the whole form is complete. Depending on the answer, it switches the request button
 * between the color_ff555f background (clickable) and the color_cccccc background (not clickable).
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.profile.MyMemberCertActivity;

public class CertBirthWatcher implements TextWatcher {
    public final MyMemberCertActivity activity;


    public CertBirthWatcher(MyMemberCertActivity activity) {
        this.activity = activity;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A complete form hides the birth error.
        if(activity.isFormComplete()){
            activity.birthError.setVisibility(View.GONE);
            activity.certRequestButton.setBackgroundResource(R.color.color_ff555f);
            activity.certRequestButton.setClickable(true);
        } else {
            // If the form is incomplete, the birth error keeps whatever visibility it had; only
            // the button is greyed and disabled.
            activity.certRequestButton.setBackgroundResource(R.color.color_cccccc);
            activity.certRequestButton.setClickable(false);
        }
    }
}
