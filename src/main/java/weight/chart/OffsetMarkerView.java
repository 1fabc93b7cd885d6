/*
 * Chart marker whose top-left corner is moved so the marker sits centred above the highlighted
 * point.
 */
package weight.chart;

import android.annotation.SuppressLint;
import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

@SuppressLint("ViewConstructor")
public class OffsetMarkerView extends MarkerView {
    public OffsetMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public MPPointF getOffset() {
        // Integer halving centres the marker, e.g. width 101 gives -50; height 60 gives -55, so
        // the bottom edge lands 5 px below the point.
        return new MPPointF(-(getWidth() / 2), -(getHeight() - 5));
    }
}
