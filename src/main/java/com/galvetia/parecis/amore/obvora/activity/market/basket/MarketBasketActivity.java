/*
 * Shows the shopping cart screen: it requests page 1 of the cart, and BasketListCallback hands the
 * response back through applyBasketList. That method switches between the product and empty
 * layouts. On a full bind it also builds one payment record per cart item, grouped by
 * prdMgntBsenSn, creates the adapter and fills the price summary. Otherwise it only pushes the new
 * list into the existing adapter. subProductList, productInfoMap and adapter are shared state that
 * later calls read. A full bind must therefore run before the "D" refresh, updateCheckState or the
 * buy button can use the adapter. The buy button posts the adapter's selected options as an
 * order-detail request and sends checkout analytics.
 */
package com.galvetia.parecis.amore.obvora.activity.market.basket;

import androidx.appcompat.app.AppCompatActivity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.dialog.DialogHelper;
import app.market.basket.adapter.MarketBasketAdapter;
import app.market.basket.listener.BasketActionsListener;
import app.market.basket.listener.BasketCntDeleteCallback;
import app.market.basket.listener.BasketListCallback;
import app.market.basket.listener.FinishClickListener;
import app.market.basket.listener.NoOpClickListener;
import app.market.basket.listener.OrderDetailCallback;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.TrackerHelper;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.builder.CheckoutStep1CartListBuilder;
import com.elvelia.and.base.tracker.builder.CheckoutStep2PrdPurchaseBtnClickBuilder;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.CartPrdReq;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketList;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cart screen whose public fields and static accessors give code outside the class direct access
 * to its views and cart state.
 */
public class MarketBasketActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Replaced by each list response, and mutated in place when check flags or delivery amounts
     * change.
     */
    public ArrayList<MarketBasketList.CartSubProductList> subProductList;
    /**
     * Stays null until the first full bind, so the buy handler and the "D" refresh both depend on
     * that bind having happened.
     */
    public MarketBasketAdapter adapter;
    /**
     * Keyed by the group's prdMgntBsenSn; each value is a one-element list holding that group's
     * ComInfo.
     */
    public HashMap<Integer, ArrayList<MarketBasketList.ComInfo>> productInfoMap;

    public TextView pointText; //포인트
    public TextView pointSaveText; //적립예정
    public TextView totalPriceText; //총상품갯수
    public TextView totalWonText;
    public TextView totalPrice1Text;
    public TextView buyButton;

    public ConstraintLayout productLayout;
    public ConstraintLayout emptyLayout;
    public View loadingView;
    public ImageView loadingImage;


    public RecyclerView recyclerView;

    public String currentCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start and end render-timing calls wrap the whole creation, so layout inflation, view
        // lookup and the first request are all measured.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_basket);

        //페이지뷰 코드 전송 등록
        TrackerHelper.sendPageView("마켓메인_마켓상품상세_장바구니", "prds");

        initViews();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    //loadingAnimation start
    public final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        // Relies on the loading image's background being an AnimationDrawable; any other drawable
        // makes this cast throw.
        AnimationDrawable loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingAnimation.start();
    }

    //loadingAnimation stop
    public final void hideLoading() {
        // Undoes showLoading: hides the overlay and stops the same background animation.
        loadingView.setVisibility(View.GONE);
        AnimationDrawable loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingAnimation.stop();
    }

    public final void initViews() {

        loadingView = findViewById(R.id.view_loading);
        loadingImage = findViewById(R.id.image_dialog_animation);
        // The overlay goes up before the request starts, so it already covers the screen while the
        // cart is loading.
        showLoading();

        findViewById(R.id.btn_basket_back).setOnClickListener(this);
        buyButton = findViewById(R.id.tv_buy);
        buyButton.setOnClickListener(this);

        ((TextView) findViewById(R.id.tv_basket_title)).setText("장바구니");
        ((TextView) findViewById(R.id.tv_go_market)).setOnClickListener(this);

        totalPriceText = findViewById(R.id.tv_total_price); //총상품갯수
        totalPrice1Text = findViewById(R.id.tv_total_price1); //가격
        totalWonText = findViewById(R.id.tv_total_won); //총상품갯수의 원
        pointText = findViewById(R.id.tv_point); //포인트
        pointSaveText = findViewById(R.id.tv_point_save);

        recyclerView = findViewById(R.id.rv);

        productLayout = findViewById(R.id.cl_1);
        emptyLayout = findViewById(R.id.cl_2);

        // An empty progKind is not "D", so the first response takes the full bind path that
        // creates the adapter.
        loadBasketList("");
    }

    @Override
    public void onClick(View v) {
        // The end-event call sits after the switch, and break only leaves the switch, so every
        // click path, including the early exits, is bracketed.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/basket/MarketBasketActivity",
                "onClick");

        switch (v.getId()){
            case R.id.btn_basket_back:
                finish();
                break;

            case R.id.tv_go_market:
                //분석코드 전송부분
                TrackerHelper.sendClickEvent("마켓메인_마켓상품상세_장바구니",
                        "prd",
                        "마켓",
                        "장바구니 상품구경","");
                // Closes the cart before opening the page, and the zero transition values suppress
                // the switch animation.
                finish();
                AppUtils.openMyPage(MarketBasketActivity.this, "FSHP001");
                overridePendingTransition(0,0);
                break;

            case R.id.tv_buy: //구매하기
                // Before the first full bind, or when the cart came back empty, there is no
                // adapter and the click does nothing.
                if(adapter == null) {
                    break;
                }
                // With no selected options, only an alert is shown and no request or tracking is
                // sent.
                if(adapter.getProductOptionList().size() == 0) {
                    DialogHelper.showAlertDialogWithTexts(getSupportFragmentManager(), "선택된 상품이 없습니다.", "확인", new NoOpClickListener(MarketBasketActivity.this));
                    break;
                }

                // The same map is sent as the request body and passed to OrderDetailCallback, so
                // both see the identical "odrPrdList" value.
                Map paramMap = new HashMap<>();
                paramMap.put("odrPrdList", adapter.getProductOptionList());

                //분석코드 전송
                CheckoutStep2PrdPurchaseBtnClickBuilder builder = new CheckoutStep2PrdPurchaseBtnClickBuilder();
                ((CheckoutStep2PrdPurchaseBtnClickBuilder) builder.setTitle("장바구니")
                        .setBreadCrumbTrail("장바구니>구매하기")
                        .setPageType("prd"))
                        .setCurrencyCode("KRW");

                // Tracking lists everything returned by getAllCartProducts, which is separate from
                // the option list sent in the order request.
                for(MarketBasketList.CartProducts product : adapter.getAllCartProducts()) {
                    builder.addProduct(
                            product.prdSn + "",
                            product.prdNm,
                            product.brndNm,
                            product.prdCtgNm,
                            product.salPrc,
                            product.lprcAmt,
                            product.optnPrdNm,
                            "",
                            product.scrtPrdQty);
                }

                DebugLog.logWithValue("CheckoutStep2PrdPurchaseBtnClickBuilder", builder, CheckoutStep2PrdPurchaseBtnClickBuilder.class);
                AmoreTracker.getInstance().sendTrackingData(builder.build());

                AsyncCall orderDetailCall = new AsyncCall();
                // The fragment manager is passed along with the call, next to the callback that
                // receives the map.
                orderDetailCall.enqueue(NetworkModule.encryptBeautyQAPI().shoppingOrderDetailMulti(paramMap), new OrderDetailCallback(this, paramMap), getSupportFragmentManager());

                break;
        }

        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/basket/MarketBasketActivity",
                "onClick");
    }

    /**
     * Shows a one-button alert whose confirm listener is a FinishClickListener built with this
     * activity.
     */
    public final void showAlert(String message) {
        DialogHelper.showAlertDialogWithTexts(
                getSupportFragmentManager(),
                message,
                "확인",
                new FinishClickListener(this)
        );
    }

    public final void loadBasketList(final String progKind) {

        Map<String, Integer> reqMap = new HashMap<>();
        // Always asks for page 1; no other page number is requested in this class.
        reqMap.put("pageNo", 1);

        AsyncCall<MarketBasketList> marketBasketListAsyncCall = new AsyncCall<>();

        // The callback receives progKind along with this activity, which lets one request path
        // serve both the full bind and the "D" refresh.
        marketBasketListAsyncCall.enqueue(NetworkModule.encryptBeautyQAPI().getBasketList(reqMap),
                new BasketListCallback(this, progKind));
    }

    public final void applyBasketList(final MarketBasketList res, final String progKind) {
        subProductList = new ArrayList<>();
        // The cast requires the response list to be an ArrayList; a null list passes the cast and
        // falls into the empty branch below.
        subProductList = (ArrayList<MarketBasketList.CartSubProductList>) res.getResponse().cartSubProductlist;

        // A null or empty list shows the empty layout and sends no tracking; the adapter and
        // totals keep their previous values.
        if(null != subProductList && subProductList.size() > 0) {
            productLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // "D" only swaps the list in the existing adapter and skips totals, buy-button state
            // and the summary; it throws if no full bind has created the adapter yet.
            if(!progKind.equals("D"))   bindPaymentSummary(res);
            else {
                adapter.setCartSubProductList(subProductList);
            }
            sendCheckoutCartTracking(res);

        } else {
            productLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void bindPaymentSummary(final MarketBasketList res) {
        //하단 결제내역 표시
        ArrayList<MarketBasketList.CartProducts> cartList;

        MarketBasketList.ComInfo comInfo;
        ArrayList<MarketBasketList.ComInfo> arrayComInfo;
        MarketBasketList.Payment payment;

        int lprcAmt;
        int salPrc;
        int scrtPrdQty;
        String btpnPymtTgtPrdYn;
        int totalLprcAmtPrice;
        int totalDiscount;
        int totalResult;
        int totalDlvAmt=0;
        int checkCount = 0;

        productInfoMap = new HashMap<>();

        for(int i=0; i < subProductList.size(); i++) {

            // calcDeliveryFee reads the current isCheckYn flags. The running sum is written back
            // into the response on every pass, so after the loop it holds the fee total for all
            // groups, which the summary reads below.
            totalDlvAmt += calcDeliveryFee(i);
            res.getResponse().totalDlvAmt = totalDlvAmt;

            // Each group gets a fresh ComInfo and list, so groups never share payment records.
            arrayComInfo = new ArrayList<>();
            cartList = (ArrayList<MarketBasketList.CartProducts>) subProductList.get(i).cartProducts;
            comInfo = new MarketBasketList.ComInfo();
            // The group's delivery amount is reset before being copied, so comInfo.subDlvAmt is
            // always 0 at this point.
            subProductList.get(i).subDlvAmt = 0;
            for(int j=0; j < cartList.size(); j++)
            {
                // Example: lprcAmt 10000, salPrc 8000, qty 3 gives a pre-discount total of 30000
                // and a discount of 30000 - 24000 = 6000. The expected payment is then 30000 -
                // 6000 = 24000, which equals salPrc * qty.
                lprcAmt = cartList.get(j).lprcAmt;                                      //정가
                salPrc = cartList.get(j).salPrc;                                        //할인가
                scrtPrdQty = cartList.get(j).scrtPrdQty;                                //수량
                btpnPymtTgtPrdYn = cartList.get(j).btpnPymtTgtPrdYn;                    //베뉴페이결제대상상품여부
                totalLprcAmtPrice = lprcAmt * scrtPrdQty;                               //할인전 합계 (정가 * 수량)
                totalDiscount = totalLprcAmtPrice - (salPrc * scrtPrdQty);              //할인합계 (할인전 합계 - (할인가 * 수량))
                totalResult = totalLprcAmtPrice + (totalDiscount * -1);                 //결제예정 (할인전 합계 - 할인합계)

                //배송정보
                comInfo.name = subProductList.get(i).prdMgntBsenNm;
                comInfo.prdMgntBsenSn = subProductList.get(i).prdMgntBsenSn;
                comInfo.subDlvAmt = subProductList.get(i).subDlvAmt;
                comInfo.subStmlAmt = subProductList.get(i).subStmlAmt;
                comInfo.applyFreeDlvCondAmt = subProductList.get(i).applyFreeDlvCondAmt; //동일결제 배송비 적용 기준금액

                payment = new MarketBasketList.Payment(); //아이템 개별 정보
                payment.prdSn = cartList.get(j).prdSn;

                payment.rltnPrdSn = cartList.get(j).rltnPrdSn;

                payment.scrtPrdQty = scrtPrdQty;
                payment.totalLprcAmtPrice = totalLprcAmtPrice; //할인 전 합계
                payment.totalDiscount = totalDiscount; //할인합계
                payment.totalResult = totalResult; //결제예정
                payment.lprcAmtPrice = lprcAmt; //정가 (1개)  = lprcAmt
                payment.salPrcPrice = salPrc; //할인가 scrtPrdQty * salPrc = 할인가합계 : 수량에 따른 가격
                payment.btpnPymtTgtPrdYn = btpnPymtTgtPrdYn;
                payment.isCheck = cartList.get(j).isCheckYn;

                // isCheckYn must be non-null, or this equals call throws; checkCount uses the
                // flags as they stand before updateCheckState runs below.
                if(payment.isCheck.equals("Y")) {
                    checkCount++;
                }

                if(btpnPymtTgtPrdYn.equals("Y")) {
                    // 1% of the expected payment, rounded to the nearest whole point: 24000 gives
                    // 240 and 12345 gives 123. Items not marked "Y" keep the field's default.
                    payment.savePoint = Math.round(payment.totalResult * 0.01f);      //적립예정
                }
                comInfo.payments.add(payment);
            }
            arrayComInfo.add(comInfo);
            // If two groups share a prdMgntBsenSn, the later group overwrites the earlier one
            // here.
            productInfoMap.put(subProductList.get(i).prdMgntBsenSn, arrayComInfo);
        }

        // 1개이상 체크시 활성화
        if(checkCount >= 1) {
            updateBuyButton(true);
        } else {
            updateBuyButton(false);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Each full bind creates a new adapter and drops the previous one along with its state.
        adapter = new MarketBasketAdapter(getSupportFragmentManager(), res.getResponse(), productInfoMap, subProductList, new BasketActionsListener(this));
        recyclerView.setAdapter(adapter);

        totalPriceText.setText("총 " + res.getResponse().cartPrdCnt + "개 "); //총상품갯수
        int intTotalLprcAmt = res.getResponse().totalLprcAmt;
        int intTotalDlvAmt = res.getResponse().totalDlvAmt;
        int intTotalDisAmt = res.getResponse().totalDisAmt;
        // List price plus delivery minus discount, for example 50000 + 3000 - 10000 = 43000. List
        // price and discount come from the response, while delivery is the fee computed from the
        // checked items above.
        int intResultAmt = intTotalLprcAmt + intTotalDlvAmt + (intTotalDisAmt * -1);
        totalPrice1Text.setText(AppUtils.formatNumber(intResultAmt)); //가격
        totalWonText.setText("원"); //원
        // The points label uses the response's totalExpectBtpnPymt, not a sum of the per-item
        // savePoint values computed above.
        pointText.setText(AppUtils.formatNumber(res.getResponse().totalExpectBtpnPymt) + "P "); //적립예정 - 포인트
        pointSaveText.setText("적립 예정"); //문구

        // Runs last because it calls the adapter created above. It checks every item whose sale
        // code is "01", after the buy button state was already set from the previous flags.
        updateCheckState("Y");
    }

    public final void sendCheckoutCartTracking(final MarketBasketList res){
        CheckoutStep1CartListBuilder builder = new CheckoutStep1CartListBuilder();
        // Both metrics carry response totals: totalStmlAmt and totalLprcAmt.
        builder.addMetric("11", res.getResponse().totalStmlAmt);
        builder.addMetric("12", res.getResponse().totalLprcAmt);
        ((CheckoutStep1CartListBuilder) builder.setTitle("장바구니")
                .setBreadCrumbTrail("마이>장바구니")
                .setPageType("cart"))
                .setCurrencyCode("KRW");

        // Walks the response list itself, not subProductList, so every item in the response is
        // reported whatever its check state.
        for(MarketBasketList.CartSubProductList cartSubProductList : res.getResponse().cartSubProductlist)
        {
            for(MarketBasketList.CartProducts product : cartSubProductList.cartProducts)
            {
                builder.addProduct(
                        product.prdSn + "",
                        product.prdNm,
                        product.brndNm,
                        product.uppPrdCtgNm + "_" + product.prdCtgNm,
                        product.salPrc,
                        product.lprcAmt,
                        product.optnPrdNm,
                        "",
                        product.scrtPrdQty);
            }
        }
        DebugLog.logWithValue("CheckoutStep1CartListBuilder", builder, CheckoutStep1CartListBuilder.class);
        AmoreTracker.getInstance().sendTrackingData(builder.build());
    }

    public final void updateCheckState(final String type) {
        ArrayList<MarketBasketList.CartProducts> cartList;
        String upSaleCd;

            // With type "Y", only items whose prdSalStCd is "01" are set to checked, and all other
            // items keep their current flag. Any other type is written to every item.
            for(int i=0; i < subProductList.size(); i++) {
                cartList = (ArrayList<MarketBasketList.CartProducts>) subProductList.get(i).cartProducts;
                for(int j=0; j < cartList.size(); j++)
                {
                    if(type.equals("Y")) { //전체선택 시
                        upSaleCd = subProductList.get(i).cartProducts.get(j).prdSalStCd;

                        if(upSaleCd.equals("01")){ //판매중지 판매종료 제외
                            subProductList.get(i).cartProducts.get(j).isCheckYn = type;
                        }
                    }
                    else { //전체선택 취소시
                        subProductList.get(i).cartProducts.get(j).isCheckYn = type;
                    }
                }
            }

        // After the flags change, the adapter rebuilds its per-group data from the same list.
        adapter.rebuildComInfoMap(subProductList, type);
    }

    public final void deleteCartProducts(final CartPrdReq cartPrdReq, final int deletePosition) {
        AsyncCall call = new AsyncCall();
        // The delete request is built from cartPrdReq, and BasketCntDeleteCallback receives the
        // response together with this activity.
        call.enqueue(
                NetworkModule.encryptBeautyQAPI().getBasketCntAndDelete(cartPrdReq),
                new BasketCntDeleteCallback(this));
    }

    /**
     * 배송비 계산
     */
    public final int calcDeliveryFee(final int index) {
        // Only checked items count, and they are taken in list order; with none checked the fee is
        // 0. Type "01" makes the fee 0 at once. Type "03" makes it 0 once that item's line total
        // reaches its own threshold, and otherwise falls through. Each remaining item adds to a
        // running total and, unless the group threshold is -1 or has been reached, sets the fee to
        // its own base amount. The last such item's fee therefore wins.
        List<MarketBasketList.CartProducts> cartProducts = subProductList.get(index).cartProducts;
        int applyFreeDlvCondAmt = subProductList.get(index).applyFreeDlvCondAmt;
        MarketBasketList.CartProducts product;
        int totalSalPrc = 0;
        int lprcAmtPrice;

        int deliveryFee = 0;
        for (int i = 0; i < cartProducts.size(); i++) {
            product = cartProducts.get(i);
            if (!product.isCheckYn.equals("Y")){
                continue;
            }

            if (product.bassDlcsTyCd.equals("01")){
                //배송비 무료
                deliveryFee = 0;
                break;
            }

            lprcAmtPrice = product.salPrc * product.scrtPrdQty; //판매가 * 개수 합계

            if(product.bassDlcsTyCd.equals("03")) {
                //조건에 따른 무료배송 (상품별)
                if(lprcAmtPrice >= product.freeDlvCondAmt) {
                    deliveryFee = 0;
                    break;
                }
            }

            totalSalPrc += lprcAmtPrice;

            //동일결제 배송비 적용 기준금액
            if (applyFreeDlvCondAmt != -1){ //동일결제 배송비 기준금액이 없으면 상관안함 (-1)
                // Example: threshold 30000. A checked 2 x 8000 = 16000 with base fee 2500 gives
                // 2500; then 1 x 15000 brings the total to 31000, which is at least 30000, so the
                // result is 0.
                if (applyFreeDlvCondAmt <= totalSalPrc){
                    //배송비 무료
                    deliveryFee = 0;
                    break;
                }
            }
            deliveryFee = product.bassDlcsAmt; //기본 배송비
        }

        return deliveryFee;
    }

    public final void updateBuyButton(final boolean isEnabled) {
        // Enabling also swaps the background, so the button's look always follows its enabled
        // state.
        buyButton.setEnabled(isEnabled);
        if(isEnabled) {
            buyButton.setBackgroundResource(R.drawable.bg_radius_ff555f);
        } else {
            buyButton.setBackgroundResource(R.drawable.bg_radius_cccccc);
        }
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * These static accessors return the live fields, so callers see the current views and list,
     * including a null adapter before the first full bind.
     */
    public static MarketBasketAdapter getAdapter(MarketBasketActivity marketBasketActivity) {
        return marketBasketActivity.adapter;
    }

    public static ConstraintLayout getEmptyLayout(MarketBasketActivity marketBasketActivity) {
        return marketBasketActivity.emptyLayout;
    }

    public static TextView getPointSaveText(MarketBasketActivity marketBasketActivity) {
        return marketBasketActivity.pointSaveText;
    }

    public static TextView getPointText(MarketBasketActivity marketBasketActivity) {
        return marketBasketActivity.pointText;
    }

    public static ConstraintLayout getProductLayout(MarketBasketActivity marketBasketActivity) {
        return marketBasketActivity.productLayout;
    }

    public static ArrayList<MarketBasketList.CartSubProductList> getSubProductList(MarketBasketActivity marketBasketActivity) {
        return marketBasketActivity.subProductList;
    }

    public static TextView getTotalPrice1Text(MarketBasketActivity marketBasketActivity) {
        return marketBasketActivity.totalPrice1Text;
    }

    public static TextView getTotalPriceText(MarketBasketActivity marketBasketActivity) {
        return marketBasketActivity.totalPriceText;
    }

    public static TextView getTotalWonText(MarketBasketActivity marketBasketActivity) {
        return marketBasketActivity.totalWonText;
    }

    /**
     * Writes the given value into the activity's currentCode field.
     */
    public static void setCurrentCode(MarketBasketActivity marketBasketActivity, String value) {
        marketBasketActivity.currentCode = value;
    }
}
