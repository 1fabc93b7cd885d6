/*
 * Delivers a successful clause-list reply to SelectProvisionAgreeActivity.handleClauseList, which
 * does the screen work. Error responses, failures and HTTP errors are swallowed, so the activity
 * gets no signal when the list fails to load.
 */
package app.setting.listener;

import com.galvetia.parecis.amore.obvora.activity.my.setting.SelectProvisionAgreeActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.setting.RegClasueListVO;

public class ProvisionClauseCallback implements AsyncCallback<RegClasueListVO> {
    private final SelectProvisionAgreeActivity activity;

    public ProvisionClauseCallback(SelectProvisionAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegClasueListVO response) {
        SelectProvisionAgreeActivity.handleClauseList(activity, response);
    }

    @Override
    public void onError(RegClasueListVO response) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
