/*
 * Passes the benefit-detail incentive response to BenefitDetailActivity.handleIncentive, along
 * with the activity captured at construction. Error responses, transport failures and HTTP errors
 * are ignored, so the screen changes only on success.
 */
package app.friendinvitation.listeners;

import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.BenefitDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.friendinvite.RegFriendIncentiveVo;

public class BenefitDetailCallback implements AsyncCallback<RegFriendIncentiveVo> {

    public final BenefitDetailActivity activity;

    public BenefitDetailCallback(final BenefitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegFriendIncentiveVo vo) {
        // The handler is static, so it receives the target activity as an argument instead of
        // being called on it.
        BenefitDetailActivity.handleIncentive(activity, vo);
    }

    @Override
    public void onError(RegFriendIncentiveVo vo) {

    }

    @Override
    public void onFailure(Throwable error) {

    }

    @Override
    public void onHttpError(int status) {
    }
}
