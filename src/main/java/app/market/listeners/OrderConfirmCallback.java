/*
 * Handles the order confirmation request. On success it shows a two-button dialog whose actions
 * are MyReviewClickListener and CloseClickListener, both built around this callback. A server
 * error shows its message as a toast and closes the screen, while network failures and HTTP errors
 * do nothing here.
 */
package app.market.listeners;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderConfirmationActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.dialog.DialogHelper;
import app.util.AppUtils;

public class OrderConfirmCallback implements AsyncCallback<CommonResponse> {
    public final MarketOrderConfirmationActivity activity;

    public OrderConfirmCallback(final MarketOrderConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final CommonResponse vo) {
        final String alertTitle = activity.getResources().getString(R.string.alert_order_confirm_title);
        final String alertMessage = activity.getResources().getString(R.string.alert_order_confirm_message);
        // The two button labels are fixed strings, not resources, unlike the title and message
        // read just above.
        final String buttonCancel = "닫기";
        final String buttonConfirm = "구매후기 작성";
        // Passing this gives both listeners access to this callback, including its public activity
        // field.
        DialogHelper.showConfirmRedDialogWithCancel(activity.getSupportFragmentManager(), alertTitle, alertMessage, buttonCancel, buttonConfirm, new MyReviewClickListener(this), new CloseClickListener(this));
    }

    @Override
    public void onError(final CommonResponse vo) {
        AppUtils.showStyledToast(activity, vo.getMessage());
        activity.finish();
    }

    @Override
    public void onFailure(final Throwable throwable) {

    }

    @Override
    public void onHttpError(final int i) {

    }
}
