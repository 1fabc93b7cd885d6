/*
 * Makes a view clickable again by looking up its id in the fragment's activity, so the view
 * changed is whichever one there shares the stored view's id.
 */
package app.my.main;

import android.view.View;

//전달받은 뷰를 다시 클릭 가능하게 복원
public class EnableClickRunnable implements Runnable {

    public final View view;
    public final QuestionFragment fragment;

    public EnableClickRunnable(QuestionFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.getActivity().findViewById(view.getId()).setClickable(true);
    }
}
