package app.reward.adapter;

/**
 * Clears the duration text. It is posted on the text view so the clear runs after pending UI work.
 */
public class ClearDurationRunnable implements Runnable {
    private final CustomYoutubeUiController controller; // 외부 클래스 인스턴스 참조

    public ClearDurationRunnable(CustomYoutubeUiController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // 외부 클래스의 접근자 사용 (private 멤버에 접근하기 위함)
        CustomYoutubeUiController.getDurationText(controller).setText("");
    }
}
