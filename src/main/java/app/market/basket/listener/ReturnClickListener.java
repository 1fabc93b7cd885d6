/*
 * Handles the confirm button of the alert shown after a return request. For any status other than
 * "ERROR" it opens the main screen on a view URL for the change number; for "ERROR" it only closes
 * the return screen.
 */
package app.market.basket.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;

import app.dialog2.AlertDialogFragment;
import app.util.ViewUrlMapper;

public class ReturnClickListener implements AlertDialogFragment.AlertConfirmListener {
    public final MarketBasketReturn activity;
    public final String status;
    public final String orderChangeNo;

    public ReturnClickListener(MarketBasketReturn activity, String status, String orderChangeNo) {
        this.activity = activity;
        this.status = status;
        this.orderChangeNo = orderChangeNo;
    }

    @Override
    public void onClick(View view) {
        // status must not be null, and the match is case-sensitive.
        if (!status.equals("ERROR")) {
            // Change type 3000 is appended here, whereas OrderChangeClickListener uses 2000; a
            // null orderChangeNo would be appended as the text "null".
            String uri = ViewUrlMapper.buildViewUrl("FMYH037") + "&odrChgNo=" + this.orderChangeNo + "&caOrdPrdChgTpCd=3000";

            Intent intent = new Intent(this.activity, MainActivity.class);
            intent.setData(Uri.parse(uri));

            // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity and removes the activities
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            this.activity.startActivity(intent);
        } else {
            this.activity.finish();
        }
    }
}
