/*
 * Reports the result of submitting an inquiry: success shows a confirmation toast and opens the
 * new inquiry's detail in QuestionActivity, an error response shows its message as a toast, and
 * failures and HTTP errors are ignored.
 */
package app.my.main;

import com.galvetia.parecis.amore.obvora.activity.my.usercenter.QuestionActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;

/**
 * QuestionFragment 의 문의접수 콜백
 */

public class QuestionSubmitCallback implements AsyncCallback<ResponseMap> {

    public final QuestionFragment fragment;

    public QuestionSubmitCallback(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onError(ResponseMap response) {
        AppUtils.showStyledToast(fragment.getActivity(), response.getMessage());
    }

    @Override
    public void onSuccess(ResponseMap response) {
        AppUtils.showStyledToast(fragment.getActivity(), "1:1문의가 정상적으로 접수 되었습니다.");
        // The cast requires the fragment to be hosted by QuestionActivity; the qustRegTsp value
        // from the response map is cast to String and passed to showDetail.
        QuestionActivity qactivity = (QuestionActivity)fragment.getActivity();
        qactivity.showDetail((String) response.getResponse().get("qustRegTsp"));
    }

    @Override
    public void onHttpError(int response) {

    }


}
