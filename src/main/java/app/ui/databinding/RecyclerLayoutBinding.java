/*
 * Base holding two final views, a LinearLayout and a RecyclerView, which SearchEmptyBinding fills
 * by position from its mapped array: index 2 becomes emptyLayout and index 1 becomes listView.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    public final LinearLayout emptyLayout;
    public final RecyclerView listView;

    /**
     * This constructor is called by the generated subclass.
     */
    public RecyclerLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout emptyLayout, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.listView = listView;
    }
}
