/*
 * Hides the soft keyboard through AppUtils.hideKeyboard whenever the watched view of
 * PriviNiaCommentsActivity gains focus. IMQAMpmAgent start and end events wrap every focus change.
 */
package app.privinia.comments.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

public class CommentFocusListener implements View.OnFocusChangeListener {
    public final PriviNiaCommentsActivity activity;

    public CommentFocusListener(PriviNiaCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/privinia/PriviNiaCommentsActivity$2",
                "onFocusChange");
        // A focus loss arrives with hasFocus false, and then only the event pair runs.
        if (hasFocus) {
            AppUtils.hideKeyboard(activity);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/privinia/PriviNiaCommentsActivity$2",
                "onFocusChange");
    }
}
