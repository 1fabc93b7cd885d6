/*
 * Item decoration for the comment list that gives every row zero offsets on all four sides and
 * draws nothing, so it adds no spacing or dividers; the stored activity is not read by either
 * method.
 */
package app.comment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.activity.Comment.CommentActivity;

public class CommentSpacingDecoration extends RecyclerView.ItemDecoration
{
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state)
    {
        rect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state)
    {
    }

    public final CommentActivity activity;

    public CommentSpacingDecoration(CommentActivity activity)
    {
        super();
        this.activity = activity;
    }
}
