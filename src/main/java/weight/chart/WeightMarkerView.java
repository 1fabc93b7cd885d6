/*
 * Chart marker that writes the highlighted entry's value as a one-decimal kilogram label into a
 * text view. It is centred horizontally, with its bottom edge on the point.
 */
package weight.chart;

import CustomTextView.NotoRegularTextView;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.galvetia.parecis.amore.obvora.R;

import java.text.DecimalFormat;

public class WeightMarkerView extends MarkerView {
    public final NotoRegularTextView weightText;
    public final DecimalFormat decimalFormat = new DecimalFormat("###.#");

    public WeightMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The super constructor has already inflated the layout, so weight_content must exist in
        // it and must be a NotoRegularTextView, or the cast fails.
        weightText = (NotoRegularTextView) findViewById(R.id.weight_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String weight;
        // Candle entries carry several values; the label uses the value from getHigh() for them
        // and getY() for every other entry.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            weight = String.format("%.1f", ce.getHigh()) + "kg";
        } else {
            weight = String.format("%.1f", e.getY()) + "kg";
        }
        weightText.setText(weight);
        // The text is set before the base call because MarkerView.refreshContent measures and lays
        // out the view, so the marker gets sized to the new label. For example, 72.46 shows
        // "72.5kg".
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // With no extra margin, unlike OffsetMarkerView, the bottom edge of the marker rests
        // exactly on the point.
        return new MPPointF(-(getWidth() / 2), -(getHeight()));
    }
}
