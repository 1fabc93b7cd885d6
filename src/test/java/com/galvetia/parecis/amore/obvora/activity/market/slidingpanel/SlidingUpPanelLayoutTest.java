/*
 * Checks that SlidingUpPanelLayout opens when asked and that clicks on its panel toggle it between
 * expanded and collapsed. A listener records every state change as "previous>new", so the test
 * checks both the final states and the exact sequence of notifications.
 */
package com.galvetia.parecis.amore.obvora.activity.market.slidingpanel;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout.PanelState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SlidingUpPanelLayoutTest {

    @Test
    public void panelOpensOnRequestAndAClickOnItTogglesIt() {
        Context context = RuntimeEnvironment.getApplication();
        SlidingUpPanelLayout layout = new SlidingUpPanelLayout(context);
        View panel = new FrameLayout(context);
        // The layout treats its first child as the main content and its second as the sliding
        // panel, so the order of these two calls matters.
        layout.addView(new FrameLayout(context));
        layout.addView(panel);
        List<String> changes = new ArrayList<>();
        layout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View slid, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View view, PanelState previousState, PanelState newState) {
                // Only state changes are recorded; slide offsets are ignored so the list holds
                // transitions alone.
                changes.add(previousState + ">" + newState);
            }
        });

        // The first recorded change is COLLAPSED>EXPANDED, so a new layout starts collapsed and
        // this call notifies the listener once.
        layout.setPanelState(PanelState.EXPANDED);
        assertEquals(PanelState.EXPANDED, layout.getPanelState());
        // A click on the panel collapses it when expanded and expands it when collapsed.
        panel.performClick();
        assertEquals(PanelState.COLLAPSED, layout.getPanelState());
        panel.performClick();
        assertEquals(PanelState.EXPANDED, layout.getPanelState());
        // Exactly three transitions, one per request or click, with no repeated or intermediate
        // states.
        assertEquals(List.of("COLLAPSED>EXPANDED", "EXPANDED>COLLAPSED", "COLLAPSED>EXPANDED"), changes);
    }
}
