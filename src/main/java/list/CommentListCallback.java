package list;

import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentListDto;

/**
 * @Title: CommentListCallback
 */
public interface CommentListCallback {
	/**
	 * Gives the tapped comment, its position in the list and the code of the button tapped.
	 */
	public void onCommentAction(ResponseCommentListDto comment, int position, int action);
}
