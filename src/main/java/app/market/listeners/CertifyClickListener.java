/*
 * Handles a tap on the order screen's dialog. It launches the certification activity with
 * certificate type "02" under request code 9019, so the outcome comes back through the order
 * activity's onActivityResult with that code, and then it closes the dialog.
 */
package app.market.listeners;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.CertifiedActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 본인 인증 클릭 리스너
 */
public class CertifyClickListener implements View.OnClickListener {
    public final MarketOrderActivity activity;

    public CertifyClickListener(MarketOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The start and end calls use the same key and method name, so the whole click sits
        // between them.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderActivity$10", "onClick");
        Intent intent = new Intent(this.activity, CertifiedActivity.class);
        intent.putExtra("certificateType", "02");
        this.activity.startActivityForResult(intent, 9019);
        // Dismissal comes after the launch, and the activity's dialog field must be non-null when
        // this runs.
        this.activity.dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderActivity$10", "onClick");
    }
}
