/*
 * Passes a successful member-check reply to onRegCheckMember. HTTP errors, failures and error
 * replies are all ignored, so in those cases the activity gets no signal from this callback.
 */
package app.member.listener;

import com.galvetia.parecis.amore.obvora.activity.member.MemberCertActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.RegCheckMemberVO;

public class MemberCheckCallback implements AsyncCallback<RegCheckMemberVO> {

    public final MemberCertActivity activity;

    public MemberCheckCallback(MemberCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegCheckMemberVO regCheckMemberVO) {
        activity.onRegCheckMember(regCheckMemberVO);
    }

    @Override
    public void onHttpError(int code) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    /**
     * Error replies are dropped, so onRegCheckMember only ever receives success replies from here.
     */
    @Override
    public void onError(RegCheckMemberVO regCheckMemberVO) {

    }
}
