/*
 * Handles the response that loads a quiz into a QuizActivity. A successful response goes to
 * QuizActivity.onQuizLoaded. An error response shows its message in an alert whose confirm button,
 * through QuizErrorDialogListener, closes the activity.
 */
package app.reward.listener;

import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseQuizDTO;

import app.dialog.DialogHelper;

public class QuizCallback implements AsyncCallback<ResponseQuizDTO> {

    public final QuizActivity activity;

    public QuizCallback(QuizActivity activity) {
        this.activity = activity;
    }

    /**
     * HTTP errors, and transport failures below, are ignored, so the screen stays as it is.
     */
    @Override
    public void onHttpError(int httpStatusCode) {

    }

    @Override
    public void onError(ResponseQuizDTO responseQuizDTO) {
        String message = responseQuizDTO.getMessage();
        DialogHelper.showAlertDialogWithListener(activity.getSupportFragmentManager(), message, new QuizErrorDialogListener(this));
    }

    @Override
    public void onSuccess(ResponseQuizDTO responseQuizDTO) {
        QuizActivity.onQuizLoaded(activity, responseQuizDTO);
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
