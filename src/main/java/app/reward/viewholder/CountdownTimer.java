package app.reward.viewholder;

import android.os.CountDownTimer;

import app.reward.listener.MissionRefreshEvent;
import app.reward.listener.MissionBus;
import app.util.RemainingTime;

/**
 * Counts down a game's remaining time, updating its label on each tick and posting a mission
 * refresh event when it ends.
 */
public class CountdownTimer extends CountDownTimer {
    public final GameListViewHolder.GameListAdapter owner;
    public final GameListViewHolder.GameListAdapter.GameItemViewHolder holder;

    public CountdownTimer(GameListViewHolder.GameListAdapter owner, long millisInFuture, long countDownInterval, GameListViewHolder.GameListAdapter.GameItemViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        // Post an event tagged with this class once the countdown ends
        MissionRefreshEvent event = new MissionRefreshEvent();
        // The tag is the string form of the Class object, so it reads as "class " followed by the
        // full class name.
        event.setTag(CountdownTimer.class.toString());
        event.setCode(0);
        MissionBus.getBus().post(event);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Runs on every interval; the label shows the remaining milliseconds as a clock.
        String clock = RemainingTime.formatClock(millisUntilFinished);
        holder.getNextTimeText().setText(clock);
    }
}
