/*
 * Applies a dialog choice to CounselorFragment. It shows the chosen row's text and makes that row
 * the only selected one. It then sets counselorId and counselorName from the counselor at the same
 * index, or clears both for the trailing none row.
 */
package app.market.fragment;

import android.text.TextUtils;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;
import com.galvetia.parecis.amore.obvora.net.parse.market.Counselor;

import app.dialog.option.OptionSelectDialog;

public class CounselorSelectListener implements OptionSelectDialog.OptionSelectListener {
    public final CounselorFragment fragment;

    public CounselorSelectListener(CounselorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int position) {
        CounselorFragment.getCounselorNameView(fragment).setText(((SelectOptionModel) CounselorFragment.getOptions(fragment).get(position)).getMessage());

        // Clearing every row first keeps exactly one row selected after the choice.
        for (int i = 0; i < CounselorFragment.getOptions(fragment).size(); i++) {
            ((SelectOptionModel) CounselorFragment.getOptions(fragment).get(i)).setSelect(false);
        }

        ((SelectOptionModel) CounselorFragment.getOptions(fragment).get(position)).setSelect(true);

        // Rows past the counselor list are the none row: with 3 counselors, position 3 stores an
        // empty id and an empty name.
        if (position >= CounselorFragment.getCounselors(fragment).size()) {
            CounselorFragment.setCounselorId(fragment,"");
            CounselorFragment.setCounselorName(fragment,"");
        } else {
            CounselorFragment.setCounselorId(fragment, ((Counselor.CounselorDTO) CounselorFragment.getCounselors(fragment).get(position)).cnsrPrtnId);
            CounselorFragment.setCounselorName(fragment, ((Counselor.CounselorDTO) CounselorFragment.getCounselors(fragment).get(position)).prtnNm);
        }

        // Grey marks no counselor and black a chosen one; a counselor whose own id is empty also
        // shows grey.
        if (TextUtils.isEmpty(CounselorFragment.getCounselorId(fragment))) {
            CounselorFragment.getCounselorNameView(fragment).setTextColor(fragment.requireContext().getColor(R.color.color_999999));
        } else {
            CounselorFragment.getCounselorNameView(fragment).setTextColor(fragment.requireContext().getColor(R.color.color_000000));
        }
    }
}
