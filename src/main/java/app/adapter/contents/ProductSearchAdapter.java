/*
 * Shows product search results as rows with image, brand, name and price, and reports row taps
 * through ProductSelectListener via ProductClickListener. A row is priced one of two ways. Point
 * products show a point amount with a P unit. Other products show the sale price with a 원 unit
 * and, when the list price is higher, the list price struck through and a discount percent.
 * setProducts replaces the product list as a whole and then redraws every row.
 */
package app.adapter.contents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

import app.util.AppUtils;
import app.util.FormatUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.ProductViewHolder> {
    /**
     * Starts empty; setProducts replaces it as a whole.
     */
    public ArrayList<ProductSearchDTO> products = new ArrayList<>();

    public interface ProductSelectListener {
        void onProductSelected(String sn, String name, int position);
    }

    public final ProductSelectListener listener;

    public ProductSearchAdapter(ProductSelectListener listener) {
        this.listener = listener;
    }

    public static ProductSelectListener getListener(ProductSearchAdapter adapter) {
        return adapter.listener;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_market_grip_mini, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // A fresh listener for each bind; it holds the holder rather than the position, so it
        // finds the row at tap time.
        holder.itemView.setOnClickListener(new ProductClickListener(ProductSearchAdapter.this, holder)); //Set Click Listener
        ProductSearchDTO product = products.get(position);

        // 상품 이미지 설정
        Glide.with(context)
                .load(product.rprsImg)
                .apply(new RequestOptions().placeholder(R.drawable.img_big_01))
                .into(holder.imageView);

        //브랜드 텍스트 설정
        holder.brandView.setText(product.prdMgntBsenNm);

        //상품명 텍스트 설정
        holder.nameView.setText(String.format("%s %s", product.brndNm, product.prdNm));

        //포인트 적립 상품 및 일반 상품 가격, 판매가, 할인율 구분
        if(product.pntXchPrusPrdYn.equals("Y")){ //포인트 적립 상품

            //판매가 설정
            String price = AppUtils.formatNumber(product.pntUseSalAmt);
            // Point products have the flag exactly "Y"; the flag must be non-null, since equals is
            // called on it. Their price comes from pntUseSalAmt as a number.
            holder.priceView.setText(String.format("%s", price));
            holder.priceUnitView.setText("P");

            //원 판매가 숨김
            holder.salePriceView.setVisibility(View.GONE);
            // Each branch sets both price extras' visibility explicitly, because a recycled holder
            // keeps the previous row's visibility.
            holder.percentView.setVisibility(View.GONE);
        }
        else{ //일반 상품

            //가격 설정
            String price = AppUtils.formatNumber(Integer.parseInt(product.salPrc.replace(",", "")));
            // Commas are stripped before parsing, as in the comparison below.
            String salePrice = AppUtils.formatNumber(Integer.parseInt(product.lprcAmt.replace(",", "")));
            // salPrc and lprcAmt are strings that may hold thousands commas. Once the commas are
            // removed they must parse as an int: "8,000" becomes 8000, while any other character
            // or a value over 2147483647 throws NumberFormatException.
            holder.priceView.setText(String.format("%s", price));
            holder.priceUnitView.setText("원");

            //원 판매가가 판매가보다 낮거나 같은 경우 판매가하고 할인% 안보여 줌
            if(Integer.parseInt(product.lprcAmt.replace(",", "")) <= Integer.parseInt(product.salPrc.replace(",", ""))){

                // Reached when the list price does not exceed the sale price: with list "8,000"
                // and sale "8,000", 8000 <= 8000, so no discount is shown.
                holder.salePriceView.setVisibility(View.GONE);
                holder.percentView.setVisibility(View.GONE);
            }
            else{
                //원 판매가가 판매가보다 높은 경우에만 표시
                holder.salePriceView.setText(salePrice);
                // With sale "8,000" and list "10,000", 10000 > 8000, so the list price is shown
                // struck through and toPercent gets 8000 first and 10000 second.
                holder.salePriceView.setVisibility(View.VISIBLE);

                //판매가 문자열 취소선 추가
                AppUtils.setStrikeThrough(holder.salePriceView);
                //할인율 계산
                int dis = FormatUtils.toPercent(Integer.parseInt(product.salPrc.replace(",", "")), Integer.parseInt(product.lprcAmt.replace(",", "")));
                //할인율 설정
                holder.percentView.setText(AppUtils.formatNumber(dis)+"% ");
                // Shown only here; the point branch hides percentView.
                holder.percentView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Looks up the row's views once per holder, so each bind only sets their content.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView percentView;
        public TextView priceView;
        public TextView priceUnitView;
        public TextView salePriceView;
        public TextView countView;
        public TextView countUnitView;
        public TextView brandView;
        public TextView nameView;
        public ImageView imageView;

        public ProductViewHolder(View view) {
            super(view);
            percentView = (TextView) view.findViewById(R.id.text_market_result_item_percent);
            priceView = (TextView) view.findViewById(R.id.text_market_result_item_price);
            priceUnitView = (TextView) view.findViewById(R.id.text_market_result_item_price_text);
            salePriceView = (TextView) view.findViewById(R.id.text_market_result_item_sale_price);
            countView = (TextView) view.findViewById(R.id.text_market_result_item_count);
            countUnitView = (TextView) view.findViewById(R.id.text_market_result_item_count_text);
            brandView = (TextView) view.findViewById(R.id.text_market_result_item_brand);
            nameView = (TextView) view.findViewById(R.id.text_market_result_item_name);
            imageView = (ImageView) view.findViewById(R.id.image_market_result);
        }
    }

    /**
     * An empty list leaves the current products in place, yet every row is still redrawn. A
     * non-empty list is stored by reference, so later changes the caller makes to it reach the
     * adapter. The argument must be non-null, since size is called on it.
     */
    public void setProducts(ArrayList<ProductSearchDTO> products) {
        if(products.size() > 0) this.products = products;
        notifyDataSetChanged();

    }

    /**
     * Static accessor, like getListener, that ProductClickListener uses to read the current list
     * at tap time.
     */
    public static ArrayList<ProductSearchDTO> getProducts(ProductSearchAdapter adapter) {
        return adapter.products;
    }
}
