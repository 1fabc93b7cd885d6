/*
 * Runnable that, when run, passes a boolean captured at construction to the state manager's
 * target.
 */
package app.tasks;

public final class FlagTask implements Runnable {

    public final StateManager holder;
    public final boolean enabled;

    public FlagTask(StateManager activity, boolean enabled) {
        this.holder = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // The target is looked up each time the task runs, not when the task is constructed.
        StateManager.getTarget(holder).setFlag(enabled);
    }

}
