package app.comment.reply;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.h_2 {

    public final CommentReplyFragment fragment;

    public SpacingDecoration(CommentReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.t state) {
        // Every item gets zero offsets, so the list has no spacing between rows.
        outRect.set(0,0,0,0);
    }

    @Override
    public void a(Canvas c, RecyclerView parent, RecyclerView.t state) {
    }
}
