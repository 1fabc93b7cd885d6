/*
 * Runs a lounge search against the loopback server. The test opens the screen with a lounge action
 * extra and waits for the recommended contents. It then types a word, checks the suggestions that
 * appear as it is typed, searches, and reads first the product tab and then the contents tab.
 * Last, it checks that the word was stored as the newest recent search.
 */
package com.galvetia.parecis.amore.obvora.activity.search;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.util.AppPrefs;

import static com.galvetia.parecis.amore.obvora.AppStart.await;
import static com.galvetia.parecis.amore.obvora.AppStart.texts;
import static org.junit.Assert.assertEquals;

/** Search from the lounge: recommended contents first, then a word's products and contents. */
@RunWith(AppStart.LoopbackRunner.class)
public class SearchActivityTest {

    @Test
    public void aWordFindsProductsAndContentsAndIsKeptAsARecentWord() throws Exception {
        // No RewardServer rule runs in this class, so the seeded session is written into AppPrefs
        // by hand before the screen opens.
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbZS2xxvMo6Lsh7HVTHzVQ==");
        // The ACTION extra opens the screen as the lounge search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("ACTION", "라운지 검색");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View screen = search.getWindow().getDecorView();
        // Most viewed first.
        await(() -> texts(screen, R.id.contentTitle).size() == 5);
        // The most viewed content comes first.
        assertEquals("1분 데일리 메이크업", texts(screen, R.id.contentTitle).get(0));

        // Typing alone, with no search tap, already brings up suggestions.
        search.binding.searchEdit.setText("보습");
        // The shortcuts under the box follow the typed word.
        await(() -> texts(search.binding.resultList, R.id.text_item_recent_word).equals(Arrays.asList("봄철 피부 보습 가이드")));
        // The search button runs the product and content queries for the typed word.
        search.findViewById(R.id.btnSearch).performClick();
        await(() -> texts(screen, R.id.text_market_result_item_name).size() == 1);
        // The count label shows "1", matching the single product row.
        assertEquals(Arrays.asList("1"), texts(screen, R.id.viewItemCount));
        assertEquals("하나뷰티 수분 보습 크림", texts(screen, R.id.text_market_result_item_name).get(0));

        ((TabLayout) search.findViewById(R.id.tabLayout)).getTabAt(1).select();
        await(() -> texts(screen, R.id.cntsNm).equals(Arrays.asList("봄철 피부 보습 가이드")));
        // The word is stored at index 0, as the newest recent search.
        assertEquals("보습", AppPrefs.getRecentSearchWords().get(0));
    }
}
