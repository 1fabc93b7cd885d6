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
        // The tab strip is scrolled to the selected index first and only then made visible, so it
        // never shows at its old scroll position for a frame.
        activity.getBinding().tabLayout.setScrollPosition(tabIndex, 0.0F, true);
        HorizontalScrollView horizontalScrollView2 = activity.getBinding().tabLayout;
        Intrinsics.checkExpressionValueIsNotNull(horizontalScrollView2, "binding.tabLayout");
        // Visible only after the scroll position has been set.
        horizontalScrollView2.setVisibility(View.VISIBLE);
    }
}
