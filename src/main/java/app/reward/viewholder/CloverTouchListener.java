/*
 * Guards the point-exchange button on the clover row. On each finger lift it drops taps that come
 * within one second of the previous tap or while the shared click lock is set. It then locks
 * clicks for one second and rejects balances under 200 with a toast. Otherwise it tracks the click
 * and hands it to the holder's listener.
 */
package app.reward.viewholder;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.fragment.reward.RewardMainFragment;
import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 포인트 전환하기 버튼 Touch 리스너
 */
public class CloverTouchListener implements View.OnTouchListener {
    public final CloverViewHolder holder;
    public final int points;
    public final Context context;

    public CloverTouchListener(CloverViewHolder holder, int points, Context context) {
        this.holder = holder;
        this.points = points;
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderClover$1", "onTouch");
        if (event.getAction() == MotionEvent.ACTION_UP) {

            long clickTime = SystemClock.uptimeMillis();
            long timeGap = clickTime - CloverViewHolder.getLastTapTime(holder);
            // The tap time is stored even for ignored taps. With taps at 5000, 5800 and 6500 ms
            // uptime, the first passes and both later ones are dropped, because each gap (800 ms,
            // then 700 ms) is measured from the tap just before it.
            CloverViewHolder.setLastTapTime(holder, clickTime);
            // 이중 터치 방지
            if (timeGap <= 1000) {
                IMQAMpmAgent.getInstance()
                        .endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderClover$1", "onTouch");
                return true;
            } else if (RewardMainFragment.clickLocked) {
                IMQAMpmAgent.getInstance()
                        .endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderClover$1", "onTouch");
                return true;
            }

            // The lock is set and its release scheduled before the balance check, so a rejected
            // tap also blocks further taps for a second.
            RewardMainFragment.clickLocked = true;
            CloverViewHolder.releaseClickLock(holder);

            if (points < 200) {
                AppUtils.showStyledToast(context, "200클로버 이상 부터 전환이 가능합니다.");
                IMQAMpmAgent.getInstance()
                        .endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderClover$1", "onTouch");
                return true;
            }

            TrackerHelper.sendClickEvent("메인_홈", "main", "홈", "클로버 포인트전환 버튼", "");

            CloverViewHolder.getListener(holder).onExchangeClick(v);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderClover$1", "onTouch");
        // Every event returns true, so the button consumes all touches and no click listener on it
        // would run.
        return true;
    }
}
