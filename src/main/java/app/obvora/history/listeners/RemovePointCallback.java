/*
 * Fills the removable-points list with the server response. On success, a new RemovePointAdapter
 * is built from the point list and set on the activity's RecyclerView.
 */
package app.obvora.history.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.activity.my.point.RemovePointActivity;
import com.galvetia.parecis.amore.obvora.dto.point.Point;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;

import java.util.List;

import app.util.AppUtils;

public final class RemovePointCallback implements AsyncCallback<Point> {

    public final RemovePointActivity activity;

    public RemovePointCallback(RemovePointActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onSuccess(Point data) {
        // The RecyclerView is taken from the activity's view binding.
        final RecyclerView recyclerView = activity.getBinding().recyclerView;
        final List<Point.PointData> items;

        // A null Point or a null response body gives a null list.
        if (data != null && data.getResponse() != null) {
            items = data.getResponse().getPointList();
        }

        else {
            items = null;
        }

        // The adapter is replaced even when items is null, so the list shown before is always
        // dropped.
        recyclerView.setAdapter(
                activity.new RemovePointAdapter(items));
    }

    @Override
    public void onError(Point data) {

        // For a null Point, null is passed as the toast message. Throwable failures and HTTP
        // errors do nothing.
        AppUtils.showStyledToast(activity,
                data != null ? data.getMessage() : null);

    }

    @Override
    public void onHttpError(int httpStatusCode) {

    }

    @Override
    public void onFailure(Throwable t) {

    }

}
