/*
 * Reacts to a pick in the inquiry-type list dialog by updating QuestionFragment's type label and
 * selected state, the order-item row and the comment text, then revalidating the form. It reads
 * and writes the fragment's public fields directly, so typeList must hold an entry at the position
 * the dialog reports.
 */
package app.my.main;

import android.text.TextUtils;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;

import app.dialog.ListSelectDialog;

/**
 * 문의유형 선택팝업의 문의유형 선택 Listener
 * QuestionFragment 의 OnItemSelectListener 구현체
 */

public class CategorySelectListener implements ListSelectDialog.OnItemSelectListener {

    public final QuestionFragment fragment;

    public CategorySelectListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelect(String name, int position) {
        fragment.typeText.setText(name);
        fragment.typeText.setTextColor(fragment.getActivity().getColor(R.color.color_000000));
        // The chosen type object itself is stored as the label's tag, so the label carries the
        // whole entry rather than just its name.
        fragment.typeText.setTag(fragment.typeList.get(position));
        fragment.selectTypeView.setSelected(true);
        // Only types whose parent code is "0100" show the order-item selector; every other type
        // hides it.
        if ("0100".equals(fragment.typeList.get(position).getParCd())) {
            fragment.selectItemView.setVisibility(View.VISIBLE);
        } else {
            fragment.selectItemView.setVisibility(View.GONE);
        }

        // A non-empty description overwrites the comment input; an empty or null one leaves the
        // user's text untouched.
        if(!TextUtils.isEmpty(fragment.typeList.get(position).cdDscr) ) {
            fragment.commentsInput.setText(fragment.typeList.get(position).cdDscr);
        }

        // Runs last, so validation sees the new type, tag and comment together.
        fragment.validateForm();
    }
}
