/*
 * Handles the text response sent after a quiz. Both an error and a success mark the QuizActivity
 * finished, then show a dialog whose button posts a refresh event and closes the activity. On
 * success it also starts WeightCoinActivity. HTTP errors and failures are ignored and leave the
 * finished flag unchanged.
 */
package app.reward.listener;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightCoinActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

import app.dialog.DialogHelper;
import app.util.TrackerHelper;

public class QuizTextCallback implements AsyncCallback<ResponseText> {

    public final QuizActivity activity;

    public QuizTextCallback(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpError(int httpStatusCode) {

    }

    @Override
    public void onError(ResponseText responseText) {
        QuizActivity.setFinished(activity, true);
        // For this one error code a page view is sent before the dialog; any other code goes
        // straight to the dialog.
        if(responseText.getCode().equals("BQR_MS_0000")) {
            TrackerHelper.sendPageView("일 최대 적립액 초과 시 안내", "Maximum daily amount exceeded");
        }
        String message = responseText.getMessage();
        DialogHelper.showRedBtnDialog(activity.getSupportFragmentManager(), message, new QuizRetryDialogListener(this));
    }

    @Override
    public void onSuccess(ResponseText responseText) {
        TrackerHelper.sendPageView("퀴즈 당첨안내", "Quiz Winning Guide");
        // The resource string is a format pattern filled with the response text; for example, a
        // pattern with one %s and text "100" yields the pattern with "100" in that place.
        String message = activity.getResources().getString(R.string.quiz_finish_text2);
        message = String.format(message, responseText.getText());
        QuizActivity.setFinished(activity, true);
        activity.startActivity(new Intent(activity, WeightCoinActivity.class));
        // Passing zero for both animations turns off the transition into WeightCoinActivity.
        activity.overridePendingTransition(0, 0);
        DialogHelper.showClvrPrizeDialog(activity.getSupportFragmentManager(), message, new QuizWinDialogListener(this));
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
