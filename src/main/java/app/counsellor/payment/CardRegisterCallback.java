/*
 * Receives the server response to a card registration request from
 * CounsellorPaymentCardRegisterActivity. On success it shows a toast, returns RESULT_OK and closes
 * the screen. On an error response it chooses one of two dialogs by the response code, and each
 * dialog listener receives this callback so it can reach the activity.
 */
package app.counsellor.payment;

import android.app.Activity;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardRegisterActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.dialog.DialogHelper;
import app.util.AppUtils;

public class CardRegisterCallback implements AsyncCallback<ResponseMap> {
    public final CounsellorPaymentCardRegisterActivity activity;

    public CardRegisterCallback(CounsellorPaymentCardRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ResponseMap response) {
        // The literal is the receiver of equals, so a null code falls to the else branch instead
        // of throwing.
        if ("BQR_OSTD_0003".equals(response.getCode())) {
            // The two listeners are passed in the same order as the labels 확인 and 1:1문의; the
            // message says a counsellor who offers the payment service must be connected before a
            // card can be registered.
            DialogHelper.showConfirmRedDialogWithCancel(activity.getSupportFragmentManager(), "", "카드를 등록 하려면 대금결제 서비스가 가능한 카운셀러와 연결이 필요합니다", "확인", "1:1문의",
                    new CardErrorConfirmListener(this), new CardErrorCancelListener(this));
        } else {
            DialogHelper.showRedBtnDialogWithTexts(activity.getSupportFragmentManager(), "카드 등록 불가", "등록하실 수 없는 카드입니다.\n다른 카드를 시도해주세요.", new CardErrorDismissListener(this));
        }
    }

    @Override
    public void onSuccess(ResponseMap response) {
        AppUtils.showStyledToast(activity, "카드가 추가되었습니다.");
        // setResult has to run before finish, or the caller does not receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int httpCode) {

    }
}
