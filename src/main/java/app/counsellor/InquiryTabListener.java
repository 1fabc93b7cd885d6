/*
 * Ties a PrdctInqryActivity to the counselor pager adapter's listener interface without adding any
 * methods of its own.
 */
package app.counsellor;

import com.galvetia.parecis.amore.obvora.activity.APcontents.PrdctInqryActivity;

public class InquiryTabListener implements PrdctInqryActivity.CounselorPagerAdapter.CounselorListener {
    public final PrdctInqryActivity activity;
    public InquiryTabListener(PrdctInqryActivity activity){this.activity = activity;}
}
