/*
 * Recomputes the counsellor list screen's buttons whenever an attached checkbox changes, without
 * using which box changed or its new state.
 */
package app.greeting.listeners;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorList;

import org.jetbrains.annotations.NotNull;

public final class CounsellorToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final GreatingCounsellorList counsellorList;

    public CounsellorToggleListener(@NotNull GreatingCounsellorList counsellorList) {
        this.counsellorList = counsellorList;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GreatingCounsellorList.refreshButtons(this.counsellorList);
    }
}
