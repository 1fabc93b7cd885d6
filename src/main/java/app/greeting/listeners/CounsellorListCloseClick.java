/*
 * Closes the counsellor selection list when its close control is clicked, bracketing finish with
 * IMQAMpmAgent startEvent and endEvent calls.
 */
package app.greeting.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingSelCounsellorList;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class CounsellorListCloseClick implements View.OnClickListener {

    public final GreatingSelCounsellorList list;

    public CounsellorListCloseClick(GreatingSelCounsellorList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // This event key is shared with the endEvent call below and differs from the intro click's
        // key only in its final suffix.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingSelCounsellorList$onCreate$1", "onClick");
        this.list.finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingSelCounsellorList$onCreate$1", "onClick");
    }

}
