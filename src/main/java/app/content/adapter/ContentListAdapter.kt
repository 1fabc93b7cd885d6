package app.content.adapter

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.counsellor.ContentInfo
import app.reward.viewholder.CopyrightViewHolder
import app.util.AppUtils
import app.util.ReservationLoader
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini

class ContentListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Holds the real items and, once added, the synthetic footer item, so positions and
     * getItemCount include the footer.
     */
    private val contentsList = ArrayList<ResponseContentsMain.Contents>()
    private var showLoading = true
    /**
     * With the default of 0, addFooter on an empty list adds the footer at once.
     */
    private var footerIndex = 0
    private var gripInfo: ResponseGripMini? = null
    /**
     * Only onBindViewHolder writes this field, and it only ever sets it to true; clearContents
     * leaves it as is.
     */
    private var gripBound = false

    companion object {
        /**
         * Matches the cntsListType that addFooter gives its item; any other value is bound as a
         * content row.
         */
        const val TYPE_FOOTER = 2
    }

    /**
     * Looks up each subview once when the holder is created, so rebinding a recycled row does not
     * search the layout again.
     */
    class ContentViewHolder(itemView: View ) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.cntsNm)
        val originView = itemView.findViewById<TextView>(R.id.CntsOrigCdNm)
        val commentView = itemView.findViewById<TextView>(R.id.commentCnt)
        val commentLayout = itemView.findViewById<LinearLayout>(R.id.commentlayout)

        val imageView = itemView.findViewById<ImageView>(R.id.imgSavPath)

        /**
         * The animation is loaded once per holder; onBindViewHolder only changes its progress and
         * visibility.
         */
        val progressView = itemView.findViewById<LottieAnimationView>(R.id.progressView).apply { setAnimation("clover_large_30.json") }

        val playView = itemView.findViewById<ImageView>(R.id.imgPlay)

        val layout_market_main_loading = itemView.findViewById<View>(R.id.layout_market_main_loading)

        val contentView = itemView.findViewById<View>(R.id.contentview)

        val typeView = itemView.findViewById<TextView>(R.id.tv_type)
    }

    /**
     * Appends rather than replaces items, while the grip data overwrites any earlier value.
     */
    fun addContents(contents: ArrayList<ResponseContentsMain.Contents>, grip: ResponseGripMini) {
        this.contentsList.addAll(contents)
        this.gripInfo = grip
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so the change shows only on the next bind.
     */
    fun setShowLoading(showLoading: Boolean) {
        this.showLoading = showLoading
    }

    fun setFooterIndex(index: Int) {
        this.footerIndex = index
    }

    /**
     * Leaves gripInfo, footerIndex and gripBound unchanged.
     */
    fun clearContents() {
        contentsList.clear()
        notifyDataSetChanged()
    }

    fun isGripBound(): Boolean {
        return gripBound
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            TYPE_FOOTER -> return CopyrightViewHolder.create(parent)
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.content_main_type_b, parent, false)
                return ContentViewHolder(view)
            }
        }
    }

    fun addFooter() {
        // With footerIndex 20 and 20 items, the footer becomes item 21. A second call then sees
        // size 21 and adds nothing, which prevents a duplicate footer.
        if (footerIndex == contentsList.size) {
            val footer = ResponseContentsMain.Contents().apply {
                this.cntsListType = 2
            }
            contentsList.add(footer)
            notifyDataSetChanged()
        }
    }

    fun updateContent(data: ContentInfo) {
        // Only the first item whose cntsSn equals data.name is updated. data.text.toInt()
        // throws if it is not a valid integer. The whole list is refreshed even when nothing
        // matched.
        for (item in contentsList) {
            if (item.cntsSn == data.name) {
                item.cntsIngTimeVl = data.count
                item.mssnPyCnDtlTyCd = data.imageUrl
                item.commentCnt = data.text.toInt()
                break
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A content item whose cntsListType is 2 would be created and bound as a footer.
        return contentsList.get(position).cntsListType

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (TYPE_FOOTER == holder.itemViewType) {
            (holder as CopyrightViewHolder).apply {
                setClickListeners(holder.itemView.context)
                showMarginTopView()
            }
        } else {

            val viewHolder = holder as ContentViewHolder

            val contents = contentsList[position]

            viewHolder.titleView.text = contents.cntsNm
            // A count of zero or less hides the layout and clears the text, so a recycled row
            // keeps no stale count.
            if (contents.commentCnt > 0) {
                viewHolder.commentLayout.visibility = View.VISIBLE
                viewHolder.commentView.text = " · 댓글 ${AppUtils.formatNumber(contents.commentCnt)}"
            } else {
                viewHolder.commentLayout.visibility = View.GONE
                viewHolder.commentView.text = ""
            }
            var views = ""
            if (contents.cntsViews > 0) {
                views = " · 조회 " + AppUtils.formatNumber(contents.cntsViews)
            }
            viewHolder.originView.text = "${contents.cntsOrigCdNm}$views"

            // The row's current status code and its standard code are turned into indices so they
            // can be compared below.
            val currentStatus = AppUtils.codeToIndex(contents.mssnPyCnDtlTyCd)
            val minStatus = AppUtils.codeToIndex(contents.standardMssnPyCnDtlTyCd)

            // The play icon depends on the template code, but ReservationLoader also receives
            // playView further down.
            viewHolder.playView.visibility = if (("3000" == contents.cntsTmplTyCd)) View.VISIBLE else View.GONE

            if (currentStatus < minStatus) {
                viewHolder.progressView.visibility = View.VISIBLE
                // cntsIngTimeVl is scaled by 0.01, so 75 gives progress 0.75 on the 0 to 1 scale.
                // The reservation branch below may hide this view again.
                viewHolder.progressView.setProgress(contents.cntsIngTimeVl * 0.01f)


            }
            else {
                viewHolder.progressView.visibility = View.GONE
            }

            Glide.with(holder.itemView.context).load(contents.bigImgUrl)
                .apply(RequestOptions().placeholder(R.drawable.img_big_01)).into(viewHolder.imageView)

            // The last item shows the loading animation while more contents may follow
            if (position == contentsList.size - 1 && showLoading) {
                viewHolder.layout_market_main_loading.visibility = View.VISIBLE
                // The background is set again on each bind before start(), because recycled
                // holders may have lost the animation.
                viewHolder.layout_market_main_loading.findViewById<View>(R.id.image_dialog_animation).setBackgroundResource(R.drawable.animation_loading)
                (viewHolder.layout_market_main_loading.findViewById<View>(R.id.image_dialog_animation).background as AnimationDrawable).start()
            } else {
                // Every row other than the last is hidden explicitly, since holders are reused
                // across positions.
                viewHolder.layout_market_main_loading.visibility = View.GONE
            }

            // The badge is hidden only when there is no reservation id and the template code is
            // not "6000". Otherwise the progress view is hidden and ReservationLoader fills the
            // badge and play icon using the stored grip data.
            if (TextUtils.isEmpty(contents.gripRsvtId) && ("6000" != contents.cntsTmplTyCd)) {
                viewHolder.typeView.visibility = View.GONE
            } else {
                viewHolder.progressView.visibility = View.GONE
                gripBound = true
                ReservationLoader.loadReservationsWithBadge(viewHolder.typeView, contents.gripRsvtId, gripInfo, viewHolder.playView)
            }

            // A new listener is attached on every bind, so a recycled row always opens the item it
            // currently shows.
            viewHolder.contentView.setOnClickListener(ContentClickListener(viewHolder, contents, holder))
        }
    }

    override fun getItemCount(): Int {
        return contentsList.size
    }
}
