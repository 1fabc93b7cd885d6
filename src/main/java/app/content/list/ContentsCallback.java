/*
 * Callback for the contents API that hands a successful ResponseContentsMain to
 * ContentMainFragment.handleContentsResponse together with the owning fragment.
 */
package app.content.list;

import app.fragment.content.ContentMainFragment;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain;

/**
 * 콘텐츠 API 콜백
 */
public final class ContentsCallback implements AsyncCallback<ResponseContentsMain> {

    public final ContentMainFragment owner;

    public ContentsCallback(ContentMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseContentsMain response) {
        ContentMainFragment.handleContentsResponse(owner, response);
    }

    /**
     * API errors, transport failures and HTTP error codes are all ignored, so the screen receives
     * nothing on those outcomes.
     */
    @Override
    public void onError(ResponseContentsMain response) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
