/*
 * Retrofit callback that turns a reservation response into the look of a status label and an
 * optional badge image. A missing body, a failed call or an unknown state hides both views; known
 * states set the label's text, text colour and background. The badge image may be null, so each
 * use of it is checked.
 */
package app.util;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ReservationsVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that updates a "LIVE" / "VOD" / "예고" badge on the given TextView
 * based on the reservation state.
 */
public final class ReservationBadgeCallback implements Callback<ReservationsVO> {

    public final TextView statusLabel;
    public final ImageView badgeImage;

    public ReservationBadgeCallback(TextView label, ImageView badge) {
        this.statusLabel = label;
        this.badgeImage  = badge;
    }

    @Override
    public void onResponse(Call<ReservationsVO> call, Response<ReservationsVO> response) {
        // No body, as with an HTTP error, hides label and badge and returns before the state is
        // read.
        if (response.body() == null) {
            statusLabel.setVisibility(View.GONE);
            if (badgeImage != null) badgeImage.setVisibility(View.GONE);
            return;
        }

        statusLabel.setVisibility(View.VISIBLE);
        // The state comes from the body's result: 1 shows LIVE, 2 and 3 show VOD, 0 shows the
        // preview label.
        int state = response.body().result.state;

        switch (state) {
            case 1:
                statusLabel.setText("LIVE");
                statusLabel.setTextColor(Color.parseColor("#ffffff"));
                statusLabel.setBackgroundResource(R.drawable.bg_radius_gradient_12_ff555f_ff853c);
                if (badgeImage != null) badgeImage.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                statusLabel.setText("VOD");
                statusLabel.setTextColor(Color.parseColor("#333333"));
                statusLabel.setBackgroundResource(R.drawable.bg_radius_12_ffffff);
                if (badgeImage != null) badgeImage.setVisibility(View.VISIBLE);
                break;
            case 0:
                statusLabel.setText("예고");
                statusLabel.setTextColor(Color.parseColor("#333333"));
                statusLabel.setBackgroundResource(R.drawable.bg_radius_12_ffffff);
                // Preview keeps the label visible but hides the badge, unlike LIVE and VOD.
                if (badgeImage != null) badgeImage.setVisibility(View.GONE);
                break;
            default:
                // Any other state hides both views, the same as a failed call.
                statusLabel.setVisibility(View.GONE);
                if (badgeImage != null) badgeImage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onFailure(Call<ReservationsVO> call, Throwable t) {
        // A network or parse failure leaves neither view shown.
        statusLabel.setVisibility(View.GONE);
        if (badgeImage != null) badgeImage.setVisibility(View.GONE);
    }
}
