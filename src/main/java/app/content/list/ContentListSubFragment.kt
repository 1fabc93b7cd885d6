/*
 * Shows a scrolling row of tabs for the level-2 entries of a category list passed in the
 * arguments, plus a three-option sort bar and a child content frame. onViewCreated filters the
 * list into subCategories and calls setupViews, which builds the tabs, wires the sort listeners
 * and selects tab 0. selectIndex records selectedIndex, restyles the tabs and sort bar and swaps
 * the child fragment in contentSubFrame. subCategories and selectedIndex are shared with the three
 * sort click listeners, which write sortType and call back into updateSortStyles. selectIndex,
 * selectCategory and those listeners need onViewCreated to have run with arguments, since
 * subCategories stays null until then.
 */
package app.content.list

import CustomTextView.NotoMediumTextView
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.mission.MissionFragment
import app.ui.databinding.MainAppBarBinding
import app.util.AppUtils
import app.util.DebugLog
import app.util.TrackerHelper
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain

class ContentListSubFragment : MissionFragment() {
    lateinit var binding: MainAppBarBinding
    /**
     * Full list read from the arguments; here it is only used to pick out the level-2 entries.
     */
    private var categoryData: ArrayList<ResponseContentsMain.Category>? = null
    /**
     * Level-2 entries in their original order; position i is also the tab's view id and its child
     * index in bottomBar.
     */
    var subCategories: ArrayList<ResponseContentsMain.Category>? = null
    private var viewCache: HashMap<Any, Any>? = null
    private var selectedCd: String = ""
    /**
     * Position in subCategories of the shown tab; the sort listeners read it to decide whose
     * sortType to change.
     */
    var selectedIndex: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_content_sub_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            subCategories = ArrayList()
            categoryData = arguments!!.getSerializable("KEY_CATEGORY_DATA") as ArrayList<ResponseContentsMain.Category>?
            val size = categoryData!!.size
            for (i in 0 until size) {
                // Any level other than 2 is dropped, so for levels [1, 2, 2, 3] subCategories gets
                // the two middle entries.
                if (categoryData!![i].level == 2) {
                    subCategories!!.add(categoryData!![i])
                }
            }
            // setupViews ends with selectIndex(0), so at least one level-2 entry is needed here.
            setupViews(view)
        }
    }

    override fun onResume() {
        super.onResume()
        DebugLog.log("xxxxxxxxx" + ContentListSubFragment::class.java.toString())
    }

    private fun setupViews(view: View) {
        populateCategoryViews()
        setSortListeners()
        selectIndex(0)
    }

    fun selectIndex(index: Int) {
        // Stored first so that later sort taps apply to this tab.
        this.selectedIndex = index
        DebugLog.log("xxxxxxxxxxxx" + subCategories!![this.selectedIndex].cd + "  " + subCategories!![this.selectedIndex].cdNm)
        updateCategoryTextStyles(index)
        // Reads the sortType saved on this entry, so a sort picked earlier on a tab is shown again
        // when that tab is reselected.
        updateSortStyles(index)
        // When mainVdYn is "Y", the sort bar is hidden and ContentListVideoFragment is used instead of
        // ContentListFragment.
        if (subCategories!![this.selectedIndex].mainVdYn == "Y") {
            binding.sortBar.rootLayout.setVisibility(View.GONE)
            replaceFragment(childFragmentManager, R.id.contentSubFrame, ContentListVideoFragment.newInstance(subCategories!![index]))
        } else {
            binding.sortBar.rootLayout.setVisibility(View.VISIBLE)
            replaceFragment(childFragmentManager, R.id.contentSubFrame, ContentListFragment.newInstance(subCategories!![index]))
        }
    }

    private fun scrollToCenter(view: View) {
        // Centers the tab: with a 360 px scroll width, a tab at left 500 and 80 wide, and
        // dpToPx(15) returning 45, the target x is 500 - 180 + 40 - 45 = 315.
        val size = binding.tabScroll.getWidth()
        binding.tabScroll.smoothScrollTo((view.getLeft() - (size / 2)) + (view.getWidth() / 2) - AppUtils.dpToPx(15), 0)
    }

    companion object {
        fun newInstance(categorys: ArrayList<ResponseContentsMain.Category>): ContentListSubFragment {
            val fragment = ContentListSubFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("KEY_CATEGORY_DATA", categorys)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    fun updateCategoryTextStyles(i: Int) {
        val childCount = binding.bottomBar.getChildCount()
        // Child position i2 matches the subCategories index because populateCategoryViews adds one
        // tab per entry, in order, after clearing the bar.
        for (i2 in 0 until childCount) {
            val childAt = binding.bottomBar.getChildAt(i2)
            if (childAt is ConstraintLayout) {
                // Expects each tab's first child to be a ConstraintLayout whose first child is the
                // title TextView; any other layout throws ClassCastException here.
                val boardLayout = childAt.getChildAt(0) as ConstraintLayout
                val textView = boardLayout.getChildAt(0) as TextView
                if (i == i2) {
                    // A tracking event with fixed labels and the category's cdNm is sent each time
                    // this tab is styled as selected, including the initial selectIndex(0).
                    TrackerHelper.sendClickEvent("라운지메인", "etc", "라운지", "2차 카테고리", subCategories!![i].cdNm)
                    boardLayout.setBackgroundResource(R.drawable.bg_border_radius_333333)
                    textView.setTextColor(Color.parseColor("#ffffff"))
                    scrollToCenter(childAt)
                } else {
                    boardLayout.setBackgroundResource(R.drawable.bg_border_radius_ffffff)
                    textView.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
    }

    fun updateSortStyles(index: Int) {
        // All three options are first reset to the medium font and grey, then at most one is made
        // bold and dark.
        binding.sortBar.sortReviewText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.noto_medium_hestia))
        binding.sortBar.sortDateText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.noto_medium_hestia))
        binding.sortBar.sortViewsText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.noto_medium_hestia))
        binding.sortBar.sortReviewText.setTextColor(Color.parseColor("#999999"))
        binding.sortBar.sortDateText.setTextColor(Color.parseColor("#999999"))
        binding.sortBar.sortViewsText.setTextColor(Color.parseColor("#999999"))
        val sortType = subCategories!![index].sortType
        // dv marks sortReviewText, dn marks sortDateText and dr marks sortViewsText; a null or any
        // other value leaves all three grey.
        when (sortType) {
            "dv" -> {
                binding.sortBar.sortReviewText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.noto_bold_hestia))
                binding.sortBar.sortReviewText.setTextColor(Color.parseColor("#333333"))
            }
            "dn" -> {
                binding.sortBar.sortDateText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.noto_bold_hestia))
                binding.sortBar.sortDateText.setTextColor(Color.parseColor("#333333"))
            }
            "dr" -> {
                binding.sortBar.sortViewsText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.noto_bold_hestia))
                binding.sortBar.sortViewsText.setTextColor(Color.parseColor("#333333"))
            }
        }
    }

    private fun setSortListeners() {
        binding.sortBar.sortReviewText.setOnClickListener(SortDvClickListener(this))
        binding.sortBar.sortDateText.setOnClickListener(SortDnClickListener(this))
        binding.sortBar.sortViewsText.setOnClickListener(SortDrClickListener(this))
    }

    private fun populateCategoryViews() {
        // Cleared first so rebuilding leaves no stale tabs and child index i stays equal to list
        // index i.
        binding.bottomBar.removeAllViews()
        val size = subCategories!!.size
        for (i in 0 until size) {
            val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.sub_category_content, null)
            val constraintLayout = inflate as ConstraintLayout
            val constraintLayout2 = constraintLayout.findViewById<View>(R.id.board) as ConstraintLayout
            constraintLayout.setId(i)
            // The listener holds the same position that was just set as the view id.
            constraintLayout.setOnClickListener(CategoryClickListener(this, i))
            val textView: TextView = constraintLayout.findViewById<View>(R.id.tv_title) as NotoMediumTextView
            textView.setText(subCategories!![i].cdNm)
            val imageView = constraintLayout.findViewById<View>(R.id.iv_dot) as ImageView
            if (subCategories!![i].newIconYn == "Y") {
                imageView.setVisibility(View.VISIBLE)
            } else {
                // INVISIBLE rather than GONE keeps the dot's space reserved in every tab.
                imageView.setVisibility(View.INVISIBLE)
            }
            binding.bottomBar.addView(constraintLayout)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        val hashMap = this.viewCache
        if (hashMap != null) {
            hashMap.clear()
        }
    }

    fun refreshContent() {
        binding.appBar.setExpanded(true)
        // The as? cast yields null when the frame holds ContentListVideoFragment or nothing, and
        // then only the app bar is expanded.
        val content = childFragmentManager.findFragmentById(R.id.contentSubFrame) as? ContentListFragment
        if (content is ContentListFragment) {
            content.scrollToTop()
        }
    }

    fun selectCategory(cd: String) {
        selectedCd = cd
        DebugLog.log("xxxxxxxxxx setPagerSelected  MarketSubFragment  selectCd  " + selectedCd)
        // An empty cd skips the search; otherwise the first entry with an equal cd wins and later
        // duplicates are ignored.
        if (!TextUtils.isEmpty(selectedCd)) {
            val size = subCategories!!.size
            for (i in 0 until size) {
                DebugLog.log("xxxxxxxxxx" + subCategories!![i].cd + "  " + subCategories!![i].uppCd + "  " + subCategories!![i].level)
                if (selectedCd == subCategories!![i].cd) {
                    // Handler() posts to the calling thread's Looper, and ClickTabTask runs 500 ms
                    // later with the matched index.
                    Handler().postDelayed(ClickTabTask(this, i), 500L)
                    break
                }
            }
        }
        // Reset whether or not a match was found, so selectedCd only holds the value during this
        // call.
        selectedCd = ""
    }
}
