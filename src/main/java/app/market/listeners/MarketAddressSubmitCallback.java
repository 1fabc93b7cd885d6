/*
 * Completion callback for submitting an address from the input screen. On success it reports
 * RESULT_OK and finishes; on any error, exception or HTTP failure it shows a toast and keeps the
 * screen open.
 */
package app.market.listeners;

import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressInputActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.util.AppUtils;

/**
 * 주소록) 요청 결과 콜백 클래스<br/>
 * 성공 시 결과 설정 후 화면 종료
 *
 * @category listeners
 */
public class MarketAddressSubmitCallback implements AsyncCallback<CommonResponse> {

    public final MarketAddressInputActivity activity;

    public MarketAddressSubmitCallback(MarketAddressInputActivity host) {
        this.activity = host;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // setResult must come before finish() for the caller to receive RESULT_OK.
        activity.setResult(android.app.Activity.RESULT_OK);

        activity.finish();
    }

    @Override
    public void onError(CommonResponse response) {
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
        AppUtils.showStyledToast(activity, t.getMessage());
    }

    @Override
    public void onHttpError(int code) {
        // The toast shows only the numeric HTTP code, for example "503".
        AppUtils.showStyledToast(activity, code + "");
    }
}
