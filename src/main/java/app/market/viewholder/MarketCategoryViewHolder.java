/*
 * Builds and keeps up a horizontally scrolling row of category chips, a product count and four
 * sort labels for the market list. bind() inflates one chip per category, highlights the chip at
 * the selected position, shows its count and centres it in the scroll view. updateSelection()
 * re-highlights the chips after a tap and reports the chosen index to the CategoryListener.
 * applySortStyles() styles the sort labels from sortType. The title of the chip last styled as
 * selected is written to the shared MarketFragment.lastSelectedCode, and bind() must run before
 * any other method because it supplies the context, the listener and the chips.
 */
package app.market.viewholder;

import CustomTextView.NotoMediumTextView;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketCategory;

import app.market.fragment.MarketFragment;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class MarketCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ConstraintLayout custItemView;
    public ConstraintLayout board;
    public NotoMediumTextView tv_title;
    public ImageView iv_dot;

    public HorizontalScrollView hsv;
    public LinearLayout view_item_container;
    public TextView view_item_count;
    /**
     * bind() copies the selected category's prdTotalCnt only while this is still 0, so a value
     * already set by setProductCount() is kept.
     */
    public int i_PrdTotalCount;

    public Context context;
    /**
     * Holds RECOM, SAL, DATE or REVIEW for highlighting; any other value leaves every sort label
     * in the plain grey style.
     */
    public String sortType = "DATE";
    //추천순
    public TextView recomSortText;
    //판매순
    public TextView salSortText;
    //최근등록순
    public TextView dateSortText;
    //후기순
    public TextView reviewSortText;
    //정렬구분선
    public View sortBar;

    /**
     * Width used to centre the selected chip: bind() takes it from the caller, and
     * updateSelection() sets it to the scroll view's current width.
     */
    public int top_offset;
    public ArrayList<MarketCategory> CategoryItems;
    public CategoryListener listener;
    /**
     * Index into CategoryItems; 0 is the view-all entry, which hides the recommended-sort label
     * and its divider.
     */
    public int mSelectedItemPos;

    public MarketCategoryViewHolder(View view) {
        super(view);
        hsv = (HorizontalScrollView) view.findViewById(R.id.hsv);
        view_item_container = (LinearLayout) view.findViewById(R.id.view_item_container);
        view_item_count = (TextView) view.findViewById(R.id.view_item_count);
        recomSortText = view.findViewById(R.id.main_market_category_sort_recom);
        salSortText = view.findViewById(R.id.main_market_category_sort_sal);
        dateSortText = view.findViewById(R.id.main_market_category_sort_date);
        reviewSortText = view.findViewById(R.id.main_market_category_sort_review);
        sortBar = view.findViewById(R.id.main_market_category_sort_bar);

    }

    /**
     * Static wrappers that take the holder explicitly and forward to its instance members.
     */
    public static boolean selectItem(MarketCategoryViewHolder holder, View view) {
        return holder.updateSelection(view);
    }

    public static void refreshSortStyles(MarketCategoryViewHolder holder) {
        holder.applySortStyles();
    }

    public static CategoryListener getListener(MarketCategoryViewHolder holder) {
        return holder.listener;
    }

    public static String getSortType(MarketCategoryViewHolder holder) {
        return holder.sortType;
    }

    /**
     * Stores the new key and returns it unchanged; the label styles stay as they are until
     * applySortStyles() runs again.
     */
    public static String setSortType(MarketCategoryViewHolder holder, String sortType) {
        holder.sortType = sortType;
        return sortType;
    }

    public static MarketCategoryViewHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_type_category, parent, false);
        return new MarketCategoryViewHolder(view);
    }

    /**
     * Parameters overwrite the holder state before the chips are rebuilt. currentPos is the
     * viewport width used for centring; 0 or less makes scrollToItem() fall back to the scroll
     * view's width.
     */
    public void bind(Context context, int selectedItemPos, String sortType, ArrayList<MarketCategory> categoryItems, int currentPos, CategoryListener listener) {
        this.context = context;
        this.mSelectedItemPos = selectedItemPos;
        this.sortType = sortType;
        CategoryItems = categoryItems;
        top_offset = currentPos;
        this.listener = listener;

        if (CategoryItems != null) {
            // Clears the chips left by an earlier bind, so a recycled holder does not show them
            // twice.
            view_item_container.removeAllViews();
            hsv.setVisibility(View.VISIBLE);

            for (int i = 0; i < CategoryItems.size(); i++) {
                // Each pass inflates a fresh chip and reassigns custItemView, board, tv_title and
                // iv_dot, so after the loop these fields refer to the last chip only.
                custItemView = (ConstraintLayout) LayoutInflater.from(this.context).inflate(R.layout.sub_category, null);
                board = (ConstraintLayout) custItemView.findViewById(R.id.board);
                custItemView.setOnClickListener(new CategoryTapDefaultClickListener(this));
                tv_title = (NotoMediumTextView) custItemView.findViewById(R.id.tv_title);
                tv_title.setText(CategoryItems.get(i).cdNm);

                // At most one chip matches; a selectedItemPos outside 0 to size-1 leaves every
                // chip unselected and the count text unchanged.
                if (i == selectedItemPos) {
                    markSelected(board, tv_title);
                    // A chip that is not yet laid out reports getLeft() and getWidth() as 0, so
                    // the target is 0 or negative and nothing scrolls; the posted call below
                    // repeats the centring after layout.
                    scrollToItem(custItemView, currentPos);

                    if (i_PrdTotalCount == 0) {
                        i_PrdTotalCount = CategoryItems.get(i).prdTotalCnt;
                    }
                    view_item_count.setText(String.valueOf(i_PrdTotalCount));
                } else {
                    markUnselected(board, tv_title);
                }

                iv_dot = (ImageView) custItemView.findViewById(R.id.iv_dot);
                // Only the exact value "Y" shows the new-item dot; INVISIBLE rather than GONE
                // keeps the space for the dot either way.
                if (CategoryItems.get(i).newIconYn.equals("Y")) {
                    iv_dot.setVisibility(View.VISIBLE);
                } else {
                    iv_dot.setVisibility(View.INVISIBLE);
                }

                view_item_container.addView(custItemView);
            }
        } else {
            //카테고리 목록이 없을 때
            MarketFragment.lastSelectedCode = "";
            // With no category list, the shared selected code is cleared and the whole chip row is
            // hidden.
            hsv.setVisibility(View.GONE);
        }


        // Posting waits until the container has laid out its children, so their positions are
        // real; getChildAt returns null for an index out of range, and scrollToItem() skips a null
        // item.
        view_item_container.post(() -> scrollToItem(view_item_container.getChildAt(selectedItemPos), currentPos));
        // The sort labels are set up on every bind, even when there are no categories.
        setupSortViews();
    }

    /**
     * Besides updating the label, the stored value stops the next bind() from replacing it,
     * because bind copies prdTotalCnt only while this field is 0.
     */
    public void setProductCount(int prdTotalCnt) {
        i_PrdTotalCount = prdTotalCnt;
        view_item_count.setText(String.valueOf(i_PrdTotalCount));
    }

    /**
     * Expects each chip to be a ConstraintLayout whose first child is the board, and the board's
     * first child to be the title; children of any other shape are skipped. The chip equal to
     * itemView becomes selected, the listener receives its index and the scroll view's width, and
     * the row centres it; every other chip goes back to the unselected style. listener must
     * already be set by bind().
     */
    public final boolean updateSelection(View itemView) {
        boolean itemClicked = false;
        for (int i = 0; i < view_item_container.getChildCount(); i++) {
            View tempView = view_item_container.getChildAt(i);
            if (tempView instanceof ConstraintLayout) {
                View tempSubView = (((ConstraintLayout) tempView).getChildAt(0));
                if (tempSubView instanceof ConstraintLayout) {
                    ConstraintLayout tempSubConstraintLayoutView = ((ConstraintLayout) tempSubView);
                    NotoMediumTextView tempSubSubView = (NotoMediumTextView)
                            (tempSubConstraintLayoutView.getChildAt(0));

                    if (tempView.equals(itemView)) {
                        // 선택된 아이템
                        mSelectedItemPos = i;
                        top_offset = hsv.getWidth();
                        listener.onCategorySelected(mSelectedItemPos, top_offset);
                        markSelected(tempSubConstraintLayoutView, tempSubSubView);
                        scrollToItem(tempView, 0);
                    } else {
                        markUnselected(tempSubConstraintLayoutView, tempSubSubView);
                    }
                }
            }
        }

        return itemClicked;
    }

    /**
     * Also records the chip's title in MarketFragment.lastSelectedCode, so the shared value
     * follows whichever chip was styled as selected last.
     */
    public final void markSelected(View board, NotoMediumTextView titleText) {
        MarketFragment.lastSelectedCode = titleText.getText().toString();
        board.setBackgroundResource(R.drawable.bg_border_radius_333333);
        titleText.setTextColor(Color.parseColor("#ffffff"));
    }

    public final void markUnselected(View board, NotoMediumTextView titleText) {
        board.setBackgroundResource(R.drawable.bg_border_radius_ffffff);
        titleText.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * Scrolls so the item's centre lines up with the centre of a viewport CurrnetOffset wide.
     * Example: left 400, width 100 and offset 300 give 400 - 150 + 50 = 300, so scrollX becomes
     * 300. A result of 0 or less is skipped, which leaves the current scroll position as it is.
     */
    public final void scrollToItem(View item, int CurrnetOffset) {
        // 스크롤할 아이템이 없으면 건너뜀
        if (item == null) return;
        if(0 >= CurrnetOffset) CurrnetOffset = hsv.getWidth();
        final int targetScrollX = (item.getLeft() - (CurrnetOffset / 2)) + (item.getWidth() / 2);
        if (targetScrollX > 0) {
            hsv.scrollTo(targetScrollX, 0);
        }
    }

    /**
     * onCategorySelected receives the chip index and the viewport width used for centring;
     * onSortChanged receives a sort key string.
     */
    public interface CategoryListener {
        void onCategorySelected(int position, int CurrnetOffset);
        void onSortChanged(String sortType);
    }


    /**
     * Shows the recommended-sort label and its divider only when a specific category is selected.
     * It then attaches a new click listener, given this holder, to each of the four labels and
     * refreshes their styles.
     */
    public final void setupSortViews() {
        //전체보기인 경우
        if(mSelectedItemPos == 0) {
            recomSortText.setVisibility(View.GONE);
            sortBar.setVisibility(View.GONE);
        }
        //카테고리 선택된 상태
        else {
            recomSortText.setVisibility(View.VISIBLE);
            sortBar.setVisibility(View.VISIBLE);
        }

        recomSortText.setOnClickListener(new CategoryTapRecomClickListener(this));
        salSortText.setOnClickListener(new CategoryTapSalClickListener(this));
        dateSortText.setOnClickListener(new CategoryTapDateClickListener(this));
        reviewSortText.setOnClickListener(new CategoryTapReviewClickListener(this));
        applySortStyles();
    }

    /**
     * Resets all four labels to the medium font in grey, then makes only the label that matches
     * sortType bold and dark. The comparisons are case-sensitive and do not fail on null because
     * the constant is on the left. context must already be set by bind().
     */
    public final void applySortStyles() {
        //기본 폰트
        recomSortText.setTypeface(ResourcesCompat.getFont(this.context, R.font.noto_medium_hestia));
        salSortText.setTypeface(ResourcesCompat.getFont(this.context, R.font.noto_medium_hestia));
        dateSortText.setTypeface(ResourcesCompat.getFont(this.context, R.font.noto_medium_hestia));
        reviewSortText.setTypeface(ResourcesCompat.getFont(this.context, R.font.noto_medium_hestia));
        //색상
        recomSortText.setTextColor(Color.parseColor("#999999"));
        salSortText.setTextColor(Color.parseColor("#999999"));
        dateSortText.setTextColor(Color.parseColor("#999999"));
        reviewSortText.setTextColor(Color.parseColor("#999999"));
        if ("RECOM".equals(sortType)) {
            recomSortText.setTypeface(ResourcesCompat.getFont(this.context, R.font.noto_bold_hestia));
            recomSortText.setTextColor(Color.parseColor("#333333"));
        } else if ("SAL".equals(sortType)){
            salSortText.setTypeface(ResourcesCompat.getFont(this.context, R.font.noto_bold_hestia));
            salSortText.setTextColor(Color.parseColor("#333333"));
        } else if ("DATE".equals(sortType)) {
            dateSortText.setTypeface(ResourcesCompat.getFont(this.context, R.font.noto_bold_hestia));
            dateSortText.setTextColor(Color.parseColor("#333333"));
        } else if ("REVIEW".equals(sortType)) {
            reviewSortText.setTypeface(ResourcesCompat.getFont(this.context, R.font.noto_bold_hestia));
            reviewSortText.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Only brackets an empty span with the monitoring agent's start and end events; chips and sort
     * labels have their own click listener objects.
     */
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketCategoryTap", "onClick");
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketCategoryTap", "onClick");
    }
}
