/*
 * Page change listener for the counselor pager on PrdctInqryActivity; scroll state changes, page
 * selection and scroll offsets all leave the activity and the pager as they are.
 */
package app.counsellor;

import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.activity.APcontents.PrdctInqryActivity;

public class InquiryPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PrdctInqryActivity activity;
    public InquiryPageChangeListener(PrdctInqryActivity activity){this.activity = activity;}
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

}
