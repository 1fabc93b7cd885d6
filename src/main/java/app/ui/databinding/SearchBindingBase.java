/*
 * Holds eight final view references, assigned in the constructor after ViewDataBinding is
 * initialised with the root and local field count. SearchActivityBinding fills them by position,
 * so each field's view is decided by the array index the subclass passes in that slot, not by the
 * field name; recentLayout, for example, receives index 6 and resultList index 7.
 */
package app.ui.databinding;

import CustomEditTextView.NotoMediumEditTextView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBindingBase extends ViewDataBinding {

    public final ImageView backButton;
    public final ImageView clearButton;
    public final ImageView searchButton;
    public final NotoMediumEditTextView searchEdit;
    public final FrameLayout fragmentContainer;
    public final LinearLayout shortcutLayout;
    public final RecyclerView resultList;
    public final LinearLayout recentLayout;

    /**
     * This constructor is called by the generated subclass.
     */
    public SearchBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView backButton, ImageView clearButton, ImageView searchButton, NotoMediumEditTextView searchEdit, FrameLayout fragmentContainer, LinearLayout shortcutLayout, RecyclerView resultList, LinearLayout recentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.searchEdit = searchEdit;
        this.fragmentContainer = fragmentContainer;
        this.shortcutLayout = shortcutLayout;
        this.resultList = resultList;
        this.recentLayout = recentLayout;
    }
}
