/*
 * Cuts a TextView down to two lines ending in "..." once the view has been laid out and its line
 * count is known.
 */
package app.counsellor.payment;

import android.view.ViewTreeObserver;
import android.widget.TextView;

public class ShortenTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PaymentHistoryAdapter adapter;
    public final TextView textView;

    public ShortenTextLayoutListener(PaymentHistoryAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes this run only once; the setText below triggers another
        // layout pass that would otherwise call it again.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // 두 줄을 넘으면 두 번째 줄 끝에서 말줄임 처리
        if (textView.getLineCount() > 2) {
            int lineEndIndex = textView.getLayout().getLineEnd(1);
            // Example: if the second line ends at index 40, the first 37 characters are kept, and
            // "..." brings the length back to 40.
            String text = textView.getText().subSequence(0, lineEndIndex - 3) + "...";
            textView.setText(text);
        }
    }
}
