/*
 * Fills QuestionFragment's order summary from the order picked in the picker dialog, then closes
 * the dialog and revalidates the form. It swaps the placeholder text for the item row, tags the
 * row with the chosen entry, loads the product image with Glide and writes name, option name,
 * quantity and date into views looked up in the fragment's activity.
 */
package app.my.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.my.order.OrderList;

import app.usercenter.question.adapter.QuestionOrderAdapter;
import app.util.FormatUtils;
import com.bumptech.glide.Glide;

/**
 * 주문상품 선택팝업의 주문상품 선택 Listener
 * QuestionFragment 의 OnItemSelectListener 구현체
 */

public class OrderSelectListener implements QuestionOrderAdapter.OnItemSelectListener {

    public final QuestionFragment fragment;

    public OrderSelectListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        fragment.orderText.setVisibility(View.GONE);
        fragment.orderItem.setVisibility(View.VISIBLE);
        QuestionOrderAdapter adapter = fragment.orderAdapter;
        // position indexes the fragment's orderAdapter, so it must come from that same adapter.
        OrderList.MyOrderList list = adapter.getItem(position);
        // The whole order entry is kept as the row's tag, so the row carries the chosen order and
        // not only its shown text; an order quantity of 2, for example, is written as "수량 : 2개"
        // below.
        fragment.getActivity().findViewById(R.id.ll_order_item).setTag(list);
        Glide.with(fragment.getActivity())
                .load(list.getRprsImgUrl())
                .into((ImageView) fragment.getActivity().findViewById(R.id.question_order_img));
        ((TextView) fragment.getActivity().findViewById(R.id.question_order_name)).setText(list.getPrdNm());
        ((TextView) fragment.getActivity().findViewById(R.id.question_order_brand)).setText(list.getOptnPrdNm());
        ((TextView) fragment.getActivity().findViewById(R.id.question_order_cnt)).setText("수량 : " + list.getOrdQty() + "개");
        ((TextView) fragment.getActivity().findViewById(R.id.question_order_date)).setText("구매일 : " + FormatUtils.formatDotDate(list.getOdrAcpDttm()));
        // Dismissal and validation come after the views are filled, so the form is checked with
        // the new order in place.
        fragment.orderDialog.dismiss();
        fragment.validateForm();
    }
}
