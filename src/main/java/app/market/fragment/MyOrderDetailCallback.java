/*
 * Fills the order detail screen from one response: date, amounts, points, payment method,
 * products, counselor, orderer and delivery details. Every view is reached through
 * OrderDetailFragment.getBinding(fragment), so the fragment's binding must exist when the callback
 * runs. The order number shown comes from the constructor, not from the response. On a server
 * error the message is shown and the activity finishes.
 */
package app.market.fragment;

import android.text.TextUtils;
import android.view.View;

import app.market.basket.adapter.MyOrderDetailAdapter;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.FormatUtils;
import app.util.RemainingTime;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;

/**
 * Binds one order-detail response into the order detail screen; only onSuccess and onError act,
 * while network failures and HTTP errors are ignored and leave the screen as it was.
 */
public class MyOrderDetailCallback implements AsyncCallback<MyOrderDetailRes> {

    /**
     * Used both for binding access and, on error, for reaching its activity.
     */
    public final OrderDetailFragment fragment;
    /**
     * Shown as the order number in place of any value in the response.
     */
    public final String orderNo;

    public MyOrderDetailCallback(OrderDetailFragment fragment, String orderNo) {
        this.fragment = fragment;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(MyOrderDetailRes response) {
        // The callback argument wraps the detail, and getResponse unwraps it; every field below is
        // read from that inner object.
        MyOrderDetailRes myOrderDetailRes = response.getResponse();
        OrderDetailFragment.getBinding(fragment).date.setText(FormatUtils.formatKoreanDate(myOrderDetailRes.odrAcpDttm));
        OrderDetailFragment.getBinding(fragment).number.setText(this.orderNo);
        OrderDetailFragment.getBinding(fragment).price.setText(AppUtils.formatNumberString(myOrderDetailRes.odrTotalAmt));
        OrderDetailFragment.getBinding(fragment).deliveryPrice.setText(AppUtils.formatNumberString(myOrderDetailRes.odrDlcsTotalAmt));
        // This text is always replaced by one of the two branches below, so only the branch
        // results are shown.
        OrderDetailFragment.getBinding(fragment).point.setText("-" + AppUtils.formatNumber(myOrderDetailRes.odrPtUsgTotalAmt));
        // A positive amount gets a leading minus and "P", so 1500 shows as "-1,500P"; zero or less
        // shows without the minus, such as "0P".
        if (myOrderDetailRes.odrPtUsgTotalAmt > 0) {
            OrderDetailFragment.getBinding(fragment).point.setText("-" + AppUtils.formatNumber(myOrderDetailRes.odrPtUsgTotalAmt) + "P");
        } else {
            OrderDetailFragment.getBinding(fragment).point.setText(AppUtils.formatNumber(myOrderDetailRes.odrPtUsgTotalAmt) + "P");
        }
        OrderDetailFragment.getBinding(fragment).totalPrice.setText(AppUtils.formatNumberString(myOrderDetailRes.stlmTotalAmt));
        // The flag is compared case-insensitively after a null check: "Y" shows points already
        // earned, while anything else, including null, shows the expected points.
        if (myOrderDetailRes.savePointYn != null && "Y".equals(myOrderDetailRes.savePointYn.toUpperCase())) {
            OrderDetailFragment.getBinding(fragment).pointInfo.setText(" 적립");
            OrderDetailFragment.getBinding(fragment).savePoint.setText(AppUtils.formatNumber(myOrderDetailRes.savePoint) + "P");
        } else {
            OrderDetailFragment.getBinding(fragment).pointInfo.setText(" 적립 예정");
            OrderDetailFragment.getBinding(fragment).savePoint.setText(AppUtils.formatNumber(myOrderDetailRes.expectSavePoint) + "P");
        }

        OrderDetailFragment.getBinding(fragment).deliveryMessage.setText(myOrderDetailRes.dlvMsgCts);
        OrderDetailFragment.getBinding(fragment).type.setText(myOrderDetailRes.stlmMthNm);

        // Codes "06", "01" and "03" show the payment time and hide the sub layout. Code "02" shows
        // bank, account and the deposit deadline. Any other code leaves these views untouched, and
        // a null code throws inside the switch.
        switch (myOrderDetailRes.stlmMthCd) {
            case "06":
            case "01":
            case "03":
                // The label and value views show the payment time in the form yyyy.MM.dd HH:mm:ss.
                OrderDetailFragment.getBinding(fragment).typeText1.setText("결제일시");
                OrderDetailFragment.getBinding(fragment).typeText2.setText(new RemainingTime(myOrderDetailRes.odrStlmDttm).formatTarget("yyyy.MM.dd HH:mm:ss"));
                OrderDetailFragment.getBinding(fragment).typeSubLayout.setVisibility(View.GONE);
                break;
            case "02":
                // For code "02" the same two views hold the bank name and the account instead of a
                // label and a time.
                OrderDetailFragment.getBinding(fragment).typeText1.setText(myOrderDetailRes.bnkNm);
                OrderDetailFragment.getBinding(fragment).typeText2.setText(myOrderDetailRes.acnoEncr);
                OrderDetailFragment.getBinding(fragment).typeSubLayout.setVisibility(View.VISIBLE);
                OrderDetailFragment.getBinding(fragment).depositDateTime.setText("입금기한 " + new RemainingTime(myOrderDetailRes.depositDttm).formatTarget("yyyy.MM.dd") + " 까지");
                break;
        }
        DebugLog.log("xxxxxxxxx  odrBsenTotalCnt  " + myOrderDetailRes.odrBsenTotalCnt);
        // This call throws if the item list is null, which happens before the adapter is created.
        DebugLog.log("xxxxxxxxx  odrBsenList  " + myOrderDetailRes.odrBsenList.size());
        // The adapter receives the whole response, not just the product list.
        MyOrderDetailAdapter myOrderDetailAdapter = new MyOrderDetailAdapter(myOrderDetailRes);

        OrderDetailFragment.getBinding(fragment).recyclerOrderDetail.setAdapter(myOrderDetailAdapter);
        // The counselor views are shown only when a counselor name is present; a null or empty
        // name hides both.
        if (TextUtils.isEmpty(myOrderDetailRes.cnsrNm)) {
            OrderDetailFragment.getBinding(fragment).counselorLayout.setVisibility(View.GONE);
            OrderDetailFragment.getBinding(fragment).counselorCard.setVisibility(View.GONE);
        } else {
            OrderDetailFragment.getBinding(fragment).counselorLayout.setVisibility(View.VISIBLE);
            OrderDetailFragment.getBinding(fragment).counselorCard.setVisibility(View.VISIBLE);
            OrderDetailFragment.getBinding(fragment).counselorName.setText(myOrderDetailRes.cnsrNm);
        }

        OrderDetailFragment.getBinding(fragment).userName.setText(myOrderDetailRes.odrCustNm);
        OrderDetailFragment.getBinding(fragment).userPhone.setText(myOrderDetailRes.odrCustHpno);
        // A missing e-mail is shown as "-" so the field never appears blank.
        OrderDetailFragment.getBinding(fragment).userEmail.setText(TextUtils.isEmpty(myOrderDetailRes.odrCustEmad) ? "-" : myOrderDetailRes.odrCustEmad);

        // The delivery-change button is wired to the fragment's onClick only when the flag is "Y"
        // in any case; otherwise it is hidden.
        if("Y".equalsIgnoreCase(myOrderDetailRes.chgExchDlvInfoYn)){
            OrderDetailFragment.getBinding(fragment).deliveryChange.setVisibility(View.VISIBLE);
            // Passing the fragment here requires it to implement View.OnClickListener; its own
            // onClick handles the delivery change.
            OrderDetailFragment.getBinding(fragment).deliveryChange.setOnClickListener(fragment);
        }else{
            OrderDetailFragment.getBinding(fragment).deliveryChange.setVisibility(View.GONE);
        }

        OrderDetailFragment.getBinding(fragment).deliveryName.setText(myOrderDetailRes.dlvCustNm);
        OrderDetailFragment.getBinding(fragment).deliveryPhone.setText(myOrderDetailRes.dlvCustHpno);
        // The main address and the detail address go on two lines, the detail in parentheses, so
        // main "A" and detail "B" show as A over (B).
        OrderDetailFragment.getBinding(fragment).deliveryAddress.setText(String.format("%s\n%s", myOrderDetailRes.dladMnad, "(" + myOrderDetailRes.dladDtad + ")"));

    }

    @Override
    public void onError(MyOrderDetailRes response) {
        // On a server-side error the message is shown and the hosting activity is closed, so the
        // screen never stays half filled.
        AppUtils.showStyledToast(fragment.getActivity(), response.getMessage());
        // getActivity must be non-null here, so the fragment has to be attached when the error
        // arrives.
        fragment.getActivity().finish();
    }

    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
