/*
 * Receives the content detail response and passes the video list nested inside it to the fragment.
 * Error, failure and HTTP-error outcomes are ignored, so the list stays as it was.
 */
package app.contents.ui;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsDetailDto;

public class VideoListCallback implements AsyncCallback<ResponseContentsDetailDto> {

    public final ContentDetailVideoFragment fragment;

    public VideoListCallback(ContentDetailVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseContentsDetailDto data) {

        // 동영상 목록 조회
        fragment.updateVideoList(data.getResponseContentsDetailDto().getVideoList());
    }

    @Override
    public void onError(ResponseContentsDetailDto data) {

    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onHttpError(int statusCode) {

    }
}
