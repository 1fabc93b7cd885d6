/*
 * Watches the certification code field on MemberCertActivity and, after each edit, shows the clear
 * button only while text is present and turns the next button on or off by code length.
 */
package app.member.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.member.MemberCertActivity;

public class CertCodeWatcher implements TextWatcher {

    public final MemberCertActivity activity;

    public CertCodeWatcher(MemberCertActivity activity) {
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
        // x버튼 표시
        if(s.toString().length()>0){
            activity.certDelete.setVisibility(View.VISIBLE);
        } else{
            activity.certDelete.setVisibility(View.GONE);
        }
        // This reads certEdit instead of s, so the count comes from that field. At 6 or more
        // characters the button gets the active colour and sends clicks to the activity. Below 6
        // its click listener is removed, so taps do nothing.
        if(activity.certEdit.getText().toString().length()>=6){
            activity.btnNext.setBackgroundResource(R.color.color_ff555f);
            activity.btnNext.setOnClickListener(activity);
        } else{
            activity.btnNext.setBackgroundResource(R.color.color_cccccc);
            activity.btnNext.setOnClickListener(null);
        }

    }
}
