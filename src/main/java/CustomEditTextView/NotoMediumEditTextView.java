/*
 * Each constructor chains down to the three-argument one, which alone applies the font, so
 * building the view in code or inflating it from XML always ends with the same typeface.
 */
package CustomEditTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import com.galvetia.parecis.amore.obvora.R;

/**
 * An edit text that shows its text in the Noto Medium font (res/font/noto_medium_hestia).
 */
public class NotoMediumEditTextView extends EditText {

    public NotoMediumEditTextView(Context context) {
        this(context, null);
    }

    public NotoMediumEditTextView(Context context, AttributeSet attrs) {
        // editTextStyle is the default style attribute a plain EditText uses.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NotoMediumEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so it replaces any typeface set by XML attributes or the style.
        setTypeface(ResourcesCompat.getFont(context, R.font.noto_medium_hestia));
    }
}
