package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CalendarBaseBinding extends ViewDataBinding {

    public final RecyclerView calendarRecyclerView;

    public final NotoMediumTextView calendarTextView;

    public final ConstraintLayout rootLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
     * from it; the subclass here passes 0.
     */
    public CalendarBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView calendarRecyclerView, NotoMediumTextView calendarTextView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.calendarRecyclerView = calendarRecyclerView;
        this.calendarTextView = calendarTextView;
        this.rootLayout = rootLayout;
    }
}
