/*
 * Fetches the contents categories and turns them into a tab strip and a pager of list pages.
 * onPrepareFragment sends the request with a ContentsCallback for this fragment;
 * handleContentsResponse stores the reply, updates the clover count and posts a
 * ContentsRefreshTask on the view, and onViewCreated replays a reply that came before the view
 * existed. refreshContents keeps tab index and page index equal, which setCategory, styleTabs and
 * getCurrentPage rely on. A deep link stays pending in selectedUppCd and selectedSubCategory until
 * the categories exist and its page is found.
 */
package app.fragment.content;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain;

import app.content.list.CategoryPageChangeListener;
import app.content.list.ContentListFragment;
import app.content.list.ContentListVideoFragment;
import app.content.list.ContentListSubFragment;
import app.content.list.ContentsCallback;
import app.content.list.ContentsRefreshTask;
import app.mission.MissionFragment;
import app.ui.databinding.MainBinding;
import app.util.AppUtils;
import app.util.TrackerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lounge (contents) tab of the main screen: a strip of level-1 category tabs over a pager with one
 * list page per category. A category with level-2 children gets a sub-category page, one marked as
 * a video category gets the video list, any other the plain list. The categories come from the
 * contents main request, made the first time the tab is shown.
 */
public class ContentMainFragment extends MissionFragment {

    /**
     * Set in onCreateView; getCurrentPage and scrollToTop check it for null before use.
     */
    public MainBinding binding;
    /** Level-1 categories, in tab and page order. */
    public ArrayList<ResponseContentsMain.Category> categories;
    /** Sub-category code to select once its parent's page is shown; "" when none is pending. */
    public String selectedSubCategory = "";
    /** Level-1 code to move to once the categories are loaded; "" when none is pending. */
    public String selectedUppCd = "";
    /**
     * Null until onViewCreated; handleContentsResponse only posts a rebuild once it is set.
     */
    public View contentsView;
    public ResponseContentsMain contentsData;
    /**
     * The header text for the clover count; null before onViewCreated, when count updates are
     * skipped.
     */
    public TextView cloverCountView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Data binding inflates the layout and gives typed access to the tab strip, pager, scroll
        // view and app bar.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contents, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentsView = view;
        cloverCountView = view.findViewById(R.id.text_main_header_clova);
        binding.searchLayout.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), SearchActivity.class);
            // The search screen receives a fixed action label for this entry point.
            intent.putExtra("ACTION", "라운지 검색");
            startActivity(intent);
        });
        // Page changes from swipes or tab clicks go to this listener, which gets the fragment
        // itself.
        binding.contentPager.addOnPageChangeListener(new CategoryPageChangeListener(this));
        // A deep link can have the categories asked for, and answered, before this view exists.
        if (contentsData != null) {
            handleContentsResponse(this, contentsData);
        }
    }

    @Override
    public void onPrepareFragment(FragmentManager fragmentManager) {
        // Sent on each preparation, together with a fresh contents request.
        TrackerHelper.sendPageView("라운지메인", "etc");
        // The reply goes to a ContentsCallback holding this fragment; the fragment manager is
        // passed along with the call.
        new AsyncCall<ResponseContentsMain>().enqueue(NetworkModule.encryptBeautyQAPI().getContentsMain(), new ContentsCallback(this), fragmentManager);
    }

    /** Keeps the response and rebuilds the tabs once the view can take them. */
    public static void handleContentsResponse(ContentMainFragment owner, ResponseContentsMain response) {
        owner.contentsData = response;
        // Before onViewCreated the header view is null and nothing is shown; the replay in
        // onViewCreated calls this again and then the count appears.
        owner.onPositionChanged(response.getResponse().getCnvnPosblClvrCo());
        if (owner.contentsView != null) {
            // Posted rather than run at once, so the rebuild happens on the view's message queue
            // after the current work.
            owner.contentsView.post(new ContentsRefreshTask(owner));
        }
    }

    /**
     * Static accessor for code that only holds the fragment, such as the refresh task.
     */
    public static View getContentsView(ContentMainFragment owner) {
        return owner.contentsView;
    }

    public static ResponseContentsMain getContentsData(ContentMainFragment owner) {
        return owner.contentsData;
    }

    /**
     * Builds one tab and one page per level-1 category; a pending deep-link category is applied
     * afterwards.
     */
    public void refreshContents(View view, ResponseContentsMain data) {
        // Skipped when there is no view or no category list, or the fragment is no longer added,
        // since building tabs needs a context and a child fragment manager.
        if (view == null || data == null || data.getResponse() == null || data.getResponse().getCtegoryList() == null || !isAdded()) {
            return;
        }
        ArrayList<ResponseContentsMain.Category> all = data.getResponse().getCtegoryList();
        // A fresh list each rebuild, so tabs, pages and categories never hold leftovers from an
        // earlier reply.
        categories = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Old tabs are removed first, otherwise a second reply would add a second row of tabs.
        binding.scrollItemContainer.removeAllViews();
        for (ResponseContentsMain.Category category : all) {
            // Only level-1 entries become tabs; level-2 entries are only collected under their
            // parent.
            if (category.level != 1) {
                continue;
            }
            ArrayList<ResponseContentsMain.Category> group = new ArrayList<>();
            group.add(category);
            for (ResponseContentsMain.Category sub : all) {
                // Example: level-1 "A" with two level-2 entries whose uppCd is "A" gives a group
                // of 3 and a sub-category page.
                if (sub.level == 2 && category.cd.equals(sub.uppCd)) {
                    group.add(sub);
                }
            }
            // A child makes the page a sub-category page even when the parent is also marked as
            // video.
            if (group.size() > 1) {
                fragments.add(ContentListSubFragment.Companion.newInstance(group));
            } else if ("Y".equals(category.mainVdYn)) {
                fragments.add(ContentListVideoFragment.Companion.newInstance(category));
            } else {
                fragments.add(ContentListFragment.Companion.newInstance(category));
            }
            // The index is taken before the add, so the third level-1 category gets tab index 2,
            // the same as its page index.
            addCategoryTab(category, categories.size());
            categories.add(category);
        }
        // Keeps every page alive off screen; never below 1, even with no pages.
        binding.contentPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        // A new adapter each rebuild, holding the freshly built page list.
        binding.contentPager.setAdapter(new CategoryPagerAdapter(getChildFragmentManager(), fragments));
        if (!fragments.isEmpty()) {
            styleTabs(0);
            ((MissionFragment) fragments.get(0)).showInitialFragment();
        }
        // A deep link that came before the categories is applied now that the pages exist.
        if (!TextUtils.isEmpty(selectedUppCd)) {
            setCategory(selectedUppCd, selectedSubCategory);
        }
    }

    public final void addCategoryTab(ResponseContentsMain.Category category, final int index) {
        // Inflated without attaching so the tab can be filled in before it is added to the strip.
        ConstraintLayout tab = (ConstraintLayout) LayoutInflater.from(requireContext()).inflate(R.layout.item_content_category, binding.scrollItemContainer, false);
        TextView name = tab.findViewById(R.id.tv);
        name.setText(category.cdNm);
        // The new icon shows only for "Y"; any other value or null hides it.
        tab.findViewById(R.id.iv).setVisibility("Y".equals(category.newIconYn) ? View.VISIBLE : View.GONE);
        // The tab's own index is captured, so a click moves the pager to the matching page.
        tab.setOnClickListener(v -> binding.contentPager.setCurrentItem(index, true));
        binding.scrollItemContainer.addView(tab);
    }

    /** The first page gets no page-selected call from the pager, so its tab is styled here. */
    public final void styleTabs(int position) {
        // The strip's child order is the order tabs were added, so child i is the tab for page i.
        for (int i = 0; i < binding.scrollItemContainer.getChildCount(); i++) {
            ConstraintLayout tab = (ConstraintLayout) binding.scrollItemContainer.getChildAt(i);
            TextView name = tab.findViewById(R.id.tv);
            ImageView underline = tab.findViewById(R.id.iv_under);
            name.setTextColor(Color.parseColor(i == position ? "#333333" : "#cccccc"));
            // INVISIBLE rather than GONE keeps the underline's space, so tabs do not shift when
            // the selection moves.
            underline.setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Scrolls the tab strip so the selected tab sits in its middle. */
    public void highlightCategory(ConstraintLayout categoryBox) {
        // Example: a tab at left 600 and 100 wide in a 400-wide scroll view gives 600 - 200 + 50 =
        // 450, putting the tab's centre at the view's centre.
        int scrollTo = categoryBox.getLeft() - (binding.horizontalScroll.getWidth() / 2) + (categoryBox.getWidth() / 2);
        binding.horizontalScroll.smoothScrollTo(scrollTo, 0);
    }

    /**
     * Deep link into a category: moves to the page of uppCd and selects cd inside it. Before the
     * categories are loaded both codes are kept and applied by refreshContents.
     */
    public void setCategory(String uppCd, String cd) {
        // Null codes become "", which means no pending link.
        selectedUppCd = uppCd == null ? "" : uppCd;
        selectedSubCategory = cd == null ? "" : cd;
        // Before the first rebuild, categories is null and both codes stay pending for
        // refreshContents.
        if (categories == null || TextUtils.isEmpty(selectedUppCd)) {
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            if (selectedUppCd.equals(categories.get(i).cd)) {
                // Cleared once the page is found, so the same link is not applied again on the
                // next rebuild.
                selectedUppCd = "";
                // Already on that page, so no page change will come; the sub-category is selected
                // directly.
                if (binding.contentPager.getCurrentItem() == i) {
                    Fragment page = getCurrentPage();
                    if (page instanceof ContentListSubFragment && !TextUtils.isEmpty(selectedSubCategory)) {
                        ((ContentListSubFragment) page).selectCategory(selectedSubCategory);
                    }
                    selectedSubCategory = "";
                } else {
                    // Only this page change is made here; selectedSubCategory stays set, and only
                    // the branch above clears it.
                    binding.contentPager.setCurrentItem(i);
                }
                return;
            }
        }
    }

    /** The shown category page; null before the view and its pages exist. */
    public Fragment getCurrentPage() {
        // No binding or no adapter means the view or its pages are not built yet.
        CategoryPagerAdapter adapter = binding == null ? null : (CategoryPagerAdapter) binding.contentPager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return null;
        }
        // The same list instance the pager was built from, at the pager's current index.
        return adapter.getFragment(binding.contentPager.getCurrentItem());
    }

    /** Tab reselected: expands the header and scrolls the current list to its top. */
    public void scrollToTop() {
        if (binding == null) {
            return;
        }
        // The header is expanded before the list moves to its top.
        binding.appBar.setExpanded(true);
        Fragment page = getCurrentPage();
        // Each page type is handled by its own call; a sub-category page is refreshed instead of
        // scrolled.
        if (page instanceof ContentListFragment) {
            ((ContentListFragment) page).scrollToTop();
        } else if (page instanceof ContentListVideoFragment) {
            ((ContentListVideoFragment) page).scrollToTop();
        } else if (page instanceof ContentListSubFragment) {
            ((ContentListSubFragment) page).refreshContent();
        }
    }

    /** The clover count shown in the header. */
    @Override
    public void onPositionChanged(int position) {
        if (cloverCountView != null) {
            // The count is formatted by AppUtils and followed by " c".
            cloverCountView.setText(AppUtils.formatNumber(position) + " c");
        }
    }

    /** The main pager shows this tab: the current page is told too. */
    @Override
    public void onLoadFailed() {
        // Only a page that is a MissionFragment gets the call; a null page is skipped.
        Fragment page = getCurrentPage();
        if (page instanceof MissionFragment) {
            ((MissionFragment) page).onLoadFailed();
        }
    }

    /** The main pager leaves this tab: the current page is told too. */
    @Override
    public void onBasePause() {
        Fragment page = getCurrentPage();
        if (page instanceof MissionFragment) {
            ((MissionFragment) page).onBasePause();
        }
    }

    /** One list page per level-1 category. */
    public static class CategoryPagerAdapter extends FragmentPagerAdapter {
        /**
         * Kept as given; getItem and getFragment both index into it.
         */
        public final List<Fragment> fragments;

        public CategoryPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            // Only the current page reaches the resumed state; the others stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt page; the adapter asks for it only when its fragment manager
            // has no page at that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public Fragment getFragment(int position) {
            return fragments.get(position);
        }
    }
}
