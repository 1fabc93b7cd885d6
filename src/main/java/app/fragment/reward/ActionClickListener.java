/*
 * Click handler that scrolls the owning fragment back to the top. The scroll is bracketed by a
 * start and an end event on the agent's shared instance, both using the same key pair.
 */
package app.fragment.reward;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ActionClickListener implements View.OnClickListener {

	public final RewardMainFragment fragment;

	public ActionClickListener(RewardMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/fragment/reward/RewardMainFragment$5", "onClick");
		fragment.scrollToTop();
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/fragment/reward/RewardMainFragment$5", "onClick");
	}

}
