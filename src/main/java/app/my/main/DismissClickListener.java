/*
 * Closes the fragment's order dialog on click, wrapping the dismissal in a startEvent/endEvent
 * pair of the IMQA performance agent so the handler is measured.
 */
package app.my.main;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

//주문상품 선택 팝업 내 팝업닫기 클릭 Listener
public class DismissClickListener implements View.OnClickListener {

    public final QuestionFragment fragment;

    public DismissClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent imqaMpmAgent = IMQAMpmAgent.getInstance();
        // Both event calls use the same tag string and method name, so the agent can match the end
        // to the start.
        String packageClassMethod = "com/galvetia/parecis/amore/obvora/fragment/my/QuestionFragment$12";
        imqaMpmAgent.startEvent(packageClassMethod, "onClick");
        String packageClassMethod1 = "com/galvetia/parecis/amore/obvora/fragment/my/QuestionFragment$12";
        fragment.orderDialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent(packageClassMethod1, "onClick");
    }
}
