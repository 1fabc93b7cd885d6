/*
 * Shortens the counsellor name in the host fragment's name view when it wraps past two lines,
 * rebuilding it from the first line and part of the second. Line offsets come from the view's
 * layout, so it must run after the view has been laid out.
 */
package app.counsellor.ui;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/*
* package  : app.ui.counsellor
* name : CounsellorNameEllipsizer.java
* note : 상담사 이름 말줄임 처리
*/
public final class CounsellorNameEllipsizer implements Runnable {

    public final GreatingCounsellorFragment host ;
    public CounsellorNameEllipsizer(GreatingCounsellorFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {

        TextView nameView = host.getBind().counsellorName;

        if (nameView.getLineCount() > 2) {
            List lines = new ArrayList();
            TextView countView = host.getBind().counsellorName;
            int lineCount = countView.getLineCount();

            // Collects the text of every rendered line, though only the first two are used below.
            for (int line = 0; line < lineCount; ++line) {
                TextView lineView = host.getBind().counsellorName;
                int lineStart = lineView.getLayout().getLineStart(line);
                lineView = host.getBind().counsellorName;
                int lineEnd = lineView.getLayout().getLineEnd(line);
                nameView = host.getBind().counsellorName;
                CharSequence text = nameView.getText();

                lines.add(text.subSequence(lineStart, lineEnd));
            }

            // 둘째 줄을 첫 줄 길이보다 6자 짧게 잘라 첫 줄 뒤에 이어 붙임
            String secondLine = (((CharSequence)lines.get(1)).subSequence(0, Math.max(0, Math.min(((CharSequence)lines.get(1)).length(), (lines.get(0).toString()).length() - 6)))).toString();
            TextView resultView = host.getBind().counsellorName;
            // For example, a first line of 10 characters and a second of 12 keeps 4 characters of
            // the second line; a first line of 6 or fewer characters keeps none of it.
            resultView.setText((lines.get(0).toString() + secondLine) + "... 카운셀러");
        }
    }
}
