/*
 * Retrofit callback for the reservation-status lookup that stores the returned state in the owner
 * fragment as its selected position, which MarketClickListener later reads.
 */
package app.content.list;

import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ReservationsVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 예약 상태 조회 콜백
 */
public final class ReservationsCallback implements Callback<ReservationsVO> {

    public final ContentDetailGripMiniFragment owner;

    public ReservationsCallback(ContentDetailGripMiniFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<ReservationsVO> call, Throwable t) {
        // -1 marks an unknown state after a network failure or an empty body and never matches the
        // states that allow navigation.
        owner.setSelectedPosition(-1);
    }

    @Override
    public void onResponse(Call<ReservationsVO> call, Response<ReservationsVO> response) {
        if (response.body() == null) {
            owner.setSelectedPosition(-1);
        } else {
            ReservationsVO vo = response.body();
            // A non-null body must carry a non-null result here for the state to be read.
            owner.setSelectedPosition(vo.result.state);
        }
    }
}
