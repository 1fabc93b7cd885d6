/*
 * After the share request succeeds, it hides the content_toast bubble and opens PrdctInqryActivity
 * for a result, passing the content's name, its image, a scheme carrying its serial number, and a
 * fixed title and type. An error shows the server message, while failures and HTTP errors are
 * ignored.
 */
package app.counsellor;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.APcontents.PrdctInqryActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;

public class KakaoShareCallback implements AsyncCallback<ResponseMap> {
    public final ContentDetailActivity activity;
    public KakaoShareCallback(ContentDetailActivity activity){this.activity = activity;}
    @Override
    public void onError(ResponseMap result) {
        AppUtils.showStyledToast(activity, result.getMessage());
    }

    @Override
    public void onSuccess(ResponseMap result) {
        activity.findViewById(R.id.content_toast).setVisibility(View.GONE);
        Intent intent = new Intent(activity, PrdctInqryActivity.class);
        intent.putExtra("kakao_title", "이 콘텐츠 내용에 대해 상담 받고 싶습니다.");
        intent.putExtra("kakao_content", activity.contentName);
        intent.putExtra("kakao_image", activity.getContentsDetail().getImgUrl());
        // With contentSn 42 the scheme is viewID=FCTT003&cntsSn=42, and the same serial goes in
        // the index extra.
        intent.putExtra("kakao_scheme","viewID=FCTT003&cntsSn="+activity.contentSn);
        intent.putExtra("index", activity.contentSn);
        intent.putExtra("kakao_type","C");
        activity.overridePendingTransition(R.anim.slide_up, 0);
        // Request code 9010 is the code the activity's onActivityResult receives when the inquiry
        // screen returns.
        activity.startActivityForResult(intent, 9010);
    }

    @Override
    public void onFailure(Throwable t) {}
    @Override
    public void onHttpError(int statusCode) {}
}
