package app.dialog;

import CustomTextView.NotoMediumTextView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.databinding.ViewIds;

import com.galvetia.parecis.amore.obvora.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Bottom sheet with cancel and change rows. Views are looked up once and kept in viewCache.
 */
public final class BottomSheetChangeDialog extends e.g.b.e.f.l {
    public HashMap viewCache;
    public final i.c.a.b<Integer, i.d> itemClickListener;

    @Nullable
    @Override
    public View a(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Rejects a null inflater before using it.
        i.c.b.d.b(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_bottom_change, container,false);
    }

    @NotNull
    public final i.c.a.b<Integer, i.d> getItemClickListener() {
        return this.itemClickListener;
    }

    @Override
    public void a(@NotNull View view, @Nullable Bundle savedInstanceState) {
        i.c.b.d.b(view, "view");
        super.a(view, savedInstanceState);
        ((NotoMediumTextView)this.findCachedView(ViewIds.tv_cancel)).setOnClickListener(new BottomSheetCancelClickListener(this));
        ((LinearLayout)this.findCachedView(ViewIds.ll_change)).setOnClickListener(new BottomSheetChangeClickListener(this));
    }

    @Override
    public void S() {
        super.S();
        // Cached views belong to the destroyed view, so the cache is emptied to avoid reusing
        // stale views.
        this.clearViewCache();
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A lookup that finds nothing caches null, so the next call searches again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.F();
            if (root == null) {
                // Before a view exists, this returns null and caches nothing.
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public BottomSheetChangeDialog(@NotNull i.c.a.b<? super Integer, i.d> itemClick) {
        super();
        // A null callback is rejected here, so getItemClickListener never returns null.
        i.c.b.d.b(itemClick, "itemClick");
        this.itemClickListener = (i.c.a.b) itemClick;
    }
}
