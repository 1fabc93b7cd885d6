/*
 * Fills the payment history detail screen from the payment view response, or closes the screen on
 * a business error. onSuccess reads the nested ostdReqInfo record. It writes the amount, ascdNm,
 * formatted pay date, instalment text, formatted request date, counsellor name and request message
 * into the activity's bound views. onError shows the server message as a toast and finishes the
 * activity. HTTP errors and failures leave the screen as it is.
 */
package app.counsellor.payment;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentHistoryDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalancePaymentViewRes;

import app.util.AppUtils;
import app.util.DateUtils;

public class PaymentDetailCallback implements AsyncCallback<OstdBalancePaymentViewRes> {
    public final CounsellorPaymentHistoryDetailActivity activity;

    public PaymentDetailCallback(CounsellorPaymentHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OstdBalancePaymentViewRes body) {
        // The data sits in the object returned by getResponse, not in body itself.
        OstdBalancePaymentViewRes res = body.getResponse();
        CounsellorPaymentHistoryDetailActivity.getBinding(activity).titleText.setText(AppUtils.formatNumberString(res.ostdReqInfo.stlmRqAmt));
        CounsellorPaymentHistoryDetailActivity.getBinding(activity).labelText.setText(res.ostdReqInfo.ascdNm);
        // Both timestamps are converted from the 14-digit yyyyMMddHHmmss form to a Korean year,
        // month and day with 24-hour time.
        String payDate = DateUtils.convertDateFormat(res.ostdReqInfo.payDate, "yyyyMMddHHmmss", "yyyy년 M월 d일 HH:mm");
        CounsellorPaymentHistoryDetailActivity.getBinding(activity).infoText.setText(payDate);
        String insmMth;
        // Only counts above 1 are shown as months, e.g. 3 gives "3개월"; 0 or 1 gives the lump-sum
        // label "일시불".
        if (res.ostdReqInfo.insmMths > 1) {
            insmMth = res.ostdReqInfo.insmMths + "개월";
        } else {
            insmMth = "일시불";
        }
        // Comparing from the literal side means a null flag cannot throw; only "Y" appends the
        // cancel suffix, e.g. "3개월 취소".
        if ("Y".equals(res.ostdReqInfo.stlmCnclYn)) {
            insmMth += " 취소";
        }
        CounsellorPaymentHistoryDetailActivity.getBinding(activity).subText.setText(insmMth);
        String requestDate = DateUtils.convertDateFormat(res.ostdReqInfo.requestDate, "yyyyMMddHHmmss", "yyyy년 M월 d일 HH:mm");
        CounsellorPaymentHistoryDetailActivity.getBinding(activity).noticeText.setText(requestDate);
        CounsellorPaymentHistoryDetailActivity.getBinding(activity).valueText.setText(res.ostdReqInfo.cnsrPrtnNm);
        CounsellorPaymentHistoryDetailActivity.getBinding(activity).actionText.setText(res.ostdReqInfo.requestMsg);
    }

    @Override
    public void onError(OstdBalancePaymentViewRes body) {
        // The server message is shown before the screen closes, so the user sees why it left.
        AppUtils.showStyledToast(activity, body.getMessage());
        activity.finish();
    }

    @Override
    public void onHttpError(int statusCode) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
