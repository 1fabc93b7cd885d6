/*
 * Handles the reply to the counsel check sent by ConsultClickListener. On success it opens the
 * product inquiry screen, passing the product's name and image and a scheme string built from a
 * fixed view id and the product serial. An error reply shows its message, while failures and HTTP
 * errors do nothing.
 */
package app.market.listeners;

import android.content.Intent;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.PrdctInqryActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

public final class ConsultRequestCallback implements AsyncCallback<ResponseMap> {
    public final ConsultClickListener listener;

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onFailure(Throwable t) {
    }

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onHttpError(int code) {
    }

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onError(ResponseMap responseMap) {
        MarketDetailActivity marketDetailActivity = this.listener.callback.activity;
        AppUtils.showStyledToast(marketDetailActivity, responseMap.getMessage());
    }

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onSuccess(ResponseMap responseMap) {
        MarketDetailActivity marketDetailActivity = this.listener.callback.activity;
        Intent intent = new Intent(marketDetailActivity, PrdctInqryActivity.class);
        intent.putExtra("kakao_title", "이 상품에 대해 상담 받고 싶습니다.");
        intent.putExtra("kakao_content", MarketDetailActivity.getProduct(marketDetailActivity).prdNm);
        intent.putExtra("kakao_image", MarketDetailActivity.getProduct(marketDetailActivity).rprsImg);
        // The scheme is assembled as viewID=FSHP006&prdSn=<prdSn>; for prdSn 1234 it reads
        // viewID=FSHP006&prdSn=1234.
        StringBuilder sb = new StringBuilder();
        sb.append("viewID=");
        sb.append("FSHP006");
        sb.append("&");
        sb.append("prdSn=");
        sb.append(MarketDetailActivity.getProduct(marketDetailActivity).prdSn);
        intent.putExtra("kakao_scheme", sb.toString());
        // The serial is also passed on its own under "index", and "P" is the same type code that
        // ConsultClickListener sent with the check.
        intent.putExtra("index", MarketDetailActivity.getProduct(marketDetailActivity).prdSn);
        intent.putExtra("kakao_type", "P");
        marketDetailActivity.overridePendingTransition(R.anim.slide_up, 0);
        // Results from the inquiry screen reach the detail activity's onActivityResult with
        // request code 9010.
        marketDetailActivity.startActivityForResult(intent, 9010);
    }

    public ConsultRequestCallback(ConsultClickListener consultClickListener) {
        this.listener = consultClickListener;
    }
}
