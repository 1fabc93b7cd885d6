/*
 * Opens the image viewer dialog when an attachment thumbnail on the question detail screen is
 * tapped, starting at the tapped image. QuestionDetailCallback creates one listener per thumbnail,
 * passing the full attachment list and that thumbnail's position. IMQAMpmAgent start and end
 * events bracket the click so its duration is recorded.
 */
package app.ui.usercenter;

import android.view.View;

import app.dialog.DialogHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class AttachmentClickListener implements View.OnClickListener {
    private final QuestionDetailCallback owner;
    private final List attachments;
    private final int index;

    public AttachmentClickListener(QuestionDetailCallback owner, List attachments, int index) {
        this.owner = owner;
        this.attachments = attachments;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent(
                "com/galvetia/parecis/amore/obvora/activity/my/usercenter/QuestionDetailActivity$1$1",
                "onClick"
        );
        DialogHelper.showImageDialog(
                owner.activity.getSupportFragmentManager(),
                (ArrayList) attachments,
                index
        );
        IMQAMpmAgent.getInstance().endEvent(
                "com/galvetia/parecis/amore/obvora/activity/my/usercenter/QuestionDetailActivity$1$1",
                "onClick"
        );
    }
}
