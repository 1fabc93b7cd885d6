/*
 * Back-button handler for ReturnDetailFragment. Between a start event and an end event recorded
 * through IMQAMpmAgent, it calls onDataLoaded, which closes the host activity.
 */
package app.market.fragment;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ReturnDetailClickListener implements View.OnClickListener
{

	public final ReturnDetailFragment fragment;

	public ReturnDetailClickListener(ReturnDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderReturnDetailFragment$1", "onClick");
		fragment.onDataLoaded();
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderReturnDetailFragment$1", "onClick");
	}

}
