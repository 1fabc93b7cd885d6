/*
 * Shows a bottom sheet that reports taps on three rows and an OK button to one callback as integer
 * codes. onViewCreated attaches one listener object per view, and each listener calls itemClick
 * through getItemClick when tapped. The callback is fixed at construction. The no-argument
 * constructor supplies one that ignores the code.
 */
package app.dialog;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ViewIds;

import com.galvetia.parecis.amore.obvora.R;

import java.util.HashMap;

public final class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> itemClick;
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Throws if the inflater is null. The inflated view is not attached to viewGroup here; the
        // fragment attaches it later.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_bottom_carefood, viewGroup, false);
    }

    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> getItemClick() {
        return this.itemClick;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Codes passed to itemClick: ll_1 gives 0, ll_2 gives 1, ll_3 gives 2, and tv_ok gives 3.
        view.findViewById(ViewIds.ll_1).setOnClickListener(new BottomSheetFirstClick(this));
        view.findViewById(ViewIds.ll_2).setOnClickListener(new BottomSheetSecondClick(this));
        view.findViewById(ViewIds.ll_3).setOnClickListener(new BottomSheetThirdClick(this));
        view.findViewById(ViewIds.tv_ok).setOnClickListener(new BottomSheetOkClick(this));
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties viewCache as the view is torn down; nothing happens if the map is null.
        _$_clearFindViewByIdCache();
    }

    public BottomSheetDialog() {
        // The default callback returns Unit for any position, so taps have no effect.
        this(position -> kotlin.Unit.INSTANCE);
    }

    public BottomSheetDialog(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> itemClick) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemClick, "itemClick");
        this.itemClick = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) itemClick;
    }
}
