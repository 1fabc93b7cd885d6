/*
 * All constructors funnel into the three-argument one, which is the only place the font is set, so
 * code and layout inflation give the same result.
 */
package CustomEditTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import com.galvetia.parecis.amore.obvora.R;

/**
 * An edit text that shows its text in the Noto Regular font (res/font/noto_regular_hestia).
 */
public class NotoRegularEditTextView extends EditText {

    public NotoRegularEditTextView(Context context) {
        this(context, null);
    }

    public NotoRegularEditTextView(Context context, AttributeSet attrs) {
        // editTextStyle is the platform's default style attribute for edit fields.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NotoRegularEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after the superclass constructor, so it wins over any fontFamily or textStyle given
        // in XML.
        setTypeface(ResourcesCompat.getFont(context, R.font.noto_regular_hestia));
    }
}
