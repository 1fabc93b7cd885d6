/*
 * Product-selection handler for the related-products list. It reads the reservation state that
 * ReservationsCallback stored in the owner fragment, then either opens the product detail screen
 * or shows a confirm dialog.
 */
package app.content.list;

import android.content.Intent;

import app.adapter.contents.ProductSearchAdapter;
import app.dialog.DialogHelper;
import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsDetailDto;

/**
 * 관련 상품 선택 시 상태가 1~3이면 상세 페이지로 이동, 아니면 안내 표시
 */
public final class MarketClickListener implements ProductSearchAdapter.ProductSelectListener {

    public final ContentDetailGripMiniFragment owner;
    public final ResponseContentsDetailDto dto;

    public MarketClickListener(ContentDetailGripMiniFragment owner, ResponseContentsDetailDto dto) {
        this.owner = owner;
        this.dto = dto;
    }

    @Override
    public final void onProductSelected(String productSn, String productName, int position) {
        // Only states 1, 2 and 3 allow navigation; the -1 stored after a failed lookup, 0 or any
        // other value falls through to the dialog.
        if (owner.getSelectedPosition() == 1 || owner.getSelectedPosition() == 2 || owner.getSelectedPosition() == 3) {
            // A click event labelled with the content name from dto is tracked before navigating.
            TrackerHelper.sendClickEvent("라운지메인_라운지상세_" + dto.getCntsNm(), "etc",
                    "라운지", "관련상품", dto.getCntsNm());
            Intent intent = new Intent(owner.requireContext(), MarketDetailActivity.class);
            // The product serial is passed as the extra, keyed by the detail activity's simple
            // class name.
            intent.putExtra(MarketDetailActivity.class.getSimpleName(), productSn);
            owner.startActivity(intent);
        } else {
            DialogHelper.showConfirmDialog(owner.getFragmentManager(), "판매 예정 중인 상품입니다");
        }
    }
}
