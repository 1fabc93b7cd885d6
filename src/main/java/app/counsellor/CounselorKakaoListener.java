/*
 * Handles the KakaoTalk button on the counselor screen: it passes the adapter's image, title,
 * content and scheme to AppUtils.shareKakaoLink, then sends a click event and, for non-"C" types,
 * records an inquiry against the adapter index.
 */
package app.counsellor;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.APcontents.PrdctInqryActivity;

import app.util.AppUtils;
import app.util.TrackerHelper;
import io.ralvotro.mpm.IMQAMpmAgent;

// Shares the product via KakaoTalk.
public class CounselorKakaoListener implements View.OnClickListener {
    public final PrdctInqryActivity.CounselorPagerAdapter adapter;

    @Override
    public void onClick(View view)
    {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/PrdctInqryActivity$ContentCounsellorAdapter$4", "onClick");
        AppUtils.shareKakaoLink(
                adapter.context,
                adapter.image,
                adapter.title,
                adapter.content,
                adapter.scheme);
        // Here tracking runs after the share call, unlike the call and SMS listeners; "C" logs
        // lounge labels only, while any other type logs market labels and calls saveInquiryCount,
        // casting the adapter context to PrdctInqryActivity.
        if ("C".equals(adapter.type))
        {
            TrackerHelper.sendClickEvent("라운지_상품문의", "etc", "라운지", "카카오톡", adapter.content);
        } else
        {
            TrackerHelper.sendClickEvent("마켓_상품문의", "etc", "마켓", "카카오톡", adapter.content);
            ((PrdctInqryActivity)adapter.context).saveInquiryCount(adapter.index);
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/PrdctInqryActivity$ContentCounsellorAdapter$4", "onClick");
    }

    public CounselorKakaoListener(PrdctInqryActivity.CounselorPagerAdapter counselorpageradapter)
    {
        this.adapter = counselorpageradapter;
    }
}
