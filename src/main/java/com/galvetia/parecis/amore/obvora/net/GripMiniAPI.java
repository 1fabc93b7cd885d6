/*
 * Retrofit interface with a single call that fetches one reservation by its id, scoped by a
 * service id.
 */
package com.galvetia.parecis.amore.obvora.net;

import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ReservationsVO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The live-commerce partner's API, built by NetworkModule.gripMiniAPI with its signing headers.
 */
public interface GripMiniAPI {

	/**
	 * Yields GET v1/reservations/{id}?serviceId=..., and Retrofit URL-encodes the path value.
	 */
	@GET("v1/reservations/{reservationId}")
	Call<ReservationsVO> reservations(@Path("reservationId") String reservationId, @Query("serviceId") String serviceId);
}
