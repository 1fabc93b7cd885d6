package list;

import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentListDto;

/**
 * @Title: CommentListCallback
 */
public interface CommentListCallback {
	/**
	 * Gives the loaded list together with the page and option it was requested for.
	 */
	public void onCommentListLoaded(ResponseCommentListDto mCommentList, int mPage, int mOption);
}
