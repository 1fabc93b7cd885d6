/*
 * Opens QuestionDetailActivity for a text-layout question row with the same KEY_QUSTREGTSP extra
 * as QuestionItemClickListener; only the IMQAMpmAgent event name differs, ending in $2 instead of
 * $1.
 */
package app.my.main;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.usercenter.QuestionDetailActivity;

import app.util.AppUtils;

import io.ralvotro.mpm.IMQAMpmAgent;

public class QuestionLinkClickListener implements View.OnClickListener {

    public final QuestionHistoryFragment.QuestionAdapter adapter;
    /**
     * Captured when the row is bound, so each listener carries only its own row's timestamp.
     */
    public final String qustRegTsp;

    public QuestionLinkClickListener(QuestionHistoryFragment.QuestionAdapter adapter, String qustRegTsp) {
        this.adapter = adapter;
        this.qustRegTsp = qustRegTsp;
    }

    /**
     * The detail screen is started from the adapter's fragment's activity, bracketed by start and
     * end event calls.
     */
    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/my/QuestionHistoryFragment$QuestionHistoryAdapter$2",
                "onClick");
        Intent intent = new Intent(adapter.fragment.getActivity(), QuestionDetailActivity.class);
        intent.putExtra("KEY_QUSTREGTSP", qustRegTsp);
        AppUtils.startActivityNewTask(adapter.fragment.getActivity(), intent);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/my/QuestionHistoryFragment$QuestionHistoryAdapter$2",
                "onClick");
    }
}
