/*
 * Clickable text span on the order screen that opens the escrow-registration confirmation page in
 * the app's CustomWebview and colours the link text.
 */
package app.market.listeners;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;
import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

/**
 * 마켓 주문 에스크로 서비스 가입사실 확인 링크 클릭 리스너 클래스
 *
 * @category listeners
 */
public class EscrowConfirmSpan extends ClickableSpan {

    public final MarketOrderActivity activity;

    public EscrowConfirmSpan(MarketOrderActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        // The page address and screen title travel as the "webUrl" and "title" extras.
        Intent intent = new Intent(activity, CustomWebview.class);
        intent.putExtra("webUrl", "https://pg.nicepay.co.kr/issue/IssueEscrow.jsp?Mid=MERCHANT_ID&CoNo=0000000000");
        intent.putExtra("title", "서비스 가입사실 확인");
        activity.startActivity(intent);
        // Passing zero for both animations opens the web view with no transition.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass method is not called, so the span gets this colour but not the
        // framework's default link underline.
        ds.setColor(activity.getColor(R.color.color_9a5458));
    }
}
