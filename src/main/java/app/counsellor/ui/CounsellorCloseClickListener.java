/*
 * Finishes the activity that holds the counsellor item fragment when the close control is clicked,
 * and reports the click to the monitoring agent as a start and end event pair under a fixed key.
 * The activity is looked up from the stored fragment at click time.
 */
package app.counsellor.ui;

import android.app.Activity;
import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

/*
* package  : app.ui.counsellor
* name : CounsellorCloseClickListener.java
* note : 상담사 정보 닫기 버튼 리스너.
*/
public final class CounsellorCloseClickListener implements View.OnClickListener {

    public final CounsellorItemFragment fragment;

    /*
        * function  : onClick
        * note : 클릭 시 현재 액티비티 종료
    */
    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/greating/CounsellorItemFragment$onViewCreated$1", "onClick");

        Activity activity = this.fragment.getActivity();
        activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/greating/CounsellorItemFragment$onViewCreated$1", "onClick");
    }

    public CounsellorCloseClickListener(CounsellorItemFragment fragment) {
        this.fragment = fragment;
    }
}
