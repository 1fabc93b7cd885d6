/*
 * Click handler that shares a Clover invitation. It builds a message from the nickname and
 * recommender code held in MyMainFragment's static fields, takes the share URL from the activity,
 * and passes both to AppUtils.shareCloverForResult with request code 100 and a broadcast action
 * string. All of this happens between matching IMQAMpmAgent start and end events.
 */
package app.obvora.history.listeners;

import android.view.View;

import app.my.main.MyMainFragment;
import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.my.point.CloverHistoryActivity;

import kotlin.text.StringsKt;
import io.ralvotro.mpm.IMQAMpmAgent;

public final class CloverShareClickListener implements View.OnClickListener {

    public final CloverHistoryActivity activity;

    public CloverShareClickListener(CloverHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/point/CloverHistoryActivity$onCreate$2",
                        "onClick");
        // trimIndent removes the common leading indent and the blank first and last lines, leaving
        // the text flush left. The static fields are read at click time, and Java string
        // concatenation prints a null field as "null".
        String sb = StringsKt.trimIndent("\n                " +
                "빵빵한 리워드로 가득한 카운셀러!\n                " +
                MyMainFragment.nickName +
                "님과 함께 무한 리워드의 세계에 빠져 볼까요?\n                \n                " +
                MyMainFragment.nickName +
                "님의 추천 코드 : " +
                MyMainFragment.recommenderCode +
                "\n                \n                ");

        String url = CloverHistoryActivity.getShareUrl(activity);

        AppUtils.shareCloverForResult(
                activity, sb, url, 100,
                "com.galvetia.parecis.amore.beautivuration.BROADCAST_CLOVER_HISTORY_SHARE");
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/point/CloverHistoryActivity$onCreate$2",
                        "onClick");
    }
}
