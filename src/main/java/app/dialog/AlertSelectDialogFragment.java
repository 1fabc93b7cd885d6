/*
 * Presents a dialog in which the user opens a list, picks one string and confirms; the chosen text
 * and its index go to an optional callback. newInstance stores the title, the message and the item
 * list in the arguments. bindViews wires three handlers around one shared TextView, contentView.
 * SelectDialogOpenClickListener opens the list, and through SelectItemHandler writes the chosen
 * text into contentView and its index into the view's tag. SelectConfirmClickListener reads that
 * tag to tell whether anything was picked.
 */
package app.dialog;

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

import java.util.ArrayList;
import java.util.Objects;

public class AlertSelectDialogFragment extends AppCompatDialogFragment {

    public static String titleKey = "alert_title";
    public static String messageKey = "alert_message";
    /**
     * Key for the item list; newInstance always writes it, even when the list passed in is null.
     */
    public static String selectMessageKey = "alert_select_message";

    /**
     * Listeners live only in fields, so a recreated fragment has none. Confirm and cancel then
     * just dismiss.
     */
    public AlertSelectDialogFragment.OnItemSelectedListener itemSelectListener;
    public AlertSelectDialogFragment.OnCancelListener cancelListener;

    public static AlertSelectDialogFragment newInstance(String title, String message, ArrayList<String> selectIngredients) {
        AlertSelectDialogFragment instance = new AlertSelectDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(titleKey, title);
        bundle.putString(messageKey, message);
        bundle.putStringArrayList(selectMessageKey, selectIngredients);
        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Objects.requireNonNull(dialog.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_select_layout, container, false);

        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false); // 외부 영역 선택시 dismiss 방지

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            String title = getArguments().getString(titleKey);
            String message= getArguments().getString(messageKey);
            // May be null; it is passed on unchanged to the list opener.
            ArrayList<String> selectIngredients = getArguments().getStringArrayList(selectMessageKey);
            bindViews(view, title, message, selectIngredients);
        }
    }

    // 버튼 binding
    public final void bindViews(View view, String title, String message, ArrayList<String> selectIngredients) {
        TextView textTitle = view.findViewById(R.id.text_dialog_alert_title);
        // Unlike the confirm dialogs, an empty title or message hides nothing; the layout's own
        // text stays in place.
        if (!TextUtils.isEmpty(title))
            textTitle.setText(title);

        // contentView doubles as the selection store. Its text starts as the message and is
        // replaced by the picked item. Its tag holds the picked index and is null until a pick is
        // made.
        TextView contentView = view.findViewById(R.id.text_dialog_alert_content);
        if (!TextUtils.isEmpty(message))
            contentView.setText(message);

        View selectView = view.findViewById(R.id.ll_dialog_alert_select);
        // The same list instance is offered each time the picker is opened.
        selectView.setOnClickListener(new SelectDialogOpenClickListener(this, selectIngredients, contentView));

        // If nothing has been picked, confirming shows contentView's current text as a toast and
        // leaves the dialog open.
        view.findViewById(R.id.btn_dialog_alert_confirm).setOnClickListener(new SelectConfirmClickListener(this, contentView));
        view.findViewById(R.id.btn_dialog_alert_cancel).setOnClickListener(new SelectCancelClickListener(this));

    }

    // 다이얼로그 dismiss
    @Override
    public void dismiss() {
        // Does not throw after the host has saved its state; the removal can be lost on restore.
        dismissAllowingStateLoss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Commits with state loss allowed, so showing late does not throw.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void setItemSelectListener(AlertSelectDialogFragment.OnItemSelectedListener listener) {
        this.itemSelectListener = listener;
    }

    public void setCancelListener(AlertSelectDialogFragment.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public AlertSelectDialogFragment.OnItemSelectedListener getItemSelectListener() {
        return itemSelectListener;
    }

    public AlertSelectDialogFragment.OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public interface OnItemSelectedListener {
        /**
         * view is the confirm button, content is the picked text, and position is the index stored
         * in the content view's tag.
         */
        void onItemSelected(View view, String content, int position);
    }

    public interface OnCancelListener {
        void onClick(View view);
    }
}
