/*
 * Click handler for the measure button on the weight main screen. It starts measuring, scrolls the
 * view pager back to the activity's current page and sets the page-change flag. With that flag
 * set, MainPageChangeListener.onPageScrolled returns early at rest until a drag clears it.
 */
package app.weight.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class MainMeasureClickListener implements View.OnClickListener {

    public final WeightMainActivity activity;

    public MainMeasureClickListener(WeightMainActivity weightMainActivity) {
        this.activity = weightMainActivity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightMainActivity$2","onClick");
        WeightMainActivity.beginMeasure(activity);
        WeightMainActivity.getViewPager(activity).setCurrentItem(WeightMainActivity.getCurrentPage(activity), true);
        WeightMainActivity.setPageChanging(activity, true);
        // Writes back the same index it just read, so the stored page is unchanged.
        WeightMainActivity.setCurrentPage(activity, WeightMainActivity.getCurrentPage(activity));
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightMainActivity$2","onClick");
    }
}
