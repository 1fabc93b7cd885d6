/*
 * Opens the business information page in the app's CustomWebview when its view is tapped. It
 * passes a fixed page address as the webUrl extra and turns off the activity transition animation.
 */
package app.reward.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.webview.CustomWebview;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 사업자정보 링크 클릭 리스너
 */
public class FtcLinkClickListener implements View.OnClickListener {
    // Holder
    public final CopyrightViewHolder holder;
    // Context
    public final Context context;

    public FtcLinkClickListener(CopyrightViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderCopyright$3", "onClick");
        Intent intent = new Intent(context, CustomWebview.class);
        intent.putExtra("webUrl", "http://www.ftc.go.kr/bizCommPop.do?wrkr_no=1068643373&apv_perm_no=");
        // overridePendingTransition(0, 0) right after startActivity turns off the enter and exit
        // animations; the cast requires the context to be an Activity.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderCopyright$3", "onClick");
    }
}
