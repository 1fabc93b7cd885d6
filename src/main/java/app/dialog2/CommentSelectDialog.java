/*
 * Shows a full-screen action menu for one comment and reports the chosen action. The constructor
 * keeps the comment, its position, a type code and a CommentActionListener. onCreate sets the
 * transparent window and layout, and initViews picks which buttons appear. onClick forwards edit,
 * delete or report to the listener with the comment and position, and every tap, including cancel
 * and the background, closes the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentListDto;

import io.ralvotro.mpm.IMQAMpmAgent;

import list.CommentActionListener;

public class CommentSelectDialog extends Dialog implements View.OnClickListener {

    public CommentActionListener listener;
    public ResponseCommentListDto comment;
    public Context context;
    public int type;
    public int position;

    public CommentSelectDialog(Context context, ResponseCommentListDto comment, int type, int position, CommentActionListener listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.comment = comment;
        this.type = type;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_comment_select_btn);

        initViews();


    }

    public final void initViews() {
        TextView modify = findViewById(R.id.tv_modify);
        TextView delete = findViewById(R.id.tv_delete);
        TextView report = findViewById(R.id.tv_report);
        TextView cancel = findViewById(R.id.tv_cancel);

        cancel.setOnClickListener(this);
        modify.setOnClickListener(this);
        delete.setOnClickListener(this);
        report.setOnClickListener(this);

        findViewById(R.id.tv_background).setOnClickListener(this);

        // All three actions start hidden; the switch then reveals only the set for this type.
        modify.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
        report.setVisibility(View.GONE);

        // Type 1 shows edit and delete; any other value, e.g. 0 or 2, shows only report.
        switch (type) {
            case 1:
                modify.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                break;
            default:
                report.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/popup/CommentSelectBtnDialog", "onClick");
        // Cancel and background taps match no case and fall straight through to dismiss(); the
        // listener must be non-null for the three action ids.
        switch (v.getId()) {
            case R.id.tv_delete: {
                listener.onCommentDelete(comment, position);
                break;
            }
            case R.id.tv_modify: {
                listener.onCommentEdit(comment, position);
                break;
            }
            case R.id.tv_report: {
                listener.onCommentReported(comment, position);
                break;
            }
        }
        // Dismissal follows the callback, so the listener runs while the menu is still showing.
        dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/popup/CommentSelectBtnDialog", "onClick");
    }
}
