package app.market.listeners;

import android.view.LayoutInflater;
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

/**
 * Fills the cancel order screen from the order detail. An error shows a toast and closes the
 * screen, and failures are ignored.
 */
public class CancelOrderCallback implements AsyncCallback<MarketDetailDTO> {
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
        AppUtils.showStyledToast(this.activity, marketDetailDTO.getMessage());
        this.activity.finish();
    }

    @Override // com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
    public void onSuccess(MarketDetailDTO marketDetailDTO) {
        // The order detail must be stored first, because every later step and every listener reads
        // it through the activity.
        MarketOrderCancelActivity.access$setOrderDetail$p(this.activity, marketDetailDTO.getResponse());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderInfo.recyclerOrderProduct.setLayoutManager(linearLayoutManager);
        MarketOrderCancelActivity marketOrderCancelActivity = this.activity;
        // The adapter gets the payment method and paid flag so it can apply the same cancel-all
        // rule itself.
        MarketOrderCancelActivity.access$setProductAdapter(marketOrderCancelActivity,
                new MarketOrderCancelAdapter(MarketOrderCancelActivity.access$getOrderDetail$p(marketOrderCancelActivity).orderProductList,
                        new MarketOrderCancelCheckListener(this),
                        MarketOrderCancelActivity.access$getOrderDetail$p(this.activity).stlmMthCd,
                        MarketOrderCancelActivity.access$getOrderDetail$p(this.activity).odrPayYn));
        MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderInfo.recyclerOrderProduct
                .setAdapter(MarketOrderCancelActivity.access$getProductAdapter(this.activity));
        MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderInfoMethod.textPaymentName
                .setText(MarketOrderCancelActivity.access$getOrderDetail$p(this.activity).stlmMthNm);
        // "02" is compared without regard to case in both checks below.
        if ("02".equalsIgnoreCase(MarketOrderCancelActivity.access$getOrderDetail$p(this.activity).stlmMthCd)
                && "N".equalsIgnoreCase(MarketOrderCancelActivity.access$getOrderDetail$p(this.activity).odrPayYn)) {
            // Unpaid orders of this payment method can only be cancelled as a whole
            MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderInfo.checkboxMarketCancelAllCheckBox.setChecked(true);
            MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderInfo.checkboxMarketCancelAllCheckBox.setEnabled(false);
            // Locks the adapter into all-checked so single items cannot be unchecked.
            MarketOrderCancelActivity.access$getProductAdapter(this.activity).setAllChecked(true);
            MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderInfo.checkboxMarketCancelAllCheckBox
                    .setButtonDrawable(this.activity.getDrawable(R.drawable.btn_check_3));
        } else {
            // The all-check listeners are attached only in this branch, so the locked checkbox
            // above never gets them.
            MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderInfo.checkboxMarketCancelAllCheckBox.setChecked(false);
            MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderInfo.checkboxMarketCancelAllCheckBox
                    .setOnClickListener(new MarketOrderCancelSubmitListener(this));
            MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderInfo.textCheckAll
                    .setOnClickListener(new MarketOrderCancelCheckClickListener(this));
        }
        MarketOrderCancelActivity.access$getBinding$p(this.activity).partCancelReason.textReasonTitle.setText("취소사유 선택");
        // Clears old radios so that calling this again does not duplicate reasons.
        MarketOrderCancelActivity.access$getBinding$p(this.activity).partCancelReason.radioGroupReason.removeAllViews();
        List<ResponseCaQustTpCdList.CaQustDtlTpList> odrPrdChgRsnCdList = MarketOrderCancelActivity.access$getOrderDetail$p(this.activity).odrPrdChgRsnCdList;
        for (int i = 0; i < odrPrdChgRsnCdList.size(); i++) {
            MarketOrderCancelActivity marketOrderCancelActivity2 = this.activity;
            MarketOrderCancelActivity.access$setCancelRadio$p(marketOrderCancelActivity2,
                    (RadioButton) LayoutInflater.from(marketOrderCancelActivity2).inflate(R.layout.item_change_info_row, null));
            // Uses the list index as the view id, which CancelReasonChangeListener relies on to
            // look up the reason. Ids start at 0.
            MarketOrderCancelActivity.access$getCancelRadio$p(this.activity).setId(i);
            MarketOrderCancelActivity.access$getCancelRadio$p(this.activity).setText(odrPrdChgRsnCdList.get(i).getCdNm());
            MarketOrderCancelActivity.access$getCancelRadio$p(this.activity)
                    .setPadding(AppUtils.dpToPx(6), AppUtils.dpToPx(15), 0, AppUtils.dpToPx(15));
            MarketOrderCancelActivity.access$getBinding$p(this.activity).partCancelReason.radioGroupReason
                    .addView(MarketOrderCancelActivity.access$getCancelRadio$p(this.activity));
        }
        // The listener is attached after the radios are added, so adding them does not fire it.
        MarketOrderCancelActivity.access$getBinding$p(this.activity).partCancelReason.radioGroupReason
                .setOnCheckedChangeListener(new CancelReasonChangeListener(this));
        // Refund account fields appear only for payment method "02" with useRefundInfoYn "Y". Here
        // "Y" is case-sensitive.
        if ("02".equalsIgnoreCase(MarketOrderCancelActivity.access$getOrderDetail$p(this.activity).stlmMthCd)
                && "Y".equals(MarketOrderCancelActivity.access$getOrderDetail$p(this.activity).useRefundInfoYn)) {
            MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderRefundInfo.linRefundInfo.setVisibility(0);
            MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderRefundInfo.viewRefundInfo.setVisibility(0);
            MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderRefundInfo.checkRefundAgree
                    .setOnCheckedChangeListener(new RefundCheckListener(this));
        } else {
            MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderRefundInfo.linRefundInfo.setVisibility(8);
        }
        // The watcher must be created before it is attached to the two fields below.
        MarketOrderCancelActivity.access$initTextWatcher(this.activity);
        MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderRefundInfo.editAccountNumber
                .addTextChangedListener(MarketOrderCancelActivity.access$getTextWatcher$p(this.activity));
        MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderRefundInfo.editAccountHolder
                .addTextChangedListener(MarketOrderCancelActivity.access$getTextWatcher$p(this.activity));
        MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderRefundInfo.layoutRefundBank
                .setOnClickListener(new BankPickClickListener(this));
        MarketOrderCancelActivity.access$getBinding$p(this.activity).partMarketOrderRefundInfo.textRefundTerms
                .setOnClickListener(new TermsClickListener(this));
        // The bank, terms and cancel handlers are wired even when the refund section is hidden.
        MarketOrderCancelActivity.access$getBinding$p(this.activity).buttonOrderCancel.setOnClickListener(this.activity);
    }
}
