/*
 * Runs an order-exchange request screen. onCreate reads an order number and class code from the
 * intent and requests the request form from the server. bindReturnView turns that response into
 * itemMap, which groups order products by bundle serial, and into the product list, reason buttons
 * and delivery block. Listeners change the shared state (item checked flags, option and quantity,
 * changeReasonCode, returnType). They call updateItemSelection, updateTotalAmounts and
 * updateSubmitButton, which recompute fees, the select-all box and the submit button. On submit,
 * returnType "1000" with totalRefund above zero goes through PaymentWebView and onActivityResult.
 * Any other case posts the model from buildChangeRequestModel directly through submitChange.
 */
package com.galvetia.parecis.amore.obvora.activity.market.basket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes.MyOrderCancelViewInnerBsenRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes.ProductOptionDTO;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ReturnChangeNotPayModel;
import com.galvetia.parecis.amore.obvora.webview.PaymentWebView;

import app.market.basket.adapter.MarketBasketChangeAdapter;
import app.market.basket.listener.ChangeReasonListener;
import app.market.basket.listener.ChangeResultCallback;
import app.market.basket.listener.OrderChangeCheckListener;
import app.market.basket.listener.OrderChangeClickListener;
import app.market.basket.listener.OrderChangeSelectionListener;
import app.market.basket.listener.OrderChangeViewCallback;
import app.ui.databinding.BasketOrderChangeBaseBinding;
import app.dialog.DialogHelper;
import app.util.AppUtils;
import app.util.DeviceName;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  「교환신청」 화면 Activity
 */
public class MarketBasketOrderChange extends AppCompatActivity implements View.OnClickListener {

    /**
     * UI Controller
     */
    public BasketOrderChangeBaseBinding binding;
    // Screen context
    public Context context;

    /*
     * 페이지에서 사용되는 변수.
     */
    //어댑터
    public MarketBasketChangeAdapter adapter;
    //교환사유 코드
    public String changeReasonCode;
    //교환 타입
    public String returnType;
    //총 배송비
    public int totalRefund;
    //전체 상품 리스트
    public ArrayList<MyOrderReturnViewInnerPrdMultiRes> orderProducts = new ArrayList<>();
    //묶음배송 정보 리스트
    public List<MyOrderCancelViewInnerBsenRes> cancelItems = new ArrayList<>();
    //교환신청한 상품 리스트 CLASS
    public class ChangeItem {
        /**
         * Per-product working state kept in itemMap; buildItemMap creates one instance for each
         * order product whose bundle serial matches a bundle, and every later selection, fee and
         * request step reads these objects rather than the raw response.
         */
        public String  orderNo;
        public int     productSn;
        public int     orderQty;
        public int     changedQty;
        public int     productAmount;
        public String  pointExchangePrdYn;
        public int     returnShippingFee;
        public int     baseShippingFee;
        /**
         * Holds the bundle's prdMgntBsenSn, the same value used as this item's key in itemMap.
         */
        public int     cancelSn;
        public int     usePoint;
        /**
         * Copied from prdSplTyCd; updateTotalAmounts zeroes a bundle's fees when it equals "02",
         * and updateSubmitButton splits selections into "01" and all other values.
         */
        public String  specialType;
        /**
         * Starts false; changed only by updateItemSelection and setItemsChecked, and it decides
         * which items count toward fees, the submit button and the request product list.
         */
        public boolean checked;
        /**
         * Sent as optnPrdNo; replaced by updateItemSelection when its target is "NAME".
         */
        public int optionPrdNo;
        /**
         * Starts at ordered minus already-changed quantity, e.g. 3 ordered and 1 changed gives 2;
         * replaced when the target is "COUNT" and sent as ordPrdChgReqQty.
         */
        public int requestQty;
    }

    //묶음배송 상품의 시퀀스 상품 리스트
    public HashMap<Integer, List<ChangeItem>> itemMap;
    //응답객체 (교환신청서 view)
    public MarketBasketReturnViewRes returnView;


    /**
     * 화면 생성
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The startRender and endRender calls with the same phase constant bracket this method;
        // the lifecycle methods below repeat the pattern.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        // Kept for setReasonOptions, which inflates the reason rows through it.
        context = this;

        // The binding must exist before showLoading, which reads binding.loadingBinding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_basket_order_change);
        // Exposes this activity to expressions in the bound layout.
        binding.setOrderChange(this);

        /* loading start */
        showLoading();

        /*
         * binding.header
         */
        binding.commonHeaderBinding.titleTextView.setText("교환신청");
        // Sends back-button clicks to onClick, which handles them by view id.
        binding.commonHeaderBinding.backButton.setOnClickListener(this);

        /**
         * 페이지 리포팅
         * 유입경로 : 마이메인_주문내역조회_교환신청
         */
        TrackerHelper.sendPageView("마이메인_주문내역조회_교환신청", "etc");

        /*
         * 선행 클래스로부터 데이터 획득
         */
        String caBasketOdrNo  = getIntent().getStringExtra("RETURN_ODER_NO");
        // Either extra is null when the caller did not put it; both go unchanged into the request.
        String rtnOdrClsCd    = getIntent().getStringExtra("RETURN_ODER_CD");

        /*
         * executeAsyncTasks
         */
        loadReturnView(caBasketOdrNo, rtnOdrClsCd);

        // The request is asynchronous, so the render end is recorded before any response arrives
        // and the loading overlay is still showing.
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * Activity Result 처리
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 9000 and 9001 are the ones onClick passes to startActivityForResult for
        // the address and payment screens.
        switch (requestCode) {
            case 9000:
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK, data is read without a null check; the address comes back as a
                    // serializable extra keyed by the address activity's class name.
                    InnerMemberDlplDTO addressInfo = (InnerMemberDlplDTO) data.getSerializableExtra(MarketAddressActivity.class.getName());
                    // 배송지 반영
                    showDeliveryInfo(
                            addressInfo.caDlvMsgCd
                            , addressInfo.dlplBscsAddr
                            , addressInfo.dlplDtlAddr
                            , addressInfo.dlplZip
                            , DeviceName.formatPhoneNumber(addressInfo.dlvCustCellTphn)
                            , addressInfo.dlvCustNm
                            , addressInfo.dlvRqtrTxt
                    );

                    // showDeliveryInfo has already saved the formatted phone; these assignments
                    // run after it, so returnView ends up holding the raw dlvCustCellTphn instead.
                    returnView.rtnDlplInfo.caDlvMsgCd  = addressInfo.caDlvMsgCd;
                    returnView.rtnDlplInfo.dlplBscsAddr = addressInfo.dlplBscsAddr;
                    returnView.rtnDlplInfo.dlplDtlAddr  = addressInfo.dlplDtlAddr;
                    returnView.rtnDlplInfo.dlplZip      = addressInfo.dlplZip;
                    returnView.rtnDlplInfo.dlvCustCellTphn = addressInfo.dlvCustCellTphn;
                    returnView.rtnDlplInfo.dlvCustNm   =  addressInfo.dlvCustNm;
                    returnView.rtnDlplInfo.dlvRqtrTxt  =  addressInfo.dlvRqtrTxt;
                }
                break;
            case 9001:
                if (resultCode == Activity.RESULT_OK) {
                    // 결제 상태
                    String payInfoJson = data.getStringExtra(PaymentWebView.class.getSimpleName());
                    // Gson parses the JSON into a raw Map, and the gets below treat every value as
                    // a String.
                    Map<String, String> payInfo = new Gson().fromJson(payInfoJson, Map.class);
                    // Any payType other than "02" only shows the returned message; with "02",
                    // success needs payResultCode equal to "BQR_SHOP_0020" ignoring case, which
                    // opens the confirm dialog with type "SUCCESS" and the returned odrNo.
                    if (!"02".equals(payInfo.get("payType"))) {
                        DialogHelper.showAlertDialog(getSupportFragmentManager(), payInfo.get("payResultMessage"));
                    } else {
                        // 결제 상태값 확인
                        if ("BQR_SHOP_0020".equalsIgnoreCase(payInfo.get("payResultCode"))) {
                            showConfirmDialog("교환신청이 완료되었습니다.", "SUCCESS", payInfo.get("odrNo"));
                        } else {
                            DialogHelper.showAlertDialog(getSupportFragmentManager(), payInfo.get("payResultMessage"));
                        }
                    }
                }

                break;
        }
    }

    /**
     * 클릭
     *
     * Backbutton Click  : 왼쪽 백버튼 클릭 시
     * Change addr Click : 주소지 변경 하기 클릭 시
     * cancel Click : 교환     신청        클릭 시
     *
     * @param view the view
     */
    @Override
    public void onClick(View view) {
        // The same class-path string and "onClick" label are passed to endEvent at the end, so
        // both calls must change together.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/basket/MarketBasketOrderChange", "onClick");

        switch (view.getId()) {
            case R.id.btn_basket_back: {
                finish();
            } break;

            // Opens the address screen; its result arrives in onActivityResult under 9000.
            case R.id.tv_change_addr : {
                // 주소지 변경 화면 이동
                Intent intent = new Intent(this, MarketAddressActivity.class);
                // The caller's class name, "0" for DLPL_SN and a title are passed as plain extras
                // for the address screen to read.
                intent.putExtra("CLASS_NAME", MarketBasketOrderChange.class.toString());
                intent.putExtra("DLPL_SN", "0");
                intent.putExtra("TITLE", "배송지 변경");
                startActivityForResult(intent, 9000);
            } break;
            // cancelText starts disabled in bindReturnView, and only updateSubmitButton enables
            // it, after checking that changeReasonCode and returnType are both non-null, so
            // returnType is set by the time this runs.
            case R.id.tv_ord_cancel  : {
                /** 더블 클릭 방지 (1초) */
                AppUtils.disableClickTemporarily(view, 1000L);

                if (returnType.equals("1000")) {
                    // totalRefund is whatever the last updateTotalAmounts computed; e.g. 6000 goes
                    // to payment first, while 0, or any other returnType, posts the request
                    // straight away.
                    if (totalRefund > 0) {
                        Intent intent = new Intent(this, PaymentWebView.class);
                        // The payment screen receives the complete request model under this
                        // class's simple name.
                        intent.putExtra(MarketBasketOrderChange.class.getSimpleName(), buildChangeRequestModel());
                        startActivityForResult(intent, 9001);
                        // Passing 0 for both animations starts the payment screen with no
                        // transition.
                        overridePendingTransition(0, 0);
                    } else {
                        submitChange();
                    }
                } else {
                    // 교환신청 서버 전송
                    submitChange();
                }
            } break;
        }

        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/basket/MarketBasketOrderChange", "onClick");
    }


    /**
     * Called when the activity has
     * become visible.
     */
    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    /**
     * After this method,the activity
     * will be getting the user input.
     */
    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * 비동기 통신하여 return view 불러오기
     *
     * @param rtnOdrNo  the rtn odr no
     * @param rtnOdrCls the rtn odr cls
     */
    public final void loadReturnView(final String rtnOdrNo, final String rtnOdrCls) {
        // Builds the request from the order number and class code and queues it with
        // OrderChangeViewCallback, which receives this activity.
        AsyncCall<MarketBasketReturnViewRes> asyncCall = new AsyncCall<MarketBasketReturnViewRes>();
        // The response arrives on OrderChangeViewCallback, which is expected to call bindReturnView.
        asyncCall.enqueue(NetworkModule.encryptBeautyQAPI().cancelViewMultiReturn(rtnOdrNo, rtnOdrCls), new OrderChangeViewCallback(this));
    }

    /**
     * 교환/변경 신청서 view 초기화
     * view에 매칭될 데이터 처리
     *
     * @param res the MarketBasketReturnViewRes
     */
    public final void bindReturnView(final MarketBasketReturnViewRes res) {
        // Stored first because saveDeliveryInfo, onActivityResult and buildChangeRequestModel all
        // read or write returnView.rtnDlplInfo.
        returnView = res;

        binding.prdListBinding.productRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 전체 주문 리스트
        orderProducts = (ArrayList<MyOrderReturnViewInnerPrdMultiRes>) res.orderProductList;
        // 묶음배송 정보 리스트
        cancelItems   = res.mgntBsenList;
        // A null or empty product list closes the screen; nothing below runs, so itemMap and
        // adapter stay unset.
        if (orderProducts == null ||  orderProducts.size() == 0 ) {
            finish();
        } else {

            /**
             * Build item map for shipping bundled products
             */
            buildItemMap(orderProducts, cancelItems);

            /*
             * option 얻어오기
             */
            final ArrayList<ProductOptionDTO> optionList = collectOptionList();

            // 상품목록 계산 및 adapter init
            adapter = new MarketBasketChangeAdapter(
                     orderProducts
                    , optionList
                    , new OrderChangeSelectionListener(this, res)
            );


            // 상품목록 표시
            binding.prdListBinding.productRecyclerView.setAdapter(adapter);
            // 변경상품 안내문구
            binding.toolTipText.setVisibility(View.GONE);
            // Submit starts disabled; updateSubmitButton enables it once a reason, a type and at
            // least one item are chosen.
            binding.cancelText.setEnabled(false);
            binding.cancelText.setOnClickListener(this);

            /*
             * 결제 정보 view init
             */
            binding.paymentInfoBinding.getRoot().setVisibility(View.GONE);
            // These sections stay hidden until updateExchangeViews shows delivery and payment for
            // returnType "1000" with a selection.
            binding.bankInfoBinding.getRoot().setVisibility(View.GONE);
            // This label is overwritten with a formatted total the first time updateTotalAmounts
            // runs.
            binding.deliveryInfoBinding.titleText.setText("총 결제 금액");
            binding.deliveryInfoBinding.getRoot().setVisibility(View.GONE);
            binding.paymentTypeBinding.getRoot().setVisibility(View.GONE);


            // 상품 전체 체크 및 이벤트
            binding.prdListBinding.allCheckBox.setText("전체선택");
            binding.prdListBinding.allCheckBox.setTypeface(ResourcesCompat.getFont(this, R.font.noto_medium_hestia));
            // Select-all changes go to OrderChangeCheckListener, which receives this activity.
            binding.prdListBinding.allCheckBox.setOnCheckedChangeListener(new OrderChangeCheckListener(this));
            binding.prdListBinding.itemText.setVisibility(View.GONE);

            // 교환정보 view init
            // 교환사유 message
            binding.changeInfoBinding.titleTextView.setText("교환사유 선택");


            /**
             * if the option list is empty,
             * Disable change reason and buttons
             */

            boolean isChangeReasonArrowsEnabled = true;
            // An empty option list means no product had an option priced at its order amount; the
            // select-all box and every reason button are then disabled and greyed.
            if( optionList.size() == 0 ) {
                // change all-check button + text
                binding.prdListBinding.allCheckBox.setEnabled(false);
                binding.prdListBinding.allCheckBox.setButtonDrawable(R.drawable.btn_check_4);

                // change return reason [select box]
                isChangeReasonArrowsEnabled = false;

            } else {
                // change all-check button + text
                binding.prdListBinding.allCheckBox.setEnabled(true);
                binding.prdListBinding.allCheckBox.setButtonDrawable(R.drawable.btn_check);
            }

            // set change reasons
            //      if isChangeReasonArrowsEnabled is false, change text color to gray
            setReasonOptions(res, isChangeReasonArrowsEnabled);

            // set on change reason selector click event
            binding.changeInfoBinding.radioGroup.setOnCheckedChangeListener(new ChangeReasonListener(this, res));


            /*
             * 요청정보에 따라서 배달정보 변경
             */
            final String dlplBscsAddr = res.rtnDlplInfo.dlplBscsAddr;
            // rtnDlplInfo is read without a null check; these seven values seed both the stored
            // and the displayed delivery data.
            final String dlplDtlAddr = res.rtnDlplInfo.dlplDtlAddr;
            final String dlvCustNm = res.rtnDlplInfo.dlvCustNm;
            final String dlvCustCellTphn = res.rtnDlplInfo.dlvCustCellTphn;
            final String dlplZip = res.rtnDlplInfo.dlplZip;
            final String dlvRqtrTxt = res.rtnDlplInfo.dlvRqtrTxt;
            final String caDlvMsgCd = res.rtnDlplInfo.caDlvMsgCd;
            // save receiver info
            saveDeliveryInfo(caDlvMsgCd, dlplBscsAddr, dlplDtlAddr, dlplZip, dlvCustCellTphn, dlvCustNm, dlvRqtrTxt);
            // show receiver info
            showDeliveryInfo(caDlvMsgCd, dlplBscsAddr, dlplDtlAddr, dlplZip, DeviceName.formatPhoneNumber(dlvCustCellTphn), dlvCustNm, dlvRqtrTxt);
            // 주소지 수정 click listener
            binding.returnInfoBinding.changeAddressText.setOnClickListener(this);

            // 계좌정보 view init
            binding.paymentTypeBinding.paymentNameText.setVisibility(View.GONE);
            // The payment-type header parts are hidden while the section itself stays hidden until
            // updateExchangeViews shows it.
            binding.paymentTypeBinding.paymentSuccessText.setVisibility(View.GONE);
            binding.paymentTypeBinding.lineIcon.setVisibility(View.GONE);
            binding.paymentTypeBinding.arrowIcon.setVisibility(View.GONE);
        }
    }

    // 상품의 전체리스트 내용 처리
    //  list, map manage
    // Build map for shipping option and items.
    public final void buildItemMap(ArrayList<MyOrderReturnViewInnerPrdMultiRes> orderProducts
    ,  List<MyOrderCancelViewInnerBsenRes> cancelItems) {

        // Rebuilt from scratch each time, so earlier checked flags and chosen options are dropped.
        itemMap = new HashMap<>();

        MyOrderReturnViewInnerPrdMultiRes orderItem;
        ChangeItem item;
        // Each bundle is compared with every product; a bundle with no products gets an empty
        // list, and a product matching no bundle never enters the map.
        for (int i = 0; i < cancelItems.size(); i++) {
            List<ChangeItem> list = new ArrayList<>();
            for (int j = 0; j < orderProducts.size(); j++) {
                orderItem = orderProducts.get(j);
                // A new ChangeItem is created for every pair, but only matching ones are added to
                // the list.
                item = new ChangeItem();
                if (cancelItems.get(i).prdMgntBsenSn == orderProducts.get(j).prdMgntBsenSn) {
                    item.orderNo  = orderItem.odrNo;
                    item.orderQty = orderItem.odrQty;
                    item.changedQty = orderItem.chgOdrQty;
                    item.productAmount = orderItem.odrPrdAmt;
                    item.productSn = orderItem.odrPrdSn;
                    item.pointExchangePrdYn = orderItem.pntXchPrusPrdYn;
                    // The bundle's return and base shipping fees are copied onto every item of
                    // that bundle.
                    item.returnShippingFee = cancelItems.get(i).rtnDlcsAmt;
                    item.baseShippingFee = cancelItems.get(i).bscsDlcsAmt;
                    item.usePoint = orderItem.usePoint;
                    item.checked = false;
                    item.cancelSn = cancelItems.get(i).prdMgntBsenSn;
                    item.specialType = orderItem.prdSplTyCd;
                    item.optionPrdNo = orderItem.optnPrdNo;
                    // The still-changeable quantity, e.g. odrQty 5 and chgOdrQty 2 gives
                    // requestQty 3.
                    item.requestQty = orderItem.odrQty - orderItem.chgOdrQty;

                    list.add(item);
                }
            }

            // When two bundles share a serial, the later put replaces the earlier list.
            itemMap.put(cancelItems.get(i).prdMgntBsenSn, list);
        }
    }


    /**
     * 옵션 얻기
     * 상품가격과 판매가가 같은 옵션을 얻어옴
     * @return {@link ArrayList}
     */
    public final ArrayList<MarketBasketReturnViewRes.ProductOptionDTO> collectOptionList() {

        Map<Integer, List<MarketBasketReturnViewRes.ProductOptionDTO>> resultMap = new HashMap<>();

        ArrayList<MarketBasketReturnViewRes.ProductOptionDTO> alRetList = new ArrayList<>();

        //상품가격, option 리스트 얻어오기
        for(int idxOrderRes = 0; idxOrderRes < orderProducts.size(); idxOrderRes++) {
            // Each product's order amount is the price its options are matched against.
            final int prodPrice = orderProducts.get(idxOrderRes).odrPrdAmt;
            // optionInfo and its optionList are read without null checks for every product.
            final List<MarketBasketReturnViewRes.ProductOptionDTO> list = orderProducts.get(idxOrderRes).optionInfo.optionList;
            final List<MarketBasketReturnViewRes.ProductOptionDTO> optionList = new ArrayList<>();
            //옵션과 상품가격을 매칭시켜줌

            for(int i = 0; i < list.size(); i++) {
                // Keeps only options whose sale price equals the product's order amount; e.g.
                // amount 15000 with options at 15000 and 18000 keeps only the first.
                if (prodPrice == list.get(i).salPrc) {
                    alRetList.add(list.get(i));
                }
            }
        }

        //모든 list에서 옵션 중복값 해소하기
        final  Set<ProductOptionDTO> alRetset = new HashSet<>(alRetList);
        // Duplicates are removed only as far as ProductOptionDTO's equals and hashCode define
        // them, and the result takes HashSet order, not product order.
        alRetList = new ArrayList<>(alRetset);

        return alRetList;
    }

    /**
     * 교환사유 SET
     *  if disabled, disable all the change buttons
     * @param res
     * @param isChangeReasonArrowsEnabled
     */
    public final void setReasonOptions(final MarketBasketReturnViewRes res, boolean isChangeReasonArrowsEnabled) {
        // init
        binding.changeInfoBinding.radioGroup.removeAllViews();

        // Clearing the group first means repeated calls do not stack duplicate reason rows.
        RadioButton radioButton;
        for(int i = 0; i < res.odrPrdChgRsnCdList.size(); i++) {
            // The row layout must inflate to a RadioButton as its root, and it is inflated with no
            // parent.
            radioButton = (RadioButton)(LayoutInflater.from(context).inflate(
                    R.layout.item_change_info_row,
                    null
            ));

            // The id is the list index, so a checked id equals the position of its reason in
            // odrPrdChgRsnCdList.
            radioButton.setId(i);
            radioButton.setEnabled(isChangeReasonArrowsEnabled);

            if(!isChangeReasonArrowsEnabled) {
                // Disabled rows get a grey radio drawable and grey text in addition to
                // setEnabled(false).
                radioButton.setButtonDrawable(R.drawable.btn_radio_3);
                radioButton.setTextColor(Color.parseColor("#cccccc"));
            }
            radioButton.setText(res.odrPrdChgRsnCdList.get(i).cdNm);
            // AppUtils.dpToPx converts the dp padding values; the right padding is 0.
            radioButton.setPadding(AppUtils.dpToPx(6), AppUtils.dpToPx(15), 0, AppUtils.dpToPx(15));
            binding.changeInfoBinding.radioGroup.addView(radioButton);
        }

        //비활성화일 경우 색상변경
        if(!isChangeReasonArrowsEnabled) {
            // change return change address button title
            binding.returnInfoBinding.changeAddressText.setTextColor(Color.parseColor("#cccccc"));
            // When reasons are disabled, the change-address button is greyed and disabled as well.
            binding.returnInfoBinding.changeAddressText.setBackgroundResource(R.drawable.bg_radius_4_border_4dcccccc);
            binding.returnInfoBinding.changeAddressText.setEnabled(false);
        }

    }


    /**
     * 배송지 데이터 저장
     * @param caDlvMsgCd
     * @param dlplBscsAddr
     * @param dlplDtlAddr
     * @param dlplZip
     * @param dlvCustCellTphn
     * @param dlvCustNm
     * @param dlvRqtrTxt
     */
    public final void saveDeliveryInfo(String caDlvMsgCd, String dlplBscsAddr, String dlplDtlAddr, String dlplZip, String dlvCustCellTphn, String dlvCustNm, String dlvRqtrTxt) {
        // Requires bindReturnView to have stored returnView; every delivery change is written into
        // its rtnDlplInfo, which buildChangeRequestModel later sends.
        returnView.rtnDlplInfo.caDlvMsgCd = caDlvMsgCd;
        returnView.rtnDlplInfo.dlplBscsAddr = dlplBscsAddr;
        returnView.rtnDlplInfo.dlplDtlAddr = dlplDtlAddr;
        returnView.rtnDlplInfo.dlplZip = dlplZip;
        returnView.rtnDlplInfo.dlvCustCellTphn = dlvCustCellTphn;
        returnView.rtnDlplInfo.dlvCustNm = dlvCustNm;
        returnView.rtnDlplInfo.dlvRqtrTxt = dlvRqtrTxt;
    }

    /**
     * 배송지 정보 표시
     * @param caDlvMsgCd
     * @param dlplBscsAddr
     * @param dlplDtlAddr
     * @param dlplZip
     * @param dlvCustCellTphn
     * @param dlvCustNm
     * @param dlvRqtrTxt
     */
    public final void showDeliveryInfo(String caDlvMsgCd, String dlplBscsAddr, String dlplDtlAddr, String dlplZip, String dlvCustCellTphn, String dlvCustNm, String dlvRqtrTxt) {

        // 주소지
        binding.returnInfoBinding.returnAddressText.setText(dlplBscsAddr + "\n" + dlplDtlAddr);
        // 이름
        binding.returnInfoBinding.nameText.setText(dlvCustNm);
        // 연락처
        binding.returnInfoBinding.phoneNumText.setText(dlvCustCellTphn);

        // 선택 데이터 저장
        saveDeliveryInfo(caDlvMsgCd, dlplBscsAddr, dlplDtlAddr, dlplZip, dlvCustCellTphn, dlvCustNm, dlvRqtrTxt);

    }

    /**
     *  교환신청서 리스트 변경
     * @param isChecked
     * @param cancelSn
     * @param productSn
     * @param cancelItems
     * @param target
     * @param value
     */
    public final void updateItemSelection(
            boolean isChecked,
            int cancelSn,
            int productSn,
            final List<MyOrderCancelViewInnerBsenRes> cancelItems,
            final String target,
            final int value
    ) {

        List<ChangeItem> list;
        // The test compares cancelSn with the bundle serials and productSn with each item, not
        // with the entry key; so when cancelSn is a known serial, every item in the map with that
        // productSn is updated.
        for (Map.Entry<Integer, List<ChangeItem>> entry : itemMap.entrySet()) {
            list = entry.getValue();
            for(int k = 0; k < cancelItems.size(); k++) {
                for(int i = 0; i < list.size(); i++) {
                    if (cancelSn == cancelItems.get(k).prdMgntBsenSn && productSn == list.get(i).productSn) {
                        list.get(i).checked = isChecked;
                        // A "NAME" target replaces the option number, "COUNT" replaces the request
                        // quantity, and any other target changes only the checked flag.
                        if(target.equals("NAME")) {
                            list.get(i).optionPrdNo = value;
                        } else if(target.equals("COUNT")) {
                            list.get(i).requestQty = value;
                        }
                        itemMap.put(cancelSn, list);
                    }
                }
            }
        }

        // Fees and the select-all box are recomputed after every item change.
        updateTotalAmounts(true);

    }


    /**
     * 전체체크/해제 완료
     * 개별 체크/해제가 완료되었을 때 호출이 된다.
     */
    public final void updateSelectAllCheckbox() {
        boolean bNeedUncheck = false;
        boolean isAllchanged = true;
        List<ChangeItem> list;
        int nIndex = 0;
        int nTotalCount = 0;
        int nChkCon = 0;
        // Each list is scanned up to its first unchecked item; finding one stops the whole scan
        // and forces the box off.
        for (Map.Entry<Integer, List<ChangeItem>> entry : itemMap.entrySet()) {
            list = entry.getValue();
            nIndex = 0;
            boolean isDone = false;
            while (!isDone && nIndex < list.size()) {
                if (list.get(nIndex).checked == false) {
                    bNeedUncheck = true;
                    isDone = true;
                } else {
                    bNeedUncheck = false;
                    // Counts checked items; when every item in every list was checked, this equals
                    // nTotalCount and the box is turned on.
                    nChkCon++;
                    if(isAllchanged) {
                        isAllchanged = false;
                    }
                }
                nIndex++;
            }
            nTotalCount += list.size();
            if (bNeedUncheck)
                break;
        }
        // E.g. bundles of 2 and 1 items, all checked: 3 equals 3 and the box turns on; an empty
        // map gives 0 equals 0 and also turns it on.
        if(nTotalCount == nChkCon) {
            isAllchanged = true;
        }
        if (bNeedUncheck) {
            binding.prdListBinding.allCheckBox.setChecked(false);
        } else if (!bNeedUncheck && isAllchanged) {
            binding.prdListBinding.allCheckBox.setChecked(true);
        }
    }

    /**
     * 배송비 합계 계산 및 표시
     * Change total amounts and update select-all checkbox
     *
     * @param isChecked the is checked
     */
    public final void updateTotalAmounts(boolean isChecked) {
        int totalShippingFee = 0;
        int totalProductPrice = 0;
        int shippingFee = 0;
        int price = 0;
        boolean bChecked = false;
        int nIndex = 0;
        List<ChangeItem> list;
        if (isChecked) {
            for (Map.Entry<Integer, List<ChangeItem>> entry : itemMap.entrySet()) {
                // Each bundle's fees come from its matching entry in cancelItems; if several
                // match, the last one wins.
                int cancelSn = entry.getKey();
                for(int k = 0; k < cancelItems.size(); k++) {
                    if(cancelSn == cancelItems.get(k).prdMgntBsenSn) {
                        // 묶음배송 그룹의 교환 배송비: 반품(회수) 배송비와 그 나머지(재발송 배송비)
                        shippingFee = cancelItems.get(k).rtnDlcsAmt;
                        // The return fee is shown as shipping, and the exchange fee minus it as
                        // the second amount; e.g. exchDlcsAmt 6000 and rtnDlcsAmt 3000 give 3000
                        // and 3000.
                        price = cancelItems.get(k).exchDlcsAmt - cancelItems.get(k).rtnDlcsAmt;
                    }
                }
                list = entry.getValue();
                nIndex = 0;
                bChecked = false;
                boolean isDone = false;
                // Stops at the first checked item, so a bundle is counted once however many items
                // are checked, and only that item's type is tested.
                while (!isDone && nIndex < list.size()) {
                    if (list.get(nIndex).checked) {
                        bChecked = true;
                        isDone = true;
                        // 공급유형 "02" 상품은 배송비 없음
                        if(list.get(nIndex).specialType.equals("02")) {
                            shippingFee = 0;
                            price = 0;
                        }
                    } else {
                        bChecked = false;
                    }
                    nIndex++;
                }
                // E.g. two bundles with 3000 and 3000 each, both with a checked item not of type
                // "02", give 6000 shipping, 6000 other and totalRefund 12000.
                if (bChecked) {
                    totalShippingFee += shippingFee;
                    totalProductPrice += price;
                }
            }
        } else {
            // With false, every item is unchecked and both totals stay 0.
            setItemsChecked(false);
        }


        // totalRefund decides in onClick whether payment is needed and is sent as dlcsAmt for
        // returnType "1000".
        totalRefund = totalShippingFee + totalProductPrice;
        // The three texts show the shipping fee, the remaining amount and their sum.
        binding.deliveryInfoBinding.addressText.setText(AppUtils.formatNumber(totalShippingFee));
        binding.deliveryInfoBinding.dateText.setText(AppUtils.formatNumber(totalProductPrice));
        binding.deliveryInfoBinding.titleText.setText(AppUtils.formatNumber(totalRefund));

        // The select-all box is re-synced after every total update.
        updateSelectAllCheckbox();
    }



    /**
     * Set items checked.
     *
     * @param isChecked the is checked
     */
    public final void setItemsChecked(boolean isChecked) {
        List<ChangeItem> list;

        for (Map.Entry<Integer, List<ChangeItem>> entry : itemMap.entrySet()) {
            int cancelSn = entry.getKey();
            list = entry.getValue();

            // The inner assignment repeats once per bundle with the same result, so an empty
            // cancelItems leaves every flag unchanged.
            for (int i = 0; i < cancelItems.size(); i++) {
                for (int j = 0; j < list.size(); j++) {

                    list.get(j).checked = isChecked;
                }
            }

            itemMap.put(cancelSn, list);
        }
    }

    /**
     * 전체 상품 선택
     *
     * @param isChecked boolean
     */
    public final void selectAllItems(boolean isChecked) {
        // The model is updated before the adapter, so both agree; totals are not recomputed here.
        setItemsChecked(isChecked);
        adapter.setAllChecked(isChecked);
    }

    /**
     * 교환 필드가 모두 입력된경우 실행 가능하게 [submit button style]
     * check if change-req. is possible?
     */
    public final void updateSubmitButton() {

        // Until both a reason and a type are set, submit stays disabled and no fee views are
        // touched.
        if(changeReasonCode == null || returnType == null) {
            binding.cancelText.setEnabled(false);
            binding.cancelText.setBackgroundResource(R.drawable.bg_radius_cccccc);
            binding.toolTipText.setVisibility(View.GONE);
            return;
        }

        // Runs before the checks below, so the delivery and payment sections and the totals are
        // refreshed first.
        updateExchangeViews();

        //상품선택 체크
        boolean hasSelectedItems = false;
        List<ChangeItem> list;
        for (Map.Entry<Integer, List<ChangeItem>> entry : itemMap.entrySet()) {
            list = entry.getValue();
            for(int j = 0; j < list.size(); j++) {
                if(list.get(j).checked) {
                    hasSelectedItems = true;
                    break;
                }
            }
            if(hasSelectedItems)
                break;
        }

        // 변경상품 선택 상품 유무
        boolean hasDifferentSpecialTypeSelected = false;
        boolean hasOtherTypeSelected = false;

        for (Map.Entry<Integer, List<ChangeItem>> entry : itemMap.entrySet()) {
            list = entry.getValue();
            for(int k = 0; k < list.size(); k++) {
                if(list.get(k).checked) {
                    // Checked items split into type "01" and every other type; the combination
                    // picks the notice below.
                    if(list.get(k).specialType.equals("01")) {
                        hasDifferentSpecialTypeSelected = true;
                    } else {
                        hasOtherTypeSelected = true;
                    }
                }
            }
        }

        /*
         * 상품이 선택되어 있으면 교환신청 버튼 Enable
         */
        if(hasSelectedItems) {
            binding.cancelText.setEnabled(true);
            binding.cancelText.setBackgroundResource(R.drawable.bg_radius_ff555f);

            if (returnType.equals("1000")) {
                /*
                 * 교환상품종류 유형이 복수인 경우
                 *
                 */
                if(hasDifferentSpecialTypeSelected && hasOtherTypeSelected) {
                    // Both kinds selected: a notice about extra shipping fees is shown.
                    binding.toolTipText.setVisibility(View.VISIBLE);
                    binding.toolTipText.setText("판매사가 다른 상품이 포함되어있어\n" +
                            "교환신청 후 추가 배송비가 부과될 수 있습니다.");
                } else {
                    /*
                     * 선택 상품에 "01" 유형이 없을때
                     */
                    if(!hasDifferentSpecialTypeSelected && hasOtherTypeSelected) {
                        // Only other types selected: the sections updateExchangeViews just showed
                        // are hidden again, and a fee notice is shown.
                        binding.paymentTypeBinding.getRoot().setVisibility(View.GONE);
                        binding.deliveryInfoBinding.getRoot().setVisibility(View.GONE);

                        binding.toolTipText.setVisibility(View.VISIBLE);
                        binding.toolTipText.setText("교환신청 후 추가 배송비가 부과될 수 있습니다.");
                    } else if (hasDifferentSpecialTypeSelected && !hasOtherTypeSelected) {
                        binding.toolTipText.setVisibility(View.GONE);
                    }
                }
            } else {
                // Any returnType other than "1000" never shows the notice.
                binding.toolTipText.setVisibility(View.GONE);
            }

        } else {
            binding.cancelText.setEnabled(false);
            binding.cancelText.setBackgroundResource(R.drawable.bg_radius_cccccc);
            binding.toolTipText.setVisibility(View.GONE);
        }

    }

    /**
     * 교환접수 뷰 갱싱 update exchange views
     */
    public final void updateExchangeViews() {
        // A null or empty returnType leaves the sections as they are.
        if (TextUtils.isEmpty(returnType)) return;

        if (returnType.equals("1000")) {
            if (hasSelectedItems()) {
                binding.deliveryInfoBinding.getRoot().setVisibility(View.VISIBLE);
                binding.paymentTypeBinding.getRoot().setVisibility(View.VISIBLE);
                // Recomputes totals so the sections never show stale amounts when they appear.
                updateTotalAmounts(true);
            } else {
                binding.deliveryInfoBinding.getRoot().setVisibility(View.GONE);
                binding.paymentTypeBinding.getRoot().setVisibility(View.GONE);
            }
        } else {
            binding.deliveryInfoBinding.getRoot().setVisibility(View.GONE);
            binding.paymentTypeBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 상품이 있는 유무를 알아내기
     * @return boolean
     */
    public final boolean hasSelectedItems() {

        // Returns true at the first checked item; an empty map gives false.
        List<ChangeItem> list;
        for (Map.Entry<Integer, List<ChangeItem>> entry : itemMap.entrySet()) {
            list = entry.getValue();
            for(int j = 0; j < list.size(); j++) {
                if(list.get(j).checked) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * 교환 신청서 만들기 리스트 배열
     */
    public final List<ReturnChangeNotPayModel.ChgOdrInPrdReq> buildChangeProductList() {

        List<ReturnChangeNotPayModel.ChgOdrInPrdReq> productList = new ArrayList<>();

        // Adds one request entry per checked item, in HashMap order, carrying its product serial,
        // chosen option and quantity.
        for (Map.Entry<Integer, List<ChangeItem>> entry : itemMap.entrySet()) {
            final List<ChangeItem> no = entry.getValue();
            for (int i = 0; i < no.size(); i++) {
                if (no.get(i).checked == true) {
                    ReturnChangeNotPayModel.ChgOdrInPrdReq changeProduct = new ReturnChangeNotPayModel.ChgOdrInPrdReq();
                    changeProduct.odrPrdSn = no.get(i).productSn;

                    changeProduct.optnPrdNo = no.get(i).optionPrdNo;
                    changeProduct.ordPrdChgReqQty = no.get(i).requestQty;

                    productList.add(changeProduct);
                }
            }
        }

        return productList;
    }

    /**
     * 교환신청서 Model로 데이터 적용
     * @return {@link ReturnChangeNotPayModel}
     */
    public final ReturnChangeNotPayModel buildChangeRequestModel() {
        // Everything comes from returnView and the fields set by the listeners, so bindReturnView
        // must have run first.
        ReturnChangeNotPayModel changeOrder = new ReturnChangeNotPayModel();

        changeOrder.caDlvMsgCd = returnView.rtnDlplInfo.caDlvMsgCd;
        changeOrder.dlplBscsAddr = returnView.rtnDlplInfo.dlplBscsAddr;
        changeOrder.dlplDtlAddr =  returnView.rtnDlplInfo.dlplDtlAddr;
        changeOrder.dlplZip =  returnView.rtnDlplInfo.dlplZip;
        // Hyphens are stripped from the stored phone, which may hold the formatted value; the
        // phone must be non-null.
        changeOrder.dlvCustCellTphn = returnView.rtnDlplInfo.dlvCustCellTphn.replace("-", "");
        changeOrder.dlvCustNm =  returnView.rtnDlplInfo.dlvCustNm;
        changeOrder.dlvRqtrTxt =  returnView.rtnDlplInfo.dlvRqtrTxt;
        changeOrder.caOrdPrdChgRsnCd = changeReasonCode;
        // The change-type code is always "2000", whatever returnType is.
        changeOrder.caOrdPrdChgTpCd = "2000";
        changeOrder.odrNo = returnView.odrNo;

        // Only returnType "1000" sends the computed fee total; every other type sends 0.
        if(returnType.equals("1000"))
            changeOrder.dlcsAmt = (int)totalRefund;
        else
            changeOrder.dlcsAmt = 0;

        changeOrder.productList = buildChangeProductList();
        return changeOrder;

    }

    /**
     * 교환신청서 서버 전송
     */
    public final void submitChange() {
        //교환신청서 작성 및 전송
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().changeReturnRes(buildChangeRequestModel()), new ChangeResultCallback(this));
    }

    /** Show ConfirmDialog and finish activity when click button */
    public final void showConfirmDialog(String message, String type, String odrNo) {
        // Shows a one-button dialog whose listener receives the type and order number passed in.
        DialogHelper.showAlertDialogWithTexts(getSupportFragmentManager(), message, "확인", new OrderChangeClickListener(this, type, odrNo));
    }


    /**
     * The image background must be an AnimationDrawable, or the cast throws; hideLoading undoes
     * both steps.
     */
    public final void showLoading() {
        binding.loadingBinding.getRoot().setVisibility(View.VISIBLE);
        ((AnimationDrawable) binding.loadingBinding.image.getBackground()).start();
    }

    public final void hideLoading() {
        binding.loadingBinding.getRoot().setVisibility(View.GONE);
        ((AnimationDrawable) binding.loadingBinding.image.getBackground()).stop();
    }

    /**
     * Static accessors that take the activity as a parameter and read or write its fields
     * directly.
     */
    public static List<MyOrderCancelViewInnerBsenRes> getCancelItems(MarketBasketOrderChange marketBasketOrderChange) {
        return marketBasketOrderChange.cancelItems;
    }

    /**
     * Sets the reason that updateSubmitButton requires and buildChangeRequestModel sends as
     * caOrdPrdChgRsnCd.
     */
    public static void setChangeReasonCode(MarketBasketOrderChange marketBasketOrderChange, String value) {
        marketBasketOrderChange.changeReasonCode = value;
    }

    /**
     * Sets the type that decides fees, payment and notices; it is read without a null check in
     * onClick and buildChangeRequestModel.
     */
    public static void setReturnType(MarketBasketOrderChange marketBasketOrderChange, String value) {
        marketBasketOrderChange.returnType = value;
    }
}
