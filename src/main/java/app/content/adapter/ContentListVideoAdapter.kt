package app.content.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import app.counsellor.ContentInfo
import app.reward.viewholder.CopyrightViewHolder
import app.util.AppUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain.Contents
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView

class ContentListVideoAdapter(private var lifecycle: Lifecycle) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Holds the list size at which a footer may be appended; addLoadingItem compares it with
     * contentsList.size.
     */
    private var loadMoreIndex: Int = 0
    val contentsList = ArrayList<Contents>()
    /**
     * While true, the last video row shows the animated loading layout in onBindViewHolder.
     */
    var loadingEnabled: Boolean = true

    /**
     * Appends in order without deduplicating; an empty list still triggers a full refresh.
     */
    fun addContents(contents: ArrayList<Contents>) {
        contentsList.addAll(contents)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            CopyrightViewHolder.create(parent)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.content_video_item, parent, false)
            val viewHolder = ItemViewHolder(itemView)
            lifecycle.addObserver(viewHolder.playerView)
            viewHolder
        }
    }

    /**
     * Positions at or past the end return a new default Contents instead of throwing.
     */
    fun getContents(position: Int): Contents {
        if (contentsList.size > position)
            return contentsList[position]
        return Contents()
    }

    fun setLoadMorePosition(_position: Int) {
        loadMoreIndex = _position
    }

    fun clearContents() {
        contentsList.clear()
        notifyDataSetChanged()
    }

    /**
     * Copies count and imageUrl into the first entry whose cntsSn equals data.name, leaving later
     * duplicates untouched; the full refresh runs even when nothing matched.
     */
    fun updateContentProgress(data: ContentInfo) {
        val size = contentsList.size
        for (i in 0 until size) {
            val it = contentsList[i]
            if (it.cntsSn == data.name) {
                it.cntsIngTimeVl = data.count
                it.mssnPyCnDtlTyCd = data.imageUrl
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Example: after setLoadMorePosition(20) with 20 entries, a type 2 entry is appended and the
     * size becomes 21, so a second call finds 20 != 21 and adds nothing.
     */
    fun addLoadingItem() {
        if (loadMoreIndex == contentsList.size) { //공백 추가는 맨아래에 있는 경우에만 추가해줌
            val contents = Contents()
            contents.cntsListType = 2
            contentsList.add(contents)
            notifyDataSetChanged()
        }
    }

    /**
     * The stored cntsListType is used directly as the view type, so every value other than 2 maps
     * to the video card.
     */
    override fun getItemViewType(position: Int): Int {
        return contentsList[position].cntsListType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // view type 2 is the copyright footer row
        if (2 == holder.itemViewType) {
            (holder as CopyrightViewHolder).setClickListeners(holder.itemView.context)
            // Footer rows return here and skip all the video binding below.
            holder.showMarginTopView()
            return
        }
        val itemViewHolder = holder as ItemViewHolder
        val contents = contentsList[position]
        itemViewHolder.titleView.text = contents.cntsNm
        // At zero or below, the comment line is hidden and its text cleared so a recycled holder
        // does not show a previous row's count.
        if (contents.commentCnt > 0) {
            itemViewHolder.commentLayout.visibility = View.VISIBLE
            itemViewHolder.commentCountView.text =
                " · 댓글 " + AppUtils.formatNumber(contents.commentCnt)
        } else {
            itemViewHolder.commentLayout.visibility = View.GONE
            itemViewHolder.commentCountView.text = ""
        }
        // The view-count suffix is added only for positive counts, so an entry with 0 views shows
        // just the origin name.
        val cntsOrigCdNm = contents.cntsOrigCdNm
        var cntsViewCnt = ""
        if (contents.cntsViews > 0) {
            cntsViewCnt = " · 조회 " + AppUtils.formatNumber(contents.cntsViews)
        }
        itemViewHolder.originNameView.text = cntsOrigCdNm + cntsViewCnt
        itemViewHolder.thumbnail.visibility = View.VISIBLE
        // The thumbnail URL is derived from movieUrl, and the placeholder shows until Glide has
        // the image.
        Glide.with(itemViewHolder.itemView.context)
            .load(AppUtils.youtubeThumbnailUrl(contents.movieUrl))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.img_big_01)
            )
            .into(itemViewHolder.thumbnail)
        itemViewHolder.progressBar.visibility = View.GONE
        // Only the final position gets the loading indicator, and only while loadingEnabled; the
        // animation drawable is set as background before it is started.
        if (position == contentsList.size - 1 && loadingEnabled) {
            itemViewHolder.marketLoadingLayout.visibility = View.VISIBLE
            itemViewHolder.marketLoadingLayout.findViewById<View>(R.id.image_dialog_animation)
                .setBackgroundResource(R.drawable.animation_loading)
            (itemViewHolder.marketLoadingLayout.findViewById<View>(R.id.image_dialog_animation).background as AnimationDrawable).start()
        } else
            itemViewHolder.marketLoadingLayout.visibility = View.GONE

        // A new listener is made on each bind and captures this holder and this position's entry.
        itemViewHolder.cntsView.setOnClickListener(
            ItemClickListener(
                itemViewHolder,
                contents
            )
        )
    }

    override fun getItemCount(): Int {
        return contentsList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val size = contentsList.size
        for (i in 0 until size)
            if (recyclerView.findViewHolderForAdapterPosition(i) is ItemViewHolder)
                (recyclerView.findViewHolderForAdapterPosition(i) as ItemViewHolder).playerView.release()
    }

    /**
     * Looks up every child view once at creation so each bind reuses the references.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val videoRootLayout: View = itemView.findViewById(R.id.videoRootLayout)
        val videoLayout: View = itemView.findViewById(R.id.videoLayout)
        val cntsView: View = itemView.findViewById(R.id.cntsView)
        val playerView = itemView.findViewById<YouTubePlayerView>(R.id.playerView)
        val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        val titleView: TextView = itemView.findViewById(R.id.cntsNm)
        val originNameView: TextView = itemView.findViewById(R.id.cntsOrigCdNm)
        val commentCountView: TextView = itemView.findViewById(R.id.commentCnt)
        val commentLayout: LinearLayout = itemView.findViewById(R.id.commentlayout)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        val marketLoadingLayout: View = itemView.findViewById(R.id.layout_market_main_loading)
        var currentIndex = -10
    }
}
