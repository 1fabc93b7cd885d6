/*
 * When run, resets the confirm screen's tab strip to its first tab and shows it.
 */
package app.weight.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecodeConfirm;

public class WeightRecodeConfirmRunnable implements Runnable {
    public final WeightRecodeConfirm confirm;

    public WeightRecodeConfirmRunnable(WeightRecodeConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void run() {
        // Scrolls the indicator to tab 0 with no offset and updates the selected text before the
        // strip is made visible.
        WeightRecodeConfirm.getTabLayout(confirm).setScrollPosition(0, 0f, true);
        WeightRecodeConfirm.getTabLayout(confirm).setVisibility(View.VISIBLE);
    }
}
