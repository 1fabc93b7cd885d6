/*
 * A Runnable that empties both the comment input and the subject input of QuestionFragment when
 * run.
 */
package app.my.main;

//문의내용 및 제목 초기화
public class ClearTextRunnable implements Runnable {

    public final QuestionFragment fragment;

    public ClearTextRunnable(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.commentsInput.setText("");
        fragment.subjectInput.setText("");
    }
}
