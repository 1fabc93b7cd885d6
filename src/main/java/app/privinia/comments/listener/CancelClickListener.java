/*
 * Handles the confirm click of the HTML red-button dialog on the review comments screen by
 * returning RESULT_OK with the activity's own intent and then closing the activity.
 */
package app.privinia.comments.listener;

import android.app.Activity;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;

import app.dialog2.AlertDialogHtmlRedBtnFragment;

public class CancelClickListener implements AlertDialogHtmlRedBtnFragment.HtmlConfirmListener {
    public final PriviNiaCommentsActivity activity;

    public CancelClickListener(PriviNiaCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
        // When called after finish, a transition of 0, 0 closes the screen with no animation.
        activity.overridePendingTransition(0, 0);
    }
}
