/*
 * Shortens a counsellor name that wraps past two lines. It reads the text of each laid-out line,
 * keeps the first line plus the start of the second, and replaces the label with that, an ellipsis
 * and a counsellor suffix. It reads the TextView's Layout, which exists only once the view has
 * been laid out, so run must be called after layout.
 */
package app.greeting.listeners;

import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingMainActivity;

import java.util.ArrayList;

public final class CounsellorNameEllipsizer implements Runnable {

    public final GreatingMainActivity.MyCareFoodFragment fragment;

    @Override
    public final void run() {
        TextView nameView = this.fragment.getBinding().counsellorName;
        // Names that fit in one or two lines are left untouched.
        if (nameView.getLineCount() > 2) {
            final ArrayList lines = new ArrayList();
            int lineCount = this.fragment.getBinding().counsellorName.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                int lineStart = this.fragment.getBinding().counsellorName.getLayout().getLineStart(i);
                int lineEnd = this.fragment.getBinding().counsellorName.getLayout().getLineEnd(i);
                CharSequence subSequence = this.fragment.getBinding().counsellorName.getText().subSequence(lineStart, lineEnd);
                lines.add(subSequence);
            }
            // Keep the first line, append the head of the second line and cut off the rest
            CharSequence secondLine = (CharSequence) lines.get(1);
            // First line length minus 6, capped by the second line's length and never below 0. A
            // 12-char first line and 9-char second line give min(9, 6) = 6, and a 4-char first
            // line gives 0.
            int headLength = Math.max(0, Math.min(secondLine.length(), lines.get(0).toString().length() - 6));
            String secondLineHead = secondLine.subSequence(0, headLength).toString();
            this.fragment.getBinding().counsellorName.setText(lines.get(0).toString() + secondLineHead + "... 카운셀러");
        }
    }

    public CounsellorNameEllipsizer(GreatingMainActivity.MyCareFoodFragment fragment) {
        this.fragment = fragment;
    }
}
