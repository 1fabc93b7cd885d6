/*
 * Shows a dialog fragment with a title, a message, and confirm and cancel buttons, and reports
 * taps through two optional callbacks. newInstance stores the title and message in the arguments
 * bundle. onViewCreated reads them back, and bindViews attaches AlertConfirmClickListener and
 * AlertCancelClickListener, which dismiss the dialog and then call the matching callback held
 * here. Showing and dismissing both use state-loss-tolerant fragment operations, so neither throws
 * after the host has saved its state.
 */
package app.dialog;

import CustomTextView.NotoRegularTextView;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.galvetia.parecis.amore.obvora.R;

import java.util.Objects;

public class AlertConfirmDialogFragment extends AppCompatDialogFragment {

    /**
     * Bundle keys shared by newInstance and onViewCreated; both sides must use the same value or
     * the texts come back null.
     */
    public static String titleKey = "alert_title";
    public static String messageKey = "alert_message";

    /**
     * Listeners live only in fields, not in the arguments. A fragment recreated by the system
     * therefore has null listeners, and both buttons fall back to a plain dismiss.
     */
    public AlertConfirmDialogFragment.OnConfirmListener confirmListener;
    public AlertConfirmDialogFragment.OnCancelListener cancelListener;

    public static AlertConfirmDialogFragment newInstance(String title, String message) {
        AlertConfirmDialogFragment instance = new AlertConfirmDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(titleKey, title);
        bundle.putString(messageKey, message);
        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sets the window to full screen width with a height that fits the content. This is
            // done in onStart, where the dialog and its window exist, and it is reapplied on every
            // start.
            Objects.requireNonNull(dialog.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same dialog_confirm_red_alert layout as AlertConfirmRedDialogFragment, so both
        // depend on the same button and text view ids.
        View view = inflater.inflate(R.layout.dialog_confirm_red_alert, container, false);

        Dialog dialog = getDialog();
        // requireNonNull throws NullPointerException if the dialog has no window. The transparent
        // background lets the layout draw its own outline instead of the default frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only outside touches are blocked; the back key can still cancel the dialog, and that
        // path calls neither callback.
        dialog.setCanceledOnTouchOutside(false); // 외부 영역 선택시 dismiss 방지

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, as when the fragment is built with its constructor instead of
        // newInstance, bindViews is skipped and the buttons get no click handlers.
        if (getArguments() != null) {
            String title = getArguments().getString(titleKey);
            String message= getArguments().getString(messageKey);
            bindViews(view, title, message);
        }
    }

    // 버튼 binding
    public final void bindViews(View view, String title, String message) {
        // Both handlers keep a reference to this fragment and read the listeners only when
        // clicked.
        view.findViewById(R.id.btn_dialog_alert_confirm).setOnClickListener(new AlertConfirmClickListener(this));
        view.findViewById(R.id.btn_dialog_alert_cancel).setOnClickListener(new AlertCancelClickListener(this));

        // 타이틀 binding
        TextView textTitle = view.findViewById(R.id.text_dialog_alert_title);
        // A null or empty title removes the title view from the layout (GONE); any other text is
        // shown. For example, "" hides it and "Notice" shows "Notice".
        if (TextUtils.isEmpty(title)) {
            textTitle.setVisibility(View.GONE);
        } else {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(title);
        }

        // 메시지 binding
        NotoRegularTextView textMessage = view.findViewById(R.id.text_dialog_alert_message);
        // The message is set as given; a null message leaves the view with no text.
        textMessage.setText(message);
    }

    // 다이얼로그 dismiss
    @Override
    public void dismiss() {
        // Avoids the IllegalStateException a plain dismiss throws after the host has saved its
        // state; the removal can be lost if that state is later restored.
        dismissAllowingStateLoss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Replaces the base show with a commit that tolerates state loss, so showing after
        // onSaveInstanceState does not throw. The added fragment may be dropped if state is
        // restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void setConfirmListener(AlertConfirmDialogFragment.OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelListener(AlertConfirmDialogFragment.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public AlertConfirmDialogFragment.OnConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public AlertConfirmDialogFragment.OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public interface OnConfirmListener {
        void onClick(View view);
    }

    public interface OnCancelListener {
        void onClick(View view);
    }

}
