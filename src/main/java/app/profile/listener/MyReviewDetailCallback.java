/*
 * Receives the result of a single-review request for the review screen and hands the refreshed
 * review to the screen's list adapter. HTTP errors, error responses and failures are ignored, so
 * the list keeps its previous entry.
 */
package app.profile.listener;

import com.galvetia.parecis.amore.obvora.activity.my.MyReviewActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.review.MyProdReviewInfoDto;

import app.curation.adapter.MyReviewAdapter;

public final class MyReviewDetailCallback implements AsyncCallback<MyProdReviewInfoDto> {
    public final MyReviewActivity activity;

    public MyReviewDetailCallback(MyReviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onHttpError(int code) {
    }

    @Override
    public void onError(MyProdReviewInfoDto response) {
    }

    @Override
    public void onSuccess(MyProdReviewInfoDto response) {
        // The adapter is fetched through a static accessor on the activity, and a missing adapter
        // throws before the response is checked.
        MyReviewAdapter adapter = MyReviewActivity.getAdapter(this.activity);
        if (adapter == null) {
            throw new NullPointerException();
        }
        if (response == null) {
            throw new NullPointerException();
        }
        // The payload sits one level down: the nested getResponse() value, of the same type, is
        // what the adapter gets.
        MyProdReviewInfoDto review = response.getResponse();
        adapter.updateReview(review);
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
