/*
 * Shows a bottom sheet with a cancel view and a change row, and reports a change tap to a Kotlin
 * Function1 given at construction. onViewCreated finds both views through findCachedView, which
 * keeps a per-id map of views from the current hierarchy. onDestroyView empties that map so views
 * from a destroyed hierarchy are not reused.
 */
package app.dialog;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.databinding.ViewIds;

import com.galvetia.parecis.amore.obvora.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class BottomSheetChangeDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Maps a view id, boxed to Integer, to its view; the map is created on the first lookup.
     */
    public HashMap viewCache;
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> itemClickListener;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Throws if the inflater is null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_bottom_change, container,false);
    }

    @NotNull
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> getItemClickListener() {
        return this.itemClickListener;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getView is already set when onViewCreated runs, so these lookups reach the inflated
        // layout. An id that is not found returns null, and setOnClickListener then throws.
        this.findCachedView(ViewIds.tv_cancel).setOnClickListener(new BottomSheetCancelClickListener(this));
        this.findCachedView(ViewIds.ll_change).setOnClickListener(new BottomSheetChangeClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed makes the next hierarchy repopulate the map with
        // fresh views.
        this.clearViewCache();
    }

    /**
     * Returns null, and stores nothing, when there is no root view. A null from findViewById is
     * stored, but because a null entry triggers a new lookup, it is retried on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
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

    /**
     * Fragments need a public no-arg constructor for system re-creation. This one installs a no-op
     * function, so a recreated sheet ignores change taps.
     */
    public BottomSheetChangeDialog() {
        this(position -> kotlin.Unit.INSTANCE);
    }

    public BottomSheetChangeDialog(@NotNull kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> itemClick) {
        super();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemClick, "itemClick");
        // The cast narrows the wildcard type to the field's exact type; callers pass Integer
        // positions, which the function accepts.
        this.itemClickListener = (kotlin.jvm.functions.Function1) itemClick;
    }
}
