/*
 * Scroll listener for the fragment's list that runs on every scroll step. It keeps a running
 * scroll offset in the fragment's cloverCount, which drives the header style and the floating
 * button. It also tracks each visible section name once, shows a daily tooltip and reveals a
 * refresh footer. It reads the app bar state that AppBarScrollListener writes and casts the layout
 * manager to LinearLayoutManager, so the list must use that manager. Adapter-dependent work runs
 * only once an adapter is set, but the last and first visible positions are written back on every
 * call.
 */
package app.fragment.reward;

import CustomTextView.NotoRegularTextView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.listener.AppBarStateChangeListener;

import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.RemainingTime;
import app.util.TrackerHelper;

import java.util.Objects;

public class ExhibitionScrollListener extends RecyclerView.OnScrollListener {

    // region Fields
    public final RewardMainFragment fragment;

    // endregion
    // region Constructors

    public ExhibitionScrollListener(RewardMainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // endregion
    // region ScrollListener

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // These positions come from the layout manager and can be RecyclerView.NO_POSITION (-1)
        // when no row is laid out; the completely visible position can lag behind the first partly
        // visible one.
        int firstVisibleItem = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
        int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int firstVisibleItemCompletely = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

        // Running sum of vertical deltas: scrolling down 100 px then up 40 px adds +60, so the
        // field follows the list's scroll offset from wherever counting began.
        fragment.cloverCount += dy;

        // The 61 dp threshold is converted to pixels for the screen density. Past it, the header
        // style is false when the app bar is COLLAPSED and true otherwise; at or below it, the
        // style is always false.
        if (fragment.cloverCount > AppUtils.dpToPx(61)) {
            fragment.applyHeaderStyle(true);

            if (fragment.appBarLayoutState == AppBarStateChangeListener.State.COLLAPSED) {
                fragment.applyHeaderStyle(false);
            } else {
                fragment.applyHeaderStyle(true);
            }
        } else {
            fragment.applyHeaderStyle(false);
        }

        // Below 200 px the floating button is hidden, and strictly between 200 and 500 it is
        // shown. At exactly 200 or from 500 up neither call runs, so the button keeps its last
        // state; a jump from 150 to 600 in one step leaves it hidden.
        if (fragment.cloverCount < 200) {
            fragment.hideButton(fragment.getFloatingButton());
        } else if (fragment.cloverCount > 200 && fragment.cloverCount < 500){
            fragment.showButton(fragment.getFloatingButton());
        }

        // Everything below indexes the adapter and getDisplayList() with the same positions, so
        // both must describe the same rows.
        if (!(fragment.getAdapter() == null)) {
            int firstViewType = fragment.getAdapter().getItemViewType(firstVisibleItem);
            int lastViewType = fragment.getAdapter().getItemViewType(lastVisibleItem);

            // each corner is tracked once, view type 15 excluded
            String firstDisplayName = fragment.getDisplayList().get(firstVisibleItem).caDispSpceNm;
            // getParams() works as a seen-set. A name is sent only while it has no non-empty
            // entry; it is then stored as its own value so later scroll steps skip it.
            if (TextUtils.isEmpty(fragment.getParams().get(firstDisplayName)) && firstViewType != 15) {
                fragment.getParams().put(firstDisplayName, firstDisplayName);
                TrackerHelper.sendClickEvent("홈", "main", "홈", "스크롤뷰", firstDisplayName);
            }

            // The > 0 test skips both position 0 and -1, so the top row is tracked only through
            // the first-visible check above.
            if (firstVisibleItemCompletely > 0) {
                int viewTypeCompleteyVisible = fragment.getAdapter().getItemViewType(firstVisibleItemCompletely);
                String dispalyNameCompletelyVisible = fragment.getDisplayList().get(firstVisibleItemCompletely).caDispSpceNm;
                if (TextUtils.isEmpty(fragment.getParams().get(dispalyNameCompletelyVisible)) && viewTypeCompleteyVisible != 15) {
                    fragment.getParams().put(dispalyNameCompletelyVisible, dispalyNameCompletelyVisible);
                    TrackerHelper.sendClickEvent("홈", "main", "홈", "스크롤뷰", dispalyNameCompletelyVisible);
                }
            }

            // Passes the first visible row's view type, not its position.
            fragment.setPlaybackIndex(firstViewType);

            if (firstVisibleItemCompletely > 0) {
                int viewType = fragment.getAdapter().getItemViewType(firstVisibleItemCompletely);
                // findViewByPosition() returns the child view at that position; it is dereferenced below only for
                // view type 12.
                View uFixView = recyclerView.getLayoutManager().findViewByPosition(firstVisibleItemCompletely);

                // 호버
                if (viewType == 12) {
                    NotoRegularTextView cloverTooltip = uFixView.findViewById(R.id.clover_tooltip);
                    // The tooltip pops in only when today's yyyyMMdd date differs from the stored
                    // clover time, and only while the tooltip is GONE. A tooltip that is already
                    // showing is therefore not re-animated on each scroll step.
                    if (!RemainingTime.formatDate("yyyyMMdd", System.currentTimeMillis()).equals(AppPrefs.getCloverTime())) {
                        if (cloverTooltip != null && cloverTooltip.getVisibility() == View.GONE) {
                            cloverTooltip.setVisibility(View.VISIBLE);
                            // Scales in from 0 on both axes while fading in, all over 300 ms with
                            // sine ease-out.
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(
                                        Glider.glide(Skill.SineEaseOut, 300, ObjectAnimator.ofFloat(cloverTooltip, "scaleX", 0f, 1f)),
                                        Glider.glide(Skill.SineEaseOut, 300, ObjectAnimator.ofFloat(cloverTooltip, "scaleY", 0f, 1f)),
                                        Glider.glide(Skill.SineEaseOut, 300, ObjectAnimator.ofFloat(cloverTooltip, "alpha", 0f, 1f))
                            );
                            animatorSet.setDuration(300);
                            animatorSet.start();
                        }
                    }
                }

                // Updated only when some row past the top is completely visible; otherwise the
                // fragment keeps its earlier value.
                fragment.firstVisibleItem = firstVisibleItemCompletely;
            }

            // 새로 고침
            if (lastViewType == 6) {
                // isRefreshing guards this block, so reaching view type 6 as the last row starts
                // one refresh instead of one per scroll step. The footer's top margin view is
                // revealed at the same moment.
                if (!fragment.isRefreshing()) {
                    fragment.setRefreshing(true);
                    View footerView = recyclerView.getLayoutManager().findViewByPosition(lastVisibleItem);
                    View marginView = footerView.findViewById(R.id.margin_top);
                    marginView.setVisibility(View.VISIBLE);
                }
            }

            // Runs on every scroll step while an adapter exists, after the playback index has been
            // updated.
            fragment.playVisibleVideo(recyclerView);
        }

        // Written even when there is no adapter; lastPosition receives the first visible position,
        // which counts partly shown rows.
        fragment.lastVisibleItem = lastVisibleItem;
        fragment.lastPosition = firstVisibleItem;
    }

    // endregion

}
