/*
 * Shows one category's content list, loaded page by page from a server endpoint. newInstance
 * stores the category id and sort type as arguments, and onViewCreated reads them back before
 * setupViews wires up the floating button, pull-to-refresh, the scroll listener and a new adapter,
 * then requests page 1. Each loadContents call enqueues an asynchronous request whose
 * ContentListCallback fills the adapter and totalCount. Refreshing and changing the sort both
 * clear the adapter and reset pageNo before reloading. ContentInfo events posted on ContentBus
 * between onActivityCreated and onDestroy update items in place.
 */
package app.content.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.adapter.ContentListAdapter
import app.counsellor.ContentInfo
import app.counsellor.ContentBus
import app.mission.MissionFragment
import app.ui.databinding.ContentListBaseBinding
import app.util.DebugLog
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain
import app.fragment.content.ContentMainFragment
import com.squareup.otto.Subscribe

class ContentListFragment : MissionFragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: ContentListBaseBinding
    internal var categoryId: String? = null
    internal var adapter: ContentListAdapter? = null
    internal var sortType: String? = null
    var totalScrollY = 0
    internal var totalCount = 0
    var pageNo = 1

    // start receiving bus events
    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering here and unregistering in onDestroy bounds the time during which onEvent can
        // receive events.
        ContentBus.getInstance().register(this)
    }

    // stop receiving bus events
    public override fun onDestroy() {
        super.onDestroy()
        if (ContentBus.getInstance() != null) {
            // Unregister errors are caught and printed, so a failure here does not break teardown.
            try {
                ContentBus.getInstance().unregister(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_content_list, container, false)
        return binding.getRoot()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, setupViews never runs and adapter stays null, which the null checks
        // in onResume and applyEvent allow for.
        if (arguments != null) {
            categoryId = arguments!!.getString("KEY_CATEGORY_ID")
            sortType = arguments!!.getString("KEY_CATEGORY_SORT")
            setupViews(view)
        }
    }

    internal fun setupViews(view: View) {
        moveFloatingButton(binding.floatingButton, 70)
        binding.floatingButton.setOnClickListener(ContentListClickListener(this))

        binding.swipeLayout.setOnRefreshListener(this)
        val manager = binding.contentList.layoutManager as LinearLayoutManager?

        binding.contentList.addOnScrollListener(ContentListScrollListener(this, manager))
        adapter = ContentListAdapter()
        binding.contentList.adapter = adapter
        // Resetting the count means a failed first load shows 0 in the sort bar, because onError
        // displays whatever totalCount holds.
        totalCount = 0
        loadContents(1)
    }

    /**
     * The page number travels to the server as a string, so 3 becomes "3". The pageNo field is not
     * changed here.
     */
    fun loadContents(pageNo: Int) {
        AsyncCall<ResponseContentsMain>()
                .enqueue(NetworkModule.encryptBeautyQAPI().getContentsMain(categoryId, "" + pageNo, sortType),
                        ContentListCallback(this))
    }

    //뷰 갱신을 위한 함수
    fun changeSort(sortType: String) {
        // Clearing first makes the callback's addContents fill an empty list, so items in the old
        // order are not mixed with the new ones.
        adapter!!.clearContents()
        pageNo = 1
        this.sortType = sortType
        totalCount = 0
        loadContents(pageNo)
    }

    public override fun onResume() {
        super.onResume()
        if (adapter != null) {
            // All rows are rebound on resume only when the adapter's isGripBound reports true.
            if (adapter!!.isGripBound()) {
                adapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Unlike changeSort, this keeps the old totalCount until the new response replaces it.
     */
    public override fun onRefresh() {
        adapter!!.clearContents()
        pageNo = 1
        loadContents(pageNo)
    }

    @Subscribe
    fun onEvent(contentInfo: ContentInfo?) {
        DebugLog.log("xxxxxxxxxxxxxx  onEvent  ")
        if (contentInfo != null) {
            try {
                // Exceptions are caught and printed, so a bad event does not propagate back into
                // the bus dispatch.
                applyEvent(contentInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    internal fun applyEvent(contentInfo: ContentInfo?) {
        if (adapter != null) {
            adapter!!.updateContent(contentInfo!!)
        }
    }

    fun scrollToTop() {
        // The parent's app bar is expanded so that its header shows again along with the top of
        // the list; other parent types only get the scroll.
        if (parentFragment is ContentMainFragment) {
            (parentFragment as ContentMainFragment).binding.appBar.setExpanded(true)
        } else if (parentFragment is ContentListSubFragment) {
            (parentFragment as ContentListSubFragment).binding.appBar.setExpanded(true)
        }
        binding.contentList.smoothScrollToPosition(0)
    }

    companion object {
        fun newInstance(category: ResponseContentsMain.Category): ContentListFragment {
            val fragment = ContentListFragment()
            val args = Bundle()
            // These keys must match the ones onViewCreated reads.
            args.putString("KEY_CATEGORY_ID", category.cd)
            args.putString("KEY_CATEGORY_SORT", category.sortType)
            fragment.arguments = args
            return fragment
        }
    }
}
