/*
 * Opens SearchActivity from the market screen with a fixed "ACTION" extra string. The launch sits
 * between the monitoring agent's start and end events for this click.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

class SearchClickListener implements View.OnClickListener {

    private final MarketFragment fragment;

    SearchClickListener(MarketFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) { 
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketMainFragment$3", "onClick");
        // requireContext throws if the fragment is detached, so the click only works while the
        // fragment is attached.
        Intent intent = new Intent(fragment.requireContext(), SearchActivity.class);
        intent.putExtra("ACTION", "마켓 검색");
        fragment.startActivity(intent);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/MarketMainFragment$3", "onClick");
    }
}
