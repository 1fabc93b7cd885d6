/*
 * Opens a list dialog of bank names when the refund bank field is tapped. The names come from the
 * order detail that CancelOrderCallback stored on the activity. The user's pick goes to
 * BankSelectAdapterListener, which reads the same list back by position.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;

import app.dialog.DialogHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class BankPickClickListener implements View.OnClickListener {
    public final CancelOrderCallback callback;

    public BankPickClickListener(CancelOrderCallback cancelOrderCallback) {
        this.callback = cancelOrderCallback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The start and end event calls use the same label and method name and bracket the whole
        // handler, so any work added to onClick should stay between them to fall inside the event.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderCancelActivity$2$6",
                        "onClick");
        ArrayList<String> arrayList = new ArrayList<>();
        // Names are added in list order, so a dialog position maps back to the same index in
        // bankCdList.
        for (ResponseCommentStmRsnDto.CommonCodeDto commonCodeDto : MarketOrderCancelActivity.getOrderDetail(this.callback.activity).bankCdList) {
            arrayList.add(commonCodeDto.getCdNm());
        }
        DialogHelper.showListSelectDialog(this.callback.activity, arrayList, new BankSelectAdapterListener(this));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderCancelActivity$2$6",
                        "onClick");
    }
}
