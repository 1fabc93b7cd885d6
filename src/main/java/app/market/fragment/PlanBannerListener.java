/*
 * Supplies BannerAdapter's listener interface, bound to the plan list fragment, and only stores
 * that fragment.
 */
package app.market.fragment;

import app.market.adapter.BannerAdapter;

public class PlanBannerListener implements BannerAdapter.BannerListener {
    private final MarketPlanListFragment fragment;

    public PlanBannerListener(MarketPlanListFragment fragment) {
        this.fragment = fragment;
    }
}
