package app.decor;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.galvetia.parecis.amore.obvora.R;

import java.util.Objects;

/**
 * Builds list divider decorations.
 */
public class DividerFactory {

    /**
     * Creates a divider decoration using the {@code R.drawable.divider_vertical} drawable.
     *
     * @param context Context used to load the drawable.
     * @return The constructed decoration.
     */
    public static RecyclerView.ItemDecoration createDivider(final android.content.Context context) {
        // The second argument sets the divider orientation for the decoration.
        final DividerItemDecoration divider =
                new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // Fails fast with a NullPointerException if the drawable cannot be loaded, rather than
        // setting a null divider.
        divider.setDrawable(
                Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.divider_vertical)));
        return divider;
    }
}
