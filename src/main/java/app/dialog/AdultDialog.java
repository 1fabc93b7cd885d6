/*
 * Shows a two-button dialog from the dialog_adult layout and passes each button's click straight
 * to a listener the caller supplies. The listeners are stored at construction and attached in
 * onCreate. Nothing here dismisses the dialog, so the caller's listeners decide whether it closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvetia.parecis.amore.obvora.R;

import java.util.Objects;

public class AdultDialog extends Dialog {
    /**
     * These are read only in onCreate, so assigning new listeners after the dialog was created
     * does not rewire the buttons.
     */
    public View.OnClickListener okListener, cancelListener;

    /**
     * Null until onCreate has run, which happens when the dialog is first created or shown.
     */
    public TextView okButton, cancelButton;

    public AdultDialog(@NonNull Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        this.okListener = okListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_adult);

        // A transparent window background means only the layout's own drawing is visible, not the
        // default dialog frame.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        okButton = findViewById(R.id.tv_ok);
        okButton.setOnClickListener(okListener);

        cancelButton = findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(cancelListener);
    }

}
