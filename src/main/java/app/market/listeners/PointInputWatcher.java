/*
 * Limits the points typed for one order product. It removes any comma, caps the value at an
 * allowance based on the member's own points not already used by other products and on the
 * product's maximum, then writes it back comma-formatted. After each edit the order prices are
 * recalculated.
 */
package app.market.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;
import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;

import app.util.AppUtils;
import app.util.DebugLog;

/**
 * 마켓 주문<br/>
 * 포인트 입력 리스너<br/>
 * 입력값 체크<br/>
 * 최대 사용가능 포인트보다 클 경우 최대사용 가능포인트로 입력
 *
 * @category listeners
 */
public class PointInputWatcher implements TextWatcher {

    public final MarketOrderActivity activity;
    public final OrderDetailMultiResInnerOdrPrdList list;
    public final int position;
    public final EditText text;


    public PointInputWatcher(MarketOrderActivity host, EditText text, int position, OrderDetailMultiResInnerOdrPrdList list) {
        this.activity = host;
        this.text = text;
        this.position = position;
        this.list = list;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher detaches itself while rewriting the text, so its own setText calls do not
        // re-enter onTextChanged, then reattaches at the end.
        text.removeTextChangedListener(this);

        if (s.length() > 0) {
            // Commas from earlier formatting are removed before parsing, so "1,200" reads as 1200.
            int value = Integer.valueOf(s.toString().replaceAll(",", ""));
            if (value > 0) {
                int allPoints = activity.sumPointsExcept(position);
                int maxPoint = 0;
                // The allowance is the smaller of the points left after other products and the
                // product's maxBpnt, divided by 10 either way. Example: ownPnt 5000, other
                // products 1000, maxBpnt 3000 gives 4000 > 3000, so maxPoint = 300.
                if ((MarketOrderActivity.getOrderDetail(activity).ownPnt - allPoints) > list.maxBpnt) {
                    maxPoint = list.maxBpnt / 10;
                } else {
                    maxPoint = (MarketOrderActivity.getOrderDetail(activity).ownPnt - allPoints) / 10;
                }

                // Typed values above the allowance are lowered to it. With maxPoint 300, typing
                // 500 leaves "300".
                if (value > maxPoint) {
                    value = maxPoint;
                }

                DebugLog.log("xxxxxxxxxxxxxx point  " + value + "  " + maxPoint);

                // A value cut to zero, for example when no points remain, clears the field instead
                // of showing "0".
                if (value > 0) {
                    text.setText(AppUtils.formatCount(value));
                } else {
                    text.setText("");
                }
                // The cursor is moved to the end so further typing continues after the reformatted
                // digits.
                text.setSelection(text.length());
            } else {
                // A typed zero clears the field.
                text.setText("");
            }
        } else {
            text.setText("");
        }

        text.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Prices are recalculated after every edit, including edits that left the field empty.
        activity.refreshPrices();
    }

}
