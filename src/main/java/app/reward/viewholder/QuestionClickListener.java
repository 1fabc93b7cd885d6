package app.reward.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.activity.my.usercenter.QuestionActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Tapping the one-to-one inquiry row sends a tracking event and then opens the question screen.
 */
public class QuestionClickListener implements View.OnClickListener{
    public final CopyrightViewHolder holder;
    public final Context context;

    public QuestionClickListener(CopyrightViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderCopyright$6", "onClick");
        // The tracking event is sent before navigation, so the click is recorded even if the
        // launch fails.
        TrackerHelper.sendClickEvent("홈", "main", "홈", "1:1문의", "");
        // The intent is built from the view's context but started from the stored one; both must
        // still be alive.
        Intent intent = new Intent(v.getContext(), QuestionActivity.class);
        context.startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderCopyright$6", "onClick");
    }
}
