/*
 * Turns a choice in the report-reason dialog into a report on the comment whose code was given at
 * construction.
 */
package app.comment.reply;

import android.view.View;

import app.dialog.AlertSelectDialogFragment;

public class ReasonSelectListener implements AlertSelectDialogFragment.OnItemSelectedListener {
    public final CommentFragment fragment;
    public final String code;

    public ReasonSelectListener(CommentFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onItemSelected(View v, String item, int position) {
        // A negative position means no item was chosen. Otherwise the position indexes the
        // fragment's loaded reason list.
        if (position > -1) {
            String reasonCode = fragment.stmRsnDto.getStmRsnList().get(position).getCd();
            fragment.submitReport(code, reasonCode);
        }
    }
}
