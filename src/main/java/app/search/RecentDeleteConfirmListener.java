/*
 * Clears the recent search word list once the delete dialog is confirmed, then refreshes the empty
 * state.
 */
package app.search;

import android.view.View;

import app.dialog.AlertConfirmDialogFragment;

public class RecentDeleteConfirmListener implements AlertConfirmDialogFragment.OnConfirmListener {

    public final RecentDeleteClickListener owner;

    public RecentDeleteConfirmListener(RecentDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (SearchRecentFragment.getAdapter(owner.owner) != null) {
            SearchRecentFragment.getAdapter(owner.owner).clear();
            SearchRecentFragment fragment = owner.owner;
            // Passing the adapter's count after the clear lets updateEmptyState switch to
            // contentLayout when that count is 0.
            SearchRecentFragment.updateEmptyStateOf(fragment, SearchRecentFragment.getAdapter(fragment).getItemCount());
        }
    }
}
