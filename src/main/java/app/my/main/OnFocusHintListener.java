/*
 * Behaves like OnFocusClearListener: gaining focus hides the keyboard, and the handler is timed
 * between startEvent and endEvent of the IMQA agent under its own tag string.
 */
package app.my.main;

import android.view.View;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

//포커스를 얻으면 키보드를 숨기는 리스너
public class OnFocusHintListener implements View.OnFocusChangeListener {

    public final QuestionFragment fragment;

    public OnFocusHintListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IMQAMpmAgent imqaMpmAgent = IMQAMpmAgent.getInstance();
        String packageClassMethod = "com/galvetia/parecis/amore/obvora/fragment/my/QuestionFragment$4";
        imqaMpmAgent.startEvent(packageClassMethod, "onFocusChange");
        // With hasFocus false only the two agent events run, and endEvent always follows
        // startEvent.
        if (hasFocus) {
            AppUtils.hideKeyboard(fragment.getActivity());
        }
        IMQAMpmAgent.getInstance().endEvent(packageClassMethod, "onFocusChange");
    }
}
