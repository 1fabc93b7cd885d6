/*
 * Handles a tap on a counselor's call button: it sends a click event whose labels depend on the
 * adapter type, records an inquiry for non-"C" types, then opens the dialer. The adapter supplies
 * context, type, content and index, and the counselor DTO supplies the phone number.
 */
package app.counsellor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.APcontents.PrdctInqryActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.Counselor;

import app.util.TrackerHelper;
import io.ralvotro.mpm.IMQAMpmAgent;

// Opens the dialer with the counselor's phone number.
public class CounselorCallListener implements View.OnClickListener {
    public final PrdctInqryActivity.CounselorPagerAdapter adapter;
    public final Counselor.CounselorDTO counselor;

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/PrdctInqryActivity$ContentCounsellorAdapter$2", "onClick");
        // Type "C" logs lounge labels only; any other type, null included, logs market labels and
        // calls saveInquiryCount with the adapter index, which requires the adapter context to be
        // a PrdctInqryActivity.
        if ("C".equals(adapter.type)) {
            TrackerHelper.sendClickEvent("라운지_상품문의", "etc", "라운지", "전화하기", adapter.content);
        } else {
            TrackerHelper.sendClickEvent("마켓_상품문의", "etc", "마켓", "전화하기", adapter.content);
            ((PrdctInqryActivity) adapter.context).saveInquiryCount(adapter.index);
        }
        // ACTION_DIAL only fills in the number for the user to confirm; the URI is "tel:" followed
        // by cnsrHpNo as stored.
        adapter.context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + counselor.cnsrHpNo)));
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/PrdctInqryActivity$ContentCounsellorAdapter$2", "onClick");
    }

    public CounselorCallListener(PrdctInqryActivity.CounselorPagerAdapter counselorpageradapter, Counselor.CounselorDTO counselordto) {
        this.adapter = counselorpageradapter;
        this.counselor = counselordto;
    }
}
