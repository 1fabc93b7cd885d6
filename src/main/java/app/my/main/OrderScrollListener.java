package app.my.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import list.EndlessRecyclerScrollListener;

/**
 * 주문상품 선택 팝업 내 상품 추가 조회 ScrollListener
 * QuestionFragment 의 EndlessRecyclerScrollListener 구현체
 */

public class OrderScrollListener extends EndlessRecyclerScrollListener {

    public final QuestionFragment fragment;

    public OrderScrollListener(QuestionFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    //주문상품 상품 추가 조회
    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view)  {
        // The listener's page argument gets one added before loading, so the first extra load asks
        // for page 2 when page is 1.
        fragment.requestOrderList(page + 1);
    }
}
