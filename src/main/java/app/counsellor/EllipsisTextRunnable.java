/*
 * Shortens a counselor text view in the pager to two lines: once the view has wrapped to more than
 * two, it rebuilds the text from the first line, a trimmed second line and a fixed suffix, then
 * bolds everything except the suffix's last four characters.
 */
package app.counsellor;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.activity.APcontents.PrdctInqryActivity;

import java.util.ArrayList;

public class EllipsisTextRunnable implements Runnable {
    public final PrdctInqryActivity.CounselorPagerAdapter parent;
    public final TextView textView;
    public EllipsisTextRunnable(PrdctInqryActivity.CounselorPagerAdapter parent, TextView view){
        this.parent=parent;
        this.textView =view;
    }

    @Override
    public void run() {
        // getLineCount and getLayout reflect wrapping only after layout, so this must run once the
        // view is measured; at two lines or fewer the text is left alone.
        if (textView.getLineCount() > 2) {
            ArrayList<CharSequence> lines = new ArrayList<>();
            for (int i = 0, count = textView.getLineCount(); i < count; i++) {
                int lineStart = textView.getLayout().getLineStart(i);
                int lineEnd = textView.getLayout().getLineEnd(i);
                lines.add(textView.getText().subSequence(lineStart, lineEnd));
            }
            // The second line is cut to the first line's length minus 5, or kept whole if it is
            // shorter than that.
            String sLine2 = lines.get(1).toString().substring(0, Math.max(0, Math.min(lines.get(1).length(), lines.get(0).toString().length() - 5)));
            textView.setText(lines.get(0).toString()+sLine2+"...카운셀러");
            ((Spannable) textView.getText()).setSpan(new StyleSpan(Typeface.BOLD), 0, textView.getText().length()-4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
