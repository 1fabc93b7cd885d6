/*
 * Keeps the registration screen's selected counsellor id in step with the view pager. On each page
 * selection it looks up the entry at that position in the counsellor list and stores its partner
 * id on the screen reached through pagerOwner.
 */
package app.greeting.listeners;

import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CounselorInfo;

import java.util.List;

public final class CounselorPageChangeListener implements ViewPager.OnPageChangeListener {

    public final CounselorRegisterListCallback pagerOwner;
    public final List counselorList;

    public CounselorPageChangeListener(CounselorRegisterListCallback pagerOwner, List counselorList) {
        this.pagerOwner = pagerOwner;
        this.counselorList = counselorList;
    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes the same list the pager was built from, so page i maps to entry i.
        // A position outside the list throws IndexOutOfBoundsException.
        this.pagerOwner.register.setCounselorId(((CounselorInfo) this.counselorList.get(position)).getCnsrPrtnId());
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

}
