package app.reward.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CopyrightEscrowClickListener implements View.OnClickListener{
    public final CopyrightViewHolder holder;
    public final Context context;

    public CopyrightEscrowClickListener(CopyrightViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderCopyright$4", "onClick");
        Intent intent = new Intent(context, CustomWebview.class);
        intent.putExtra("webUrl", "https://pg.nicepay.co.kr/issue/IssueEscrow.jsp?Mid=MERCHANT_ID&CoNo=BUSINESS_NUMBER");
        intent.putExtra("title", "구매안전 서비스 가입확인");
        // The context is cast to Activity only to turn off the transition animation, so it must be
        // an Activity context; the page then appears with no slide-in.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0,0);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderCopyright$4", "onClick");
    }
}
