/*
 * Gives each grid cell left, right and top or bottom offsets so that every column gets an equal
 * share of the space and two neighbouring cells add up to one full spacing gap.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingDecoration(final int spanCount, final int spacing, final boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(final Rect outRect,
                               final View view,
                               final RecyclerView parent,
                               final RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // spanCount must be nonzero, or this modulo throws ArithmeticException.
        final int column = position % spanCount;

        if (includeEdge) {
            // With 3 spans and spacing 30, columns 0, 1 and 2 get left/right 30/10, 20/20 and
            // 10/30, so the outer edges and every inner gap come to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.bottom = spacing;
        } else {
            // Without edges the outer sides get 0 (same example: 0/20, 10/10, 20/0), and only
            // cells past the first row get a top gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
