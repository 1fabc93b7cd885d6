/*
 * Runnable that clears the shared static click lock in RewardMainFragment; CloverViewHolder posts
 * it one second after CloverTouchListener sets the lock.
 */
package app.reward.viewholder;

import app.fragment.reward.RewardMainFragment;

/**
 * 클릭 잠금 해제 작업
 */
public class ClickLockReleaser implements Runnable {

    public final CloverViewHolder holder;

    public ClickLockReleaser(CloverViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        RewardMainFragment.clickLocked = false;
    }
}
