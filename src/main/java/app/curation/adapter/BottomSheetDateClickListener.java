/*
 * Handles a tap on one BottomSheetDatePickerAdapter row. It first reports the captured position to
 * the adapter's OnDateSelectListener and then marks that item as the only selected one, all
 * between MPM start and end events.
 */
package app.curation.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 개별 아이템 클릭 리스너
 */
public class BottomSheetDateClickListener implements View.OnClickListener {
    public final BottomSheetDatePickerAdapter adapter;
    public final int position;

    public BottomSheetDateClickListener(BottomSheetDatePickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/my/BottomSheetDatePickerAdapter$1",
                "onClick");
        BottomSheetDatePickerAdapter.getListener(adapter).onDateSelected(position);
        // Runs after the callback, so the listener sees the item statuses as they were before this
        // tap.
        BottomSheetDatePickerAdapter.updateSelection(adapter, position);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/my/BottomSheetDatePickerAdapter$1", "onClick");
    }
}
