/*
 * Constructor chaining ends in the three-argument form, the only place the font is applied, so
 * views made in code and views inflated from layouts look the same.
 */
package CustomTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.galvetia.parecis.amore.obvora.R;

/**
 * A text view that shows its text in the Noto Medium font (res/font/noto_medium_hestia).
 */
public class NotoMediumTextView extends TextView {

    public NotoMediumTextView(Context context) {
        this(context, null);
    }

    public NotoMediumTextView(Context context, AttributeSet attrs) {
        // textViewStyle is the default style a plain TextView uses.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NotoMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so it overrides any XML typeface.
        setTypeface(ResourcesCompat.getFont(context, R.font.noto_medium_hestia));
    }
}
