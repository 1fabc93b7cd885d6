package app.dialog;

import CustomTextView.NotoMediumTextView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.databinding.ViewIds;

import com.galvetia.parecis.amore.obvora.R;

import java.util.HashMap;

/**
 * Bottom sheet with three rows and an OK button. Every tap reports an index through one callback:
 * 0, 1 and 2 for the rows, 3 for OK.
 */
public final class BottomSheetDialog extends e.g.b.e.f.l_2 {
    public final i.c.a.b_2<Integer, i.d_2> itemClick;
    public HashMap viewCache;

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflater must be non-null; the check names the argument "inflater" when it fails.
        i.c.b.d_2.b(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_bottom_carefood, viewGroup, false);
    }

    public final i.c.a.b_2<Integer, i.d_2> getItemClick() {
        return this.itemClick;
    }

    @Override
    public void a(View view, Bundle bundle) {
        i.c.b.d_2.b(view, "view");
        // The parent runs first; the click listeners below are bound only after it.
        super.a(view, bundle);
        ((LinearLayout) view.findViewById(ViewIds.ll_1)).setOnClickListener(new BottomSheetFirstClick(this));
        ((LinearLayout) view.findViewById(ViewIds.ll_2)).setOnClickListener(new BottomSheetSecondClick(this));
        ((LinearLayout) view.findViewById(ViewIds.ll_3)).setOnClickListener(new BottomSheetThirdClick(this));
        ((NotoMediumTextView) view.findViewById(ViewIds.tv_ok)).setOnClickListener(new BottomSheetOkClick(this));
    }

    /**
     * Empties the view cache if one was created. With no cache, it does nothing.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void S() {
        super.S();
        // The cache is cleared after the parent call so that no view from the destroyed layout is
        // reused.
        _$_clearFindViewByIdCache();
    }

    public BottomSheetDialog(i.c.a.b_2<? super Integer, i.d_2> function1) {
        // A null callback is rejected here, so getItemClick never returns null.
        i.c.b.d_2.b(function1, "itemClick");
        this.itemClick = (i.c.a.b_2<Integer, i.d_2>) function1;
    }
}
