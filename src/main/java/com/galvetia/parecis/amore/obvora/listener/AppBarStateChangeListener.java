/*
 * Subclasses receive onStateChanged only on transitions. The last state is stored per listener
 * instance, so sharing one instance between two app bars mixes their states.
 */
package com.galvetia.parecis.amore.obvora.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns the app bar's offset changes into three states and reports each change of state once:
 * EXPANDED at offset 0, COLLAPSED when the whole scroll range is used, IDLE in between.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so a first callback in mid-scroll reports nothing, while a first callback at
     * offset 0 reports EXPANDED.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state, verticalOffset);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
