/*
 * Handles the server response to a card registration started from
 * CounsellorPaymentCardRegisterActivity. Success shows a toast, sets RESULT_OK and finishes the
 * activity. An error response opens a two-button dialog for code BQR_OSTD_0003 or a one-button
 * failure dialog for any other code. Each dialog uses Duplicate* listeners that reach the activity
 * through this callback.
 */
package app.counsellor.payment;

import android.app.Activity;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardRegisterActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.dialog.DialogHelper;
import app.util.AppUtils;

public class DuplicateCardRegisterCallback implements AsyncCallback<ResponseMap> {
    public final CounsellorPaymentCardRegisterActivity activity;

    public DuplicateCardRegisterCallback(CounsellorPaymentCardRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ResponseMap response) {
        // The literal is the receiver of equals, so a null code gives false and selects the
        // generic dialog.
        if ("BQR_OSTD_0003".equals(response.getCode())) {
            DialogHelper.showConfirmRedDialogWithCancel(activity.getSupportFragmentManager(), "", "카드를 등록 하려면 대금결제 서비스가 가능한 카운셀러와 연결이 필요합니다", "확인", "1:1문의",
                    new DuplicateCardConfirmListener(this), new DuplicateCardCancelListener(this));
        } else {
            DialogHelper.showRedBtnDialogWithTexts(activity.getSupportFragmentManager(), "카드 등록 불가", "등록하실 수 없는 카드입니다.\n다른 카드를 시도해주세요.", new DuplicateCardDismissListener(this));
        }
    }

    @Override
    public void onSuccess(ResponseMap response) {
        AppUtils.showStyledToast(activity, "카드가 추가되었습니다.");
        // Calling setResult before finish is what delivers RESULT_OK to the caller.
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
