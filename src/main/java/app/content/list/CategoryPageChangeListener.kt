/*
 * Keeps the category tab strip in step with the content ViewPager. When a page is selected, each
 * tab in scrollItemContainer is restyled so only the selected one looks active, and a click event
 * is sent for it. The page's fragment is then fetched through the pager adapter and reset with
 * showInitialFragment. For a ContentListSubFragment, any pending selectedSubCategory on the owning
 * ContentMainFragment is handed over and then cleared.
 */
package app.content.list

import CustomTextView.NotoBoldTextView
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.fragment.content.ContentMainFragment
import app.mission.MissionFragment
import app.util.TrackerHelper

/**
 * Category 화면 PageChangeListener 처리(Category1)
 */
class CategoryPageChangeListener(val fragment: ContentMainFragment) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // Category 개수 가져오기
        val size = fragment.categories!!.size
        // CategoryList의 View 가져온 후 처리
        for (i in 0 until size) {
            // Assumes tab i is child i of scrollItemContainer, with its text at child 0 and its
            // image at child 2 of the inner box; a different layout makes these casts throw.
            val categoryBox = fragment.binding.scrollItemContainer.getChildAt(i) as ConstraintLayout
            val contentBox = categoryBox.getChildAt(0) as ConstraintLayout
            val contentText = contentBox.getChildAt(0) as NotoBoldTextView
            val contentImage = contentBox.getChildAt(2) as ImageView
            // With 4 categories and position 2, only tab 2 gets dark text and a visible image,
            // while tabs 0, 1 and 3 are dimmed.
            if (i == position) {
                TrackerHelper.sendClickEvent("라운지메인", "etc", "라운지", "1차 카테고리", fragment.categories!![i].cdNm)    // #GA        라운지메인 : 라운지 - 카테고리 선택 시
                contentText.setTextColor(Color.parseColor("#333333"))
                contentImage.visibility = View.VISIBLE
                fragment.highlightCategory(categoryBox)
            } else {
                contentText.setTextColor(Color.parseColor("#cccccc"))
                contentImage.visibility = View.INVISIBLE
            }
        }
        // CategoryPagerAdapter로 연결된 getFragment로 Fragment 가져올 수 있음
        val adapter = fragment.binding.contentPager.adapter as ContentMainFragment.CategoryPagerAdapter?
        val itemFragment : MissionFragment = adapter!!.getFragment(position) as MissionFragment
        // UI 초기화
        itemFragment.showInitialFragment()
        // CategoryFragment로 부터 subCategory를 가져오고 fragment로 보내야해서 아래와 같이 처리하였음
        if(itemFragment is ContentListFragment) {
        } else if (itemFragment is ContentListSubFragment) {
            // Runs only when a sub-category was stored before the page change; clearing it
            // afterwards keeps a later page change from selecting it again.
            if(!TextUtils.isEmpty(fragment.selectedSubCategory)) {
                // 카테고리 선택
                itemFragment.selectCategory(fragment.selectedSubCategory!!)
                // 선택한 서브카테고리 초기화
                fragment.selectedSubCategory = ""
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
