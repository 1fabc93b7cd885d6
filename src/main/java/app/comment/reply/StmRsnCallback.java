/*
 * Stores the list of report reasons in the fragment's stmRsnDto, which ReasonSelectListener
 * indexes by the position chosen in the dialog.
 */
package app.comment.reply;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;

public class StmRsnCallback implements AsyncCallback<ResponseCommentStmRsnDto> {
    public final CommentFragment fragment;

    public StmRsnCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseCommentStmRsnDto data) {
        // Only success assigns the field. Other outcomes leave its previous value in place.
        fragment.stmRsnDto = data.getResponseCommentStmRsnDto();
    }

    @Override
    public void onError(ResponseCommentStmRsnDto data) {
    }

    @Override
    public void onHttpError(int status) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
