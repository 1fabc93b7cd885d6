/*
 * Asks for confirmation before clearing all recent search words; the clearing itself runs in
 * RecentDeleteConfirmListener once the user confirms.
 */
package app.search;

import android.view.View;

import app.dialog.DialogHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

public class RecentDeleteClickListener implements View.OnClickListener {

    public final SearchRecentFragment owner;

    public RecentDeleteClickListener(SearchRecentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/search/SearchRecentFragment$1", "onClick");
        // The confirm listener keeps this listener so it can reach the fragment through
        // owner.owner.
        DialogHelper.showAlertConfirmDialog(owner.getFragmentManager(), "최근검색어를 모두 삭제하시겠습니까?", new RecentDeleteConfirmListener(this));
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/search/SearchRecentFragment$1", "onClick");
    }
}
