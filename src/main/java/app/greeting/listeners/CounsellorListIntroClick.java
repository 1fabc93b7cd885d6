/*
 * Opens the customer centre from the counsellor selection list on click, through
 * GreatingIntroActivity's companion, inside a pair of IMQAMpmAgent events.
 */
package app.greeting.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingIntroActivity;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingSelCounsellorList;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class CounsellorListIntroClick implements View.OnClickListener {

    public final GreatingSelCounsellorList list;

    public CounsellorListIntroClick(GreatingSelCounsellorList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingSelCounsellorList$onCreate$2", "onClick");
        // The list screen is passed as the context and is not finished here, so it stays open
        // after the call.
        GreatingIntroActivity.Companion.openCustomerCenter(list);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingSelCounsellorList$onCreate$2", "onClick");
    }
}
