/*
 * Opens the detail screen for a tapped search shortcut. The target activity is picked by the
 * shortcut's type, and its serial number is passed as a string extra.
 */
package app.search.listener;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.SearchShortcutDTO;

import app.search.adapter.SearchShortcutAdapter;
import app.util.DebugLog;

public class SearchShortcutNavigator implements SearchShortcutAdapter.ShortcutListener {

    public final SearchResultCallback owner;

    public SearchShortcutNavigator(SearchResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onShortcutClick(SearchShortcutDTO dto) {
        // Putting the literal first means "cnts" matches in any case, e.g. "CNTS", and a null type
        // goes to the else branch rather than throwing.
        if ("cnts".equalsIgnoreCase(dto.type)) {
            Intent goodsIntent = new Intent(owner.activity, ContentDetailActivity.class);
            // Appending "" turns the serial into a String, so the detail screen reads it as a
            // string extra.
            goodsIntent.putExtra(ContentDetailActivity.contentSnKey, dto.cnts_prd_sn + "");
            owner.activity.startActivity(goodsIntent);

        } else {
            Intent goodsIntent = new Intent(owner.activity, MarketDetailActivity.class);
            // The market detail extra is keyed by the activity's simple class name, not by a
            // shared key constant.
            goodsIntent.putExtra(MarketDetailActivity.class.getSimpleName(), dto.cnts_prd_sn + "");
            owner.activity.startActivity(goodsIntent);
        }
    }

    /**
     * Count changes from the adapter are only logged.
     */
    @Override
    public void onCountChanged(int count) {
        DebugLog.log("xxxxxxxxxxxxxx  mSearchShortcutDTOList.size  " + count);
    }

}
