/*
 * Handles the confirm button of the cancel-result dialog. Unless the status is exactly "ERROR", it
 * opens the main activity on the order-change view URL for this change number. On "ERROR" it only
 * closes the cancel screen.
 */
package app.market.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;

import app.dialog2.AlertDialogFragment;
import app.util.ViewUrlMapper;

public class OrderCancelClickListener implements AlertDialogFragment.AlertConfirmListener {

    public final MarketOrderCancelActivity activity;
    public final String resultStatus;
    public final String orderChangeNo;
    public OrderCancelClickListener(MarketOrderCancelActivity activity, final String resultStatus, final String orderChangeNo) {
        this.activity = activity;
        this.resultStatus = resultStatus;
        this.orderChangeNo = orderChangeNo;
    }

    @Override
    public void onClick(View view) {
        // resultStatus must be non-null. Any value other than "ERROR", such as "SUCCESS", takes
        // the navigation path, and a null orderChangeNo would then be appended as the text "null".
        if(!resultStatus.equals("ERROR")){
            String url = ViewUrlMapper.buildViewUrl("FMYH037") + "&odrChgNo=" + orderChangeNo + "&caOrdPrdChgTpCd=1000";
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setData(Uri.parse(url));
            // SINGLE_TOP together with CLEAR_TOP brings back an existing MainActivity and clears
            // the screens above it, instead of stacking a new instance. The URL then arrives as
            // the intent data.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }else
        {
            activity.finish();
        }
    }
}
