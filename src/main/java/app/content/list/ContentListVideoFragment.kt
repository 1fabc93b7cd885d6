/*
 * Shows one category's contents in a swipe-to-refresh list and plays the YouTube video of the row
 * that shows most on screen. newInstance stores the category and sort type in arguments.
 * onViewCreated reads them, and initViews builds the adapter and requests page 1, whose response
 * ContentListVideoCallback writes back into adapter and itemCount. playVisibleVideo picks the row,
 * and playIndex records which row owns the player. youTubePlayerView and youTubePlayer hold that
 * row's player, and the pause, base pause and destroy hooks pause or release it. ContentInfo
 * events arrive through ContentBus between onCreate and onDestroy and are passed to the adapter as
 * progress updates.
 */
package app.content.list

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.adapter.ContentListVideoAdapter
import app.counsellor.ContentInfo
import app.counsellor.ContentBus
import app.mission.MissionFragment
import app.ui.databinding.ContentListBaseBinding
import app.util.AppUtils
import app.util.DebugLog
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView
import app.fragment.content.ContentMainFragment
import androidx.recyclerview.widget.DividerItemDecoration
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerListener
import com.squareup.otto.Subscribe
import java.util.HashMap
import kotlin.jvm.internal.Ref

class ContentListVideoFragment : MissionFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * The category code and sort type are kept in arguments so a recreated fragment can reload
         * the same list.
         */
        fun newInstance(category: ResponseContentsMain.Category): ContentListVideoFragment {
            val f = ContentListVideoFragment()
            val b = Bundle()
            b.putString("KEY_CATEGORY_ID", category.cd)
            b.putString("KEY_CATEGORY_SORT", category.sortType)
            f.arguments = b
            return f
        }
    }

    /**
     * Assigned in onCreateView. Because it is lateinit, reading it earlier throws instead of
     * giving null.
     */
    lateinit var binding: ContentListBaseBinding
    /**
     * Null until initViews runs, and onRefresh, the callback and playVisibleVideo force it with
     * !!.
     */
    var adapter: ContentListVideoAdapter? = null
    private var categoryId: String? = null
    private var sortType: String? = null
    var totalCount = 0
    /**
     * Holds the server's total count as written by ContentListVideoCallback, not the number of
     * rows loaded so far.
     */
    var itemCount = 0

    var youTubePlayerView: YouTubePlayerView? = null
    /**
     * Checked together with youTubePlayerView before pausing or removing a listener, because
     * either one can be null.
     */
    var youTubePlayer: YouTubePlayer? = null
    /**
     * This listener is removed from the old player in playVisibleVideo before another row's player
     * is started.
     */
    var playerOptions: YouTubePlayerListener? = null


    override fun onDestroy() {
        super.onDestroy()

        // The null check comes before deregistering because onCreate may not have registered this
        // fragment.
        if (ContentBus.getInstance() != null) {
            try {
                ContentBus.getInstance().unregister(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // The player is released here as well as paused in onPause, since views can outlive a
        // pause but not a destroy.
        youTubePlayerView?.release()
    }

    override fun onPause() {
        super.onPause()
        DebugLog.log("xxxxxxxxx  onPause  " + ContentListVideoFragment::class.java.toString())
        // Both references are checked because the view is assigned before the player is ready, so
        // a pause can come between the two.
        if (youTubePlayerView != null && youTubePlayer != null) youTubePlayer!!.pause()
    }

    override fun onResume() {
        super.onResume()
        DebugLog.log("xxxxxxxxx  onResume  " + ContentListVideoFragment::class.java.toString())
        // The delay gives the list time to lay out its rows before the visible one is measured.
        val handler = Handler()
        handler.postDelayed(VideoPlayTask(this), 500)
    }

    @Subscribe
    fun onEvent(info: ContentInfo?) {
        DebugLog.log("xxxxxxxxxxxxxx  onEvent  ")
        if (info != null) {
            try {
                handleEvent(info)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Runs the same guarded pause as onPause, from MissionFragment's own pause hook.
     */
    override fun onBasePause() {
        super.onBasePause()
        DebugLog.log("xxxxxxxxx  onBasePause  " + ContentListVideoFragment::class.java.toString())
        if (youTubePlayerView != null && youTubePlayer != null) {
            youTubePlayer!!.pause()
        }
    }

    override fun onLoadFailed() {
        super.onLoadFailed()
        DebugLog.log("xxxxxxxxx  onBaseResume  " + ContentListVideoFragment::class.java.toString())
        // A replay is tried only when the adapter has rows, and an empty or missing adapter leaves
        // the player alone.
        if (adapter != null && adapter!!.itemCount > 0) {
            // Resetting to -1 makes playVisibleVideo treat the current item as new even if it was
            // already playing.
            playIndex = -1
            playVisibleVideo(binding.contentList)
        }
    }

    private var viewCache: HashMap<*, *>? = null


    /**
     * onRefresh sets it back to 1. loadPage takes the page number as a parameter and does not
     * change this field.
     */
    var page = 1

    /**
     * The parent's app bar is expanded first so the header shows when the list reaches row 0. Any
     * other parent type only scrolls.
     */
    fun scrollToTop() {
        if (parentFragment is ContentMainFragment) {
            (parentFragment as ContentMainFragment).binding.appBar.setExpanded(true)
        } else if (parentFragment is ContentListSubFragment) {
            (parentFragment as ContentListSubFragment).binding.appBar.setExpanded(true)
        }
        binding.contentList.smoothScrollToPosition(0)
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events keep arriving while the fragment instance
        // lives, across view recreation.
        ContentBus.getInstance().register(this)

    }

    private fun initViews(view: View) {

        moveFloatingButton(binding.floatingButton, 70)

        binding.floatingButton.setOnClickListener(VideoClickListener(this))

        binding.swipeLayout.setOnRefreshListener(this@ContentListVideoFragment)


        binding.contentList.addItemDecoration(DividerItemDecoration(requireContext(), 0))

        // The layout manager comes from the inflated layout and is handed to VideoScrollListener
        // together with this fragment.
        val mLayoutManager = binding.contentList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager?
        binding.contentList.addOnScrollListener(VideoScrollListener(this, mLayoutManager))


        // A new adapter is made for each view, so rows from an earlier view are not carried over.
        adapter = ContentListVideoAdapter(lifecycle)
        binding.contentList.adapter = adapter
        // Reset to 0 so a new view starts with no total until the first response arrives.
        itemCount = 0

        loadPage(1)


    }

    fun loadPage(pageNo: Int) {

        // The page number goes out as a string, for example pageNo 2 becomes "2", and categoryId
        // and sortType are null if the arguments lacked them.
        AsyncCall<ResponseContentsMain>().enqueue(
            NetworkModule.encryptBeautyQAPI().getContentsMain(categoryId, "" + pageNo, sortType),
            ContentListVideoCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches binding.root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_content_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the views are never set up and no page is requested; categoryId and
        // sortType come only from newInstance.
        if (arguments != null) {
            categoryId = arguments!!.getString("KEY_CATEGORY_ID")
            sortType = arguments!!.getString("KEY_CATEGORY_SORT")
            initViews(view)
        }
    }


    /**
     * -1 means no row owns the player, and onRefresh and onLoadFailed reset it to force the next
     * call to choose again.
     */
    var playIndex: Int = -1

    var lastScrollPosition = -10

    private val visibleThreshold = 3


    /**
     * Starts the video of the item that is shown the most.
     */
    fun playVisibleVideo(recyclerView: RecyclerView) {
        // The cast needs the list to use a LinearLayoutManager, the same type initViews expects.
        val layoutManager =
            recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        // When no item is fully visible this returns -1, so the first and last partly visible
        // items are compared by their on-screen height and the taller one wins.
        var visibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        if (visibleItemPosition == -1) {
            try {
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                // An empty list, or one not yet laid out, reports -1 here, so nothing is played.
                if (first == -1 || last == -1) return
                val firstRect = Rect()
                layoutManager.findViewByPosition(first)!!.getGlobalVisibleRect(firstRect)
                val lastRect = Rect()
                layoutManager.findViewByPosition(last)!!.getGlobalVisibleRect(lastRect)
                // Example: when the first row shows 300 px and the last shows 500 px, the last row
                // is chosen. Equal heights also pick the last row.
                visibleItemPosition = if (firstRect.height() > lastRect.height()) first else last
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

        }

        DebugLog.log("xxxxxxxxxxx  visibleItemPosition  $visibleItemPosition playIndex  $playIndex")

        // Returning when the chosen item is already playing keeps repeated scroll callbacks from
        // reloading the same video.
        if (playIndex == visibleItemPosition) return
        // Only video rows get a player; for any other holder type, or a row not yet laid out,
        // nothing changes and playIndex keeps its old value.
        if (recyclerView.findViewHolderForAdapterPosition(visibleItemPosition) is ContentListVideoAdapter.ItemViewHolder) {
            playIndex = visibleItemPosition
            // The holder and content are boxed in Ref.ObjectRef and passed to PlayerReadyListener,
            // which receives them with this fragment.
            val playIndexRef = Ref.ObjectRef<ContentListVideoAdapter.ItemViewHolder>()
            playIndexRef.element =
                recyclerView.findViewHolderForAdapterPosition(playIndex) as ContentListVideoAdapter.ItemViewHolder
            val contentRef = Ref.ObjectRef<ResponseContentsMain.Contents>()
            // getContents uses the same adapter position as the holder, so the content and the
            // player view come from one row.
            contentRef.element = adapter!!.getContents(playIndex)
            DebugLog.log(
                "xxxxxxxxxxx  playIndex  " + playIndex + "  " + AppUtils.youtubeVideoId(
                    contentRef.element!!.movieUrl
                ) + "  " + contentRef.element!!.movieUrl
            )

            // playIndex is already set at this point, so an item without a usable video id is not
            // retried until playIndex changes or is reset to -1.
            if (TextUtils.isEmpty(AppUtils.youtubeVideoId(contentRef.element!!.movieUrl))) return

            // The previous player drops the options listener it was given, so a player that is
            // being replaced no longer reports back to this fragment.
            if (youTubePlayerView != null && youTubePlayer != null && playerOptions != null) {
                youTubePlayer!!.removeListener(playerOptions!!)
            }
            // The player view is taken from the row's own holder, so youTubePlayerView always
            // refers to the row that was chosen last.
            youTubePlayerView = playIndexRef.element!!.playerView
            youTubePlayerView!!.initialize(
                PlayerReadyListener(
                    this,
                    playIndexRef,
                    contentRef
                ),
                true
            )
        }
    }

    /**
     * Progress updates are dropped while the adapter is null, so events that arrive before
     * initViews are not applied.
     */
    fun handleEvent(contentInfo: ContentInfo) {
        if (adapter != null) {
            adapter!!.updateContentProgress(contentInfo)
        }
    }

    /**
     * Contents are cleared before loading page 1 so the refreshed list does not append to the old
     * items.
     */
    override fun onRefresh() {
        //when refreshing, back the playIndex to -1 for replay
        adapter!!.clearContents()
        page = 1
        playIndex = -1
        loadPage(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only viewCache is cleared here. The adapter and playIndex stay on the fragment, and
        // initViews makes a new adapter for the next view.
        clearViewCache()
    }




}
