/*
 * Renders a shopping basket as a RecyclerView list with three row kinds: a select-all header at
 * position 0, one card per seller group, and a totals footer at the end. Seller groups come from
 * cartSubProductList, and each group holds its cartProducts. Per-seller payment snapshots live in
 * comInfoMap, keyed by prdMgntBsenSn. setCartSubProductList and rebuildComInfoMap build that map,
 * and updateSummary folds it into the basket totals and reports them through CartEventListener.
 * Quantity buttons change the local product first and then hand a one-item request to
 * listener.updateCart. Refreshes are deferred through postUpdate, and calcDeliveryFee feeds both
 * row binding and map rebuilding.
 */
package app.market.basket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.CartPrdReq;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketList;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductOptionDTO;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Row listeners created during binding receive this adapter together with group or row indices, so
 * they work on the same public lists and maps as the methods below.
 */
public class MarketBasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Source of the footer figures. updateSummary overwrites its total fields, and
     * getProductOptionList reads ownPnt from it.
     */
    public MarketBasketList basket;
    // state 관리용
    public HashMap<Integer,ArrayList<MarketBasketList.ComInfo>> comInfoMap = new HashMap<>();
    /**
     * Starts as an empty map, but the constructor points it at the same map object as comInfoMap.
     * setCartSubProductList later replaces it with a shallow copy. rebuildComInfoMap reads from it
     * whenever its flag is not "N".
     */
    public HashMap<Integer,ArrayList<MarketBasketList.ComInfo>> comInfoMapBackup = new HashMap<>();
    /**
     * One entry per seller group. Adapter position p of a card maps to index p - 1, and
     * getItemCount depends on its size.
     */
    public ArrayList<MarketBasketList.CartSubProductList> cartSubProductList = new ArrayList<>();
    public ArrayList<MarketBasketList.CartProducts> cartProductList = new ArrayList<>();
    public FragmentManager fragmentManager;
    public HashMap<Integer,ArrayList<Boolean>> checkStateMap = new HashMap<>();
    public boolean selectAll = false;
    public ArrayList<CartPrdReq.CartPrdReqDTO> cartRequestList;
    public CartEventListener listener;
    public Context context;
    /**
     * Stays true until a header bind finds at least one product on sale. If every product is not
     * on sale, it stays true, so every header bind repeats the sold-out check.
     */
    public boolean firstBind = true;
    /**
     * postUpdate builds its own Handler for each call and does not post through this field.
     */
    public Handler handler = new BasketMessageHandler(this);

    /**
     * Stores the caller's objects by reference and copies nothing. context stays null until the
     * first onCreateViewHolder call.
     */
    public MarketBasketAdapter(FragmentManager fm, MarketBasketList basket, HashMap<Integer,ArrayList<MarketBasketList.ComInfo>> comInfoMap
            , ArrayList<MarketBasketList.CartSubProductList> cartSubProductList, CartEventListener listener) {
        this.fragmentManager = fm;
        this.basket = basket;
        this.comInfoMap = comInfoMap;
        // After this line both map fields refer to one HashMap, so changes made through either are
        // seen through the other until setCartSubProductList assigns new maps.
        this.comInfoMapBackup = comInfoMap;
        this.cartSubProductList = cartSubProductList;
        this.listener = listener;
        firstBind = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because addProductRows inflates rows and starts Glide loads with it.
        // RecyclerView always creates a holder before binding it, so the field is set by the time
        // binding needs it.
        context = parent.getContext();
        RecyclerView.ViewHolder holder;

        // The numbers match getItemViewType: 1 is the footer, 2 is the header, and anything else
        // (0) is a seller card.
        if (viewType == 1) {
            // 하단
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_market_basket_bottom, parent, false);
            holder = new SummaryViewHolder(view);
        } else if (viewType == 2) {
            // 상단
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_market_basket_top, parent, false);
            holder = new AllCheckViewHolder(view);
        } else {
            // 가운데
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_market_basket, parent, false);
            holder = new ProductViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no seller groups, getItemCount is still 2. The header and the footer both reach
        // this guard and return without filling their views, so onCartEmpty can fire twice in one
        // layout pass.
        if (cartSubProductList == null || cartSubProductList.size() == 0) {
            listener.onCartEmpty();
            return;
        }

        if (holder instanceof AllCheckViewHolder) {
            AllCheckViewHolder allCheckHolder = (AllCheckViewHolder) holder;
            // The initial header state is decided only once. If no product has sale code "01", the
            // box is disabled, switched to the alternate drawable, and returned from before any
            // listener is attached. Otherwise the box starts checked when at least one product is
            // on sale.
            if (firstBind) {
                if (isAllSoldOut()) {
                    allCheckHolder.allCheckBox.setEnabled(false);
                    allCheckHolder.allCheckBox.setButtonDrawable(R.drawable.btn_check_4);
                    return;
                } else {
                    allCheckHolder.allCheckBox.setChecked(hasOnSaleProduct());
                    firstBind = false;
                }

            } else {
                // On later binds the box is checked only when every on-sale product has isCheckYn
                // "Y". isAllChecked ignores products that are not on sale.
                allCheckHolder.allCheckBox.setChecked(isAllChecked());
            }
            // 리스너 중복 방지
            allCheckHolder.allCheckBox.setOnCheckedChangeListener(null);
            // A fresh listener wraps this adapter and the current header holder on every bind,
            // because the holder can be recycled.
            allCheckHolder.allCheckBox.setOnCheckedChangeListener(new BasketCheckedListener(this,allCheckHolder));
            // The delete-selected action receives only the adapter. It works from the adapter's
            // own lists, not from this holder.
            allCheckHolder.deleteSelectedText.setOnClickListener(new BasketDeleteClickListener(this));

        } else if (holder instanceof SummaryViewHolder) {
            SummaryViewHolder summaryHolder = (SummaryViewHolder)holder;
            summaryHolder.prdPriceText.setText(AppUtils.formatNumber(basket.totalLprcAmt));
            summaryHolder.deliveryPriceText.setText(AppUtils.formatNumber(basket.totalDlvAmt));
            // totalDisAmt is kept as a positive amount and negated only for display.
            summaryHolder.discountPriceText.setText(AppUtils.formatNumber(basket.totalDisAmt*-1));
            // Footer total is list total + delivery - discount. For example, 30,000 + 3,000 +
            // (5,000 × -1) = 28,000. This matches the totalStmlAmt formula in updateSummary but is
            // recomputed here from the stored fields.
            int totalPrice = basket.totalLprcAmt + basket.totalDlvAmt + basket.totalDisAmt * -1;
            summaryHolder.summaryTotalText.setText(AppUtils.formatNumber(totalPrice));
            // The point label adds a "P " suffix after the formatted number.
            summaryHolder.savePointText.setText(AppUtils.formatNumber(basket.totalExpectBtpnPymt)+"P ");

        } else {
            // Position 0 is the header, so card position 1 is group 0 and position 3 is group 2.
            int comNum = position-1;
            ProductViewHolder productHolder = (ProductViewHolder)holder;
            // Product rows are inflated on every bind. Clearing the container first stops a
            // recycled holder from keeping the rows of a group it showed earlier.
            productHolder.bodyLayout.removeAllViews();

            productHolder.sellInfoIcon.setOnClickListener(new BasketSellerInfoClickListener(this, comNum));
            productHolder.sellNameText.setText(cartSubProductList.get(comNum).prdMgntBsenNm);
            // 가격영역 셋
            productHolder.priceText.setText(AppUtils.formatNumber(cartSubProductList.get(comNum).subStmlAmt));
            // The fee is computed once here and passed to both bindDeliveryInfo and
            // addProductRows, so the delivery label and the free-delivery notice use the same
            // number.
            int deliveryPrice = calcDeliveryFee(comNum);

            // Card total is the group's settle amount plus its fee. For example, subStmlAmt 25,000
            // and fee 3,000 show 28,000.
            int totalPrice = (cartSubProductList.get(comNum).subStmlAmt + deliveryPrice);
            productHolder.totalPriceText.setText(AppUtils.formatNumber(totalPrice));

            // 배송비 영역 뷰 설정

            bindDeliveryInfo(productHolder, comNum,deliveryPrice);

            // 상품 목록 셋
            addProductRows(productHolder,comNum,deliveryPrice);


        }
    }

    @Override
    public int getItemCount() {

        // The two extra rows are the header and the footer. Three seller groups give five rows.
        return cartSubProductList.size()+2;
    }
    @Override
    public int getItemViewType(int position) {  // 뷰 홀더 구분용도
        // With three groups, position 0 is the header, positions 1 to 3 are cards, and position 4
        // (size + 1) is the footer.
        if (position == 0) {
            return 2;
        }
        if (position == cartSubProductList.size()+1) {
            return 1;
        }
        return 0;
    }

    // 뷰 홀더
    // 멀티홀더 뷰타입 0 (디폴트)
    class ProductViewHolder extends RecyclerView.ViewHolder {

        public TextView sellNameText;
        public ImageView sellInfoIcon;
        public LinearLayout bodyLayout;
        public TextView priceText;
        public TextView deliveryText;

        public TextView totalPriceText;
        public LinearLayout freeDeliveryLayout;
        public TextView freeDeliveryNotice;
        public TextView deliveryFreeText;
        public ProductViewHolder(View itemView) {
            super(itemView);

            sellNameText = itemView.findViewById(R.id.tv_sell_name);
            sellInfoIcon = itemView.findViewById(R.id.iv_sell_info);
            bodyLayout = itemView.findViewById(R.id.ll_body);
            priceText = itemView.findViewById(R.id.tv_price);
            deliveryText = itemView.findViewById(R.id.tv_delivery);

            deliveryFreeText = itemView.findViewById(R.id.tv_delivery_free);
            totalPriceText = itemView.findViewById(R.id.tv_total_price);
            // freeDeliveryLayout wraps the free-delivery notice text. addProductRows shows or
            // hides both for each card.
            freeDeliveryLayout = itemView.findViewById(R.id.linear3);
            freeDeliveryNotice = itemView.findViewById(R.id.tv1);

        }
    }

    // 멀티홀더 뷰타입 1 하단 합계
    class SummaryViewHolder extends RecyclerView.ViewHolder {

        public TextView prdPriceText;
        public TextView deliveryPriceText;
        public TextView discountPriceText;
        public TextView summaryTotalText;
        public TextView savePointText;
        public SummaryViewHolder(View itemView) {
            super(itemView);

            prdPriceText = itemView.findViewById(R.id.tv_prd_price);
            deliveryPriceText = itemView.findViewById(R.id.tv_delivery_price);
            discountPriceText = itemView.findViewById(R.id.tv_discount_price);
            summaryTotalText = itemView.findViewById(R.id.tv_total_price);
            savePointText = itemView.findViewById(R.id.tv_save_point);
        }
    }

    // 멀티홀더 뷰타입 2 상단 전체선택
    class AllCheckViewHolder extends RecyclerView.ViewHolder {

        public CheckBox allCheckBox;
        public TextView deleteSelectedText;
        public AllCheckViewHolder(View itemView) {
            super(itemView);
            allCheckBox = itemView.findViewById(R.id.cb_all);
            deleteSelectedText = itemView.findViewById(R.id.tv_sel_del);
        }
    }

    // 모든 상품이 판매중이 아닌지 확인
    public final boolean isAllSoldOut() {
        // prdSn values are collected only so the two list sizes can be compared. Duplicate prdSn
        // entries are counted each time they appear. The result is true when no product has code
        // "01", which includes an empty cart (0 == 0).
        ArrayList<Integer> soldOutList = new ArrayList<>();
        ArrayList<Integer> allList = new ArrayList<>();
        for (int i = 0; i < cartSubProductList.size(); i++) {
            List<MarketBasketList.CartProducts> products = cartSubProductList.get(i).cartProducts;
            for (int j = 0; j < products.size(); j++) {
                if (!products.get(j).prdSalStCd.equals("01")) {
                    soldOutList.add(products.get(j).prdSn);
                }
                allList.add(products.get(j).prdSn);
            }
        }
        return allList.size() == soldOutList.size();
    }

    // 판매중인 상품이 1개 이상 있는지 확인
    public final boolean hasOnSaleProduct() {
        // Returns true at the first product with code "01" found in any group. It returns false
        // when none is found, including when there are no groups or no products.
        boolean onSale = false;
        for (int i = 0; i < cartSubProductList.size(); i++) {
            List<MarketBasketList.CartProducts> products = cartSubProductList.get(i).cartProducts;
            for (int j = 0; j < products.size(); j++) {
                if (!products.get(j).prdSalStCd.equals("01")) {
                    onSale = false;
                } else if (products.get(j).prdSalStCd.equals("01")) {
                    onSale = true;
                    break;
                }
            }
            if (onSale) {
                return onSale;
            }
        }
        return onSale;
    }

    // 판매중인 상품이 모두 선택되어 있는지 확인
    public final boolean isAllChecked() {
        // Only products with code "01" are examined. The first such product with isCheckYn "N"
        // makes the result false. Values other than "Y" and "N" leave the flag unchanged. A cart
        // with no on-sale products returns true.
        boolean allChecked = true;
        for (int i = 0; i < cartSubProductList.size(); i++) {

            List<MarketBasketList.CartProducts> products = cartSubProductList.get(i).cartProducts;

            for (int j = 0; j < products.size(); j++) {
                if (products.get(j).prdSalStCd.equals("01")) {

                    if (products.get(j).isCheckYn.equals("N")) {
                        allChecked = false;
                        break;
                    }

                    if (products.get(j).isCheckYn.equals("Y")) {
                        // This line is reached only while allChecked is still true, because an "N"
                        // breaks out of the loop and returns false right after.
                        allChecked = true;
                    }
                }
            }
            if (!allChecked) {
                return allChecked;
            }
        }

        return allChecked;
    }

    /**
     * Callback surface for the hosting screen. updateCart carries server-side cart changes,
     * onSummaryChanged receives the count of checked payments, the total settle amount and the
     * expected points, and onCartEmpty fires from the empty-list guard in binding.
     */
    public interface CartEventListener {
        void updateCart(ArrayList<CartPrdReq.CartPrdReqDTO> cartRequestList,String type, int qty, String sPrdSn);
        void onSellerInfoClick(int prdMgntBsenSn);
        void onCartEmpty();
        void onCheckAllChanged(boolean active);
        void onSummaryChanged(int totalCount, int totalPayment, int totalMileage, boolean isSelectAll);
        void onProductClick(String prdSn);
    }

    // 수량 추가하기
    public final void increaseQuantity(int comNum, int prdNum) {

        // Reads the stock limit before building a one-item update request, which carries caPrdNo,
        // prdSplTyCd, rltnPrdSn and the new quantity.
        int rltnSn = cartSubProductList.get(comNum).cartProducts.get(prdNum).rltnPrdSn;
        int invnQty = cartSubProductList.get(comNum).cartProducts.get(prdNum).invnQty;
        ArrayList<CartPrdReq.CartPrdReqDTO> requestList = new ArrayList<>();
        CartPrdReq.CartPrdReqDTO cartRequest = new CartPrdReq.CartPrdReqDTO();
        cartRequest.caPrdNo = cartSubProductList.get(comNum).cartProducts.get(prdNum).caPrdNo;
        cartRequest.prdSplTyCd = cartSubProductList.get(comNum).cartProducts.get(prdNum).prdSplTyCd;
        cartRequest.rltnPrdSn = rltnSn;
        int qty = (cartSubProductList.get(comNum).cartProducts.get(prdNum).scrtPrdQty)+1;
        // The increase is applied only within stock. With invnQty 5 and quantity 5, the new value
        // 6 fails the check, and neither the local quantity nor the listener is touched. The local
        // scrtPrdQty is written before updateCart so the next bind shows the new count.
        if (invnQty >= qty) {
            cartSubProductList.get(comNum).cartProducts.get(prdNum).scrtPrdQty = qty;
            cartRequest.scrtPrdQty = qty;
            requestList.add(cartRequest);
            listener.updateCart(requestList,"U",qty,"");
        }

    }

    // 결제 정보 채우기
    public final void fillPaymentInfo(ArrayList<MarketBasketList.CartSubProductList> cartSubProductList, MarketBasketList.ComInfo comInfoItem, int comNo, int prdNo
            , int totalLprcAmtPrice,int totalDiscount, int totalResult) {
        // Builds one Payment for product prdNo of group comNo, appends it to comInfoItem, and
        // writes that group's subDlvAmt, subStmlAmt and subOrdSchdAmt.
        int salPrcPrice ,lprcAmtPrice ,scrtPrdQty;
        MarketBasketList. Payment payment = new MarketBasketList.Payment();

        payment.isCheck = cartSubProductList.get(comNo).cartProducts.get(prdNo).isCheckYn;
        payment.rltnPrdSn = cartSubProductList.get(comNo).cartProducts.get(prdNo).rltnPrdSn;
        payment.prdSn= cartSubProductList.get(comNo).cartProducts.get(prdNo).prdSn;
        payment.scrtPrdQty= cartSubProductList.get(comNo).cartProducts.get(prdNo).scrtPrdQty;
        payment.btpnPymtTgtPrdYn= cartSubProductList.get(comNo).cartProducts.get(prdNo).btpnPymtTgtPrdYn;

        scrtPrdQty = payment.scrtPrdQty;
        payment.lprcAmtPrice = cartSubProductList.get(comNo).cartProducts.get(prdNo).lprcAmt;
        payment.salPrcPrice = cartSubProductList.get(comNo).cartProducts.get(prdNo).salPrc;
        // The per-unit list and sale prices are taken from the cart product, and the totals
        // below are derived from them.
        lprcAmtPrice = payment.lprcAmtPrice*scrtPrdQty;
        // Despite its name, salPrcPrice holds the discount line total, (list - sale) × quantity.
        // For example, list 10,000, sale 8,000 and quantity 2 give a list total of 20,000 and a
        // discount of 4,000.
        salPrcPrice =  (payment.lprcAmtPrice-payment.salPrcPrice)* scrtPrdQty;
        int totalResultPrice = 0;

        // For a checked product, the result is list total minus discount (20,000 - 4,000 =
        // 16,000), and the group keeps its fee and settle amount. For an unchecked product, both
        // group amounts are zeroed. The group fields are written for each product, so the last
        // product processed decides them.
        if (payment.isCheck.equals("Y")) {
            totalResultPrice = lprcAmtPrice +(salPrcPrice*-1);
            comInfoItem.subDlvAmt = calcDeliveryFee(comNo);
            comInfoItem.subStmlAmt = cartSubProductList.get(comNo).subStmlAmt;
        } else {
            comInfoItem.subDlvAmt = 0;
            comInfoItem.subStmlAmt = 0;
        }

        cartSubProductList.get(comNo).subDlvAmt = comInfoItem.subDlvAmt;
        cartSubProductList.get(comNo).subStmlAmt = comInfoItem.subStmlAmt;

        payment.totalResult = totalResultPrice;
        cartSubProductList.get(comNo).subOrdSchdAmt = totalResultPrice;
        // 총합계값 셋
        payment.totalDiscount = salPrcPrice;
        payment.totalLprcAmtPrice = lprcAmtPrice;

        if (payment.btpnPymtTgtPrdYn.equals("Y")) {
            // Points are 1% of the result, rounded. 16,000 gives 160. Products not marked "Y" keep
            // the Payment's default savePoint.
            payment.savePoint = Math.round(totalResultPrice * 0.01f);
        }

        comInfoItem.name = cartSubProductList.get(comNo).prdMgntBsenNm;
        comInfoItem.prdMgntBsenSn = cartSubProductList.get(comNo).prdMgntBsenSn;
        comInfoItem.applyFreeDlvCondAmt = cartSubProductList.get(comNo).applyFreeDlvCondAmt;
        // Group name, key and threshold are copied again on every call, and the payment is
        // appended, never replaced.
        comInfoItem.payments.add(payment);
    }

    // 장바구니 목록 갱신
    public void updateCartList(ArrayList<MarketBasketList.CartSubProductList> cartSubProductList) {

        // Rebuilds from the backup map ("Y" path), which also runs updateSummary(true).
        // rebuildComInfoMap already posts a refresh at its end, so this call leads to two posted
        // refreshes.
        rebuildComInfoMap(cartSubProductList,"Y");
        postUpdate();

    }

    // 전체 상품 목록 가져오기
    public List<MarketBasketList.CartProducts> getAllCartProducts() {
        // Flattens all groups into a new outer list. The product objects themselves are shared
        // with cartSubProductList.
        List<MarketBasketList.CartProducts> products = new ArrayList<>();
        for (int i = 0; i < cartSubProductList.size(); i++) {
            products.addAll(cartSubProductList.get(i).cartProducts);
        }
        return products;
    }

    // 선택된 상품의 옵션 목록
    public List<ProductOptionDTO> getProductOptionList() {
        // Collects one option entry for each product with isCheckYn "Y", whatever its sale code,
        // in group and row order.
        List<ProductOptionDTO> cartProductOptList = new ArrayList<>();
        for (int i = 0; i < cartSubProductList.size(); i++) {
            List<MarketBasketList.CartProducts> products = cartSubProductList.get(i).cartProducts;
            for (int j = 0; j < products.size(); j++) {
                if (products.get(j).isCheckYn.equals("Y")) {
                    ProductOptionDTO productOption = new ProductOptionDTO();
                    productOption.invnQty = products.get(j).invnQty;
                    productOption.optnPrdNm = products.get(j).optnPrdNm;
                    productOption.optnPrdNo = products.get(j).optnPrdNo;
                    productOption.optCnt = products.get(j).scrtPrdQty;
                    productOption.pntUsePer = products.get(j).pntUsePer;
                    productOption.prdSalTyCd = products.get(j).prdSalTyCd;
                    productOption.prdSn = String.valueOf(products.get(j).prdSn);
                    productOption.prdSplTyCd = products.get(j).prdSplTyCd;
                    // psbPnt is the basket-wide owned points, so every entry carries the same
                    // value. prdSn and pntUseSalAmt are converted to strings.
                    productOption.psbPnt = String.valueOf(basket.ownPnt);
                    productOption.salPrc = products.get(j).salPrc;
                    productOption.pntXchPrusPrdYn = products.get(j).pntXchPrusPrdYn;
                    productOption.pntUseSalAmt = String.valueOf(products.get(j).pntUseSalAmt);
                    cartProductOptList.add(productOption);
                }
            }

        }
        return cartProductOptList;
    }

    // 판매사별 결제 정보 맵 재계산
    public void rebuildComInfoMap(ArrayList<MarketBasketList.CartSubProductList> cartSubProductList, String flag) {

        // The map copies are shallow: the ArrayList values still belong to the source map. The
        // lookup only decides how many ComInfo entries and payments to rebuild. Their contents
        // come from cartSubProductList.
        HashMap<Integer, ArrayList<MarketBasketList.ComInfo>> map = null;
        if (flag.equals("N")) {
            map = new HashMap<>(comInfoMap);
        } else {
            map = new HashMap<>(comInfoMapBackup);
        }
        // These two variables are overwritten for each checked product rather than accumulated, so
        // they hold the last line's figures.
        int totalLprcAmtPrice = 0;
        int totalDiscount = 0;

        for (int i = 0; i < cartSubProductList.size(); i++) {

            // A group whose seller key is missing from the map is skipped entirely and keeps
            // whatever entry comInfoMap already has for it.
            ArrayList<MarketBasketList.ComInfo> comInfos = map.get(cartSubProductList.get(i).prdMgntBsenSn);

            ArrayList<MarketBasketList.ComInfo> infos = new ArrayList<>();

            if (comInfos != null) {
                // 소분류 갯수 확인
                for (int j = 0; j < comInfos.size(); j++) {

                    MarketBasketList.ComInfo comInfo = new MarketBasketList.ComInfo();
                    ArrayList<MarketBasketList.Payment> payments = comInfos.get(j).payments;

                    // Stays 0 until the unchecked branch scans the group and finds a checked
                    // on-sale product. After that, later unchecked payments in this ComInfo just
                    // recompute the fee.
                    int rebuildMap = 0;
                    // Running sum of checked line sale totals within this ComInfo. It becomes the
                    // group's settle amount.
                    int subStmlSum = 0;
                    int totalSubPayment = 0;
                    // 선택된상품의 갯수 확인
                    for (int k = 0; k < payments.size(); k++) {

                        if (flag.equals("N")) {

                            fillPaymentInfo(cartSubProductList, comInfo, i, k, totalLprcAmtPrice, totalDiscount, 0);
                            // With renewal false, updateSummary skips summation, so basket totals
                            // are set to zero and the listener receives zeros. This happens once
                            // per payment on the "N" path.
                            updateSummary(false);

                        } else {
                            MarketBasketList.Payment payment = new MarketBasketList.Payment();

                            // 새로 생긴 상품내역 맵에 적용시키기
                            payment.isCheck = cartSubProductList.get(i).cartProducts.get(k).isCheckYn;
                            payment.rltnPrdSn = cartSubProductList.get(i).cartProducts.get(k).rltnPrdSn;
                            payment.prdSn = cartSubProductList.get(i).cartProducts.get(k).prdSn;
                            payment.scrtPrdQty = cartSubProductList.get(i).cartProducts.get(k).scrtPrdQty;
                            payment.btpnPymtTgtPrdYn = cartSubProductList.get(i).cartProducts.get(k).btpnPymtTgtPrdYn;
                            if (payment.isCheck.equals("Y")) {

                                int lprcPrice = cartSubProductList.get(i).cartProducts.get(k).lprcAmt;
                                int selectedQty = payment.scrtPrdQty;
                                // Line list total. For example, list 12,000 × quantity 3 = 36,000.
                                // With sale 10,000 the sale total is 30,000 and the discount is
                                // 6,000.
                                totalLprcAmtPrice = lprcPrice * selectedQty;
                                payment.lprcAmtPrice = totalLprcAmtPrice;
                                int salPrice = cartSubProductList.get(i).cartProducts.get(k).salPrc * selectedQty;
                                totalDiscount = totalLprcAmtPrice - salPrice;
                                payment.totalDiscount = totalDiscount;

                                // The group settle amount briefly holds this line's sale total,
                                // and the running sum replaces it a few lines down.
                                cartSubProductList.get(i).subStmlAmt = salPrice;
                                int freeDeliveryPrice = cartSubProductList.get(i).applyFreeDlvCondAmt;
                                subStmlSum += cartSubProductList.get(i).subStmlAmt;
                                int sumOfDeliveryPrice = calcDeliveryFee(i);
                                totalSubPayment += salPrice;
                                // totalResult gets the running sum, not the line total. Checked
                                // lines of 30,000 then 10,000 give results of 30,000 and 40,000.
                                payment.totalResult = totalSubPayment;
                                // Group order amount is the running sum plus the fee computed from
                                // the current checked products.
                                cartSubProductList.get(i).subOrdSchdAmt = payment.totalResult + sumOfDeliveryPrice;
                                if (payment.btpnPymtTgtPrdYn.equals("Y")) {
                                    // Points are 1% of the line sale total, rounded (30,000 gives
                                    // 300). The value is also copied back to the product's
                                    // expectBtpnPymt.
                                    payment.savePoint = Math.round(salPrice * 0.01f);
                                    cartSubProductList.get(i).cartProducts.get(k).expectBtpnPymt = payment.savePoint;

                                }

                                comInfo.applyFreeDlvCondAmt = freeDeliveryPrice;
                                comInfo.subDlvAmt = sumOfDeliveryPrice;
                                comInfo.subStmlAmt = subStmlSum;

                                cartSubProductList.get(i).subStmlAmt = subStmlSum;

                                comInfo.name = cartSubProductList.get(i).prdMgntBsenNm;
                                comInfo.prdMgntBsenSn = cartSubProductList.get(i).prdMgntBsenSn;

                                comInfo.payments.add(payment);

                            } else {
                                // 체크가 해제될 경우

                                int resetValue = 0;
                                payment.lprcAmtPrice = resetValue;
                                payment.totalDiscount = resetValue;
                                payment.totalResult = resetValue;
                                payment.savePoint = resetValue;
                                comInfo.payments.add(payment);


                                comInfo.applyFreeDlvCondAmt = cartSubProductList.get(i).applyFreeDlvCondAmt;

                                // Scans a copy of the group's products. Each product before the
                                // first checked on-sale one zeroes the group's delivery, settle
                                // and order amounts. When such a product is found, the ComInfo
                                // takes the group fee and the scan stops. If none is found, all
                                // three group amounts end at zero.
                                if (rebuildMap == 0) {
                                    ArrayList<MarketBasketList.CartProducts> products = new ArrayList<>(cartSubProductList.get(i).cartProducts);

                                    for (int m = 0; m < products.size(); m++) {
                                        if (products.get(m).prdSalStCd.equals("01")
                                                && products.get(m).isCheckYn.equals("Y")) {
                                            comInfo.subDlvAmt = calcDeliveryFee(i);
                                            rebuildMap  = 1;
                                            break;
                                        }
                                        comInfo.subDlvAmt = 0;
                                        cartSubProductList.get(i).subDlvAmt = comInfo.subDlvAmt;
                                        cartSubProductList.get(i).subStmlAmt = 0;
                                        cartSubProductList.get(i).subOrdSchdAmt = 0;
                                    }

                                }else{
                                    comInfo.subDlvAmt = calcDeliveryFee(i);
                                }

                                // The unchecked branch sets the ComInfo settle amount to 0, so
                                // when the last payment processed is unchecked, the sum built by
                                // earlier checked lines is lost from the ComInfo.
                                comInfo.subStmlAmt = 0;
                                comInfo.name = cartSubProductList.get(i).prdMgntBsenNm;
                                comInfo.prdMgntBsenSn = cartSubProductList.get(i).prdMgntBsenSn;
                            }
                        }
                    }
                    infos.add(comInfo);
                    // The same infos list is put again on each j iteration, so the final map value
                    // holds every ComInfo rebuilt for the group.
                    comInfoMap.put(cartSubProductList.get(i).prdMgntBsenSn, infos);
                }
            }
       }
        // Only the backup-based path refreshes totals with summation. The "N" path has already
        // reported zeroed totals inside the loop.
        if (flag.equals("Y")) {
            updateSummary(true);
        }
        postUpdate();
    }

    public final void postUpdate() {
        // new Handler() binds to the calling thread's Looper and throws on a thread without one,
        // so this must run on a Looper thread such as the UI thread. Posting runs the runnable on
        // a later loop turn instead of inside the current call.
        BasketRefreshRunnable runnable = new BasketRefreshRunnable(this);
        Handler handler = new Handler();
        handler.post(runnable);
    }

    // 장바구니 목록 설정 및 결제 정보 맵 생성
    public void setCartSubProductList(ArrayList<MarketBasketList.CartSubProductList> cartSubProductList) {
        // Copies only the outer list. The group objects and their product lists are shared with
        // the caller.
        this.cartSubProductList = new ArrayList<>(cartSubProductList);
        // Rebuilt from scratch, so entries for sellers no longer in the list disappear from
        // comInfoMap.
        comInfoMap = new HashMap<>();
        for (int i = 0; i < this.cartSubProductList.size(); i++) {
            // The cast needs cartProducts to actually be an ArrayList, otherwise a
            // ClassCastException is thrown.
            ArrayList<MarketBasketList.CartProducts> products = (ArrayList<MarketBasketList.CartProducts>) this.cartSubProductList.get(i).cartProducts;
            ArrayList<MarketBasketList.ComInfo> infos = new ArrayList<>();
            // One ComInfo per group. Its group fields are rewritten with the same values for each
            // product. A group with no products still gets a ComInfo with no payments and default
            // fields.
            MarketBasketList.ComInfo comInfo = new MarketBasketList.ComInfo();
            for (int j = 0; j < products.size(); j++) {
                int lprcAmt = products.get(j).lprcAmt;
                int salPrc = products.get(j).salPrc;
                int scrtPrdQty = products.get(j).scrtPrdQty;
                String btpnPymtTgtPrdYn = products.get(j).btpnPymtTgtPrdYn;
                int totalLprcAmtPrice = lprcAmt * scrtPrdQty;
                int totalDiscount = totalLprcAmtPrice - salPrc * scrtPrdQty;
                // Result equals the sale total. For example, list 10,000, sale 9,000 and quantity
                // 2 give a list total of 20,000, a discount of 2,000 and a result of 18,000, so
                // the points are 180.
                int totalResult = totalDiscount * -1 + totalLprcAmtPrice;
                comInfo.name = this.cartSubProductList.get(i).prdMgntBsenNm;
                comInfo.prdMgntBsenSn = this.cartSubProductList.get(i).prdMgntBsenSn;
                comInfo.subDlvAmt = calcDeliveryFee(i);
                comInfo.subStmlAmt = this.cartSubProductList.get(i).subStmlAmt;
                comInfo.applyFreeDlvCondAmt = this.cartSubProductList.get(i).applyFreeDlvCondAmt;
                MarketBasketList.Payment payment = new MarketBasketList.Payment();
                payment.prdSn = products.get(j).prdSn;
                payment.rltnPrdSn = products.get(j).rltnPrdSn;
                payment.scrtPrdQty = scrtPrdQty;
                payment.totalLprcAmtPrice = totalLprcAmtPrice;
                payment.totalDiscount = totalDiscount;
                payment.totalResult = totalResult;
                // Here lprcAmtPrice holds the unit list price, while rebuildComInfoMap stores the
                // line list total in the same field. updateSummary sums this field, so the footer
                // depends on which builder ran last.
                payment.lprcAmtPrice = lprcAmt;
                payment.salPrcPrice = salPrc;
                payment.btpnPymtTgtPrdYn = btpnPymtTgtPrdYn;
                payment.isCheck = products.get(j).isCheckYn;
                if (btpnPymtTgtPrdYn.equals("Y")) {
                    payment.savePoint = Math.round(totalResult * 0.01f);
                }
                comInfo.payments.add(payment);
            }
            infos.add(comInfo);
            // Two groups with the same seller key share one map slot, and the later group's entry
            // replaces the earlier one.
            comInfoMap.put(this.cartSubProductList.get(i).prdMgntBsenSn, infos);
        }
        // Shallow copy: the backup and the live map hold the same ArrayList objects, so in-place
        // changes to those lists show up in both.
        comInfoMapBackup = new HashMap<>(comInfoMap);
        postUpdate();
    }

    public final void updateSummary(boolean renewal) {
        // When renewal is false, none of the sums run and every basket total is written as zero.
        int totalPriceOfAll = 0;
        int totalDeliveryOfAll = 0;
        int totalPriceOfDiscount = 0;
        int totalPriceOfSavings = 0;
        int checkedCount = 0;

        // 총합계 = 정가합계 + 배송비 - 할인금액
        if (renewal) {
            // Iteration order over sellers does not matter because every value is added.
            Iterator<Integer> keys = comInfoMap.keySet().iterator();
            while(keys.hasNext()) {
                int k = keys.next();
                ArrayList<MarketBasketList.ComInfo> comInfos = comInfoMap.get(k);
                for (int i = 0; i < comInfos.size(); i++) {
                    // Delivery is added once per ComInfo. The product amounts below are added per
                    // payment.
                    totalDeliveryOfAll += comInfos.get(i).subDlvAmt;
                    int subStmlAmt = comInfos.get(i).subStmlAmt;
                    ArrayList<MarketBasketList.Payment> payments = comInfos.get(i).payments;
                    for (int j = 0; j < payments.size(); j++) {
                        // 총합금액
                        totalPriceOfAll += payments.get(j).lprcAmtPrice;
                        // 총할인금액
                        totalPriceOfDiscount += payments.get(j).totalDiscount;
                        // 적립 예정
                        totalPriceOfSavings += payments.get(j).savePoint;

                        if (payments.get(j).isCheck.equals("Y")) {
                            checkedCount += 1;
                        }
                    }
                }
            }
        }

        basket.totalLprcAmt = totalPriceOfAll;
        basket.totalDlvAmt = totalDeliveryOfAll;
        basket.totalDisAmt = totalPriceOfDiscount;
        // For example, list 36,000 + delivery 3,000 - discount 6,000 = 33,000 to settle.
        basket.totalStmlAmt = totalPriceOfAll+totalDeliveryOfAll-totalPriceOfDiscount;
        basket.totalExpectBtpnPymt = totalPriceOfSavings;

        // checkedCount counts payments with isCheck "Y" across all sellers. The renewal flag is
        // passed through as the select-all argument.
        listener.onSummaryChanged(checkedCount,basket.totalStmlAmt,basket.totalExpectBtpnPymt,renewal);
    }

    // 수량 줄이기
    public final void decreaseQuantity(int comNum, int prdNum) {

        // Mirrors increaseQuantity, but the floor is 1: from 3 the request carries 2, and at 1 no
        // request is built and no callback fires.
        int rltnSn = cartSubProductList.get(comNum).cartProducts.get(prdNum).rltnPrdSn;
        ArrayList<CartPrdReq.CartPrdReqDTO> requestList = new ArrayList<>();
        CartPrdReq.CartPrdReqDTO cartRequest = new CartPrdReq.CartPrdReqDTO();
        cartRequest.caPrdNo = cartSubProductList.get(comNum).cartProducts.get(prdNum).caPrdNo;
        cartRequest.prdSplTyCd = cartSubProductList.get(comNum).cartProducts.get(prdNum).prdSplTyCd;
        cartRequest.rltnPrdSn = rltnSn;
        int quantity = cartSubProductList.get(comNum).cartProducts.get(prdNum).scrtPrdQty;

        if (quantity > 1) {
            int qty = quantity-1;
            cartSubProductList.get(comNum).cartProducts.get(prdNum).scrtPrdQty = qty;
            cartRequest.scrtPrdQty = qty;
            requestList.add(cartRequest);
            listener.updateCart(requestList,"U",qty,"");
        }
    }

    // 배송비계산
    public final int calcDeliveryFee(int comNo) {

        // amountMap sums sale totals per prdSn among checked products, for the per-product
        // conditional-free check.
        HashMap<Integer,Integer> amountMap = new HashMap<>();
        List<MarketBasketList.CartProducts> cartProducts = cartSubProductList.get(comNo).cartProducts;
        int freeRatePrice = cartSubProductList.get(comNo).applyFreeDlvCondAmt;
        int subDeliveryFee = 0;
        int result = 0;

        // Walks only checked products, in row order, and can return 0 at several points. If no
        // product is checked, the fee is 0.
        for (int i = 0; i < cartProducts.size(); i++) {

            MarketBasketList.CartProducts product = cartProducts.get(i);

            if (product.isCheckYn.equals("Y")) {

                // 기본배송비정책코드: 01 무료, 03 조건부무료
                if (product.bassDlcsTyCd.equals("01")) {
                    return 0;
                }
                // 상품가격 * 상품 갯수
                int subTotal = product.salPrc * product.scrtPrdQty;
                // result is the running sale total of checked products in the group.
                result += subTotal;

                // 적용무료배송요금 확인
                if (freeRatePrice != -1 ){
                    if (result >= freeRatePrice) {
                        return 0;
                    }
                }

                int freeDeliveryPrice = subTotal;
                // 상품번호가 같은 상품의 금액 합산

                int prdSn = product.prdSn;

                if (amountMap.size() > 0) {
                    boolean exist = false;

                    // Looks for an earlier entry with the same prdSn. When one exists, its sum is
                    // added, so freeDeliveryPrice becomes the product's accumulated total.
                    for(int productKey :amountMap.keySet()) {
                        if (productKey == prdSn) {
                            exist = true;
                        }
                    }
                    if (exist) {
                        freeDeliveryPrice += amountMap.get(prdSn);
                    }
                    amountMap.put(prdSn, freeDeliveryPrice);
                } else {
                    amountMap.put(prdSn, freeDeliveryPrice);
                }
                // 조건부 무료배송: 상품번호별 합계금액이 조건금액 이상이면 무료
                if (product.bassDlcsTyCd.equals("03")) {
                    // For example, lines of 10,000 and 25,000 with the same prdSn and
                    // freeDlvCondAmt 30,000: the second line accumulates 35,000 and the fee
                    // becomes 0.
                    if (freeDeliveryPrice >= product.freeDlvCondAmt) {
                        return 0;
                    }
                }

                // Each later checked product overwrites the fee, so the base fee of the last
                // checked product processed is returned.
                subDeliveryFee = product.bassDlcsAmt;


            }
        }

        return subDeliveryFee;
    }

    // 배송비 정책 확인
    public final void bindDeliveryInfo(ProductViewHolder productHolder, int comNo, int deliveryPrice) {

        // subStmlAmt is whatever the most recent map build left on the group, which can differ
        // from the fee computed from products.
        int totalStmlAmt = cartSubProductList.get(comNo).subStmlAmt;
        int freeDeliveryPrice = cartSubProductList.get(comNo).applyFreeDlvCondAmt;

        String deliveryPricePrint = AppUtils.formatNumber(deliveryPrice);

        // This branch is taken when the formatted fee text is "0".
        if (deliveryPricePrint.equals("0")) {

            // Each product before the first checked on-sale one sets the label to "0" and shows
            // the extra text. The first checked on-sale product shows the free label ("무료")
            // instead and returns. With no products, the labels keep their previous values.
            for (int i = 0; i < cartSubProductList.get(comNo).cartProducts.size(); i++) {
                if (cartSubProductList.get(comNo).cartProducts.get(i).prdSalStCd.equals("01")) {
                    if (cartSubProductList.get(comNo).cartProducts.get(i).isCheckYn.equals("Y")) {
                        productHolder.deliveryText.setText("무료");
                        productHolder.deliveryFreeText.setVisibility(View.GONE);
                        return;
                    }
                }
                productHolder.deliveryText.setText("0");
                productHolder.deliveryFreeText.setVisibility(View.VISIBLE);
            }
            return;
        }

        // With the threshold turned off, the fee is shown as is.
        if (freeDeliveryPrice == -1) {

            productHolder.deliveryText.setText(deliveryPricePrint);
            productHolder.deliveryFreeText.setVisibility(View.VISIBLE);

        } else {

            // The group settle amount can still switch the label to free. For example, a threshold
            // of 30,000 with subStmlAmt 32,000 shows free even when the passed fee is nonzero.
            if (freeDeliveryPrice <= totalStmlAmt) {

                productHolder.deliveryText.setText("무료");
                productHolder.deliveryFreeText.setVisibility(View.GONE);
            } else {
                productHolder.deliveryText.setText(deliveryPricePrint);
                productHolder.deliveryFreeText.setVisibility(View.VISIBLE);
            }
        }
    }

    // 상품 행 추가
    public final void addProductRows(ProductViewHolder holder,final int comNo, int deliveryFee) {
        // Running sum of checked line sale totals, used only for the free-delivery notice.
        int subTotal = 0;

        for (int i = 0; i < cartSubProductList.get(comNo).cartProducts.size(); i++) {
            // Inflating with a null parent means the row's root layout params are not applied
            // until addView attaches it.
            ConstraintLayout item = (ConstraintLayout)LayoutInflater.from(context) .inflate(R.layout.item_market_basket_add, null);

            CardView cardView = item.findViewById(R.id.cardview);
            // The row index is stored as the view id so listeners can recover the product with
            // getId(). Every card in a group reuses ids 0..n-1.
            cardView.setId(i);

            cardView.setOnClickListener(new BasketCardClickListener(this,comNo,cardView));

            LinearLayout llItem = item.findViewById(com.elvelia.and.base.R.id.center);
            llItem.setId(i);

            llItem.setOnClickListener(new BasketCardTapListener(this,comNo,cardView));

            CheckBox checkBox = item.findViewById(R.id.cb_item_row);
            checkBox.setId(i);
            // 판매중이 아닌 상품은 별도 체크 이미지를 사용한다.
            if (!cartSubProductList.get(comNo).cartProducts.get(checkBox.getId()).prdSalStCd.equals("01")) {
                checkBox.setButtonDrawable(R.drawable.btn_check_4);
            } else {
                checkBox.setButtonDrawable(R.drawable.btn_check);
            }

            // The constant-first comparison treats a null isCheckYn as unchecked.
            if ("Y".equals(cartSubProductList.get(comNo).cartProducts.get(checkBox.getId()).isCheckYn)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            checkBox.setOnCheckedChangeListener(null);
            // The listener is attached only after setChecked, so setting the initial state does
            // not trigger it.
            checkBox.setOnCheckedChangeListener(new BasketCheckChangeListener(this, holder, checkBox));

            // 상품명
            TextView tvItemName = (TextView)item.findViewById(R.id.tv_item_name);
            tvItemName.setText(cartSubProductList.get(comNo).cartProducts.get(i).brndNm + " " + cartSubProductList.get(comNo).cartProducts.get(i).prdNm);

            // Tapping the product name is routed through a listener that holds the row's checkbox.
            tvItemName.setOnClickListener(new CheckBoxToggleListener(this, checkBox));

            // 옵션내용
            TextView tvItemNameSub = (TextView)item.findViewById(R.id.tv_item_name_sub);
            tvItemNameSub.setText(cartSubProductList.get(comNo).cartProducts.get(i).optnPrdNm);

            // 할인가 (취소선)
            TextView tvItemNotDiscount = (TextView)item.findViewById(R.id.tv_item_not_discont);
            tvItemNotDiscount.setText(AppUtils.formatNumber(cartSubProductList.get(comNo).cartProducts.get(i).lprcAmt));
            // The list price is shown struck through. The branches below decide whether it is
            // visible.
            AppUtils.setStrikeThrough(tvItemNotDiscount);

            // plus,minus 버튼
            ImageView ivPlus = item.findViewById(R.id.iv_plus);
            ivPlus.setId(i);

            ivPlus.setOnClickListener(new BasketPlusClickListener(this,comNo,ivPlus));

            ImageView ivMinus = item.findViewById(R.id.iv_minus);
            ivMinus.setId(i);
            ivMinus.setOnClickListener(new BasketMinusClickListener(this,comNo,ivMinus));

            // 수량
            TextView tvCount = item.findViewById(R.id.tv_count);
            tvCount.setText(String.valueOf(cartSubProductList.get(comNo).cartProducts.get(i).scrtPrdQty));

            // 상품판매가
            TextView tvItemNote = (TextView)item.findViewById(R.id.tv_item_note);
            TextView tvItemDiscount = (TextView)item.findViewById(R.id.tv_item_discont);
            TextView tvItemDiscountWon = (TextView)item.findViewById(R.id.tv_item_discont_won);
            // Code "05" rows are disabled and show the sale-ended note ("판매종료") with dimmed
            // quantity controls. Code "01" rows are active. Any other code is shown as temporarily
            // sold out ("일시품절").
            if (cartSubProductList.get(comNo).cartProducts.get(i).prdSalStCd.equals("05")) {

                checkBox.setEnabled(false);
                tvItemName.setEnabled(false);

                tvItemNote.setVisibility(View.VISIBLE);
                tvItemDiscount.setVisibility(View.GONE);
                tvItemDiscountWon.setVisibility(View.GONE);
                tvItemNameSub.setVisibility(View.GONE);
                tvItemNotDiscount.setVisibility(View.GONE);
                tvItemNote.setText("판매종료");

                ivMinus.setEnabled(false);
                ivMinus.setBackgroundResource(R.drawable.bg_border_radius_right_cccccc_dis);
                ivMinus.setImageResource(R.drawable.icon_subtract_dim);

                ivPlus.setEnabled(false);
                ivPlus.setBackgroundResource(R.drawable.bg_border_radius_left_cccccc_dis);
                ivPlus.setImageResource(R.drawable.icon_add_dim);

                tvCount.setTextColor(Color.parseColor("#cccccc"));
                tvCount.setBackgroundResource(R.drawable.bg_border_cccccc_dis);

            } else if (cartSubProductList.get(comNo).cartProducts.get(i).prdSalStCd.equals("01")) {

                checkBox.setEnabled(true);
                tvItemName.setEnabled(true);

                tvItemNote.setVisibility(View.GONE);
                tvItemDiscount.setVisibility(View.VISIBLE);
                tvItemDiscountWon.setVisibility(View.VISIBLE);
                tvItemNameSub.setVisibility(View.VISIBLE);

                // The struck list price is hidden unless it is above the sale price. For example,
                // list 10,000 with sale 10,000 hides it.
                if (cartSubProductList.get(comNo).cartProducts.get(i).lprcAmt <= cartSubProductList.get(comNo).cartProducts.get(i).salPrc) {
                    tvItemNotDiscount.setVisibility(View.GONE);
                } else {
                    tvItemNotDiscount.setVisibility(View.VISIBLE);
                }
                // 상품금액
                tvItemDiscount.setText(AppUtils.formatNumber(cartSubProductList.get(comNo).cartProducts.get(i).salPrc));
                tvItemNote.setText(null);

            } else {
                checkBox.setEnabled(false);
                tvItemName.setEnabled(false);

                tvItemNote.setVisibility(View.VISIBLE);
                tvItemDiscount.setVisibility(View.GONE);
                tvItemDiscountWon.setVisibility(View.GONE);
                tvItemNameSub.setVisibility(View.GONE);
                tvItemNotDiscount.setVisibility(View.GONE);

                // 일시품절
                tvItemNote.setText("일시품절");

                ivMinus.setEnabled(false);
                ivMinus.setBackgroundResource(R.drawable.bg_border_radius_right_cccccc_dis);
                ivMinus.setImageResource(R.drawable.icon_subtract_dim);

                ivPlus.setEnabled(false);
                ivPlus.setBackgroundResource(R.drawable.bg_border_radius_left_cccccc_dis);
                ivPlus.setImageResource(R.drawable.icon_add_dim);

                tvCount.setTextColor(Color.parseColor("#cccccc"));
                tvCount.setBackgroundResource(R.drawable.bg_border_cccccc_dis);
            }

            // 삭제 버튼
            TextView delete = item.findViewById(R.id.tv_delete);
            delete.setId(i);

            delete.setOnClickListener(new BasketDeleteListener(this,comNo,delete));

            // An unchecked row scans every group for any checked product. Only when nothing in the
            // basket is checked and this row's delivery code is "03" is the notice hidden.
            if (!cartSubProductList.get(comNo).cartProducts.get(i).isCheckYn.equals("Y")) {
                // 아무것도 체크 안되있을때
                boolean active = false;
                for (int j = 0; j < cartSubProductList.size(); j++) {
                    List<MarketBasketList.CartProducts> products = cartSubProductList.get(j).cartProducts;
                    for (int k = 0; k < products.size(); k++) {
                        if (products.get(k).isCheckYn.equals("Y")) {
                            active = true;
                            break;
                        }
                    }
                    if (active) {break;}
                }
                if (!active) {
                    // 기본배송 금액 코드
                    if (cartSubProductList.get(comNo).cartProducts.get(i).bassDlcsTyCd.equals("03")) {
                        holder.freeDeliveryLayout.setVisibility(View.GONE);
                    }
                };
            } else {
                int subTotalPrice = cartSubProductList.get(comNo).subStmlAmt;
                int freeDeliveryPrice = cartSubProductList.get(comNo).applyFreeDlvCondAmt;
                // 무료배송 조건금액이 있을 때만 안내 문구를 표시한다.
                if (freeDeliveryPrice > 0) {
                    subTotal += cartSubProductList.get(comNo).cartProducts.get(i).salPrc * cartSubProductList.get(comNo).cartProducts.get(i).scrtPrdQty;

                    if (subTotal >= freeDeliveryPrice) {
                        holder.freeDeliveryLayout.setVisibility(View.GONE);
                    } else {

                        if (deliveryFee <= 0) {
                            holder.freeDeliveryLayout.setVisibility(View.GONE);
                        }  else {
                            String content = cartSubProductList.get(comNo).prdMgntBsenNm
                                    + " 상품 <b>"
                                    + AppUtils.formatNumber(freeDeliveryPrice)
                                    + "원</b> 이상 추가 시 무료배송입니다.";

                            holder.freeDeliveryNotice.setText(Html.fromHtml(content));
                            holder.freeDeliveryLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (freeDeliveryPrice == 0) {
                    holder.freeDeliveryLayout.setVisibility(View.GONE);

                } else {
                    holder.freeDeliveryLayout.setVisibility(View.GONE);
                }
            }


            // 재고 부족 표시
            ImageView arrowUp = item.findViewById(R.id.iv_arrow_up);
            TextView arrow = item.findViewById(R.id.tv_arrow);
            // This runs after the sale-status styling, so setEnabled here decides the final
            // enabled state of plus and minus even on rows dimmed above. Rows flagged "Y" also
            // show the shortage markers.
            if ("Y".equals(cartSubProductList.get(comNo).cartProducts.get(i).isPrdInvnLackYn)) {

                ivPlus.setEnabled(false);
                ivMinus.setEnabled(false);

                arrowUp.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
            } else {

                ivPlus.setEnabled(true);
                ivMinus.setEnabled(true);
                arrowUp.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
            }

            // 상품 이미지 처리
            ImageView ivImage = item.findViewById(R.id.iv_image);

            // The placeholder image shows while the product image loads.
            Glide.with(context).load(cartSubProductList.get(comNo).cartProducts.get(i).rprsImg)
                    .apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(ivImage);

            holder.bodyLayout.addView(item);

        }

    }

    /**
     * Returns the live list, so changes by the caller affect the adapter's next bind and
     * calculations.
     */
    public ArrayList<MarketBasketList.CartSubProductList> getCartSubProductList() {
        return cartSubProductList;
    }

    public ArrayList<MarketBasketList.CartProducts> getCartProductList() {
        return cartProductList;
    }

    /**
     * Holds only what callers store through the setter below. The quantity methods build their own
     * request lists.
     */
    public ArrayList<CartPrdReq.CartPrdReqDTO> getCartRequestList() {
        return cartRequestList;
    }

    public void setCartRequestList(ArrayList<CartPrdReq.CartPrdReqDTO> cartRequestList) {
        this.cartRequestList = cartRequestList;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public CartEventListener getListener() {
        return listener;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
