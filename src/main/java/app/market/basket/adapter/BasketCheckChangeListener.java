/*
 * Keeps a basket product's check state in step with its checkbox. When the box is toggled, it
 * writes "Y" or "N" onto the product in the adapter's list and rebuilds the adapter's comInfoMap
 * from that list. It then appends a small record of the change to getCartProductList.
 */
package app.market.basket.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketList;

public class BasketCheckChangeListener implements CheckBox.OnCheckedChangeListener {
    private final MarketBasketAdapter adapter;
    private final MarketBasketAdapter.ProductViewHolder holder;
    private final CheckBox checkBox;

    public BasketCheckChangeListener(MarketBasketAdapter adapter, MarketBasketAdapter.ProductViewHolder holder, CheckBox checkBox) {
        this.adapter = adapter;
        this.holder = holder;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        // Row positions run one ahead of group indexes, so a holder at adapter position 3 reads
        // group 2.
        int sellerPosition = holder.getAdapterPosition() - 1; //제조사 포지션
        int productSn = adapter.getCartSubProductList().get(sellerPosition).cartProducts.get(checkBox.getId()).prdSn;
        int relationSn = adapter.getCartSubProductList().get(sellerPosition).cartProducts.get(checkBox.getId()).rltnPrdSn;
        String isCheckYn = isCheck ? "Y" : "N";
        // The flag is stored on the shared list before rebuildComInfoMap runs, so the rebuild sees
        // the new state.
        adapter.getCartSubProductList().get(sellerPosition).cartProducts.get(checkBox.getId()).isCheckYn = isCheckYn;
        adapter.rebuildComInfoMap(adapter.getCartSubProductList(), "Y");
        MarketBasketList.CartProducts dto = new MarketBasketList.CartProducts();
        dto.prdSn = productSn;
        dto.rltnPrdSn = relationSn;
        if (isCheck) {
            dto.isCheckYn = isCheckYn;
        } else dto.isCheckYn = isCheckYn;

        // A record is appended on every toggle, so checking and unchecking the same product leaves
        // two entries.
        adapter.getCartProductList().add(dto);
    }
}
