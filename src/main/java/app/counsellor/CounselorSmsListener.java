/*
 * Handles the counselor's SMS button: it sends a click event whose labels depend on the adapter
 * type, records an inquiry for non-"C" types, then builds a message naming the content and hands
 * it with the counselor's number to AppUtils.sendSms.
 */
package app.counsellor;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.APcontents.PrdctInqryActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.Counselor;

import app.util.AppUtils;
import app.util.TrackerHelper;
import io.ralvotro.mpm.IMQAMpmAgent;

// Starts an SMS to the counselor with a prefilled message.
public class CounselorSmsListener implements View.OnClickListener {
    public final PrdctInqryActivity.CounselorPagerAdapter adapter;
    public final Counselor.CounselorDTO counselor;

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/PrdctInqryActivity$ContentCounsellorAdapter$3", "onClick");
        // Type "C" gets lounge tracking only; any other type gets market tracking plus
        // saveInquiryCount, which casts the adapter context to PrdctInqryActivity.
        if ("C".equals(adapter.type)) {
            TrackerHelper.sendClickEvent("라운지_상품문의", "etc", "라운지", "문자하기", adapter.content);
        } else {
            TrackerHelper.sendClickEvent("마켓_상품문의", "etc", "마켓", "문자하기", adapter.content);
            ((PrdctInqryActivity) adapter.context).saveInquiryCount(adapter.index);
        }
        // The content is put in square brackets inside a fixed Korean sentence, so content "Cream"
        // yields a message containing "[Cream]".
        String s = "카운셀러 앱에서 [" + adapter.content + "] 보고 연락 드립니다.";
        AppUtils.sendSms(adapter.context, s, counselor.cnsrHpNo, 1000);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/APcontents/PrdctInqryActivity$ContentCounsellorAdapter$3", "onClick");
    }

    public CounselorSmsListener(PrdctInqryActivity.CounselorPagerAdapter counselorpageradapter, Counselor.CounselorDTO counselordto) {
        this.adapter = counselorpageradapter;
        this.counselor = counselordto;
    }
}
