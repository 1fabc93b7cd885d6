/*
 * Shows a survey prompt from the dialog_alert_survey layout with one confirm button, and reports
 * the tap to an optional callback. It takes no arguments. onViewCreated calls bindButtons, which
 * attaches SurveyAlertClickListener, and that handler dismisses the dialog and then calls
 * onConfirmListener if set.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.galvetia.parecis.amore.obvora.R;

import java.util.Objects;

public class SurveyAlertDialogFragment extends AppCompatDialogFragment {

    /**
     * Held only in a field, so after system re-creation it is null and the button simply
     * dismisses.
     */
    public OnConfirmListener onConfirmListener;

    public static SurveyAlertDialogFragment newInstance() {
        return new SurveyAlertDialogFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sets a full-width, content-height window, reapplied on every start once the dialog
            // exists.
            Objects.requireNonNull(dialog.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert_survey, container, false);

        Dialog dialog = getDialog();
        // requireNonNull throws if the dialog has no window; the transparent background removes
        // the default frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key can still cancel the dialog, and that path does not call onConfirmListener.
        dialog.setCanceledOnTouchOutside(false); // 외부 영역 선택시 dismiss 방지

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindButtons(view);
    }

    // 버튼 binding
    public final void bindButtons(View view) {
        // The handler holds this fragment and reads the listener only when clicked, so
        // setOnConfirmListener may come after binding.
        view.findViewById(R.id.btn_dialog_alert_confirm).setOnClickListener(new SurveyAlertClickListener(this));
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
        // Commits with state loss allowed, so showing after onSaveInstanceState does not throw;
        // the fragment may be dropped on state restore.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public OnConfirmListener getOnConfirmListener() {
        return onConfirmListener;
    }

    public interface OnConfirmListener {
        void onClick(View view);
    }

}
