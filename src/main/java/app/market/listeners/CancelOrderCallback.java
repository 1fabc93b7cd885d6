/*
 * Handles the order-detail response for the cancel screen and wires up the whole form. On success
 * it stores the detail on the activity, then fills the product list, payment label, cancel reasons
 * and refund bank form, and attaches the listeners in this package. Each listener reads the stored
 * detail and binding back through the activity, so the detail must be set first. An error response
 * shows its message and closes the screen, while transport failures and HTTP errors do nothing.
 */
package app.market.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketDetailDTO;
import com.galvetia.parecis.amore.obvora.net.parse.my.usercenter.ResponseCaQustTpCdList;

import app.market.basket.adapter.MarketOrderCancelAdapter;
import app.util.AppUtils;

import java.util.List;

public class CancelOrderCallback implements AsyncCallback<MarketDetailDTO> {
    /**
     * Every listener created here reaches the binding and the stored order detail through this
     * activity.
     */
    public final MarketOrderCancelActivity activity;

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onFailure(Throwable t) {
    }

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onHttpError(int code) {
    }

    public CancelOrderCallback(MarketOrderCancelActivity marketOrderCancelActivity) {
        this.activity = marketOrderCancelActivity;
    }

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onError(MarketDetailDTO marketDetailDTO) {
        // The screen is finished right after the message, so it never stays open without a detail.
        AppUtils.showStyledToast(this.activity, marketDetailDTO.getMessage());
        this.activity.finish();
    }

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onSuccess(MarketDetailDTO marketDetailDTO) {
        // Must come first, since every getOrderDetail call below and in the listeners reads this
        // stored value.
        MarketOrderCancelActivity.setOrderDetail(this.activity, marketDetailDTO.getResponse());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        MarketOrderCancelActivity.getBinding(this.activity).bankInfo.productRecyclerView.setLayoutManager(linearLayoutManager);
        MarketOrderCancelActivity marketOrderCancelActivity = this.activity;
        // The adapter is stored on the activity first and then read back for setAdapter, so the
        // instance shown and the one later reached through getProductAdapter, as in setAllChecked,
        // are the same.
        MarketOrderCancelActivity.setProductAdapter(marketOrderCancelActivity,
                new MarketOrderCancelAdapter(MarketOrderCancelActivity.getOrderDetail(marketOrderCancelActivity).orderProductList,
                        new MarketOrderCancelCheckListener(this),
                        MarketOrderCancelActivity.getOrderDetail(this.activity).stlmMthCd,
                        MarketOrderCancelActivity.getOrderDetail(this.activity).odrPayYn));
        MarketOrderCancelActivity.getBinding(this.activity).bankInfo.productRecyclerView
                .setAdapter(MarketOrderCancelActivity.getProductAdapter(this.activity));
        MarketOrderCancelActivity.getBinding(this.activity).paymentInfo.actionText
                .setText(MarketOrderCancelActivity.getOrderDetail(this.activity).stlmMthNm);
        // The all-check is locked on only when the payment code is "02" and odrPayYn is "N", both
        // compared ignoring case; for example "02" with "Y" takes the else branch and leaves items
        // free to choose.
        if ("02".equalsIgnoreCase(MarketOrderCancelActivity.getOrderDetail(this.activity).stlmMthCd)
                && "N".equalsIgnoreCase(MarketOrderCancelActivity.getOrderDetail(this.activity).odrPayYn)) {
            // Unpaid orders of this payment method can only be cancelled as a whole
            MarketOrderCancelActivity.getBinding(this.activity).bankInfo.allCheckBox.setChecked(true);
            MarketOrderCancelActivity.getBinding(this.activity).bankInfo.allCheckBox.setEnabled(false);
            // setChecked on the box fires no click listener, and none is attached in this branch,
            // so the adapter's items are marked here directly.
            MarketOrderCancelActivity.getProductAdapter(this.activity).setAllChecked(true);
            MarketOrderCancelActivity.getBinding(this.activity).bankInfo.allCheckBox
                    .setButtonDrawable(this.activity.getDrawable(R.drawable.btn_check_3));
        } else {
            // Otherwise the box and its label text each get their own listener for select-all.
            MarketOrderCancelActivity.getBinding(this.activity).bankInfo.allCheckBox.setChecked(false);
            MarketOrderCancelActivity.getBinding(this.activity).bankInfo.allCheckBox
                    .setOnClickListener(new MarketOrderCancelSelectAllListener(this));
            MarketOrderCancelActivity.getBinding(this.activity).bankInfo.itemText
                    .setOnClickListener(new MarketOrderCancelCheckClickListener(this));
        }
        MarketOrderCancelActivity.getBinding(this.activity).changeInfo.titleTextView.setText("취소사유 선택");
        // Cleared before adding, so a second successful response does not stack duplicate reason
        // rows; an empty reason list leaves the group empty.
        MarketOrderCancelActivity.getBinding(this.activity).changeInfo.radioGroup.removeAllViews();
        List<ResponseCaQustTpCdList.CaQustDtlTpList> odrPrdChgRsnCdList = MarketOrderCancelActivity.getOrderDetail(this.activity).odrPrdChgRsnCdList;
        for (int i = 0; i < odrPrdChgRsnCdList.size(); i++) {
            // Each row is a freshly inflated RadioButton held on the activity as the current
            // radio. Its id is set to its index i, which CancelReasonChangeListener uses to look
            // the reason back up in odrPrdChgRsnCdList.
            MarketOrderCancelActivity.setCancelRadio(this.activity,
                    (RadioButton) LayoutInflater.from(this.activity).inflate(R.layout.item_change_info_row, null));
            MarketOrderCancelActivity.getCancelRadio(this.activity).setId(i);
            MarketOrderCancelActivity.getCancelRadio(this.activity).setText(odrPrdChgRsnCdList.get(i).getCdNm());
            MarketOrderCancelActivity.getCancelRadio(this.activity)
                    .setPadding(AppUtils.dpToPx(6), AppUtils.dpToPx(15), 0, AppUtils.dpToPx(15));
            MarketOrderCancelActivity.getBinding(this.activity).changeInfo.radioGroup
                    .addView(MarketOrderCancelActivity.getCancelRadio(this.activity));
        }
        MarketOrderCancelActivity.getBinding(this.activity).changeInfo.radioGroup
                .setOnCheckedChangeListener(new CancelReasonChangeListener(this));
        // The refund form shows only for payment code "02" when useRefundInfoYn equals "Y"; unlike
        // odrPayYn above, this compare is case-sensitive, so "y" hides the form.
        if ("02".equalsIgnoreCase(MarketOrderCancelActivity.getOrderDetail(this.activity).stlmMthCd)
                && "Y".equals(MarketOrderCancelActivity.getOrderDetail(this.activity).useRefundInfoYn)) {
            MarketOrderCancelActivity.getBinding(this.activity).productList.formLayout.setVisibility(View.VISIBLE);
            MarketOrderCancelActivity.getBinding(this.activity).productList.cardView.setVisibility(View.VISIBLE);
            MarketOrderCancelActivity.getBinding(this.activity).productList.checkBox
                    .setOnCheckedChangeListener(new RefundCheckListener(this));
        } else {
            MarketOrderCancelActivity.getBinding(this.activity).productList.formLayout.setVisibility(View.GONE);
        }
        // Both edit fields share the one watcher read from the activity after initTextWatcher
        // runs.
        this.activity.initTextWatcher();
        MarketOrderCancelActivity.getBinding(this.activity).productList.emailEdit
                .addTextChangedListener(MarketOrderCancelActivity.getInputWatcher(this.activity));
        MarketOrderCancelActivity.getBinding(this.activity).productList.nameEdit
                .addTextChangedListener(MarketOrderCancelActivity.getInputWatcher(this.activity));
        MarketOrderCancelActivity.getBinding(this.activity).productList.rootLayout
                .setOnClickListener(new BankPickClickListener(this));
        MarketOrderCancelActivity.getBinding(this.activity).productList.badgeImage
                .setOnClickListener(new TermsClickListener(this));
        // The submit text is handled by the activity's own click handler, not by a listener from
        // this package.
        MarketOrderCancelActivity.getBinding(this.activity).cancelText.setOnClickListener(this.activity);
    }
}
