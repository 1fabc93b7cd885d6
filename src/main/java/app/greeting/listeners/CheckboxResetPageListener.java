/*
 * Clears all three checkboxes on the counsellor list screen each time the view pager selects a new
 * page, so ticks made on one page do not stay set on the next. Scroll events are ignored.
 */
package app.greeting.listeners;

import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorList;

import org.jetbrains.annotations.NotNull;

public final class CheckboxResetPageListener implements ViewPager.OnPageChangeListener {

    public final GreatingCounsellorList counsellorList;

    public CheckboxResetPageListener(@NotNull GreatingCounsellorList counsellorList) {
        this.counsellorList = counsellorList;
    }

    @Override
    public void onPageSelected(int position) {
        // Each box is read fresh from the screen's view binding, and the page position is not
        // used, so every selection resets the same three boxes.
        CheckBox checkBox = GreatingCounsellorList.getViewBinding(counsellorList).checkbox1;
        checkBox.setChecked(false);
        checkBox = GreatingCounsellorList.getViewBinding(counsellorList).checkbox2;
        checkBox.setChecked(false);
        checkBox = GreatingCounsellorList.getViewBinding(counsellorList).checkbox3;
        checkBox.setChecked(false);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

}
