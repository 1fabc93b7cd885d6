/*
 * Reacts to each finished edit of the phone field on the certification screen. It shows or hides
 * the field's delete button and turns the request button on or off. It reads and writes the
 * activity's public views directly and calls its isFormValid check, so those views must be bound
 * before the watcher receives any text.
 */
package app.member.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.member.MemberCertActivity;

/**
 * Watches the phone field and updates its delete button and the request button.
 */
public class MemberCertPhoneWatcher implements TextWatcher {

    public final MemberCertActivity activity;

    public MemberCertPhoneWatcher(MemberCertActivity activity) {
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
        // The delete button shows only while the field is non-empty.
        if(s.toString().length()>0){
            activity.phoneDelete.setVisibility(View.VISIBLE);
        } else{
            activity.phoneDelete.setVisibility(View.GONE);
        }

        // The whole form is rechecked, so the request button follows all fields and not just this
        // one.
        if(activity.isFormValid()==true){
            activity.btnCertReq.setSelected(true);
            // Selected drives the enabled look and clickable blocks taps, so the two are always
            // switched together.
            activity.btnCertReq.setClickable(true);
        } else {
            activity.btnCertReq.setSelected(false);
            activity.btnCertReq.setClickable(false);
        }

    }
}
