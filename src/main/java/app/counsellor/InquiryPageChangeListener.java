package app.counsellor;

import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.activity.APcontents.PrdctInqryActivity;

/**
 * Page-change listener; every callback is empty.
 */
public class InquiryPageChangeListener implements ViewPager.f_2 {
    public final PrdctInqryActivity activity;
    public InquiryPageChangeListener(PrdctInqryActivity activity){this.activity = activity;}
    @Override
    public void a(int state) {
    }

    @Override
    public void b(int position) {
    }
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

}
