/*
 * Shows a quiz result as a dialog fragment. newInstance turns a quiz data map into bundle strings
 * (title, subtitle, message, button text and the raw canYn flag); onViewCreated reads them back,
 * and bindQuizViews sets the icon, texts, visibility and confirm handler. show and dismiss both
 * allow state loss, so the dialog can be shown or closed after the host has saved its state. The
 * confirm listener lives in a field, not in the bundle, so it is lost if the fragment is
 * recreated.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.DebugLog;

import com.galvetia.parecis.amore.obvora.R;

import java.util.Map;
import java.util.Objects;

/**
 * A simple {@link androidx.appcompat.app.AppCompatDialogFragment} subclass.
 *
 */
public class QuizDialogFragment extends androidx.appcompat.app.AppCompatDialogFragment {
    public DialogHelper.OnConfirmClickListener confirmListener;


    /**
     * Static accessor used by QuizConfirmClickListener.
     */
    public static DialogHelper.OnConfirmClickListener getConfirmListener(QuizDialogFragment quiz) {
        return quiz.confirmListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Widens the window to full width in onStart, once the dialog exists; the height follows
        // the content.
        Dialog dialog = getDialog();
        if(dialog != null) {
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        // Always uses the state-loss variant, so the dismiss from QuizConfirmClickListener does
        // not throw after onSaveInstanceState.
        dismissAllowingStateLoss();
    }

    /**
     * @return 팝업 생성
     */
    public static QuizDialogFragment newInstance(Map<String, String> quizData) {
        // Lookups of missing keys return null and fail the equals checks, so a map without canYn
        // gets the wrong-answer title and a subtitle built from canNm; a null map throws.
        QuizDialogFragment fragment = new QuizDialogFragment();
        Bundle args = new Bundle();
        String title;

        final String OK_YN = "Y";
        String canYn = quizData.get("canYn");
        // The title is one of two fixed strings, chosen by whether canYn equals "Y".
        title = OK_YN.equals(quizData.get("canYn")) ? "\uc815\ub2f5\uc785\ub2c8\ub2e4!" : "\ub561!";
        // Only a wrong answer gets a subtitle, which puts the canNm value between quotes.
        String subTitle = OK_YN.equals(quizData.get("canYn")) ? "" : "\uc815\ub2f5\uc740 \"" + quizData.get("canNm") + "\" \uc785\ub2c8\ub2e4.";
        // The detail text is used only when quizAswrDtlTxtUsgYn is "Y"; otherwise the message is
        // empty and is hidden later.
        String message = OK_YN.equals(quizData.get("quizAswrDtlTxtUsgYn")) ? quizData.get("quizAswrDtlTxt") : "";

        // Only the exact string "false" for isNextView selects the first label; any other value,
        // including a missing key, selects the other one.
        String btntext = "false".equals(quizData.get("isNextView")) ? "\ub2e4\uc74c" : "\ud655\uc778";
        DebugLog.log("btntext " + " " + btntext);

        // canYn is stored raw so bindQuizViews can pick the icon.
        args.putString("canYn",canYn);
        args.putString("title", title);
        args.putString("subTitle", subTitle);
        args.putString("message", message);
        args.putString("btntext", btntext);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_alert_quiz, container, false);

        Dialog dialog = getDialog();
        // A transparent window background, so the layout draws its own background.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no view is bound, so the confirm button gets no click handler.
        if (getArguments() != null) {
            bindQuizViews(view, getArguments().getString("canYn"), getArguments().getString("title"), getArguments().getString("subTitle"), getArguments().getString("message"), getArguments().getString("btntext"));
        }
    }

    /**
     * Every id looked up here must exist in the layout; a missing one gives a NullPointerException
     * when it is used.
     */
    public final void bindQuizViews(View view, String canYn, String title, String subTitle, String message, String btntext) {
        View dialogQuizView = view.findViewById(R.id.btn_dialog_alert_confirm);
        dialogQuizView.setOnClickListener(new QuizConfirmClickListener(this));

        ImageView iconView = view.findViewById(R.id.quiz_img);
        TextView titleView = view.findViewById(R.id.text_dialog_alert_title);
        TextView subTitleView = view.findViewById(R.id.text_dialog_alert_sub_title);
        TextView messageView = view.findViewById(R.id.text_dialog_alert_message);
        TextView confirmView = view.findViewById(R.id.btn_dialog_alert_confirm);


        final String OK_YN = "Y";
        // Any canYn other than "Y", including null, shows the wrong-answer image.
        if (OK_YN.equals(canYn)) {
            iconView.setImageResource(R.drawable.right_bt);
        } else {
            iconView.setImageResource(R.drawable.wrong_bt);
        }

        titleView.setText(title);

        // 부제목의 정답 부분만 강조 색상으로 표시
        if (TextUtils.isEmpty(subTitle)) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
            // For a 20-character subtitle the colored span covers indices 3 to 16, the end not
            // included. A subtitle shorter than 7 characters puts the end before the start, so
            // setSpan throws and the catch shows the plain text instead.
            int textLength = subTitle.length();
            DebugLog.log("textlength " + textLength);
            try {
                SpannableStringBuilder ssb = new SpannableStringBuilder(subTitle);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff555f")), 3, textLength - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subTitleView.setText(ssb);
            } catch (Exception e) {
                e.printStackTrace();
                subTitleView.setText(subTitle);
            }
        }

        // An empty or null message hides the view so that it takes no space.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        confirmView.setText(btntext);
    }


    /**
     * Commits with state loss allowed instead of using the default show, so showing after the host
     * has saved its state does not throw, though the dialog may then not be restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void setConfirmListener(DialogHelper.OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
