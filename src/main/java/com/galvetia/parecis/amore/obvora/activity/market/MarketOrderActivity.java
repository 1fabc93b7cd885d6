/*
 * Runs the checkout screen for market orders. It reads the chosen items, passed as JSON in the
 * launching intent, and requests the order detail from the server. When that detail arrives
 * through setOrderDetail, it fills in the address, orderer, counselor, payment method and one
 * point-input row per product. orderDetail is the state that nearly every method reads and
 * changes, so it must be set before the price, address and payment helpers run. The point rows in
 * pointListLayout are built in ptPrdList order and tagged with prdSn plus optnPrdNo;
 * refreshPrices, requestPayment, setAutoPoints and calculateSavePoints depend on that order and
 * tag. Tapping pay validates the form, may show an adult confirmation, builds a
 * PaymentOrderDetailMultiReq and opens the payment web view; sub-screens report back through
 * onActivityResult by request code, and a successful payment moves to the completion screen and
 * closes this one.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.builder.CheckoutStep3CartListOrderPageBuilder;
import com.elvelia.and.base.tracker.builder.CheckoutStep4CartListOrderBtnClickBuilder;
import com.google.gson.Gson;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.PaymentActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketOrderProductData;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerBsenMultiRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;
import com.galvetia.parecis.amore.obvora.net.parse.market.PaymentOrderDetailMultiReq;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;
import com.galvetia.parecis.amore.obvora.webview.CustomWebview;
import com.galvetia.parecis.amore.obvora.webview.PaymentWebView;

import app.market.listeners.CertifyClickListener;
import app.market.listeners.DeliveryMessageSelectListener;
import app.market.listeners.EscrowConfirmSpan;
import app.market.listeners.MarketOrderDetailCallback;
import app.market.listeners.MarketOrderCloseListener;
import app.market.listeners.MarketOrderKeyListener;
import app.market.listeners.MarketOrderPointCheckListener;
import app.market.listeners.MarketOrderRefreshCheckListener;
import app.market.listeners.MarketOrderToggleCheckListener;
import app.market.listeners.MarketOrderTouchListener;
import app.market.listeners.OrderDismissClickListener;
import app.market.listeners.PointInputWatcher;
import app.ui.databinding.MarketOrderActivityBinding;
import app.dialog.AdultDialog;
import app.dialog.DialogHelper;
import app.market.fragment.CounselorFragment;
import app.market.fragment.OrderCompleteFragment;
import app.market.fragment.OrderInfoFragment;
import app.util.AppUtils;
import app.util.AppPrefs;
import app.util.DebugLog;
import app.util.DeviceName;
import app.util.FormatUtils;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own view clicks in onClick. Several listener classes receive this instance and reach
 * its state through the public fields and the static accessors at the bottom of the class.
 */
public class MarketOrderActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate by DataBindingUtil, so any code that touches views has to run after
     * that point.
     */
    public MarketOrderActivityBinding binding;

    /**
     * Stays null until setOrderDetail runs. validatePaymentInput and refreshPrices return early on
     * null, validateOrder catches the failure, and the other methods dereference it directly.
     */
    public MyOrderDetailRes orderDetail;
    /**
     * Used as the breadcrumb prefix in both the page-view tracking event and the pay-button
     * tracking event.
     */
    public String pageTitle = ""; //tracker를 위한 페이지 타이틀
    /**
     * Rebuilt on every successful requestPayment call, then forwarded as "PaymentModel" to the
     * completion screen after the payment succeeds.
     */
    public PaymentOrderDetailMultiReq paymentRequest; // 결제 요청 dto
    /**
     * Becomes true once any scanned product has adltPrdCatYn "Y"; while true, the pay tap goes
     * through AdultDialog instead of calling requestPayment directly.
     */
    public boolean adultProductChecked = false;
    /**
     * Created on each adult pay tap and wired to agreeListener and cancelListener.
     */
    public AdultDialog dialog;

    /**
     * Seller groups scanned for adult products on a pay tap. It starts empty and is replaced only
     * through setOrderBsenList, so the scan finds nothing until that setter is called.
     */
    public List<MyOrderListInnerBsenMultiRes> orderBsenList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle method places its work between IMQA startRender and endRender calls, so
        // that work is counted in the measured render phase.
        IMQAMpmAgent.getInstance().startRender(MarketOrderActivity.this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        // The cast matches the binding class generated for activity_market_order.
        binding = (MarketOrderActivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_market_order);

        //헤더설정
        binding.offerAgreementInclude.titleText.setText("주문하기");
        binding.offerAgreementInclude.backButton.setOnClickListener(new MarketOrderCloseListener(this));

        // The caller supplies the order selection as a JSON string, stored under
        // MarketOptionActivity's fully qualified class name.
        String str = getIntent().getStringExtra(MarketOptionActivity.class.getName());
        Gson json = new Gson();
        // Gson turns an untyped Map target into nested maps and lists, with JSON numbers as
        // Double. The map goes to requestOrderDetail without further conversion.
        Map<String, List> map = json.fromJson(str, Map.class);

        pageTitle = "마켓상세";
        // The comparison uses Class.toString(), which is the name prefixed with "class ". The
        // caller must send that exact form; any other value, including a missing extra, picks the
        // cart title.
        String reqClass = getIntent().getStringExtra("REQUEST_CLASS_NAME");
        if (MarketOptionActivity.class.toString().equals(reqClass)) {
            pageTitle = "마켓상세";
        } else {
            pageTitle = "장바구니";
        }
        // The page view is sent under a fixed name, whichever pageTitle was chosen above.
        TrackerHelper.sendPageView("마켓메인_주문하기", "prd");

        //개인정보 판매자 제공 동의 체크 리스너
        binding.offerAgreeCheckBox.setOnCheckedChangeListener(new MarketOrderRefreshCheckListener(this));

        //구매진행 동의 체크 리스너
        binding.purchaseAgreeCheckBox.setOnCheckedChangeListener(new MarketOrderToggleCheckListener(this));

        // The change button and the empty-address placeholder both go to the click handling in
        // onClick.
        binding.addressChangeButton.setOnClickListener(this);
        binding.marketOrderAddrEmptyLaout.setOnClickListener(this);
        //마일리지 사용 이벤트
        binding.autoPointImageView.setOnCheckedChangeListener(new MarketOrderPointCheckListener(this));

        // Touches on the scroll view are passed to MarketOrderTouchListener.
        binding.scrollView.setOnTouchListener(new MarketOrderTouchListener(this));

        //결제하기
        binding.paymentButton.setOnClickListener(this);

        //리스트 요청
        requestOrderDetail(map);

        //마지막 6글자에 링크 스타일 적용
        Spannable message = (Spannable) binding.escrowNoticeText.getText();
        // Colors and underlines the last six characters of the escrow notice and makes them a
        // clickable EscrowConfirmSpan. The cast needs the view's text to already be Spannable, and
        // the text needs at least six characters; otherwise the cast or setSpan throws.
        message.setSpan(new ForegroundColorSpan(getColor(R.color.color_9a5458)), binding.escrowNoticeText.getText().length() - 6, binding.escrowNoticeText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new UnderlineSpan(), binding.escrowNoticeText.getText().length() - 6, binding.escrowNoticeText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new EscrowConfirmSpan(MarketOrderActivity.this), binding.escrowNoticeText.getText().length() - 6, binding.escrowNoticeText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the EscrowConfirmSpan would only be drawn and would never
        // receive taps.
        binding.escrowNoticeText.setMovementMethod(LinkMovementMethod.getInstance());

        Spannable agreementMessage = (Spannable) binding.agreementBinding.agreementText.getText();
        // Colors the first two characters of the agreement text black; the same Spannable cast
        // rule applies.
        agreementMessage.setSpan(new ForegroundColorSpan(getColor(R.color.color_000000)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        IMQAMpmAgent.getInstance().endRender(MarketOrderActivity.this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(MarketOrderActivity.this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(MarketOrderActivity.this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(MarketOrderActivity.this, ActivityRenderData.RESUMED);
        super.onResume();
        // Removes the loading animation that requestPayment shows before opening the payment web
        // view, so it does not stay on screen after the user comes back.
        DialogHelper.dismissAnimationDialog(getSupportFragmentManager());
        IMQAMpmAgent.getInstance().endRender(MarketOrderActivity.this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.log("xxxxxxxxxxxxxxxxxxx onActivityResult   " + requestCode + "  " + resultCode);
        // Each branch acts only on RESULT_OK. A 9019 result runs requestPayment, which validates
        // the form again before paying.
        if (requestCode == 9019) {
            if (resultCode == MarketOrderActivity.RESULT_OK) {
                requestPayment();
            }
        } else if (requestCode == 9011) {
            if (resultCode == RESULT_OK) {
                // The payment picker started from onClick with 9011 returns the chosen code.
                // setPaymentMethod checks KakaoPay availability, stores the code and recolors the
                // pay button.
                String selectPaymentType = data.getStringExtra("paymentType");
                setPaymentMethod(selectPaymentType);
            }
        } else if (requestCode == 9000) {
            if (resultCode == RESULT_OK) {
                // The address picker returns a serialized InnerMemberDlplDTO. setDeliveryAddress
                // puts it into orderDetail and redraws the address block.
                InnerMemberDlplDTO dlplDto = (InnerMemberDlplDTO) data.getSerializableExtra(MarketAddressActivity.class.getName());
                setDeliveryAddress(dlplDto);
            }
        } else if (requestCode == 9012) {
            if (resultCode == RESULT_OK) {
                // Written back into orderDetail so that requestPayment sends the edited orderer
                // values. Only the name and phone are shown; the email is kept for the request.
                orderDetail.odrCustNm = data.getStringExtra("name");
                orderDetail.odrCustHpno = data.getStringExtra("phone");
                orderDetail.odrCustEmad = data.getStringExtra("email");

                binding.ordererNameText.setText(orderDetail.odrCustNm);
                binding.ordererPhoneText.setText(DeviceName.formatPhoneNumber(orderDetail.odrCustHpno));
            }
        } else if (requestCode == 9013) {
            if (resultCode == RESULT_OK) {
                orderDetail.cnsrId = data.getStringExtra("cnsrId");
                orderDetail.cnsrNm = data.getStringExtra("cnsrNm");

                // An empty counselor name shows "선택안함", the same rule setOrderDetail uses.
                if (!TextUtils.isEmpty(orderDetail.cnsrNm)) {
                    binding.counselorText.setText(orderDetail.cnsrNm+" 카운셀러");
                } else {
                    binding.counselorText.setText("선택안함");
                }
            }
        } else if (requestCode == 9001) {
            if (resultCode == RESULT_OK) {
                String str = data.getStringExtra(PaymentWebView.class.getSimpleName());
                Gson json = new Gson();
                // The payment web view returns its outcome as a JSON object, parsed here into a
                // string map.
                Map<String, String> result = json.fromJson(str, Map.class);

                // Only these two result codes count as success. Any other code shows
                // payResultMessage in a confirm dialog and leaves the user on this screen, where
                // they can pay again.
                if (!"BQR_SHOP_0000".equalsIgnoreCase(result.get("payResultCode"))
                        && !"BQR_SHOP_0020".equalsIgnoreCase(result.get("payResultCode"))) {
                    DialogHelper.showConfirmDialog(getSupportFragmentManager(), result.get("payResultMessage"));
                    return;
                }

                // The completion screen gets the raw result JSON and the request built in
                // requestPayment. finish() removes this checkout from the back stack once payment
                // succeeds.
                Intent intent = new Intent(MarketOrderActivity.this, OrderActivity.class);
                intent.putExtra(OrderActivity.fragmentTypeKey, OrderCompleteFragment.class.toString());
                intent.putExtra("PaymentResult", data.getStringExtra(PaymentWebView.class.getSimpleName()));
                intent.putExtra("PaymentModel", paymentRequest);
                startActivity(intent);

                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderActivity", "onClick");

        // Disabling the tapped view for 500 ms stops a double tap from opening a screen or
        // starting a payment twice.
        AppUtils.disableClickTemporarily(view, 500L);

        switch (view.getId()) {
            // Sends the product count and the seller groups as JSON to the product-list screen.
            case R.id.layoutMarketOrderProduct : {
                Intent intent = new Intent(MarketOrderActivity.this, MarketOrderProductActivity.class);
                Gson json = new Gson();
                MarketOrderProductData dto = new MarketOrderProductData();
                dto.odrPrdCnt = orderDetail.odrPrdCnt;
                dto.odrBsenList = orderDetail.odrBsenList;
                String result = json.toJson(dto, MarketOrderProductData.class);
                intent.putExtra(MarketOrderProductActivity.class.getName(), result);
                startActivity(intent);
                break;
            }

            case R.id.marketOrderPaymentImageView :
            case R.id.marketOrderPaymentTextView : {
                Intent intent = new Intent(MarketOrderActivity.this, PaymentActivity.class);
                // Passes the current method code and the Kakao flag to the picker; its answer
                // comes back under 9011.
                intent.putExtra("PAYMEN_TYPE", orderDetail.stlmMthCd);
                intent.putExtra("PAYMEN_TYPE_KAKAO", orderDetail.kakaoUseYn);
                startActivityForResult(intent, 9011);
                break;
            }
            case R.id.text_market_detail_payment :
                DebugLog.log("xxxxxxxxxxxxx onclick  text_market_detail_payment");
                // Checks every product in every group of orderBsenList and leaves both loops at
                // the first product with adltPrdCatYn "Y".
                for (int i = 0; i < orderBsenList.size(); i++) {
                    List<OrderDetailMultiResInnerOdrPrdList> dtoList = orderBsenList.get(i).orderProductList;
                    for (int j = 0; j < dtoList.size(); j++) {
                        if(dtoList.get(j).adltPrdCatYn != null && !dtoList.get(j).adltPrdCatYn.equals("") && dtoList.get(j).adltPrdCatYn.equals("Y")){
                            adultProductChecked = true;
                            break;
                        }
                    }
                    if(adultProductChecked){
                        break;
                    }
                }
                // Adult orders are validated here so the dialog only opens for a complete form.
                // Other orders go straight to requestPayment, which runs the same validation
                // itself.
                if(adultProductChecked){
                    if (validatePaymentInput()) {
                        dialog = new AdultDialog(this, agreeListener, cancelListener);
                        dialog.show();
                    }
                }else {
                    requestPayment();
                }
                break;
            case R.id.IssueEscrow :
                // Opens the escrow membership check page in CustomWebview with a fixed title;
                // overridePendingTransition(0, 0) turns off the transition animation.
                startActivity(new Intent(MarketOrderActivity.this, CustomWebview.class)
                        .putExtra("webUrl", "https://pg.nicepay.co.kr/issue/IssueEscrow.jsp?Mid=YOUR_MERCHANT_ID&CoNo=YOUR_BUSINESS_NUMBER")
                        .putExtra("title", "서비스 가입사실 확인"));

                overridePendingTransition(0, 0);
                break;
            case R.id.map_layout :
                // Tapping the map hides it. setDeliveryAddress shows it again whenever a complete
                // address is set.
                binding.mapLayout.setVisibility(View.GONE);
                break;
            case R.id.marketOrderAddrEmptyLaout :
            case R.id.orderAddressChangeBtn : {
                Intent intent = new Intent(MarketOrderActivity.this, MarketAddressActivity.class);
                intent.putExtra("CLASS_NAME", MarketOrderActivity.class.toString());

                // Passes the current address serial to the picker, or "0" when no address is set
                // yet.
                InnerMemberDlplDTO selectData = orderDetail.bscsDlplDto;
                if (selectData != null) {
                    intent.putExtra("DLPL_SN", selectData.dlplSn);
                } else {
                    intent.putExtra("DLPL_SN", "0");
                }
                startActivityForResult(intent, 9000);
                break;
            }

            case R.id.btnMarketAgreementMore1 : {
                // Expands or collapses the first agreement detail and flips its arrow icon; the
                // second block below works the same way.
                if (binding.agreementDetailLayout1.getVisibility() == View.VISIBLE) {
                    binding.agreementDetailLayout1.setVisibility(View.GONE);
                    binding.btnMarketAgreementMore1.setImageResource(R.drawable.icon_more_down);
                } else {
                    binding.btnMarketAgreementMore1.setImageResource(R.drawable.icon_more_up);
                    binding.agreementDetailLayout1.setVisibility(View.VISIBLE);
                }
                break;
            }

            case R.id.layout_market_order_access_agreement : {

                // Tapping the whole row toggles the checkbox, which fires its change listener
                // exactly as a direct tap would.
                binding.purchaseAgreeCheckBox.setChecked(!binding.purchaseAgreeCheckBox.isChecked());
                break;
            }

            case R.id.btnMarketAgreementMore2 : {
                if (binding.agreementDetailLayout2.getVisibility() == View.VISIBLE) {
                    binding.agreementDetailLayout2.setVisibility(View.GONE);
                    binding.btnMarketAgreementMore2.setImageResource(R.drawable.icon_more_down);
                } else {
                    binding.btnMarketAgreementMore2.setImageResource(R.drawable.icon_more_up);
                    binding.agreementDetailLayout2.setVisibility(View.VISIBLE);
                }
                break;
            }

            case R.id.layout_market_order_offer_agreement : {
                binding.offerAgreeCheckBox.setChecked(!binding.offerAgreeCheckBox.isChecked());
                break;
            }


            //배송요청사항 선택
            case R.id.layoutShippingInputMessage : {
                // Collects the descriptions of the delivery-message codes. The list dialog opens
                // only when there is at least one; DeliveryMessageSelectListener handles the
                // choice.
                ArrayList<String> cdList = new ArrayList<>();
                for(int i = 0; i < orderDetail.dlvMsgCdList.size(); i++) {
                    cdList.add(orderDetail.dlvMsgCdList.get(i).dscr);
                }
                if(cdList.size() > 0){
                    DialogHelper.showListSelectDialog(MarketOrderActivity.this, cdList, new DeliveryMessageSelectListener(MarketOrderActivity.this));
                }
                break;
            }
            case R.id.layout_market_order_info : {
                Intent intent = new Intent(MarketOrderActivity.this, OrderActivity.class);
                intent.putExtra(OrderActivity.fragmentTypeKey, OrderInfoFragment.class.toString());
                // Name and phone are read from the views, so the phone is sent in its displayed,
                // formatted form; the email comes from orderDetail.
                intent.putExtra("name", binding.ordererNameText.getText().toString());
                intent.putExtra("phone", binding.ordererPhoneText.getText().toString());
                intent.putExtra("eMail", orderDetail.odrCustEmad);
                startActivityForResult(intent, 9012);

                break;
            }
            case R.id.layoutMarketOrderCounselor : {
                Intent intent = new Intent(MarketOrderActivity.this, OrderActivity.class);
                intent.putExtra(OrderActivity.fragmentTypeKey, CounselorFragment.class.toString());
                // Sends the current counselor id; the choice returns under 9013.
                intent.putExtra("cnsrId", orderDetail.cnsrId);
                startActivityForResult(intent, 9013);
                break;
            }
        }
        // Closes the event opened by startEvent. Every case ends in break, so this line runs on
        // all paths.
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderActivity", "onClick");
    }

    /**
     * 결제정보 확인(검증)
     * 결제 정보 수집
     */
    public final void requestPayment(){
        // When validation fails the method does nothing more, because validatePaymentInput has
        // already shown the reason.
        if(validatePaymentInput()) {
            String strPaymenType = "";
            // The label comes from the saved preference, not from orderDetail.stlmMthCd, and is
            // used only as a tracking dimension. An unknown code leaves it empty.
            if (AppPrefs.getPaymentType().equals("01")) {
                strPaymenType = "신용카드";
            } else if (AppPrefs.getPaymentType().equals("02")) {
                strPaymenType = "가상계좌";
            } else if (AppPrefs.getPaymentType().equals("03")) {
                strPaymenType = "뷰티포인트";
            } else if (AppPrefs.getPaymentType().equals("04")) {
                strPaymenType = "삼성 페이";
            } else if (AppPrefs.getPaymentType().equals("05")) {
                strPaymenType = "카카오 페이";
            } else if (AppPrefs.getPaymentType().equals("06")) {
                strPaymenType = "PAYU 간편결제";
            } else if (AppPrefs.getPaymentType().equals("07")) {
                strPaymenType = "네이버페이";
            }

            // Loading animation that onResume dismisses when the user returns from the web view.
            DialogHelper.showDialogById(getSupportFragmentManager(), R.drawable.animation_loading);

            paymentRequest = new PaymentOrderDetailMultiReq();

            paymentRequest.cnsrId = orderDetail.cnsrId;
            paymentRequest.cnsrNm = orderDetail.cnsrNm;

            // Validation above ensures bscsDlplDto is non-null with both address parts filled.
            paymentRequest.dladDtad  = orderDetail.bscsDlplDto.dlplDtlAddr;
            paymentRequest.dladMnad  = orderDetail.bscsDlplDto.dlplBscsAddr;
            paymentRequest.dladZc = orderDetail.bscsDlplDto.dlplZip;
            paymentRequest.dlplSn = orderDetail.bscsDlplDto.dlplSn;
            paymentRequest.dlvCustHpno = orderDetail.bscsDlplDto.dlvCustCellTphn;
            paymentRequest.dlvCustNm = orderDetail.bscsDlplDto.dlvCustNm;
            paymentRequest.dlvMsgCd = orderDetail.bscsDlplDto.caDlvMsgCd;
            // Code "04" is the typed-message option (setDeliveryAddress labels it "직접입력"). Its
            // text is read from the edit field and also written back into bscsDlplDto; any other
            // code reuses the stored text.
            if("04".equals(paymentRequest.dlvMsgCd)){
                paymentRequest.dlvMsgCts = orderDetail.bscsDlplDto.dlvRqtrTxt = binding.deliveryMessageEdit.getText().toString();
            } else {
                paymentRequest.dlvMsgCts = orderDetail.bscsDlplDto.dlvRqtrTxt;
            }

            paymentRequest.odrCustEmad = orderDetail.odrCustEmad;
            paymentRequest.odrCustHpno = orderDetail.odrCustHpno;
            paymentRequest.odrCustNm = orderDetail.odrCustNm;

            // Walks every product of every seller group and changes the DTO objects that
            // orderDetail holds.
            int totalPrdAmount = 0;
            List<OrderDetailMultiResInnerOdrPrdList> array = new ArrayList<>();
            for (int i = 0; i < orderDetail.odrBsenList.size(); i++) {
                List<OrderDetailMultiResInnerOdrPrdList> odrPrdList = orderDetail.odrBsenList.get(i).orderProductList;
                for (int j = 0; j < odrPrdList.size(); j++) {
                    OrderDetailMultiResInnerOdrPrdList dto = odrPrdList.get(j);

                    int salPrc = dto.salPrc;
                    int odrQty = dto.odrQty;
                    // Default payable amount for a line when no points are used on it.
                    dto.stlmAmt = salPrc*odrQty;

                    // Adds up list price times quantity to give totalLprcAmt.
                    totalPrdAmount += dto.lprcAmt * odrQty;
                    //포인트 사용량에 따라 결제금액 결정
                    for (int n = 0; n < binding.pointListLayout.getChildCount(); n++) {
                        View itemView = binding.pointListLayout.getChildAt(n);
                        String viewKey = (String)itemView.getTag();
                        String dtoKey = dto.prdSn + "" + dto.optnPrdNo;

                        DebugLog.log("xxxxxxxxxxxdto.useBpnt  dto.prdSn  " + dto.prdSn + " dto.optnPrdNo  " + dto.optnPrdNo + "    " + viewKey);
                        if(dtoKey.equalsIgnoreCase(viewKey)) {
                            String pointStr = ((EditText)itemView.findViewById(R.id.edittextPoint)).getText().toString().replace(",", "");
                            if(TextUtils.isEmpty(pointStr))
                                pointStr  = "0";
                            dto.useBpnt = Integer.parseInt(pointStr)*10;
                            dto.stlmAmt = dto.salPrc* dto.odrQty - dto.useBpnt;
                        }
                    }
                    DebugLog.log("xxxxxxxxxxxdto.useBpnt  xxx  " + dto.useBpnt);
                    DebugLog.log("xxxxxxxxxxxdto.dto.stlmAmt  xxx  " + dto.stlmAmt);
                }
                array.addAll(odrPrdList);
            }
            // The same DTO objects, now carrying useBpnt and stlmAmt, are added to the request in
            // group order.
            paymentRequest.orderProductList.addAll(array);
            paymentRequest.stlmMthCd = orderDetail.stlmMthCd;

            // Reads the total that refreshPrices last wrote, with commas removed, so refreshPrices
            // must have run since the last point edit for the amounts to agree.
            String totalPriceStr = binding.totalAmtTextView.getText().toString().replace(",", "");
            paymentRequest.totalStlmAmt = Integer.parseInt(totalPriceStr);
            paymentRequest.totalLprcAmt = totalPrdAmount;
            paymentRequest.totalDlvStlmAmt = orderDetail.totalDlvStlmAmt;
            paymentRequest.odrBsenList = orderDetail.odrBsenList;


            // Tracking event for the pay tap, with the two amount metrics, the method label and
            // one product entry per order line.
            CheckoutStep4CartListOrderBtnClickBuilder paymentBilder = new CheckoutStep4CartListOrderBtnClickBuilder();
            paymentBilder.addMetric("11", paymentRequest.totalStlmAmt);
            paymentBilder.addMetric("12", paymentRequest.totalLprcAmt);
            paymentBilder.addDimension("33", strPaymenType);
            ((CheckoutStep4CartListOrderBtnClickBuilder) paymentBilder.setTitle("결제하기")
                    .setBreadCrumbTrail(pageTitle + ">주문하기")
                    .setPageType("prd"))
                    .setCurrencyCode("KRW");

            for(OrderDetailMultiResInnerOdrPrdList dto : array) {
                paymentBilder.addProduct(dto.prdSn + "", dto.prdNm, dto.brndNm, dto.uppPrdCtgNm + "_" + dto.prdCtgNm, dto.salPrc, dto.lprcAmt, dto.optnPrdNm, "", dto.odrQty);
            }

            DebugLog.logWithValue("CheckoutStep4CartListOrderBtnClickBuilder", paymentBilder, CheckoutStep4CartListOrderBtnClickBuilder.class);
            AmoreTracker.getInstance().sendTrackingData(paymentBilder.build());


            // Sends the request to the payment web view; its outcome comes back under 9001.
            Intent intent = new Intent(MarketOrderActivity.this, PaymentWebView.class);
            intent.putExtra(PaymentWebView.class.getSimpleName(), paymentRequest);
            startActivityForResult(intent, 9001);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * 결제 정보 검증
     */
    public final boolean validatePaymentInput(){
        // Returns false without a toast while the detail has not loaded yet.
        if (orderDetail == null) {
            return false;
        }
        // Runs the same four checks, in the same order, as validateOrder, but shows a toast for
        // the first check that fails and stops there.
        if (orderDetail.bscsDlplDto == null || FormatUtils.isEmptyOrNull(orderDetail.bscsDlplDto.dlplBscsAddr) || FormatUtils.isEmptyOrNull(orderDetail.bscsDlplDto.dlplDtlAddr)) {
            AppUtils.showStyledToast(MarketOrderActivity.this, "배송 정보를 입력해주세요.");
            return false;
        } else if (orderDetail.stlmMthCd.equals("00")) {
            AppUtils.showStyledToast(MarketOrderActivity.this, "결제수단을 선택해주세요.");
            return false;
        } else if (!binding.offerAgreeCheckBox.isChecked()) {
            AppUtils.showStyledToast(MarketOrderActivity.this, "개인정보 판매자 제공에 동의해 주세요. 동의하지 않으면 결제가 안됩니다.");
            return false;
        } else if (!binding.purchaseAgreeCheckBox.isChecked()) {
            AppUtils.showStyledToast(MarketOrderActivity.this, "배송지, 상품명, 가격 등 주문정보를 확인 하였으며 구매진행에 동의해 주세요. 동의하지 않으면 결제가 안됩니다.");
            return false;
        }
        return true;
    }

    /**
     * 가격정보 리프레시
     */
    public final void refreshPrices() {
        // Does nothing before the order detail has loaded.
        if (orderDetail == null) {
            return;
        }

        // Index -1 matches no row, so every row is summed; the result already includes the ×10
        // factor.
        int usePointAmount = sumPointsExcept(-1);

        DebugLog.log("xxxxxxxxxxxxx   setOrderPrice  "  + usePointAmount);
        // For example, ownPnt 50000 with fields "1,000" and "500" gives usePointAmount 15000,
        // shows 35000P left, and turns a totalStlmAmt of 100000 into 85000.
        binding.myPointView.setText(AppUtils.formatNumber(orderDetail.ownPnt - usePointAmount) + "P");
        binding.useBpnt.setText("-" + AppUtils.formatNumber(usePointAmount) + "P");
        int totalPriceValue = orderDetail.totalStlmAmt - usePointAmount;
        binding.totalAmtTextView.setText(AppUtils.formatNumber(totalPriceValue));

        DebugLog.log("xxxxxxxxxxxx totalSavePoint  " + calculateSavePoints());
        // Expected earned points, recomputed from the current point entries.
        binding.totalExpectBtpnPymtTextView.setText(AppUtils.formatNumber(calculateSavePoints()) + "P");
    }

    /**
     * 마일리지 자동 입력
     */
    public final void setAutoPoints(boolean enable) {
        // Row i matches ptPrdList.get(i) because setOrderDetail adds the rows in that order.
        for (int i = 0; i < binding.pointListLayout.getChildCount(); i++) {
            View view = binding.pointListLayout.getChildAt(i);
            TextView maxPointValueTextView = view.findViewById(R.id.maxPoint);
            EditText editText = view.findViewById(R.id.edittextPoint);

            if (enable) {
                maxPointValueTextView.setTextColor(getColor(R.color.color_999999));

                // Fills in the most allowed. maxBpnt 3000 becomes "300", which the ×10 readers
                // turn back into 3000; integer division drops the remainder, so 3005 also gives
                // 300, and 0 leaves the field empty.
                int maxValue = orderDetail.ptPrdList.get(i).maxBpnt/10;
                DebugLog.log("xxxxxxxxxxxxxx setAutoPoint " + maxValue + "  " + enable);
                editText.setText((maxValue != 0) ? "" + maxValue : "");
            } else {
                // Turning auto points off clears every field and shows the max labels in red.
                editText.setText("");
                maxPointValueTextView.setTextColor(getColor(R.color.color_c84141));
            }
        }
        // Totals are redrawn once, after every field has been set.
        refreshPrices();
    }

    /**
     * 주문정보 확인
     * 결제버튼 타입 결정
     */
    public final boolean validateOrder() {
        // Applies the same checks as validatePaymentInput without toasts; it only colors the pay
        // button, grey when blocked and red when ready, and uses the null-safe "00".equals form.
        try {
            if (orderDetail.bscsDlplDto == null || FormatUtils.isEmptyOrNull(orderDetail.bscsDlplDto.dlplBscsAddr) || FormatUtils.isEmptyOrNull(orderDetail.bscsDlplDto.dlplDtlAddr)) {
                binding.paymentButton.setBackgroundColor(getColor(R.color.color_cccccc));
                return false;
            } else if ("00".equals(orderDetail.stlmMthCd)) {
                binding.paymentButton.setBackgroundColor(getColor(R.color.color_cccccc));

                return false;
            } else if (!binding.offerAgreeCheckBox.isChecked()) {
                binding.paymentButton.setBackgroundColor(getColor(R.color.color_cccccc));
                return false;
            } else if (!binding.purchaseAgreeCheckBox.isChecked()) {
                binding.paymentButton.setBackgroundColor(getColor(R.color.color_cccccc));
                return false;
            } else {
                binding.paymentButton.setBackgroundColor(getColor(R.color.color_ff555f));
                return true;
            }
        } catch (Exception e) {
            // Any exception, for example while orderDetail is still null, ends in the grey button
            // and false.
            e.printStackTrace();

        }
        binding.paymentButton.setBackgroundColor(getColor(R.color.color_cccccc));

        return false;
    }

    public final void requestOrderDetail(Map<String, List> map){
        // Enqueues the order-detail call with the parsed selection map; MarketOrderDetailCallback,
        // bound to this activity, gets the response, and the fragment manager is handed to the
        // call.
        AsyncCall<MyOrderDetailRes> call = new AsyncCall<>();
        call.enqueue(NetworkModule.encryptBeautyQAPI().shoppingOrderDetailMulti(map), new MarketOrderDetailCallback(MarketOrderActivity.this), getSupportFragmentManager());
    }

    /**
     * 주문데이터를 넣어줌
     */
    public final void setOrderDetail(MyOrderDetailRes data) {
        // Assigned first, because setDeliveryAddress, setPaymentMethod, setAutoPoints and
        // refreshPrices all read orderDetail.
        orderDetail = data;
        setDeliveryAddress(orderDetail.bscsDlplDto);

        //주문자 정보
        binding.ordererNameText.setText(orderDetail.odrCustNm);
        binding.ordererPhoneText.setText(DeviceName.formatPhoneNumber(orderDetail.odrCustHpno));
        if (!TextUtils.isEmpty(orderDetail.cnsrNm)) {
            binding.counselorText.setText(orderDetail.cnsrNm+" 카운셀러");
        } else {
            binding.counselorText.setText("선택안함");
        }

        //주문 정보 리스트
        binding.totalPriceText.setText(orderDetail.odrPrdCnt + "개");

        binding.myPoint.setText(AppUtils.formatNumber(orderDetail.ownPnt) + "P");
        binding.myPointView.setText(AppUtils.formatNumber(orderDetail.ownPnt) + "P");

        // The point section appears only when ptPrdList has entries. removeAllViews keeps rows
        // from doubling if the detail is delivered again.
        if (orderDetail.ptPrdList.size() > 0) {
            binding.pointLayout.setVisibility(View.VISIBLE);
            binding.pointCardView.setVisibility(View.VISIBLE);
            binding.pointListLayout.removeAllViews();

            for (int i = 0; i < orderDetail.ptPrdList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_market_order_point, null);

                OrderDetailMultiResInnerOdrPrdList dto = orderDetail.ptPrdList.get(i);

                TextView prdName = view.findViewById(R.id.prdNm);
                TextView optnName = view.findViewById(R.id.optnPrdNm);
                TextView maxPoint = view.findViewById(R.id.maxPoint);
                EditText edittextPoint = view.findViewById(R.id.edittextPoint);

                prdName.setText(dto.brndNm + " " + dto.prdNm);
                optnName.setText(dto.optnPrdNm);
                maxPoint.setText("최대 " + AppUtils.formatNumber(dto.maxBpnt) + "P");

                // Each watcher gets the row index and its DTO; the key listener gets the field.
                edittextPoint.addTextChangedListener(new PointInputWatcher(MarketOrderActivity.this, edittextPoint, i, dto));
                edittextPoint.setOnKeyListener(new MarketOrderKeyListener(MarketOrderActivity.this, edittextPoint));

                // This tag is the key requestPayment compares against; prdSn 101 and optnPrdNo 2
                // give "1012".
                view.setTag(dto.prdSn + "" + dto.optnPrdNo);

                binding.pointListLayout.addView(view);
            }

        } else {
            // With no point products the section is hidden, and the point sums come to 0 because
            // there are no rows.
            binding.pointLayout.setVisibility(View.GONE);
            binding.pointCardView.setVisibility(View.GONE);
        }

        //결제수단
        setPaymentMethod(AppPrefs.getPaymentType());

        //마일리지 사용여부 - 자동
        setAutoPoints(true);

        //총 주문금액
        binding.totalLprcAmtTextView.setText(AppUtils.formatNumber(orderDetail.totalLprcAmt));
        //배송비
        binding.bassDlcsAmtTextView.setText(AppUtils.formatNumber(orderDetail.totalDlvStlmAmt));

        //전체 결제금액
        refreshPrices();
        // Checked after the fields are filled. MarketOrderPointCheckListener fires only if the box
        // was not already checked.
        binding.autoPointImageView.setChecked(true);

        //구매상세
        CheckoutStep3CartListOrderPageBuilder orderDetailBilder = new CheckoutStep3CartListOrderPageBuilder();

        // Uses the same metric keys as the pay event, taken from the server totals instead of the
        // point-adjusted ones.
        orderDetailBilder.addMetric("11", orderDetail.totalStlmAmt);
        orderDetailBilder.addMetric("12", orderDetail.totalLprcAmt);

        ((CheckoutStep3CartListOrderPageBuilder) orderDetailBilder.setTitle("구매하기")
                .setBreadCrumbTrail(pageTitle + ">구매하기")
                .setPageType("prd"))
                .setCurrencyCode("KRW");
        // Adds one tracking product for each line in each seller group.
        for(MyOrderListInnerBsenMultiRes odrBsenList : orderDetail.odrBsenList) {
            for(OrderDetailMultiResInnerOdrPrdList dto : odrBsenList.orderProductList) {
                orderDetailBilder.addProduct(dto.prdSn + "", dto.prdNm, dto.brndNm, dto.uppPrdCtgNm + "_" + dto.prdCtgNm, dto.salPrc, dto.lprcAmt, dto.optnPrdNm, "", dto.odrQty);
            }
        }
        DebugLog.logWithValue("CheckoutStep3CartListOrderPageBuilder", orderDetailBilder, CheckoutStep3CartListOrderPageBuilder.class);
        AmoreTracker.getInstance().sendTrackingData(orderDetailBilder.build());

    }


    /**
     * 배송지 입력
     */
    public void setDeliveryAddress(InnerMemberDlplDTO data) {
        // Stores the new address even when it is null. A null address, or one with a blank base or
        // detail part, shows the placeholder and hides the map and the change button.
        orderDetail.bscsDlplDto = data;
        if (orderDetail.bscsDlplDto == null || FormatUtils.isEmptyOrNull(orderDetail.bscsDlplDto.dlplBscsAddr) || FormatUtils.isEmptyOrNull(orderDetail.bscsDlplDto.dlplDtlAddr)) {
            binding.marketOrderAddrLayout.setVisibility(View.GONE);
            binding.marketOrderAddrEmptyLaout.setVisibility(View.VISIBLE);
            binding.addressChangeButton.setVisibility(View.GONE);
            binding.mapLayout.setVisibility(View.GONE);
        } else {
            binding.marketOrderAddrLayout.setVisibility(View.VISIBLE);
            binding.marketOrderAddrEmptyLaout.setVisibility(View.GONE);
            binding.addressChangeButton.setVisibility(View.VISIBLE);
            binding.mapLayout.setVisibility(View.VISIBLE);

            binding.textMarketOrderAddress.setText(getString(R.string.market_order_user_address, orderDetail.bscsDlplDto.dlplBscsAddr, orderDetail.bscsDlplDto.dlplDtlAddr));
            binding.textMarketOrderAddressName.setText(orderDetail.bscsDlplDto.dlvCustNm);
            binding.textMarketOrderAddressNamePhone.setText(DeviceName.formatPhoneNumber(orderDetail.bscsDlplDto.dlvCustCellTphn));
        }
        // The delivery-message views change only when a message code is present; otherwise they
        // keep their previous state.
        if(orderDetail.bscsDlplDto != null && orderDetail.bscsDlplDto.caDlvMsgCd != null){
            if("04".equals(orderDetail.bscsDlplDto.caDlvMsgCd)){
                binding.deliveryMessageEdit.setVisibility(View.VISIBLE);
                binding.deliveryMessageText.setText("직접입력");
                binding.deliveryMessageEdit.setText(orderDetail.bscsDlplDto.dlvRqtrTxt);
            } else {
                // With no stored text the prompt to choose a request is shown.
                if(TextUtils.isEmpty(orderDetail.bscsDlplDto.dlvRqtrTxt)) {
                    binding.deliveryMessageText.setText("배송 요청사항 선택");
                } else {
                    binding.deliveryMessageText.setText(orderDetail.bscsDlplDto.dlvRqtrTxt);
                }
                // The edit field is cleared and hidden so earlier typed text is not kept for
                // non-"04" codes.
                binding.deliveryMessageEdit.setText("");
                binding.deliveryMessageEdit.setVisibility(View.GONE);
            }
        }
        // The address affects whether the order is ready, so the pay button is recolored.
        validateOrder();
    }


    /**
     * 입력 포인트 수량 더하기 (compareIndex 위치는 제외)
     */
    public final int sumPointsExcept(int compareIndex) {
        // Adds the values typed in all point rows except compareIndex; -1 includes every row.
        int sum = 0;

        for (int i = 0; i < binding.pointListLayout.getChildCount(); i++) {
            if (compareIndex != i) {
                String val = ((EditText) binding.pointListLayout.getChildAt(i).findViewById(R.id.edittextPoint)).getText().toString().replaceAll(",", "");
                if (TextUtils.isEmpty(val)) {
                    val = "0";
                }
                // Integer.valueOf throws NumberFormatException on any text that is not digits once
                // the commas are removed.
                sum += Integer.valueOf(val);
            }
        }
        // Applies ×10 to the field values; fields "1,200" and "300" give 1500, returned as 15000.
        return sum * 10;
    }

    /**
     * 적립 예정 포인트 합계
     */
    public final int calculateSavePoints() {
        // Maps each eligible product key (btpnPymtTgtPrdYn "Y") to sale price times quantity,
        // stored as a string; a repeated key keeps the later value.
        Map<String, String> stlmAmtTotal = new HashMap<>();

        for (int i = 0; i < orderDetail.odrBsenList.size(); i++) {
            List<OrderDetailMultiResInnerOdrPrdList> prdList = orderDetail.odrBsenList.get(i).orderProductList;
            for (int j = 0; j < prdList.size(); j++) {
                OrderDetailMultiResInnerOdrPrdList dto = prdList.get(j);
                if ("Y".equalsIgnoreCase(dto.btpnPymtTgtPrdYn)) {
                    String key = dto.prdSn + "" + dto.optnPrdNo;
                    stlmAmtTotal.put(key, "" + dto.salPrc * dto.odrQty);
                }
            }
        }

        int savePointTotal = 0;

        DebugLog.log("xxxxxxxxx  " + orderDetail.totalExpectBtpnPymt);
        // Only products that have a point row count toward the total, with row i paired to
        // ptPrdList.get(i).
        for (int i = 0; i < binding.pointListLayout.getChildCount(); i++) {
            View view = binding.pointListLayout.getChildAt(i);
            OrderDetailMultiResInnerOdrPrdList dto = orderDetail.ptPrdList.get(i);

            String key = dto.prdSn + "" + dto.optnPrdNo;

            if (stlmAmtTotal.containsKey(key)) {
                EditText editText = view.findViewById(R.id.edittextPoint);
                String editTextStr = editText.getText().toString().replaceAll(",", "");
                int totalStlmAmtValue = Integer.parseInt(stlmAmtTotal.get(key));
                if (TextUtils.isEmpty(editTextStr)) {
                    editTextStr = "0";
                }
                // For example, salPrc 10000, odrQty 3 and a field of "500" pass 30000 - 5000 =
                // 25000 to FormatUtils.fromHundredths, and that result is added to the total.
                savePointTotal += FormatUtils.fromHundredths(totalStlmAmtValue - (Integer.parseInt(editTextStr) * 10));
            }

        }
        return savePointTotal;
    }


    //결제 수단 설정
    public void setPaymentMethod(String paymentType){
        // Codes "01", "02", "04", "05", "06" and "07" get labels in dark text; any other value,
        // including null, shows the red prompt and is stored as given.
        if("01".equals(paymentType)){ //신용카드
            binding.paymentMethodText.setText("신용카드");
            binding.paymentMethodText.setTextColor(getColor(R.color.color_333333));

        } else if("02".equals(paymentType)){ //가상계좌
            binding.paymentMethodText.setText("가상계좌");
            binding.paymentMethodText.setTextColor(getColor(R.color.color_333333));

        } else if("04".equals(paymentType)){ //삼성페이
            binding.paymentMethodText.setText("삼성페이");
            binding.paymentMethodText.setTextColor(getColor(R.color.color_333333));

        } else if("05".equals(paymentType)){ //카카오 페이
            // KakaoPay is kept only when kakaoUseYn is "Y". Otherwise a toast explains why, the
            // saved preference is reset to "00", and the local code becomes "00" before it is
            // stored.
            if ("Y".equalsIgnoreCase(orderDetail.kakaoUseYn)) {
                binding.paymentMethodText.setText("카카오페이");
                binding.paymentMethodText.setTextColor(getColor(R.color.color_333333));
            } else {
                binding.paymentMethodText.setText("결제수단을 선택해주세요.");
                binding.paymentMethodText.setTextColor(getColor(R.color.color_ff555f));
                AppUtils.showStyledToast(MarketOrderActivity.this, "저장하신 결제수단은 무이자 할부가 불가하므로 결제 수단을 선택해주시기 바랍니다.");
                AppPrefs.setPaymentType("00");
                paymentType = "00";
            }

        } else if("06".equals(paymentType)){ // PAYU
            binding.paymentMethodText.setText("PAYU 간편결제");
            binding.paymentMethodText.setTextColor(getColor(R.color.color_333333));

        } else if("07".equals(paymentType)){ // 네이버페이
            binding.paymentMethodText.setText("네이버페이");
            binding.paymentMethodText.setTextColor(getColor(R.color.color_333333));

        } else {
            binding.paymentMethodText.setText("결제수단을 선택해주세요.");
            binding.paymentMethodText.setTextColor(getColor(R.color.color_ff555f));
        }

        // The code is stored even in the fallback branches ("00" for a disallowed KakaoPay), and
        // orderDetail must already be set. validateOrder then recolors the payment button.
        orderDetail.stlmMthCd = paymentType;
        validateOrder();
    }

    /**
     * Both are created at construction with this activity and passed to AdultDialog on adult pay
     * taps.
     */
    public View.OnClickListener agreeListener = new CertifyClickListener(this);
    public View.OnClickListener cancelListener = new OrderDismissClickListener(this);

    /**
     * Static accessors that let listener classes read the binding and the order detail.
     */
    public static MarketOrderActivityBinding getBinding(MarketOrderActivity marketOrderActivity) {
        return marketOrderActivity.binding;
    }

    public static MyOrderDetailRes getOrderDetail(MarketOrderActivity marketOrderActivity) {
        return marketOrderActivity.orderDetail;
    }

    /**
     * Replaces the list that the adult-product scan in onClick reads.
     */
    public static void setOrderBsenList(MarketOrderActivity marketOrderActivity, List<MyOrderListInnerBsenMultiRes> value) {
        marketOrderActivity.orderBsenList = value;
    }
}
