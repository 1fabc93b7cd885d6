/*
 * Handles a tap on one row of QuestionOrderAdapter, making the item at the position captured at
 * bind time the only selected one and reporting that position to the adapter's listener; the
 * agent's startEvent and endEvent calls bracket the work.
 */
package app.usercenter.question.adapter;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.my.order.OrderList;

import io.ralvotro.mpm.IMQAMpmAgent;

public class QuestionClickListener implements View.OnClickListener {
    public final QuestionOrderAdapter adapter;
    public final int position;

    public QuestionClickListener(QuestionOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/usercenter/model/QuestionBottomLayoutAdapter$1",
                "onClick");
        // Clearing every flag before setting one keeps exactly one item selected;
        // notifyDataSetChanged then redraws each row's check image from those flags.
        QuestionOrderAdapter.resetSelection(adapter);
        ((OrderList.MyOrderList) QuestionOrderAdapter.getItems(adapter).get(position)).setSel(true);
        adapter.notifyDataSetChanged();
        QuestionOrderAdapter.getListener(adapter).onItemSelected(position);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/usercenter/model/QuestionBottomLayoutAdapter$1",
                "onClick");
    }
}
