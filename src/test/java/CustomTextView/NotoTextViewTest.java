/*
 * Checks with Robolectric that each Noto text view, and the Noto edit text, starts with the
 * matching font resource and still shows its text.
 */
package CustomTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import CustomEditTextView.NotoRegularEditTextView;

import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotoTextViewTest {

    @Test
    public void notoViewsShowTextInTheirFont() {
        Context context = RuntimeEnvironment.getApplication();
        Typeface bold = ResourcesCompat.getFont(context, R.font.noto_bold_hestia);
        Typeface regular = ResourcesCompat.getFont(context, R.font.noto_regular_hestia);
        assertNotNull(bold);
        // The two fonts must be distinct objects, or the assertSame checks below could not tell
        // bold from regular.
        assertNotSame(bold, regular);

        NotoBoldTextView title = new NotoBoldTextView(context);
        title.setText("Title");
        assertEquals("Title", title.getText().toString());
        // assertSame compares identity, so it passes only if the view holds the very Typeface that
        // getFont returned, which relies on ResourcesCompat handing back the cached font.
        assertSame(bold, title.getTypeface());
        assertSame(regular, new NotoRegularTextView(context).getTypeface());
        assertSame(ResourcesCompat.getFont(context, R.font.noto_medium_hestia),
                new NotoMediumTextView(context).getTypeface());
        assertSame(regular, new NotoRegularEditTextView(context).getTypeface());
    }
}
