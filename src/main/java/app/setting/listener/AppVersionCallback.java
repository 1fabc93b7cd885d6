/*
 * Receives the result of an asynchronous app-version request for the settings screen and passes a
 * successful response, with the activity given at construction, to
 * SettingActivity.handleAppVersion; HTTP errors, error responses and failures have empty handlers
 * and are ignored.
 */
package app.setting.listener;

import com.galvetia.parecis.amore.obvora.activity.my.setting.SettingActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.setting.RegAppVersionVO;

public class AppVersionCallback implements AsyncCallback<RegAppVersionVO> {

        
    private final SettingActivity activity;

    public AppVersionCallback(SettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onHttpError(int i) {

    }

    @Override
    public void onSuccess(RegAppVersionVO vo) {          
        SettingActivity.handleAppVersion(activity, vo);       
    }

    @Override
    public void onError(RegAppVersionVO vo) {

    }

    @Override
    public void onFailure(Throwable error) {

    }   
}
