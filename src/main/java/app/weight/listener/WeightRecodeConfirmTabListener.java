/*
 * Switches tab label weight as the selection moves: the tab gaining selection is styled bold, and
 * the one losing it is styled regular.
 */
package app.weight.listener;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecodeConfirm;

public class WeightRecodeConfirmTabListener implements TabLayout.OnTabSelectedListener {
    public final WeightRecodeConfirm confirm;

    public WeightRecodeConfirmTabListener(WeightRecodeConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // On each switch, TabLayout reports the old tab as unselected and the new one as selected,
        // so the styles follow the selection.
        WeightRecodeConfirm.styleTab(confirm, tab, WeightRecodeConfirm.TabTextType.BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        WeightRecodeConfirm.styleTab(confirm, tab, WeightRecodeConfirm.TabTextType.REGULAR);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
