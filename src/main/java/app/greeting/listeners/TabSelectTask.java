/*
 * Runnable that scrolls the main screen's tab strip to a given index and then makes the strip
 * visible.
 */
package app.greeting.listeners;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingMainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * tab 선택
 */
public final class TabSelectTask implements Runnable {

    public final GreatingMainActivity activity;
    public final int tabIndex;

    public TabSelectTask(GreatingMainActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void run() {
        // The strip is scrolled to tabIndex with offset 0 before it is made VISIBLE, so it first
        // appears already at that tab.
        activity.getBinding().tabLayout.setScrollPosition(tabIndex, 0.0F, true);
        HorizontalScrollView tabLayout = activity.getBinding().tabLayout;
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "binding.tabLayout");
        tabLayout.setVisibility(View.VISIBLE);
    }
}
