package app.content.list;

import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ReservationsVO;

/**
 * 예약 상태 조회 콜백
 */
public final class ReservationsCallback implements m.d_2<ReservationsVO> {

    public final ContentDetailGripMiniFragment owner;

    public ReservationsCallback(ContentDetailGripMiniFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(m.b_2<ReservationsVO> call, Throwable t) {
        // -1 sits outside the 1 to 3 range MarketClickListener accepts, so a failed lookup shows
        // the notice.
        owner.setSelectedPosition(-1);
    }

    @Override
    public void onResponse(m.b_2<ReservationsVO> call, m.u<ReservationsVO> response) {
        if (response.a() == null) {
            owner.setSelectedPosition(-1);
        } else {
            ReservationsVO vo = response.a();
            // The server's state value is used as is and decides how MarketClickListener responds.
            owner.setSelectedPosition(vo.result.state);
        }
    }
}
