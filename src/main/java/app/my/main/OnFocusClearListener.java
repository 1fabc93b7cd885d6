/*
 * Hides the soft keyboard whenever the watched view gains focus, with the whole handler bracketed
 * by start and end events of the IMQA performance agent.
 */
package app.my.main;

import android.view.View;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

//포커스를 얻으면 키보드를 숨기는 리스너
public class OnFocusClearListener implements View.OnFocusChangeListener {

    public final QuestionFragment fragment;

    public OnFocusClearListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IMQAMpmAgent imqaMpmAgent = IMQAMpmAgent.getInstance();
        String packageClassMethod = "com/galvetia/parecis/amore/obvora/fragment/my/QuestionFragment$2";
        imqaMpmAgent.startEvent(packageClassMethod, "onFocusChange");
        // Losing focus does nothing but the agent events; endEvent runs in both cases, so every
        // start is closed.
        if (hasFocus) {
            AppUtils.hideKeyboard(fragment.getActivity());
        }
        IMQAMpmAgent.getInstance().endEvent(packageClassMethod, "onFocusChange");
    }
}
