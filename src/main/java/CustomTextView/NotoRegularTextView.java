/*
 * Both shorter constructors delegate to the three-argument one, where the font is applied, so
 * every way of creating the view gets the same typeface.
 */
package CustomTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.galvetia.parecis.amore.obvora.R;

/**
 * A text view that shows its text in the Noto Regular font (res/font/noto_regular_hestia).
 */
public class NotoRegularTextView extends TextView {

    public NotoRegularTextView(Context context) {
        this(context, null);
    }

    public NotoRegularTextView(Context context, AttributeSet attrs) {
        // textViewStyle is the platform's default TextView style attribute.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NotoRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Applied after super, replacing any XML typeface.
        setTypeface(ResourcesCompat.getFont(context, R.font.noto_regular_hestia));
    }
}
