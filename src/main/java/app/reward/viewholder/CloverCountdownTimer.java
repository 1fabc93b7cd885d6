/*
 * Drives the clover expiry countdown shown in a CloverViewHolder. Each tick updates the
 * remaining-time text. At zero it marks the holder expired, notifies the holder's listener and
 * starts a fresh countdown through startTimer.
 */
package app.reward.viewholder;

import android.content.Context;
import android.os.CountDownTimer;

import com.galvetia.parecis.amore.obvora.R;

import app.util.RemainingTime;

/**
 * 클로버 카운트다운 타이머
 */
public class CloverCountdownTimer extends CountDownTimer {
    public final CloverViewHolder holder;
    public final Context context;
    public final String text;

    public CloverCountdownTimer(CloverViewHolder holder, long millisInFuture, long countDownInterval, Context context, String text) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
        this.context = context;
        this.text = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String remaining = RemainingTime.formatClock(millisUntilFinished);
        CloverViewHolder.getRemainTimeText(holder).setText(remaining);
        // 2시간 미만이면 강조 색상
        if (millisUntilFinished < 7200000L) {
            // 7200000 ms is two hours. With 1:59:59 left, 7199000 < 7200000 and the highlight
            // color is used; at exactly 2:00:00 the else branch applies.
            CloverViewHolder.getRemainTimeText(holder).setTextColor(context.getColor(R.color.color_fe565e));
        } else {
            CloverViewHolder.getRemainTimeText(holder).setTextColor(context.getColor(R.color.color_333333));
        }
    }

    @Override
    public void onFinish() {
        // Setting expired here makes the startTimer call below use a 24-hour countdown instead of
        // the stored expiry date.
        CloverViewHolder.setExpired(holder, true);
        CloverViewHolder.getCurrentCloverText(holder).setText("0 c");
        CloverViewHolder.getListener(holder).onTimerFinished();
        if (CloverViewHolder.getTimer(holder) != null) {
            CloverViewHolder.getTimer(holder).cancel();
        }
        // The field is nulled before startTimer because startTimer only creates a timer when the
        // holder's timer field is null.
        CloverViewHolder.setTimer(holder, null);
        holder.startTimer(context, text);
    }
}
