/*
 * Holds the views of a scrolling content screen (left and right layouts, a nested scroll view, a
 * recycler view, two text views and a bold title) plus the binding of an included toolbar, typed
 * as DialogAnimationBindingBase. Every field is final and set once by the constructor from a
 * subclass's arguments.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentScrollBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DialogAnimationBindingBase toolbar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final NotoBoldTextView titleText;
    public ContentScrollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , NestedScrollView scrollView
        , RecyclerView recyclerView
        , DialogAnimationBindingBase toolbar
        , TextView firstText
        , TextView secondText
        , NotoBoldTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        // Registered right after it is stored, so the toolbar binding is attached to this binding
        // as its parent, as the other base classes here do for their header.
        setContainedBinding(toolbar);
        this.firstText = firstText;
        this.secondText = secondText;
        this.titleText = titleText;
    }
}
