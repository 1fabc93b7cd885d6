/*
 * Checks the notice list. Two notices show with date and title, with the pinned one first even
 * though it is older. Tapping one opens the detail with its title, HTML body and view count as
 * extras.
 */
package com.galvetia.parecis.amore.obvora.activity.my.usercenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppStart.LoopbackRunner.class)
public class NoticeActivityTest extends MyTestSupport {

    @Test
    public void noticesListPinnedFirstAndOneOpensWithItsBody() throws Exception {
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.notice_recyclerview);
        await(() -> list.getChildCount() == 2);
        // texts joins a row's text with "|". The notice from the 1st is pinned, so it heads the
        // list ahead of the one from the 5th.
        assertEquals("12월 01일 09:00|[필독] 개인정보 처리방침 개정 안내", texts(list.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("12월 05일 10:00|12월 정기 점검 안내", texts(list.findViewHolderForAdapterPosition(1).itemView));

        // The click goes to list_layout inside the row, not to the row view itself.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_layout).performClick();
        Intent detail = next(notices);
        assertEquals("12월 정기 점검 안내", detail.getStringExtra("title"));
        assertEquals("<p>12월 20일 새벽 2시부터 4시까지 점검합니다.</p>", detail.getStringExtra("webdata"));
        // The view count travels as a string extra.
        assertEquals("4", detail.getStringExtra("viewCnt"));
    }
}
