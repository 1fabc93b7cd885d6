/*
 * Shows a user's clover point history one month at a time, filtered by an entry type. onCreate
 * builds a list of six yyyyMM months, and dateIndex picks one of them. The arrow buttons, the
 * bottom-sheet month picker and the four type tabs all change dateIndex or selectedType, then call
 * loadHistory for page 1. loadHistory records the month in lastDate and sends the request with a
 * CloverHistoryResponseCallback. The companion object exposes the activity's private state
 * (loading view, page number, adapter, month list, type) to that callback and the other listener
 * classes. HistoryAdapter draws the rows and shows the day label only on the first row of each
 * day.
 */
package com.galvetia.parecis.amore.obvora.activity.my.point

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.dto.point.Clover
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule
import app.screen.ReceiverHostActivity
import app.counsellor.yearmonth.YearMonthLabels
import app.obvora.history.listeners.CloverHistoryFinishListener
import app.obvora.history.listeners.CloverHistoryResponseCallback
import app.obvora.history.listeners.CloverPageScrollListener
import app.obvora.history.listeners.CloverShareClickListener
import app.curation.adapter.BottomLayoutAdapter
import app.ui.databinding.PageBaseBinding
import app.util.AppUtils
import app.util.DateUtils
import app.util.RemainingTime
import app.util.TrackerHelper
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent

class CloverHistoryActivity : ReceiverHostActivity(), View.OnClickListener, BottomLayoutAdapter.OnLayoutSelectListener {
    /**
     * The query type codes sent to cloverhistory; typeAll is "0", and the other three match the
     * codes that getStatusLabel and getStatusColor recognise.
     */
    private val typeAll = "0"
    private val typeEarn = "0100"
    private val typeUse = "0200"
    private val typeChange = "0300"

    lateinit var binding:PageBaseBinding
    /**
     * Index into monthData; entry i was built from a month offset of -i, so a higher index means
     * an older month.
     */
    private var dateIndex = 0
    private var totalCount = 0

    private var selectedType = typeAll

    private lateinit var adapter:HistoryAdapter
    private lateinit var bottomView:View
    private lateinit var dialog: BottomSheetDialog
    private lateinit var monthData : MutableList<YearMonthLabels>

    /**
     * Month of the most recent request, stored before the call is sent; getShareUrl returns it.
     */
    private var lastDate = "";
    /**
     * Never changed by loadHistory itself; only read and written through the companion accessors
     * getPageNumber and setPageNumber.
     */
    private var pageNumber = 1

    override fun onClick(v: View) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/my/point/CloverHistoryActivity", "onClick")
        when (v.id) {
            R.id.yyyyMM -> showMonthPicker()

            // Moving left raises the index and stops at monthData.size - 1; with six months the
            // index can reach 5 at most, and further taps do nothing.
            R.id.arrowLeft -> if (dateIndex < monthData.size - 1) {++dateIndex
                binding.orderText.text = monthData[dateIndex].fullLabel
                loadHistory(monthData[dateIndex].rawDate, selectedType, 1)
            }

            // Moving right lowers the index and stops at 0, the newest month.
            R.id.arrowRight -> if (dateIndex > 0) {--dateIndex
                binding.orderText.text = monthData[dateIndex].fullLabel
                loadHistory(monthData[dateIndex].rawDate, selectedType, 1)
            }

            // Each tab handler does nothing if its tab is already selected, so a repeated tap
            // sends no duplicate request; otherwise it reloads page 1 of the current month. Tabs
            // map as rootLayout to all, emptyLayout to earn, footerLayout to use and headerLayout
            // to change.
            R.id.allBtn -> if(!binding.rootLayout.isSelected) {
                selectTab(binding.rootLayout)
                selectedType = typeAll
                loadHistory(monthData[dateIndex].rawDate, selectedType, 1)
            }

            R.id.saveBtn -> if(!binding.emptyLayout.isSelected) {
                selectTab(binding.emptyLayout)
                selectedType = typeEarn
                loadHistory(monthData[dateIndex].rawDate, selectedType, 1)
            }

            R.id.useBtn -> if(!binding.footerLayout.isSelected) {
                selectTab(binding.footerLayout)
                selectedType = typeUse
                loadHistory(monthData[dateIndex].rawDate, selectedType, 1)
            }

            R.id.changeBtn -> if(!binding.headerLayout.isSelected) {
                selectTab(binding.headerLayout)
                selectedType = typeChange
                loadHistory(monthData[dateIndex].rawDate, selectedType, 1)
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/my/point/CloverHistoryActivity", "onClick")
    }

    override fun onStart() {
        // Render timing for each lifecycle stage is recorded around the call to super.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)

        // init
        binding = DataBindingUtil.setContentView<PageBaseBinding>(this, R.layout.activity_clover_history)
        TrackerHelper.sendPageView("나의 클로버", "My clover")

        binding.titleBar.backButton.setOnClickListener(CloverHistoryFinishListener(this))
        binding.titleBar.titleText.text = "클로버 내역"
        binding.titleBar.imageView2.visibility = View.VISIBLE
        binding.titleBar.imageView2.setOnClickListener(CloverShareClickListener(this))

        bottomView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_clover_point, null)
        dialog = BottomSheetDialog(this)
        dialog.setContentView(bottomView)

        // The scroll listener gets the list's layout manager, cast as nullable, along with the
        // activity it reports back to.
        binding.scrollView.setOnScrollChangeListener(CloverPageScrollListener(this, binding.listView.layoutManager as LinearLayoutManager?))

        // init listview
        adapter = HistoryAdapter()
        binding.listView.adapter = adapter

        //yyyyMM selector
        monthData = mutableListOf()
        // Builds six entries with offsets 0, -1, … -5, each formatted as yyyyMM and wrapped in
        // YearMonthLabels for display.
        for (ylb in 0..5) {
            val rawDate = DateUtils.formatNowPlusMonths("yyyyMM", ylb*-1)
            monthData.add(YearMonthLabels(rawDate))
        }
        binding.orderText.text = monthData[dateIndex].fullLabel


        //초기값은 전체 선택
        binding.rootLayout.performClick()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    private fun showLoading(){
        // Sets the animation background again on every call and starts it; hideLoading casts that
        // same background to stop it.
        binding.bottomLayout.visibility = View.VISIBLE
        binding.shadowView.setBackgroundResource(R.drawable.animation_loading)
        var frameAnimation = binding.shadowView.background as AnimationDrawable
        frameAnimation?.start()

    }

    private fun hideLoading(){
        binding.bottomLayout.visibility = View.GONE
        var frameAnimation = binding.shadowView.background as AnimationDrawable
        frameAnimation?.stop()

    }

    private fun loadHistory(yyyyMM:String, type:String, page:Int) {
        // lastDate is set before the request is enqueued, so it reflects the month asked for,
        // whether or not the response arrives.
        lastDate = yyyyMM

        var qapiClient = NetworkModule.encryptBeautyQAPI()
        var call = qapiClient.cloverhistory(yyyyMM, type, page.toString())
        // The page number goes to the callback together with the activity; the request itself
        // carries it as a string.
        AsyncCall<Clover>().enqueue(call, CloverHistoryResponseCallback(this, page))
    }

    private fun showMonthPicker() {

        // A fresh BottomLayoutAdapter is built on each opening, so the sheet always marks and
        // scrolls to the current dateIndex; a pick comes back through onItemSelected.
        var recyclerView = bottomView.findViewById<RecyclerView>(R.id.month_recyclerview)!!
        var adapter = BottomLayoutAdapter(this, monthData, dateIndex)
        recyclerView.adapter = adapter
        recyclerView.scrollToPosition(dateIndex)
        adapter.setListener(this)
        dialog.show()
    }

    override fun onItemSelected(position: Int) {
        // The sheet closes on any pick. Picking the month already shown skips the reload.
        dialog.dismiss()
        if(this.dateIndex == position){
            return
        }else{
            this.dateIndex = position
            binding.orderText.text = monthData[dateIndex].fullLabel
            loadHistory(monthData[dateIndex].rawDate, selectedType, 1)
        }
    }

    /**
     * Clears all four tabs, then selects one, so exactly one tab is selected. The isSelected
     * guards in onClick depend on this.
     */
    private fun selectTab(tab: View) {
        binding.rootLayout.isSelected = false
        binding.emptyLayout.isSelected = false
        binding.footerLayout.isSelected = false
        binding.headerLayout.isSelected = false
        tab.isSelected = true
    }

    /**
     * addItems appends to the current list, while setItems replaces it. Both rebind every row,
     * which the day-label logic needs, because each row depends on the row before it.
     */
    class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.ViewHolder?>() {
        private var items: MutableList<Clover.History>? = mutableListOf()

        fun addItems(items: List<Clover.History>?) {
            this.items!!.addAll(items!!)
            notifyDataSetChanged()
        }
        fun setItems(items : MutableList<Clover.History>?){
            this.items = items
            notifyDataSetChanged()
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val dayWeekText: TextView
            val countText: TextView
            val timeText: TextView
            val pointText: TextView
            val typeText: TextView

            init {
                dayWeekText = itemView.findViewById(R.id.dayweek_textview)!!
                countText  = itemView.findViewById(R.id.cnt_textview)!!
                timeText =itemView.findViewById(R.id.time_textview)!!
                pointText=itemView.findViewById(R.id.point_textview)!!
                typeText = itemView.findViewById(R.id.type_textview)!!
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater =
                LayoutInflater.from(parent.context).inflate(R.layout.my_clover_point_history, parent, false)
            return ViewHolder(inflater)
        }

        /**
         * The date is read as starting with yyyyMMdd: substring(6,8) gives the day of the month,
         * and substring(0,8) gives the whole day. A row whose first eight characters match the
         * previous row's gets a blank day label. The label therefore appears once per run of
         * same-day entries, as long as the items arrive grouped by day.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            //날짜 새로 시작해야 함
            var dateString = "${items!![position].date?.substring(6,8)}" + "." + "${ RemainingTime.getKoreanDayOfWeek(items!![position].date)}" +""
            if(position >0){
                val prevDate = items!![position-1].date?.substring(0,8)
                val currentDate = items!![position].date?.substring(0,8)
                if(prevDate == currentDate){
                    holder.dayWeekText.text = ""
                }else{
                    holder.dayWeekText.text = dateString
                }

            }else{
                holder.dayWeekText.text = dateString
            }

            holder.countText.text = items!![position].count

            // Only the time of day (HH:mm) is shown per row; the date is carried by the day label
            // above.
            val targetDate = RemainingTime(items!![position].date).formatTarget("HH:mm")
            holder.timeText.text = targetDate

            val titleString = getStatusLabel(items!![position].type)
            val titleColor = getStatusColor(items!![position].type)
            holder.typeText.text = titleString
            holder.typeText.setTextColor(holder.itemView.context.getColor(titleColor))

            // The absolute value is formatted, and the sign is added by hand: a point of 1500
            // shows as "+" plus the formatted 1500 plus "C" in dark grey. Any value not above zero
            // takes the minus branch in red.
            val point = AppUtils.formatNumber(Math.abs(items!![position].point))
            if(items!![position].point > 0){
                holder.pointText.setTextColor(holder.itemView.context.getColor(R.color.color_333333))
                holder.pointText.text = "+" + point + "C"
            }else{
                holder.pointText.setTextColor(holder.itemView.context.getColor(R.color.color_ff555f))
                holder.pointText.text = "-" +point + "C"
            }
        }

        /**
         * A null list counts as empty.
         */
        override fun getItemCount() = items?.size ?: 0

    }

    /**
     * Static accessors that let the listener and callback classes reach the activity's private
     * members. setMonthList converts raw yyyyMM strings into YearMonthLabels and replaces the
     * whole list.
     */
    companion object {
        @JvmStatic fun hideLoadingFor(activity: CloverHistoryActivity) = activity.hideLoading()
        @JvmStatic fun showLoadingFor(activity: CloverHistoryActivity) = activity.showLoading()
        @JvmStatic fun getDateIndex(activity: CloverHistoryActivity) = activity.dateIndex
        @JvmStatic fun getPageNumber(activity: CloverHistoryActivity) = activity.pageNumber
        @JvmStatic fun setPageNumber(activity: CloverHistoryActivity, page: Int) { activity.pageNumber = page }
        @JvmStatic fun getAdapter(activity: CloverHistoryActivity) = activity.adapter
        @JvmStatic fun getMonthList(activity: CloverHistoryActivity): List<YearMonthLabels> = activity.monthData
        @JvmStatic fun setMonthList(activity: CloverHistoryActivity, months: List<String>) { activity.monthData = months.map { YearMonthLabels(it) }.toMutableList() }
        @JvmStatic fun getSelectedType(activity: CloverHistoryActivity) = activity.selectedType
        @JvmStatic fun requestCloversFor(activity: CloverHistoryActivity, date: String, type: String, page: Int) = activity.loadHistory(date, type, page)
        @JvmStatic fun getShareUrl(activity: CloverHistoryActivity) = activity.lastDate

        /**
         * Unknown or null codes give an empty label, so the type text is blank for them.
         */
        fun getStatusLabel(code: String?): String {
            return when (code) {
                "0100" -> "적립"
                "0200" -> "사용"
                "0300" -> "전환"
                else -> ""
            }
        }

        // earned entries keep the neutral color, used and converted ones are highlighted
        fun getStatusColor(code: String?): Int {
            // Null and unrecognised codes fall through to the same neutral color as earned
            // entries.
            return when (code) {
                "0100" -> R.color.color_999999
                "0200", "0300" -> R.color.color_ff555f
                else -> R.color.color_999999
            }
        }
    }
}
