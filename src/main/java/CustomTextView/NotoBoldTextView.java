/*
 * The one- and two-argument constructors delegate to the three-argument one, which alone applies
 * the font, so every creation path gets the same typeface.
 */
package CustomTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.galvetia.parecis.amore.obvora.R;

/**
 * A text view that shows its text in the Noto Bold font (res/font/noto_bold_hestia).
 */
public class NotoBoldTextView extends TextView {

    public NotoBoldTextView(Context context) {
        this(context, null);
    }

    public NotoBoldTextView(Context context, AttributeSet attrs) {
        // textViewStyle is the default style attribute a plain TextView passes.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NotoBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, replacing any typeface from XML or the style.
        setTypeface(ResourcesCompat.getFont(context, R.font.noto_bold_hestia));
    }
}
