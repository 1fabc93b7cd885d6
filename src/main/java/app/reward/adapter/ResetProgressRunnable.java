/*
 * When run, passes 0 to the controller's progress update through the static updateProgress
 * accessor.
 */
package app.reward.adapter;

public class ResetProgressRunnable implements Runnable {
    private final CustomYoutubeUiController controller;

    public ResetProgressRunnable(CustomYoutubeUiController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        CustomYoutubeUiController.updateProgress(controller, 0f);
    }
}
