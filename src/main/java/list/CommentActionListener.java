/*
 * Callbacks for deleting, reporting or editing a comment, each given the comment and its list
 * position.
 */
package list;

import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentListDto;

/**
 * @Title: CommentActionListener
 */
public interface CommentActionListener {

    void onCommentDelete(ResponseCommentListDto comment, int position);
    
    void onCommentReported(ResponseCommentListDto comment, int position);
    
    void onCommentEdit(ResponseCommentListDto comment, int position);
}
