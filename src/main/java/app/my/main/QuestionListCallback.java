/*
 * Applies the reply to one getCuQustList request to a QuestionHistoryFragment, fetching the
 * adapter and refresh layout through the fragment's static accessors when the reply arrives. The
 * load type it was built with decides whether rows replace (1) or extend the list. On success it
 * also adds the awaiting-answer header and the answered footer placeholders when their sections
 * have no rows. All four outcomes end by clearing the refresh spinner.
 */
package app.my.main;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.usercenter.ResponseCuQustList;

import app.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class QuestionListCallback implements AsyncCallback<ResponseCuQustList> {

    public final int loadType;
    public final QuestionHistoryFragment fragment;

    public QuestionListCallback(QuestionHistoryFragment fragment, int loadType) {
        this.fragment = fragment;
        this.loadType = loadType;

    }

    @Override
    public void onError(ResponseCuQustList result) {
         // The list is replaced by the two placeholders only on a first load and only for code
         // ERR_REQ_9999; other errors keep the current rows.
         if (this.loadType == 1) {
             if ("ERR_REQ_9999".equals(result.getCode())) {
                 List<ResponseCuQustList.CuQustAns> ansList = new ArrayList<>();
                 ResponseCuQustList.CuQustAns topAnd = new ResponseCuQustList.CuQustAns();
                 ResponseCuQustList.CuQustAns bottomAnd = new ResponseCuQustList.CuQustAns();
                 topAnd.setViewType(1);
                 ansList.add(topAnd);
                 bottomAnd.setViewType(2);
                 ansList.add(bottomAnd);
                 QuestionHistoryFragment.getAdapter(this.fragment).setAnswers(ansList);
             }
         }
        QuestionHistoryFragment.getSwipeRefreshLayout(this.fragment).setRefreshing(false);
    }

    @Override
    public void onSuccess(ResponseCuQustList result) {
        int totalCnt = result.getResponse().getTotalCnt();
        DebugLog.log("  " + totalCnt);
        if (totalCnt != 0) {
            if (loadType == 1) {
                QuestionHistoryFragment.getAdapter(this.fragment).setAnswers(
                        result.getResponse().getCuQustAnsList());
            } else {
                QuestionHistoryFragment.getAdapter(this.fragment).addAnswers(
                        result.getResponse().getCuQustAnsList());
            }
            // A viewType 1 header is requested when the first row's status is not 01. On an append
            // the first row is usually that header already, whose status is not 01 either, so
            // addHeader's own check stops a second copy.
            if (!"01".equals(QuestionHistoryFragment.getAdapter(this.fragment).getAnswer(0).getCaQustStCd())) {
                ResponseCuQustList.CuQustAns topAnd = new ResponseCuQustList.CuQustAns();
                topAnd.setViewType(1);
                QuestionHistoryFragment.getAdapter(this.fragment).addHeader(topAnd);
            }
            // The footer is added once the adapter holds at least totalCnt rows and the last row's
            // status is not 02. Example: totalCnt 3 and three status-01 rows give no header, a
            // count of 3 meeting 3, and a footer saying no question has been answered.
            if (totalCnt <= QuestionHistoryFragment.getAdapter(this.fragment).getItemCount() && !"02".equals(QuestionHistoryFragment.getAdapter(this.fragment).getAnswer(QuestionHistoryFragment.getAdapter(this.fragment).getItemCount() - 1).getCaQustStCd())) {
                ResponseCuQustList.CuQustAns bottomAnd = new ResponseCuQustList.CuQustAns();
                bottomAnd.setViewType(2);
                QuestionHistoryFragment.getAdapter(this.fragment).addFooter(bottomAnd);

            }
        } else {
            // 문의가 없으면 대기중/완료 안내 항목만 보여준다.
            List<ResponseCuQustList.CuQustAns> ansList = new ArrayList<>();
            ResponseCuQustList.CuQustAns topAnd = new ResponseCuQustList.CuQustAns();
            ResponseCuQustList.CuQustAns bottomAnd = new ResponseCuQustList.CuQustAns();
            topAnd.setViewType(1);
            ansList.add(topAnd);
            bottomAnd.setViewType(2);
            ansList.add(bottomAnd);
            // setAnswers is used whatever the load type, so the placeholders replace every current
            // row.
            QuestionHistoryFragment.getAdapter(this.fragment).setAnswers(ansList);
        }
        QuestionHistoryFragment.getSwipeRefreshLayout(this.fragment).setRefreshing(false);
    }

    /**
     * Transport failures and HTTP errors leave the rows unchanged and only stop the spinner.
     */
    @Override
    public void onFailure(Throwable throwable) {
        QuestionHistoryFragment.getSwipeRefreshLayout(this.fragment).setRefreshing(false);
    }

    @Override
    public void onHttpError(int httpCode) {
        QuestionHistoryFragment.getSwipeRefreshLayout(this.fragment).setRefreshing(false);
    }
}
