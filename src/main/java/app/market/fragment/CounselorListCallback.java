/*
 * Receives the counselor list for CounselorFragment and builds the dialog rows from it. It stores
 * the list and adds one row per counselor, labelled by prtnNm. It preselects and displays the
 * counselor whose cnsrPrtnId equals the preset id, then appends the none row. Starting from an
 * empty options list, n counselors yield n+1 rows, and the last row means none.
 */
package app.market.fragment;

import android.text.TextUtils;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.Counselor;

public class CounselorListCallback implements AsyncCallback<Counselor> {

    public final CounselorFragment fragment;

    public CounselorListCallback(CounselorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Counselor response) {
        CounselorFragment.setCounselors(fragment,response.getResponse());
        // The loop reads the size from the stored list on every pass, so it covers exactly the
        // counselors just received.
        for (int i = 0; i < CounselorFragment.getCounselors(fragment).size(); i++) {

            SelectOptionModel option = new SelectOptionModel(((Counselor.CounselorDTO) CounselorFragment.getCounselors(fragment).get(i)).prtnNm, false, false);
            // Only the counselor whose id matches the preset id is preselected, and its name is
            // stored and shown in black; an empty preset id matches none.
            if (!TextUtils.isEmpty(CounselorFragment.getCounselorId(fragment)) && CounselorFragment.getCounselorId(fragment).equals(((Counselor.CounselorDTO) CounselorFragment.getCounselors(fragment).get(i)).cnsrPrtnId)) {
                option.setSelect(true);
                CounselorFragment.setCounselorName(fragment, ((Counselor.CounselorDTO) CounselorFragment.getCounselors(fragment).get(i)).prtnNm);
                CounselorFragment.getCounselorNameView(fragment).setText(((Counselor.CounselorDTO) CounselorFragment.getCounselors(fragment).get(i)).prtnNm);
                CounselorFragment.getCounselorNameView(fragment).setTextColor(fragment.requireContext().getColor(R.color.color_000000));
            }

            CounselorFragment.getOptions(fragment).add(option);
        }

        // 마지막에 '선택안함' 옵션 추가 (선택된 카운셀러가 없으면 선택 상태)
        boolean isSelectSpecial = TextUtils.isEmpty(CounselorFragment.getCounselorId(fragment));

        // Example: a null or empty preset id marks this row selected; a preset id "C1" leaves it
        // unselected even when no counselor has id "C1".
        SelectOptionModel specialOption = new SelectOptionModel("선택안함", isSelectSpecial, false);

        CounselorFragment.getOptions(fragment).add(specialOption);
    }

    /**
     * Error, failure and HTTP-error results leave counselors null and options empty. The dialog
     * then opens with no rows, and save returns the preset id unchanged.
     */
    @Override
    public void onError(Counselor response) {
    }

    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
