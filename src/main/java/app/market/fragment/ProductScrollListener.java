/*
 * Links a CategoryProductFragment's RecyclerView to paging and scroll reporting. Load-more
 * requests go to the fragment's requestPage, and each scroll event adds its vertical delta to the
 * fragment's offset and reports the new total to the parent callback before the base class handles
 * the event.
 */
package app.market.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import list.EndlessRecyclerScrollListener;

public class ProductScrollListener extends EndlessRecyclerScrollListener {
	private final CategoryProductFragment fragment;

	public ProductScrollListener(CategoryProductFragment fragment, LinearLayoutManager layoutManager) {
		super(layoutManager);
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
		// Next pages load without a fragment manager, as a refresh does.
		fragment.requestPage(page, null);
	}

	@Override
	public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
		// 스크롤 위치 계산
		fragment.setScrollOffset(fragment.readScrollOffset() + dy);
		if(fragment.getParentCallback() != null)
			fragment.getParentCallback().onPositionChanged(fragment.readScrollOffset());
		super.onScrolled(recyclerView, dx, dy);
	}
}
