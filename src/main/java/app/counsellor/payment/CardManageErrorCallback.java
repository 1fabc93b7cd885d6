/*
 * Handles the reply to a card request made from the card management screen. On success it opens
 * the card registration screen in new-registration mode. On an error response it shows a red
 * confirm dialog saying that registering a card needs a link with a counsellor who offers payment
 * service. Failures and HTTP errors are ignored.
 */
package app.counsellor.payment;

import android.content.Intent;

import app.dialog.DialogHelper;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardManageActivity;
import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardRegisterActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

public class CardManageErrorCallback implements AsyncCallback<ResponseMap> {

    public final CounsellorPaymentCardManageActivity activity;

    public CardManageErrorCallback(CounsellorPaymentCardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMap response) {

        // "N" is the value that the register screen's submit listener treats as registration. The
        // screen is started for a result, so the manage activity gets it back under request code
        // 9017.
        Intent intent = new Intent(activity, CounsellorPaymentCardRegisterActivity.class);
        intent.putExtra("type", "N");    //  등록화면 시작
        activity.startActivityForResult(intent, 9017);

    }

    @Override
    public void onError(ResponseMap response) {

        // The confirm button and the "1:1 inquiry" button each get a listener built around this
        // callback.
        DialogHelper.showConfirmRedDialogWithCancel(activity.getSupportFragmentManager(), "",
                "카드를 등록 하려면 대금결제 서비스가 가능한 카운셀러와 연결이 필요합니다",
                "확인", "1:1문의",
                new CardDialogCloseListener(this),
                new CardDialogNoopListener(this)
        );

    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int httpCode) {
    }
}
