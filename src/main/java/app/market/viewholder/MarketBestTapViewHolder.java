/*
 * Holds a daily/monthly toggle and a date label for a best-products row. bind stores the context,
 * starting mode and listener, then calls bindListeners. bindListeners paints the tabs for that
 * mode and attaches click handlers that switch mode, repaint and report the chosen key.
 * updateDateText fills the label from a ProductCategoryList, using a mode-specific string resource
 * and formatDate. bind must run before any tab tap or updateDateText, since the listener and
 * context are only set there.
 */
package app.market.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.search.ProductCategoryList;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MarketBestTapViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * BEST 일간(D)/월간(M) 구분 값
     */
    public final String dailyKey = "D";
    public final String monthlyKey = "M";

    public TextView dailyTab;
    public TextView monthlyTab;
    public TextView dateText;

    /**
     * Starts as "D", but bind overwrites it with the caller's value. updateTabColors paints any
     * value other than "D" as monthly, while updateDateText leaves the label unchanged for a value
     * that is neither key.
     */
    public String mode = dailyKey;

    public Context context;
    public BestTapListener listener;

    /**
     * Inflated without attaching to the parent, because RecyclerView attaches the row itself.
     */
    public static MarketBestTapViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.market_type_besttap, parent, false);
        return new MarketBestTapViewHolder(view);
    }

    public MarketBestTapViewHolder(View itemView) {
        super(itemView);
        dailyTab = itemView.findViewById(R.id.market_best_tap1);
        monthlyTab = itemView.findViewById(R.id.market_best_tap2);
        dateText = itemView.findViewById(R.id.market_best_date);
    }

    /**
     * BestTab Listener 등록
     */
    public final void bindListeners() {
        // 베스트 탭 클릭 이벤트
        updateTabColors();
        // mode is set before repainting so updateTabColors reads the new value. The listener is
        // called even when the tapped tab was already selected.
        dailyTab.setOnClickListener(v -> {
            mode = dailyKey;
            updateTabColors();
            listener.onTabSelected(dailyKey);
        });
        monthlyTab.setOnClickListener(v -> {
            mode = monthlyKey;
            updateTabColors();
            listener.onTabSelected(monthlyKey);
        });
    }

    /**
     * 선택한 탭 배경색, 글자색 변경
     */
    public final void updateTabColors() {
        // 일간/월간 탭 토글
        if (dailyKey.equals(mode)) {
            // The selected tab gets a dark background with white text and the other gets a white
            // background with grey text; the else branch mirrors this.
            dailyTab.setBackgroundColor(Color.parseColor("#333333"));
            monthlyTab.setBackgroundColor(Color.parseColor("#ffffff"));

            dailyTab.setTextColor(Color.parseColor("#ffffff"));
            monthlyTab.setTextColor(Color.parseColor("#666666"));
        } else {
            dailyTab.setBackgroundColor(Color.parseColor("#ffffff"));
            monthlyTab.setBackgroundColor(Color.parseColor("#333333"));

            dailyTab.setTextColor(Color.parseColor("#666666"));
            monthlyTab.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * 조회 날짜 업데이트
     * @param data Best 상품 조회 응답 데이터
     */
    public void updateDateText(ProductCategoryList data) {
        // A null response leaves the previously shown date text in place.
        if (data == null) return;

        if (dailyKey.equals(mode)) {
            // The daily text uses only bestBgnDt, while the monthly text fills two format slots
            // with bestBgnDt and bestEndDt.
            dateText.setText(String.format(context.getString(R.string.main_market_best_top_date_day), formatDate(data.bestBgnDt)));
        } else if (monthlyKey.equals(mode)) {
            dateText.setText(String.format(context.getString(R.string.main_market_best_top_date_monthly), formatDate(data.bestBgnDt), formatDate(data.bestEndDt)));
        }
    }

    /**
     * Converts an eight-digit yyyyMMdd string to the yyyy.MM.dd layout. If parsing fails, it
     * returns an empty string, so the label shows a blank date rather than throwing.
     */
    public final String formatDate(String date) {
        String result = "";

        try {
            // New formatter instances are made on every call, so no SimpleDateFormat state is
            // shared between calls.
            SimpleDateFormat transformFrom = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat transformTo = new SimpleDateFormat("yyyy.MM.dd");
            result = transformTo.format(transformFrom.parse(date));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    public void onClick(View view) {
        // Only records an empty start/end monitoring event; no tab logic runs here.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketBestTap", "onClick");
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketBestTap", "onClick");
    }

    /**
     * The context and listener must be non-null, since tab taps and updateDateText dereference
     * them.
     */
    public void bind(Context context, String mode, BestTapListener listener) {
        this.context = context;
        this.mode = mode;
        this.listener = listener;
        bindListeners();
    }

    public interface BestTapListener {
        void onTabSelected(String mode);
    }
}
