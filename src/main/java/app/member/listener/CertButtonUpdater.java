package app.member.listener;

import android.graphics.Color;

import com.galvetia.parecis.amore.obvora.activity.member.MemberCertActivity;

/**
 * 인증번호 재요청 버튼을 다시 클릭 가능하게 하고 글자색을 검정으로 되돌리는 Runnable
 */
public class CertButtonUpdater implements Runnable {

    /**
     * Held so run() can reach the activity's re-request button after a delay; the button stays
     * unclickable until this runs.
     */
    public final MemberCertActivity activity;

    public CertButtonUpdater(MemberCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.btnCertReReq.setClickable(true);
        // The text color goes back to black together with clickability, so the button looks usable
        // only while it is usable.
        activity.btnCertReReqText.setTextColor(Color.parseColor("#000000"));
    }
}
