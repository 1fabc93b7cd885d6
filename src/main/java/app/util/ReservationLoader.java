package app.util;

import android.widget.ImageView;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ReservationsVO;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;

/**
 * Loads GripMini reservation data and drives a LIVE / VOD badge update
 * on a TextView (with an optional ImageView indicator).
 */
public class ReservationLoader {

    /**
     * Fetches the reservation state and updates {@code statusLabel} to show
     * LIVE / VOD / 예고 based on the response state.
     */
    public static void loadReservations(final TextView statusLabel, String date, ResponseGripMini config) {
        // Passes null for the badge, so only the label is updated.
        loadReservationsWithBadge(statusLabel, date, config, null);
    }

    /**
     * Same as {@link #loadReservations(TextView, String, ResponseGripMini)}
     * but also drives an optional badge ImageView.
     */
    public static void loadReservationsWithBadge(final TextView statusLabel,
                                                  String date,
                                                  ResponseGripMini config,
                                                  final ImageView badgeImage) {
        // With no config, nothing is requested and the label keeps its current state.
        if (config == null) return;

        retrofit2.Call<ReservationsVO> reservations = NetworkModule
                .gripMiniAPI(
                        config.serviceId,
                        System.currentTimeMillis(),
                        config.secretKey)
                .reservations(date, config.serviceId);

        // Runs asynchronously; the views are updated only when the callback fires.
        reservations.enqueue(new ReservationBadgeCallback(statusLabel, badgeImage));
    }
}
