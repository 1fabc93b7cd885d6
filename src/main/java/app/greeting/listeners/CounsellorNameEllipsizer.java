package app.greeting.listeners;

import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingMainActivity;

import java.util.ArrayList;

/**
 * Shortens the counsellor name view when it wraps past two lines. It must run after layout,
 * because getLayout and getLineCount are only meaningful once the text has been measured.
 */
public final class CounsellorNameEllipsizer implements Runnable {

    public final GreatingMainActivity.MyCareFoodFragment fragment;

    @Override
    public final void run() {
        TextView bind = this.fragment.getBinding().counsellorName;
        // With one or two lines, the text is left as it is.
        if (bind.getLineCount() > 2) {
            final ArrayList arrayList = new ArrayList();
            TextView bind2 = this.fragment.getBinding().counsellorName;
            int lineCount = bind2.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                TextView bind3 = this.fragment.getBinding().counsellorName;
                int lineStart = bind3.getLayout().getLineStart(i);
                TextView bind4 = this.fragment.getBinding().counsellorName;
                int lineEnd = bind4.getLayout().getLineEnd(i);
                TextView bind5 = this.fragment.getBinding().counsellorName;
                CharSequence subSequence = bind5.getText().subSequence(lineStart, lineEnd);
                arrayList.add(subSequence);
            }
            // Keep the first line, append the head of the second line and cut off the rest
            CharSequence secondLine = (CharSequence) arrayList.get(1);
            int headLength = Math.max(0, Math.min(secondLine.length(), arrayList.get(0).toString().length() - 6));
            String secondLineHead = secondLine.subSequence(0, headLength).toString();
            TextView bind6 = this.fragment.getBinding().counsellorName;
            // The suffix is appended after the ellipsis, so the label still ends with the title.
            bind6.setText(arrayList.get(0).toString() + secondLineHead + "... 카운셀러");
        }
    }

    public CounsellorNameEllipsizer(GreatingMainActivity.MyCareFoodFragment fragment) {
        this.fragment = fragment;
    }
}
