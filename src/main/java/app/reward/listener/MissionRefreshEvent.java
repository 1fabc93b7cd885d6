/*
 * Mutable event that carries a text tag and an int code, both set through setters. They stay null
 * and 0 until set.
 */
package app.reward.listener;

/**
 * Posted on the shared bus when a reward game or dialog ends, so that RewardMainFragment reloads
 * its missions; the tag and code say who posted it.
 */
public class MissionRefreshEvent {

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String tag;
    public int code;
}
