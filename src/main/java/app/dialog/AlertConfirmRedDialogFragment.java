/*
 * Shows a title, a message, and confirm and cancel buttons, with optional caller-supplied button
 * labels, and reports taps through two optional callbacks. newInstance or newInstanceWithTexts
 * stores the strings in the arguments bundle. onViewCreated applies any non-empty labels, then
 * bindViews attaches AlertConfirmRedClickListener and AlertCancelRedClickListener. Those handlers
 * read the listeners and the two dismiss flags from this fragment at click time, so a caller can
 * keep the dialog open after a tap.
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

public class AlertConfirmRedDialogFragment extends AppCompatDialogFragment {

    /**
     * Bundle keys written by the factory methods and read back in onViewCreated; each pair must
     * match.
     */
    public static String titleKey = "alert_title";
    public static String messageKey = "alert_message";
    public static String cancelTextKey = "alert_cancaltext";
    public static String confirmTextKey = "alert_confirmtext";

    /**
     * Listeners are held only in fields, so after system re-creation they are null and both
     * buttons simply dismiss.
     */
    public AlertConfirmRedDialogFragment.OnConfirmListener confirmListener;
    public AlertConfirmRedDialogFragment.OnCancelListener cancelListener;

    /**
     * Read by AlertConfirmRedClickListener only when a confirm listener is set; without a listener
     * the dialog is dismissed regardless of this flag.
     */
    public boolean dismissOnConfirm = true;

    public boolean isDismissOnConfirm() {
        return dismissOnConfirm;
    }

    public void setDismissOnConfirm(boolean dismissOnConfirm) {
        this.dismissOnConfirm = dismissOnConfirm;
    }

    /**
     * Defaults to true and has no setter here, so it changes only if the public field is assigned
     * directly. AlertCancelRedClickListener reads it only when a cancel listener is set.
     */
    public boolean dismissOnCancel = true;

    public boolean isDismissOnCancel() {
        return dismissOnCancel;
    }

    /**
     * Leaves both label keys unset, so the layout's own button texts are kept.
     */
    public static AlertConfirmRedDialogFragment newInstance(String title, String message) {
        AlertConfirmRedDialogFragment instance = new AlertConfirmRedDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(titleKey, title);
        bundle.putString(messageKey, message);
        instance.setArguments(bundle);

        return instance;
    }

    /**
     * Labels given as null or empty keep the layout's default text. For example,
     * newInstanceWithTexts(t, m, null, "Delete") keeps the default cancel label and shows "Delete"
     * on confirm.
     */
    public static AlertConfirmRedDialogFragment newInstanceWithTexts(String title, String message, String cancelText, String confirmText) {
        AlertConfirmRedDialogFragment instance = new AlertConfirmRedDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(titleKey, title);
        bundle.putString(messageKey, message);
        bundle.putString(cancelTextKey, cancelText);
        bundle.putString(confirmTextKey, confirmText);
        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full-width, content-height window, reapplied on every start once the dialog exists.
            Objects.requireNonNull(dialog.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_red_alert, container, false);

        Dialog dialog = getDialog();
        // requireNonNull throws if the dialog has no window; the transparent background removes
        // the default frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key can still cancel the dialog; that path does not reach either callback.
        dialog.setCanceledOnTouchOutside(false); // 외부 영역 선택시 dismiss 방지

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // If no arguments were set, neither labels nor handlers are bound.
        if (getArguments() != null) {

            // The button views are cast to TextView, so the layout must supply TextView subclasses
            // under these ids, or a ClassCastException follows.
            if (!TextUtils.isEmpty(getArguments().getString(cancelTextKey))) {
                TextView cancelText = view.findViewById(R.id.btn_dialog_alert_cancel);
                cancelText.setText(getArguments().getString(cancelTextKey));
            }
            if (!TextUtils.isEmpty(getArguments().getString(confirmTextKey))) {
                TextView confirmText = view.findViewById(R.id.btn_dialog_alert_confirm);
                confirmText.setText(getArguments().getString(confirmTextKey));
            }

            String title = getArguments().getString(titleKey);
            String message= getArguments().getString(messageKey);
            bindViews(view, title, message);
        }
    }

    // 버튼 binding
    public final void bindViews(View view, String title, String message) {
        // The handlers hold this fragment and read its listeners and flags only when clicked.
        view.findViewById(R.id.btn_dialog_alert_confirm).setOnClickListener(new AlertConfirmRedClickListener(this));
        view.findViewById(R.id.btn_dialog_alert_cancel).setOnClickListener(new AlertCancelRedClickListener(this));

        // 타이틀 binding
        TextView textTitle = view.findViewById(R.id.text_dialog_alert_title);
        // A null or empty title hides the title view (GONE); otherwise it is shown with the text.
        if (TextUtils.isEmpty(title)) {
            textTitle.setVisibility(View.GONE);
        } else {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(title);
        }

        // 메시지 binding
        NotoRegularTextView textMessage = view.findViewById(R.id.text_dialog_alert_message);
        // A null message leaves the view with no text.
        textMessage.setText(message);
    }

    // 다이얼로그 dismiss
    @Override
    public void dismiss() {
        // Does not throw after the host has saved its state; the removal can be lost if that state
        // is restored.
        dismissAllowingStateLoss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Commits with state loss allowed, so showing late does not throw; the fragment may be
        // dropped on state restore.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void setConfirmListener(AlertConfirmRedDialogFragment.OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelListener(AlertConfirmRedDialogFragment.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public AlertConfirmRedDialogFragment.OnConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public AlertConfirmRedDialogFragment.OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public interface OnConfirmListener {
        void onClick(View view);
    }

    public interface OnCancelListener {
        void onClick(View view);
    }

}
