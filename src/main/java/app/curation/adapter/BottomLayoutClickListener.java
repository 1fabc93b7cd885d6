/*
 * Handles a tap on one BottomLayoutAdapter row. It swaps that row's check icon background to
 * icon_check and passes the captured position to the adapter's OnLayoutSelectListener, with the
 * work bracketed by MPM agent start and end events under one fixed key.
 */
package app.curation.adapter;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 개별 아이템 클릭 리스너
 */
public class BottomLayoutClickListener implements View.OnClickListener {
    public final BottomLayoutAdapter adapter;
    public final BottomLayoutAdapter.BottomLayoutViewHolder holder;
    public final int position;

    public BottomLayoutClickListener(BottomLayoutAdapter adapter, BottomLayoutAdapter.BottomLayoutViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/my/BottomLayoutAdapter$1", "onClick");
        // The adapter's listener must be set; otherwise the next line throws NullPointerException
        // after the background has changed, and endEvent is not reached.
        holder.checkIcon.setBackground(BottomLayoutAdapter.getContext(adapter).getDrawable(R.mipmap.icon_check));
        BottomLayoutAdapter.getListener(adapter).onItemSelected(position);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/my/BottomLayoutAdapter$1", "onClick");
    }
}
