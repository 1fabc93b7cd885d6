/*
 * Recolours the change screen's buttons whenever a bound checkbox or switch toggles, ignoring
 * which one changed and its new state.
 */
package app.greeting.listeners;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorChangeList;

public final class ChangeListCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final GreatingCounsellorChangeList list;

    public ChangeListCheckListener(GreatingCounsellorChangeList list) {
        this.list = list;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.list.updateButtonColors();
    }

}
