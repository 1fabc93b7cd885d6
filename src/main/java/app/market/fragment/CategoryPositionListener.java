/*
 * Passes position changes reported by a MissionFragment to MarketFragment.updateFabVisibility for
 * that position.
 */
package app.market.fragment;

import app.mission.MissionFragment;

class CategoryPositionListener implements MissionFragment.OnPositionChangedListener {

    private final MarketFragment fragment;

    CategoryPositionListener(MarketFragment f) {
        this.fragment = f;
    }

    @Override
    public void onPositionChanged(int position) {
        fragment.updateFabVisibility(position);
    }
}
