/*
 * A LinearLayout that shows one image indicator per page and marks the current one. setup builds
 * count ImageViews from a normal and a selected drawable resource, then calls setSelection(0).
 * setSelection gives the chosen index the selected drawable at that drawable's intrinsic size and
 * gives every other index the normal drawable and size. Both sizes are read once in setup and
 * reused on every selection, so setup must run before setSelection, because indicators is null
 * until then. Every indicator except the last gets a right margin of margin pixels.
 */
package com.galvetia.parecis.amore.obvora.activity.market.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ViewPagerIndicatorView extends LinearLayout {

    public Context context;

    public ImageView[] indicators;
    public int margin;
    public int normalResId, selectedResId;
    public int normalWidth, normalHeight, selectedWidth, selectedHeight;
    public int count;

    public ViewPagerIndicatorView(Context context) {
        super(context);
        this.context = context;
    }

    public ViewPagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setup(int count, int normalResId, int selectedResId, int margin) {
        removeAllViews();
        indicators = new ImageView[count];
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        this.margin = margin;
        this.count = count;

        // Sizes come from the drawables' intrinsic dimensions, so each indicator's layout box
        // matches its image exactly. The selected indicator can be larger or smaller than the
        // others.
        normalWidth = getResources().getDrawable(this.normalResId).getIntrinsicWidth();
        normalHeight = getResources().getDrawable(this.normalResId).getIntrinsicHeight();
        selectedWidth = getResources().getDrawable(this.selectedResId).getIntrinsicWidth();
        selectedHeight = getResources().getDrawable(this.selectedResId).getIntrinsicHeight();

        // This one params object is set on every indicator. Its last rightMargin write therefore
        // applies to all of them until setSelection(0) below gives each indicator its own params.
        LayoutParams lp = createLayoutParams(normalWidth, normalHeight);
        for(int i=0; i<count; i++) {
            indicators[i] = new ImageView(context);
            if(i == count-1) {
                lp.rightMargin = 0;
            }
            else {
                lp.rightMargin = margin;
            }
            indicators[i].setLayoutParams(lp);
            indicators[i].setImageResource(this.normalResId);
            indicators[i].setTag(indicators[i].getId(), false);
            addView(indicators[i]);

        }
        // Builds the final per-indicator params and marks index 0. With count 0 the loop there
        // does nothing.
        setSelection(0);
    }

    /**
     * Rebuilds params for every indicator, not just the old and new selections, so any earlier
     * state is overwritten. Example with count 3 and position 1: index 0 is normal with a margin,
     * index 1 is selected-size with a margin, and index 2 is normal with margin 0. A position
     * outside 0..count-1 leaves every indicator normal.
     */
    public void setSelection(int position) {
        for(int i=0; i<indicators.length; i++) {
            LayoutParams lp = null;
            if(i == position) {
                lp = createLayoutParams(selectedWidth, selectedHeight);
                indicators[i].setImageResource(selectedResId);
            }
            else {
                lp = createLayoutParams(normalWidth, normalHeight);
                indicators[i].setImageResource(normalResId);
            }
            if(i == count-1) {
                lp.rightMargin = 0;
            }
            else {
                lp.rightMargin = margin;
            }

            indicators[i].setLayoutParams(lp);
        }
    }


    public final LayoutParams createLayoutParams(int width, int height) {
        LayoutParams lp = new LayoutParams(width, height);
        lp.topMargin = 0;
        lp.bottomMargin = 0;
        lp.leftMargin = 0;
        // CENTER_HORIZONTAL (1) plus CENTER_VERTICAL (16) gives 17. The two bits do not overlap,
        // so adding them equals OR-ing them, which is Gravity.CENTER.
        lp.gravity = Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL;
        return lp;
    }
}
