/*
 * Async callback for the inquiry-type lookup: on success the detail type list from the response is
 * handed to QuestionFragment.setTypeList. Failure, error and HTTP-error results are ignored, so
 * the fragment keeps whatever type list it already had.
 */
package app.my.main;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.usercenter.ResponseCaQustTpCdList;

/**
 * QuestionFragment 의 문의유형 조회 콜백
 */

public class CategoryTypeCallback implements AsyncCallback<ResponseCaQustTpCdList> {

    public final QuestionFragment fragment;

    public CategoryTypeCallback(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onError(ResponseCaQustTpCdList response) {

    }

    @Override
    public void onSuccess(ResponseCaQustTpCdList response) {
        fragment.setTypeList(response.getResponseCaQustTpCdList().getCaQustDtlTpList());
    }

    @Override
    public void onHttpError(int response) {

    }

}
