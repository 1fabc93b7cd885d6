/*
 * Gives each grid position a span based on its adapter view type in MarketCategoryFragment.
 */
package app.market.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
	{
		
		public final MarketCategoryFragment fragment;

		public GridSpanSizeLookup(MarketCategoryFragment fragment)
		{
			super();
			this.fragment = fragment;
		}

		@Override
		public int getSpanSize(int position)
		{
			int type = MarketCategoryFragment.getAdapter(fragment).getItemViewType(position);
			
			// view types 0, 2 and 3 take the full row of two columns
			switch (type)
			{
				case 0:
				case 2:
				case 3:
					return 2;
				// Any other view type fills one of the two columns, so two such cells share a row.
				default:
					return 1;
			}
		}
	}
