/*
 * Sets offsets for items laid out in columns, pairing a fixed edge spacing on one side with a
 * share of the inner spacing on the other, plus a bottom gap for each item it handles.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public int edgeSpacing;

    public ListSpacingDecoration(final int spanCount, final int spacing, final int edgeSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(final Rect outRect,
                               final View view,
                               final RecyclerView parent,
                               final RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        final int column = position % spanCount;

        // The first and the last item get no offsets.
        if (position == 0 || state.getItemCount() == position + 1) {
            return;
        }

        // With spanCount 2, spacing 20 and edgeSpacing 16, column 1 gets right 10 and left 16, and
        // column 0 gets right 16 and left 10.
        if (column == 1) {
            outRect.right = spacing - column * spacing / spanCount;
            outRect.left = edgeSpacing;
        } else if (column == 0) {
            outRect.right = edgeSpacing;
            outRect.left = (column + 1) * spacing / spanCount;
        }
        // Columns other than 0 and 1, reachable only when spanCount is above 2, get just this
        // bottom gap.
        outRect.bottom = spacing;
    }
}
