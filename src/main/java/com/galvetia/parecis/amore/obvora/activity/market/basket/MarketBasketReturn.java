/*
 * Shows a return request screen for an order and sends the chosen items back to the server.
 * onCreate reads the order number and code from the launching Intent and requests the return view,
 * and bindReturnView fills the layout from that response. bindReturnView also builds itemMap, the
 * per-group ReturnItem lists that hold each line's checked flag and return quantity. Selection
 * changes update itemMap, then updateTotalAmounts recalculates amounts, points and return delivery
 * fee and updateSubmitButton decides whether the apply button is enabled. On tap, a request is
 * built from itemMap and the stored address and is either submitted directly or routed through
 * PaymentWebView first when a delivery fee is due, with results coming back through
 * onActivityResult.
 */
package com.galvetia.parecis.amore.obvora.activity.market.basket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ReturnChangeNotPayModel;
import com.galvetia.parecis.amore.obvora.webview.PaymentWebView;

import app.market.basket.adapter.MarketBasketReturnAdapter;
import app.market.basket.listener.BankListClickListener;
import app.market.basket.listener.ReturnCheckListener;
import app.market.basket.listener.ReturnClickListener;
import app.market.basket.listener.ReturnProductSelectionListener;
import app.market.basket.listener.ReturnReasonListener;
import app.market.basket.listener.ReturnSubmitCallback;
import app.market.basket.listener.ReturnTextWatcher;
import app.market.basket.listener.ReturnToggleListener;
import app.market.basket.listener.ReturnViewCallback;
import app.market.basket.listener.TermsClickListener;
import app.ui.databinding.BasketReturnBaseBinding;
import app.dialog.DialogHelper;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.DeviceName;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketBasketReturn extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and used as the inflater source for the reason radio
     * buttons.
     */
    public Context context;
    public BasketReturnBaseBinding binding;

    public String title = "반품신청하기";

    /**
     * Both returnType and changeReasonCode start null, so updateSubmitButton keeps the apply
     * button disabled until both are assigned; the value "1000" turns on the delivery fee path in
     * refreshReturnState, buildChangeRequestModel and onClick.
     */
    public String returnType;
    /**
     * First taken from stlmMthCd in bindReturnView and later replaced by setPaymentType; the code
     * "02" together with useRefundInfoYn "Y" makes the refund account form visible.
     */
    public String paymentType;

    /**
     * Written only by updateTotalAmounts as the sum of the per-group return fees; onClick sends
     * the user to PaymentWebView when it is above zero, and buildChangeRequestModel copies it into
     * dlcsAmt for returnType "1000".
     */
    public int dlcsAmount;   //반품 배송비

    /**
     * Response kept for the whole screen; its rtnDlplInfo doubles as the current return address,
     * overwritten by updateDeliveryAddress and onActivityResult and read back by
     * buildChangeRequestModel.
     */
    public MarketBasketReturnViewRes returnRes;

    /**
     * Replaced by the response lists in bindReturnView; buildItemMap writes each product's default
     * return quantity into tempSelQty.
     */
    public ArrayList<MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes> returnProducts = new ArrayList<>();
    public List<MarketBasketReturnViewRes.MyOrderCancelViewInnerBsenRes> cancelItems = new ArrayList<>();
    /**
     * Must be non-null before either enable rule in updateSubmitButton can turn the apply button
     * on.
     */
    public String changeReasonCode;    //변경사유

    public MarketBasketReturnAdapter adapter;

    /**
     * Keyed by the prdMgntBsenSn of each entry in cancelItems, each value holding one ReturnItem
     * per product of that group; selection, quantities, totals and the product list sent to the
     * server all read from it.
     */
    public HashMap<Integer, List<ReturnItem>> itemMap;
    /**
     * One watcher instance is shared by the holder name field and the second refund form field.
     */
    public TextWatcher textWatcher = new ReturnTextWatcher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The render start and end calls bracket each lifecycle step so the monitoring agent times
        // only the work between them.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        this.context = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_basket_order_return);
        binding.setBasketReturn(this);

        binding.commonHeaderBinding.titleTextView.setText("반품신청");
        binding.commonHeaderBinding.backButton.setOnClickListener(this);

        binding.prdListBinding.titleText.setText("반품상품");

        TrackerHelper.sendPageView("마이메인_주문내역조회_반품신청", "etc");
        // Order number and change code come from Intent extras; the response to the request they
        // start is handled by ReturnViewCallback.
        String orderNo = getIntent().getStringExtra("RETURN_ODER_NO");
        String orderChangeCd = getIntent().getStringExtra("RETURN_ODER_CD");
        loadReturnView(orderNo, orderChangeCd);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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
     * Enqueues the return view request through AsyncCall with the fragment manager, so the result
     * arrives later in the ReturnViewCallback created with this activity.
     */
    public final void loadReturnView(String orderNo, String orderCd) {
        new AsyncCall<MarketBasketReturnViewRes>().enqueue(
                NetworkModule.encryptBeautyQAPI().cancelViewMultiReturn(orderNo, orderCd),
                new ReturnViewCallback(this), getSupportFragmentManager());
    }

    /**
     * Fills every section of the screen from the response and wires its listeners. Order matters
     * here: buildItemMap must run before selectAllItems, which touches both itemMap and the
     * adapter, so the adapter is assigned before that call, and the reason buttons are added
     * before the group listener is attached. It ends with the apply button disabled, so nothing
     * can be sent until a later selection check enables it.
     */
    public final void bindReturnView(MarketBasketReturnViewRes result) {
        returnRes = result;

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.prdListBinding.productRecyclerView.setLayoutManager(manager);

        returnProducts = (ArrayList) result.orderProductList;
        cancelItems = result.mgntBsenList;

        // With no products the screen closes at once and nothing below runs, so itemMap stays
        // null.
        if (returnProducts == null || returnProducts.size() == 0) {
            finish();
            return;
        }
        buildItemMap(result.allCheckYn, returnProducts, cancelItems);

        //상품정보
        adapter = new MarketBasketReturnAdapter(returnProducts,
                result.stlmMthCd,
                new ReturnProductSelectionListener(this, result));
        binding.prdListBinding.productRecyclerView.setAdapter(adapter);
        binding.toolTipText.setVisibility(View.GONE);

        // 전체선택
        if (result.allCheckYn.equals("Y")) {
            // When allCheckYn is "Y" the select-all box is enabled but starts unchecked, and
            // selectAllItems(false) clears the checked flags buildItemMap had set to true, so the
            // user starts with nothing selected; this needs the adapter assigned above.
            binding.prdListBinding.allCheckBox.setButtonDrawable(R.drawable.btn_check);
            binding.prdListBinding.allCheckBox.setChecked(false);
            binding.prdListBinding.allCheckBox.setEnabled(true);
            selectAllItems(false);
        }
        //전체선택
        binding.prdListBinding.allCheckBox.setText("전체선택");
        binding.prdListBinding.allCheckBox.setTypeface(ResourcesCompat.getFont(this, R.font.noto_medium_hestia));
        binding.prdListBinding.allCheckBox.setOnCheckedChangeListener(new ReturnCheckListener(this));

        binding.prdListBinding.itemText.setVisibility(View.GONE);
        //결제수단
        binding.paymentInfoBinding.actionText.setText(result.stlmMthNm);

        //결제상품의 합계금액
        if (result.stlmMthCd.equals("02")) {
            // For payment code "02" the totals are drawn at once; since no item is checked at this
            // point they all come out as 0.
            updateTotalAmounts(true);
        }

        //변경사유
        binding.changeInfoBinding.titleTextView.setText("반품사유 선택");
        // Old rows are removed so the reason list is rebuilt from odrPrdChgRsnCdList alone.
        binding.changeInfoBinding.radioGroup.removeAllViews();

        for (int i = 0; i < result.odrPrdChgRsnCdList.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_change_info_row, null);
            // Each button's id equals its index in odrPrdChgRsnCdList, for example the third
            // reason gets id 2.
            rb.setId(i);
            rb.setText(result.odrPrdChgRsnCdList.get(i).cdNm);
            rb.setPadding(AppUtils.dpToPx(6), AppUtils.dpToPx(15), 0, AppUtils.dpToPx(15));
            binding.changeInfoBinding.radioGroup.addView(rb);
        }
        binding.changeInfoBinding.radioGroup.setOnCheckedChangeListener(new ReturnReasonListener(this, result));

        //배송지정보
        String caDlvMsgCd = result.rtnDlplInfo.caDlvMsgCd;
        String dlplBscsAddr = result.rtnDlplInfo.dlplBscsAddr;
        String dlplDtlAddr = result.rtnDlplInfo.dlplDtlAddr;
        String dlvCustNm = result.rtnDlplInfo.dlvCustNm;
        String dlvCustCellTphn = result.rtnDlplInfo.dlvCustCellTphn;
        String dlplZip = result.rtnDlplInfo.dlplZip;
        String dlvRqtrTxt = result.rtnDlplInfo.dlvRqtrTxt;

        // The address is stored twice: first with the raw phone number, then showDeliveryInfo
        // stores it again with the value from formatPhoneNumber, so the formatted form is what
        // remains in returnRes; buildChangeRequestModel removes any '-' from it before sending.
        updateDeliveryAddress(caDlvMsgCd, dlplBscsAddr, dlplDtlAddr, dlplZip, dlvCustCellTphn, dlvCustNm, dlvRqtrTxt);
        showDeliveryInfo(caDlvMsgCd, dlplBscsAddr, dlplDtlAddr, dlplZip,
                DeviceName.formatPhoneNumber(dlvCustCellTphn), dlvCustNm, dlvRqtrTxt);
        binding.returnInfoBinding.changeAddressText.setOnClickListener(this);
        binding.deliveryInfoBinding.getRoot().setVisibility(View.GONE);
        binding.deliveryInfoBinding.itemLayout.setVisibility(View.GONE);
        binding.deliveryInfoBinding.titleText.setText("총 결제 금액");

        // From here the delivery, payment type and bank sections start hidden; refreshReturnState
        // later shows the first two and updateExchangeViews can hide them again.
        this.paymentType = result.stlmMthCd;
        binding.paymentTypeBinding.paymentNameText.setVisibility(View.GONE);
        binding.paymentTypeBinding.paymentTypeLayout.setVisibility(View.GONE);
        binding.paymentTypeBinding.paymentSuccessText.setVisibility(View.GONE);
        binding.paymentTypeBinding.getRoot().setVisibility(View.GONE);
        binding.paymentTypeBinding.arrowIcon.setVisibility(View.GONE);

        binding.bankInfoBinding.getRoot().setVisibility(View.GONE);

        // 가상계좌 주문이고 환불계좌 정보를 사용하는 경우
        if ("02".equalsIgnoreCase(paymentType) && "Y".equals(result.useRefundInfoYn)) {
            // Whether this form is visible decides which enable rule updateSubmitButton applies.
            binding.bankInfoBinding.formLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bankInfoBinding.formLayout.setVisibility(View.GONE);
        }
        binding.bankInfoBinding.rootLayout.setOnClickListener(new BankListClickListener(this, result));
        binding.bankInfoBinding.nameEdit.addTextChangedListener(textWatcher);
        binding.bankInfoBinding.emailEdit.addTextChangedListener(textWatcher);
        binding.bankInfoBinding.checkBox.setOnCheckedChangeListener(new ReturnToggleListener(this));
        binding.bankInfoBinding.badgeImage.setOnClickListener(new TermsClickListener(this));

        //신청버튼
        binding.cancelText.setOnClickListener(this);
        // Starts disabled; in this class only updateSubmitButton enables it.
        binding.cancelText.setEnabled(false);
    } // bindReturnView

    /**
     * Sets every item's checked flag and then mirrors the state in the adapter, so both itemMap
     * and adapter must already be set.
     */
    public final void selectAllItems(boolean isChecked) {
        setItemsChecked(isChecked);
        adapter.setAllChecked(isChecked);
    }

    /**
     * Writes the same checked value into every ReturnItem of every group without touching
     * quantities. The write sits inside a loop over cancelItems, so items change only when
     * cancelItems is non-empty.
     */
    public final void setItemsChecked(boolean isChecked) {
        int prdMgntBsenSn;
        List<ReturnItem> items;
        for (Map.Entry<Integer, List<ReturnItem>> entry : itemMap.entrySet()) {
            prdMgntBsenSn = entry.getKey();
            items = entry.getValue();
            for (int k = 0; k < cancelItems.size(); k++) {
                for(int n = 0; n < items.size(); n++) {
                    items.get(n).checked = isChecked;
                }
            }
            itemMap.put(prdMgntBsenSn, items);
        }
    }

    /**
     * For each entry in cancelItems, collects a ReturnItem for every product whose prdMgntBsenSn
     * matches, copying price, quantities, point use and fee fields. Products with no matching
     * group get no item, and a group id repeated in cancelItems replaces the earlier list under
     * the same key.
     */
    public final void buildItemMap(String allCheckYn,
                              ArrayList<MarketBasketReturnViewRes.MyOrderReturnViewInnerPrdMultiRes> returnProducts,
                              List<MarketBasketReturnViewRes.MyOrderCancelViewInnerBsenRes> cancelItems) {
        itemMap = new HashMap<>();
        List<ReturnItem> items;
        for (int k = 0; k < cancelItems.size(); k++) {
            items = new ArrayList<>();
            for (int n = 0; n < returnProducts.size(); n++) {
                ReturnItem item = new ReturnItem();
                if (cancelItems.get(k).prdMgntBsenSn == returnProducts.get(n).prdMgntBsenSn) {
                    item.odrQty = returnProducts.get(n).odrQty;
                    item.chgOdrQty = returnProducts.get(n).chgOdrQty;
                    // The default return quantity is what is still returnable: odrQty 3 with
                    // chgOdrQty 1 gives 2, which is also written back to the product's tempSelQty.
                    item.returnQty = item.odrQty - item.chgOdrQty;
                    returnProducts.get(n).tempSelQty = item.returnQty;
                    item.odrPrdAmt = returnProducts.get(n).odrPrdAmt;

                    item.odrPrdSn = returnProducts.get(n).odrPrdSn;

                    item.prdSn = returnProducts.get(n).prdSn;
                    item.pntXchPrusPrdYn = returnProducts.get(n).pntXchPrusPrdYn;
                    item.rtnDlcsAmt = cancelItems.get(k).rtnDlcsAmt;
                    item.bscsDlcsAmt = cancelItems.get(k).bscsDlcsAmt;
                    item.usePoint = returnProducts.get(n).usePoint;
                    item.prdSplTyCd = returnProducts.get(n).prdSplTyCd;
                    // The starting checked state follows allCheckYn; bindReturnView clears it
                    // again when allCheckYn is "Y".
                    if (allCheckYn.equals("Y")) {
                        item.checked =  true;
                    } else {
                        item.checked =  false;
                    }

                    item.prdMgntBsenSn = cancelItems.get(k).prdMgntBsenSn;
                    items.add(item);
                }
            }
            itemMap.put(cancelItems.get(k).prdMgntBsenSn, items);
        }
    }

    /**
     * Records a change to one product line: in each group, items whose odrPrdSn matches get the
     * new checked flag and return quantity, provided prdMgntBsenSn equals some entry's id in the
     * passed cancelItems. It then reruns the totals, which also refresh the apply button, and then
     * the select-all box.
     */
    public final void updateItemSelection(int prdMgntBsenSn, int odrPrdSn, List<MarketBasketReturnViewRes.MyOrderCancelViewInnerBsenRes> cancelItems, int returnQty, boolean isSelected) {
        List<ReturnItem> items;
        for (Map.Entry<Integer, List<ReturnItem>> entry : itemMap.entrySet()) {
            items = entry.getValue();
            for (int k = 0; k < cancelItems.size(); k++) {
                for(int n = 0; n < items.size(); n++) {
                    if(prdMgntBsenSn == cancelItems.get(k).prdMgntBsenSn && odrPrdSn == items.get(n).odrPrdSn) {
                            items.get(n).checked = isSelected;
                            items.get(n).returnQty = returnQty;
                            itemMap.put(prdMgntBsenSn, items);
                    }
                }
            }
        }

        Log.i("aa", "aa :"+itemMap);
        updateTotalAmounts(true);
        updateSelectAllCheckbox();
    }

    /**
     * Stops at the first unchecked item and unchecks the select-all box; otherwise it checks the
     * box when the checked and total counts match. With an empty itemMap both counts are 0, so the
     * box ends checked.
     */
    public final void updateSelectAllCheckbox() {
        boolean hasUnchecked = false;
        int totalItems = 0;
        int checkedItems = 0;
        List<ReturnItem> items;
        for (Map.Entry<Integer, List<ReturnItem>> entry : itemMap.entrySet()) {
            items = entry.getValue();
            for (int a = 0; a < items.size(); a++) {
                if (!items.get(a).checked) {
                    hasUnchecked = true;
                    break;
                } else {
                   checkedItems++;
                }
            }
            // totalItems adds whole group sizes while checkedItems counts only items visited
            // before a break, so the two can be equal only when no unchecked item was met.
            totalItems += items.size();
            if (hasUnchecked) {
                break;
            }
        }

        boolean totalSame = false;

        if (totalItems == checkedItems) {
            totalSame = true;
        }

        if (hasUnchecked) {
            binding.prdListBinding.allCheckBox.setChecked(false);
        } else if (!hasUnchecked && totalSame){
            binding.prdListBinding.allCheckBox.setChecked(true);
        }

    }

    /**
     * Recomputes product amount, fee adjustment, point deduction and delivery fee from the checked
     * items, shows them, stores the fee in dlcsAmount and refreshes the apply button. When
     * isCashPayment is false nothing is summed, every item is unchecked and all amounts show 0.
     */
    public final void updateTotalAmounts(boolean isCashPayment) {
        int totalAmount = 0, totalDiscount = 0, totalPoints = 0, totalDlcs = 0;
        int prdMgntBsenSn, totalItemQuantity, parsedItemQuantity;
        int tempDlcs = 0, tempDiscount = 0, useDiscount;
        List<ReturnItem> items;
        boolean noDlcs = false;
        if (isCashPayment) {
            for (Map.Entry<Integer, List<ReturnItem>> entry : itemMap.entrySet()) {
                prdMgntBsenSn = entry.getKey();
                items = entry.getValue();
                // Reset for each group, so each group adds exactly one tempDlcs and one
                // tempDiscount after its item loop.
                tempDlcs = 0;
                totalItemQuantity = 0;
                parsedItemQuantity = 0;
                tempDiscount = 0;
                noDlcs = false;
                for (int k = 0; k < items.size(); k++) {
                    if (prdMgntBsenSn == items.get(k).prdMgntBsenSn && items.get(k).checked) {
                        // Product amount is unit price times return quantity, for example 10000 ×
                        // 2 = 20000.
                        totalAmount += items.get(k).odrPrdAmt * items.get(k).returnQty;

                        int selectedItems = 0;
                        int totalItems = 0;

                        // Counts the checked items in this group so the code can tell whether the
                        // whole group is being returned.
                        for (int j = 0; j < items.size(); j++ ) {
                           if (items.get(j).checked) {
                               selectedItems++;
                           }
                            totalItems = items.size();
                        }
                        // The fee scan runs until a path sets noDlcs. It finds the product with
                        // the same group and prdSn and takes rtnDlcsAmt as the fee, or 0 when
                        // prdSplTyCd is "02".
                        if (!noDlcs) {
                            for (int n = 0; n < returnProducts.size(); n++) {
                                if (prdMgntBsenSn == returnProducts.get(n).prdMgntBsenSn && items.get(k).prdSn == returnProducts.get(n).prdSn){
                                    if (items.get(k).checked) {
                                        // Only when every item in the group is checked and this
                                        // item returns its full remaining quantity does the group
                                        // also take bscsDlcsAmt as tempDiscount. This path leaves
                                        // the scan without setting noDlcs, so a later checked item
                                        // in the same group scans again and can replace both
                                        // values.
                                        if (selectedItems == totalItems) {
                                            if(items.get(k).odrQty - items.get(k).chgOdrQty == items.get(k).returnQty) {
                                                tempDiscount = items.get(k).bscsDlcsAmt;
                                                tempDlcs = items.get(k).prdSplTyCd.equals("02") ? 0 : items.get(k).rtnDlcsAmt;
                                                break;
                                            } else {
                                                tempDlcs = items.get(k).prdSplTyCd.equals("02") ? 0 : items.get(k).rtnDlcsAmt;
                                            }
                                        } else {
                                            tempDlcs = items.get(k).prdSplTyCd.equals("02") ? 0 : items.get(k).rtnDlcsAmt;
                                        }

                                    }
                                    // Every other matched path clears tempDiscount and sets
                                    // noDlcs, so the fee stays fixed for the rest of the group.
                                    tempDiscount = 0;
                                    noDlcs = true;
                                    break;
                                }
                                tempDiscount = 0;
                            }
                        }
                        //total 적립금
                        useDiscount = items.get(k).usePoint;
                        totalItemQuantity = items.get(k).chgOdrQty;
                        parsedItemQuantity = items.get(k).odrQty;

                        int returnQty = items.get(k).returnQty;

                        // Integer division drops the remainder: 100 / 3 = 33.
                        int unitDiscountPoint = useDiscount / parsedItemQuantity;

                        if (returnQty != parsedItemQuantity) {
                            useDiscount = unitDiscountPoint * returnQty;
                            // Example: usePoint 20, odrQty 5, returnQty 1 gives 4 per unit, which
                            // becomes 0.
                            if (useDiscount < 10) { // 10포인트 미만은 0으로 처리
                                useDiscount = 0;
                            } else {
                                int iu = useDiscount % 10;
                                if (iu != 0) {
                                    // With only one unit left returnable, a last digit of 3 or 6
                                    // is pushed up before truncation: usePoint 100, odrQty 3,
                                    // chgOdrQty 2, returnQty 1 gives 33, plus 10 is 43, cut to 40.
                                    // Other last digits are only truncated.
                                    if ((parsedItemQuantity - totalItemQuantity) == 1) { // 반품 가능 수량이 1개라면
                                        int iPoint = 0;
                                        if (iu == 3) { // 3은 올림 처리를 위해 +10 한다.
                                            iPoint = 10;
                                        } else if (iu == 6) { // 6은 올림 처리를 위해 +20 한다.
                                            iPoint = 20;
                                        }
                                        useDiscount += iPoint;
                                        useDiscount = useDiscount / 10;
                                        useDiscount = useDiscount * 10;
                                    } else {
                                        useDiscount = useDiscount / 10;
                                        useDiscount = useDiscount * 10;
                                    }
                                }
                            }
                        }
                        totalPoints = totalPoints + useDiscount;
                    }
                }
                // Each group adds the fee and adjustment left by the last path that set them
                // during its item loop.
                totalDlcs += tempDlcs;
                if (tempDiscount == -1) {
                    tempDiscount = 0;
                }
                totalDiscount += tempDiscount;
            }
        }  else {
            totalDlcs = 0;
            setItemsChecked(false);
        }

        this.dlcsAmount = totalDlcs;

        binding.paymentInfoBinding.subtitleText.setText(AppUtils.formatNumber(totalAmount));
        binding.paymentInfoBinding.descriptionText.setText(AppUtils.formatNumber(totalDiscount));

        // Fee adjustment is added and points subtracted: 20000 + 2500 − 0 = 22500.
        int totalPayment = (totalAmount + totalDiscount) - totalPoints;

        // Points show with a leading minus and a P suffix only when positive, otherwise as "0P".
        String pointText = totalPoints > 0 ? "-" + AppUtils.formatNumber(totalPoints) + "P" : "0P";
        binding.paymentInfoBinding.titleText.setText(pointText);
        binding.paymentInfoBinding.boldText.setText(AppUtils.formatNumber(totalPayment));

        // The delivery fee is written to two text views of the delivery section.
        binding.deliveryInfoBinding.phoneText.setText(AppUtils.formatNumber(totalDlcs));
        binding.deliveryInfoBinding.titleText.setText(AppUtils.formatNumber(totalDlcs));

        // Runs last so the button check sees the selection these totals were computed from.
        updateSubmitButton();
    }

    /**
     * Decides whether the apply button is enabled and styled active. Base rule: at least one
     * checked item plus non-null changeReasonCode and returnType. When the refund form is visible
     * a stricter rule follows: the bank label must no longer read "선택", the name and second field
     * must be non-empty and the agreement box checked. It also records whether the checked items
     * include prdSplTyCd "01" and other types, for the tooltip.
     */
    public final void updateSubmitButton() {
        boolean isItemSelected = false;
        List<ReturnItem> items;
        for (Map.Entry<Integer, List<ReturnItem>> entry : itemMap.entrySet()) {
            items = entry.getValue();
            // The break only leaves the current group; later groups are still scanned but cannot
            // reset the flag once it is true.
            for (int a = 0; a < items.size(); a++) {
                if (items.get(a).checked) {
                    isItemSelected = items.get(a).checked;
                    break;
                }
                if (isItemSelected) {
                    break;
                }
            }
        }

        boolean is01 = false;
        boolean isNot01 = false;
        for (Map.Entry<Integer, List<ReturnItem>> entry : itemMap.entrySet()) {
            items = entry.getValue();
            for (int a = 0; a < items.size(); a++) {
                if (items.get(a).checked) {
                    if(items.get(a).prdSplTyCd.equals("01")) {
                        is01 = true;
                    } else {
                        isNot01 = true;
                    }
                }
            }
        }
        DebugLog.log("xxxxxxxxxxx  is01  " + is01 +"  "+isNot01+"  "+returnType+"  "+changeReasonCode);
        if (isItemSelected && changeReasonCode != null && returnType != null) {
            binding.cancelText.setEnabled(true);
            binding.cancelText.setBackgroundResource(R.drawable.bg_radius_ff555f);
        } else {
            binding.cancelText.setEnabled(false);
            binding.cancelText.setBackgroundResource(R.drawable.bg_radius_cccccc);
            binding.toolTipText.setVisibility(View.GONE);
        }
        // Runs after the base rule, so whenever the refund form is shown its result decides the
        // final button state.
        if (binding.bankInfoBinding.formLayout.getVisibility()== View.VISIBLE) {
            if (isItemSelected && !"선택".equals(binding.bankInfoBinding.descText.getText().toString())
                    && (binding.bankInfoBinding.nameEdit.getText().toString().length() > 0)
                    && binding.bankInfoBinding.emailEdit.getText().toString().length() > 0
                    && changeReasonCode != null && returnType != null && binding.bankInfoBinding.checkBox.isChecked()) {
                binding.cancelText.setEnabled(true);
                binding.cancelText.setBackgroundResource(R.drawable.bg_radius_ff555f);
            } else {
                binding.cancelText.setEnabled(false);
                binding.cancelText.setBackgroundResource(R.drawable.bg_radius_cccccc);
                binding.toolTipText.setVisibility(View.GONE);
            }
        }
        // The tooltip is evaluated only for returnType "1000" with a selection; otherwise it is
        // hidden.
        if (isItemSelected&& !TextUtils.isEmpty(returnType) && returnType.equals("1000")) {
            updateExchangeViews(is01, isNot01);
        } else {
            binding.toolTipText.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the tooltip from the supply types of the checked items. Mixed "01" and other types
     * warn about a different seller and a possible extra fee; only other types hide the delivery
     * and payment sections and warn about an extra fee; only "01" hides the tooltip. With neither
     * flag set nothing changes.
     */
    public final void updateExchangeViews(boolean is01, boolean isNot01) {
        if (is01 && isNot01) {
            binding.toolTipText.setVisibility(View.VISIBLE);
            binding.toolTipText.setText("판매사가 다른 상품이 포함되어있어\n반품신청 후 추가 배송비가 부과될 수 있습니다.");
        } else if (!is01 && isNot01) {
            binding.deliveryInfoBinding.getRoot().setVisibility(View.GONE);
            binding.paymentTypeBinding.getRoot().setVisibility(View.GONE);
            binding.toolTipText.setVisibility(View.VISIBLE);
            binding.toolTipText.setText("반품신청 후 추가 배송비가 부과될 수 있습니다.");
        } else if (is01 && !isNot01) {
            binding.toolTipText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the address on two lines with name and phone, then stores the same values in returnRes
     * so what is shown matches what is sent.
     */
    public final void showDeliveryInfo(String caDlvMsgCd, String dlplBscsAddr, String dlplDtlAddr, String dlplZip, String dlvCustCellTphn, String dlvCustNm, String dlvRqtrTxt) {
        //배송지 정보
        binding.returnInfoBinding.returnAddressText.setText(dlplBscsAddr + "\n" + dlplDtlAddr);
        binding.returnInfoBinding.nameText.setText(dlvCustNm);
        binding.returnInfoBinding.phoneNumText.setText(dlvCustCellTphn);
        updateDeliveryAddress(caDlvMsgCd, dlplBscsAddr, dlplDtlAddr, dlplZip, dlvCustCellTphn, dlvCustNm, dlvRqtrTxt);
    }

    /**
     * Writes into returnRes.rtnDlplInfo, so returnRes must already be set, as done at the start of
     * bindReturnView.
     */
    public final void updateDeliveryAddress(String caDlvMsgCd, String dlplBscsAddr, String dlplDtlAddr, String dlplZip, String dlvCustCellTphn, String dlvCustNm, String dlvRqtrTxt) {
        //반품 배송지 정보 저장
        returnRes.rtnDlplInfo.caDlvMsgCd = caDlvMsgCd;
        returnRes.rtnDlplInfo.dlplBscsAddr = dlplBscsAddr;
        returnRes.rtnDlplInfo.dlplDtlAddr = dlplDtlAddr;
        returnRes.rtnDlplInfo.dlplZip = dlplZip;
        returnRes.rtnDlplInfo.dlvCustCellTphn = dlvCustCellTphn;
        returnRes.rtnDlplInfo.dlvCustNm = dlvCustNm;
        returnRes.rtnDlplInfo.dlvRqtrTxt = dlvRqtrTxt;
    }

    /**
     * Does nothing until returnType is non-empty. For "1000" with at least one checked item it
     * shows the delivery and payment sections, sets the tooltip and recomputes totals; otherwise
     * it hides those sections and the tooltip.
     */
    public final void refreshReturnState(String previousSelection) {

        if (TextUtils.isEmpty(returnType)) {
            return;
        }

        boolean is01 = false;
        boolean isNot01 = false;
        List<ReturnItem> items;
        for (Map.Entry<Integer, List<ReturnItem>> entry : itemMap.entrySet()) {
            items = entry.getValue();
            for (int a = 0; a < items.size(); a++) {
                if (items.get(a).checked) {
                    if(items.get(a).prdSplTyCd.equals("01")) {
                        is01 = true;
                    } else {
                        isNot01 = true;
                    }
                }
            }
        }
        if (returnType.equals("1000") && hasSelectedItems()) {
            binding.deliveryInfoBinding.getRoot().setVisibility(View.VISIBLE);
            binding.paymentTypeBinding.getRoot().setVisibility(View.VISIBLE);
            updateExchangeViews(is01, isNot01);
            updateTotalAmounts(true);
        } else {
            binding.toolTipText.setVisibility(View.GONE);
            binding.deliveryInfoBinding.getRoot().setVisibility(View.GONE);
            binding.paymentTypeBinding.getRoot().setVisibility(View.GONE);
        }

    }

    /**
     * @return 선택한 상품이 하나라도 있는지 확인
     */
    public final boolean hasSelectedItems() {
        // Returns false for an empty itemMap, and also when cancelItems is empty, since the check
        // sits inside a loop over it.
        List<ReturnItem> items;
        for (Map.Entry<Integer, List<ReturnItem>> entry : itemMap.entrySet()) {
            items = entry.getValue();
            for (int k = 0; k < cancelItems.size(); k++) {
                for(int n = 0; n < items.size(); n++) {
                    if (items.get(n).checked) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Assembles the return request from the stored address, chosen reason, order number and
     * itemMap. The change type is fixed at "3000", the phone loses its '-' characters, and the
     * delivery fee is sent only for returnType "1000", otherwise 0. Bank fields come from the
     * refund form: holder name, bank code from descText's tag or "" when the tag is empty, and the
     * second field's text.
     */
    public final ReturnChangeNotPayModel buildChangeRequestModel() {

        ReturnChangeNotPayModel request = new ReturnChangeNotPayModel();
        request.caDlvMsgCd =  returnRes.rtnDlplInfo.caDlvMsgCd;
        request.dlplBscsAddr =  returnRes.rtnDlplInfo.dlplBscsAddr;
        request.dlplDtlAddr =  returnRes.rtnDlplInfo.dlplDtlAddr;
        request.dlplZip =  returnRes.rtnDlplInfo.dlplZip;
        request.dlvCustCellTphn =  returnRes.rtnDlplInfo.dlvCustCellTphn.replace("-", "");
        request.dlvCustNm =  returnRes.rtnDlplInfo.dlvCustNm;
        request.dlvRqtrTxt =  returnRes.rtnDlplInfo.dlvRqtrTxt;

        request.caOrdPrdChgRsnCd = changeReasonCode;
        request.caOrdPrdChgTpCd = "3000";
        request.odrNo =  returnRes.odrNo;

        if (returnType.equals("1000")) {
            request.dlcsAmt = dlcsAmount;
        } else {
            request.dlcsAmt = 0;
        }

        request.productList = buildProductList();
        request.achlNm = binding.bankInfoBinding.nameEdit.getText().toString();
        request.bankCd = !TextUtils.isEmpty((String) binding.bankInfoBinding.descText.getTag()) ? (String) binding.bankInfoBinding.descText.getTag() : "";
        request.rfmnBnacNoEc = binding.bankInfoBinding.emailEdit.getText().toString();

        return request;
    }

    /**
     * One entry per checked item carrying odrPrdSn and its returnQty; order follows HashMap
     * iteration, and the list is empty when nothing is checked.
     */
    public final List<ReturnChangeNotPayModel.ChgOdrInPrdReq> buildProductList() {
        List<ReturnChangeNotPayModel.ChgOdrInPrdReq> productList = new ArrayList<>();

        List<ReturnItem> items;

        for (Map.Entry<Integer, List<ReturnItem>> entry : itemMap.entrySet()) {
            items = entry.getValue();
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).checked) {
                    ReturnChangeNotPayModel.ChgOdrInPrdReq product = new ReturnChangeNotPayModel.ChgOdrInPrdReq();
                    product.odrPrdSn = items.get(k).odrPrdSn;
                    product.ordPrdChgReqQty = items.get(k).returnQty;
                    productList.add(product);
                }
            }
        }
        return productList;
    }

    /**
     * Builds the request at call time, so it reflects the current selection and address; the
     * response goes to ReturnSubmitCallback.
     */
    public final void submitChange() {
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().changeReturnRes(buildChangeRequestModel()), new ReturnSubmitCallback(this));
    }

    /**
     * Shows an alert with one confirm button whose listener receives the status and order number.
     */
    public final void showConfirmDialog(String message, String status, String orderNo) {
        DialogHelper.showAlertDialogWithTexts(getSupportFragmentManager(),
                message, "확인",
                new ReturnClickListener(this, status, orderNo));
    }

    /**
     * Maps a payment code to its label in the payment type section, shows a prompt for unknown or
     * null codes, and stores the code in paymentType.
     */
    public void setPaymentType(String paymentType) {
        if ("01".equals(paymentType)) {
            binding.paymentTypeBinding.infoText.setText("신용카드");
        } else if ("02".equals(paymentType)) {
            binding.paymentTypeBinding.infoText.setText("가상계좌");
        } else if ("04".equals(paymentType)) {
            binding.paymentTypeBinding.infoText.setText("삼성페이");
        } else if ("05".equals(paymentType)) {
            binding.paymentTypeBinding.infoText.setText("카카오페이");
        } else if ("06".equals(paymentType)) {
            binding.paymentTypeBinding.infoText.setText("PAYU 간편결제");
        } else {
            binding.paymentTypeBinding.infoText.setText("결제수단을 선택해주세요.");
        }
        this.paymentType = paymentType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 9000 is the address change started from onClick; the chosen address comes back
        // as a Serializable keyed by MarketAddressActivity's class name.
        if (requestCode == 9000) {
            if (resultCode == RESULT_OK) {
                InnerMemberDlplDTO dlplDTO = (InnerMemberDlplDTO) data.getSerializableExtra(MarketAddressActivity.class.getName());
                showDeliveryInfo(dlplDTO.caDlvMsgCd, dlplDTO.dlplBscsAddr, dlplDTO.dlplDtlAddr, dlplDTO.dlplZip, DeviceName.formatPhoneNumber(dlplDTO.dlvCustCellTphn), dlplDTO.dlvCustNm, dlplDTO.dlvRqtrTxt);
                // These assignments run after showDeliveryInfo, so the stored phone ends as the
                // raw DTO value rather than the formatted one shown.
                returnRes.rtnDlplInfo.caDlvMsgCd = dlplDTO.caDlvMsgCd;
                returnRes.rtnDlplInfo.dlplBscsAddr = dlplDTO.dlplBscsAddr;
                returnRes.rtnDlplInfo.dlplDtlAddr = dlplDTO.dlplDtlAddr;
                returnRes.rtnDlplInfo.dlplZip = dlplDTO.dlplZip;
                returnRes.rtnDlplInfo.dlvCustCellTphn = dlplDTO.dlvCustCellTphn;
                returnRes.rtnDlplInfo.dlvCustNm = dlplDTO.dlvCustNm;
                returnRes.rtnDlplInfo.dlvRqtrTxt = dlplDTO.dlvRqtrTxt;
            }

        } else if (requestCode == 9011) { //결제수단 변경
            if (resultCode == RESULT_OK) {
                String type = data.getStringExtra("paymentType");
                setPaymentType(type);
            }
        } else if (requestCode == 9001) {
            // Request 9001 is the fee payment in PaymentWebView, whose result is a JSON string
            // parsed into a Map. Only payType "03" with payResultCode matching "BQR_SHOP_0020"
            // regardless of case counts as a completed return; anything else shows the returned
            // payResultMessage.
            if (resultCode == RESULT_OK) {
                String resultParam = data.getStringExtra(PaymentWebView.class.getSimpleName());
                Gson convertor = new Gson();
                Map result = convertor.fromJson(resultParam, Map.class);
                if ("03".equals(result.get("payType")) && "BQR_SHOP_0020".equalsIgnoreCase((String) result.get("payResultCode"))) {
                    showConfirmDialog("반품신청이 완료되었습니다.", "SUCCESS", (String) result.get("odrNo"));
                } else {
                    DialogHelper.showConfirmDialog(getSupportFragmentManager(), (String) result.get("payResultMessage"));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The event start and end bracket the click handling for the monitoring agent.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/basket/MarketBasketReturn", "onClick");
        switch (v.getId()) {
            case R.id.btn_basket_back:
                finish();
                break;
            case R.id.tv_change_addr:   //배송지 변경
                // Opens the address screen with request code 9000, handled in onActivityResult.
                Intent addressIntent = new Intent(this, MarketAddressActivity.class);
                addressIntent.putExtra("CLASS_NAME", MarketBasketReturn.class.toString());
                addressIntent.putExtra("DLPL_SN", "0");
                addressIntent.putExtra("TITLE", "배송지 변경");
                startActivityForResult(addressIntent, 9000);
                break;
            case R.id.tv_ord_cancel:    //신청버튼 클릭 시
                // Blocks further taps on this button for 1000 ms to guard against repeated
                // requests.
                AppUtils.disableClickTemporarily(v, 1000L);
                // With returnType "1000" and a positive dlcsAmount the fee must be paid first, so
                // the request goes to PaymentWebView under request code 9001; every other case is
                // submitted at once.
                if (returnType.equals("1000")) {
                    if (dlcsAmount > 0) {
                        Intent intent = new Intent(this, PaymentWebView.class);
                        intent.putExtra(MarketBasketOrderChange.class.getSimpleName(), buildChangeRequestModel());
                        startActivityForResult(intent, 9001);
                        overridePendingTransition(0, 0);
                    } else {
                        submitChange();
                    }
                } else {
                    submitChange();
                }
                break;
            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/basket/MarketBasketReturn", "onClick");
    }

    /**
     * Per-line state kept in itemMap: quantities, unit price, point use, fee amounts and supply
     * type copied by buildItemMap, plus the checked flag and returnQty that selection changes. As
     * a non-static inner class, each instance holds a reference to the activity.
     */
    public class ReturnItem {
        public int odrQty, chgOdrQty, returnQty;    //수량 및 반품 수량
        public int odrPrdAmt;   //금액
        public int prdSn;
        public int rtnDlcsAmt; //반품 배송비
        public int bscsDlcsAmt; //기본배송비
        public String pntXchPrusPrdYn;
        public int usePoint;    //적립금
        public int odrPrdSn;
        public int prdMgntBsenSn;
        public boolean checked; //선택 여부
        public String prdSplTyCd;   //상품유형코드

    }
}
