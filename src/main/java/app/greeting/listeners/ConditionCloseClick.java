/*
 * Closes the condition screen on click, with the finish call wrapped in IMQAMpmAgent start and end
 * events under a key that names that screen's onCreate click.
 */
package app.greeting.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingConditionActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class ConditionCloseClick implements View.OnClickListener {

    public final GreatingConditionActivity activity;

    public ConditionCloseClick(GreatingConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingConditionActivity$onCreate$1", "onClick");
        // endEvent runs only after finish returns normally, because there is no finally block.
        activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingConditionActivity$onCreate$1", "onClick");
    }
}
