package app.weight.listener;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecodeConfirm;

/**
 * Bolds the tab that becomes selected and sets the one being left back to regular. Reselecting a
 * tab does nothing.
 */
public class WeightRecodeConfirmTabListener implements TabLayout.c_2 {
    public final WeightRecodeConfirm confirm;

    public WeightRecodeConfirmTabListener(WeightRecodeConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        WeightRecodeConfirm.setTabStyle(confirm, tab, WeightRecodeConfirm.TabTextType.BOLD);
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        WeightRecodeConfirm.setTabStyle(confirm, tab, WeightRecodeConfirm.TabTextType.REGULAR);
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
