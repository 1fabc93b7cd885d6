/*
 * Shows the signed-in member's point history one month at a time, filtered by a type code, in a
 * paged RecyclerView. onCreate builds a list of the last 12 months, with index 0 as the current
 * month, and wires the header, the month bottom sheet, the scroll listener and the adapter. Every
 * change of month (the arrows or the picker) or of type tab calls requestPoints for page 1, using
 * the shared dateIndex and selectedType. Its response goes to PointHistoryResponseCallback. The
 * companion's static accessors let that callback and the scroll listener read and update
 * dateIndex, pageNumber, scrollOffset and the adapter.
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
import app.screen.ReceiverHostActivity
import app.obvora.history.listeners.PointHistoryFinishListener
import app.obvora.history.listeners.PointHistoryResponseCallback
import app.obvora.history.listeners.PointPageScrollListener
import app.ui.databinding.ContentPageBinding
import app.counsellor.yearmonth.YearMonthLabels
import app.curation.adapter.BottomLayoutAdapter
import app.util.AppUtils
import app.util.DateUtils
import app.util.RemainingTime
import app.util.TrackerHelper
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.dto.point.Point
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent

/**
 * <pre>
 * 나의 > 뷰티포인트 내역
 * </pre>
 */
class PointHistoryActivity : ReceiverHostActivity(),
    View.OnClickListener, BottomLayoutAdapter.OnLayoutSelectListener {
    /**
     * Assigned in onCreate; being lateinit, any use before setContentView runs throws.
     */
    lateinit var binding: ContentPageBinding
    /**
     * Holds exactly 12 entries once onCreate finishes; every later access unwraps it with !!, so
     * it must not be read before onCreate.
     */
    var monthList: MutableList<YearMonthLabels>? = null

    /**
     * Inflated once and reused by every showMonthPicker call, which looks up its RecyclerView
     * again each time.
     */
    private var bottomSheetView: View? = null

    private var monthDialog: BottomSheetDialog? = null

    /**
     * Created in onCreate and also handed out through the companion's getAdapter.
     */
    var adapter: PointAdapter? = null

    /**
     * Index into monthList, where 0 is the current month and 11 the oldest; the arrows and
     * onItemSelected keep it within 0 to size-1.
     */
    var dateIndex: Int = 0

    /**
     * Not read or written in this class itself; only the companion's getPageNumber and
     * setPageNumber touch it.
     */
    var pageNumber: Int = 0

    /**
     * Like pageNumber, it is only reached through the companion's getScrollOffset and
     * setScrollOffset.
     */
    var scrollOffset: Int = 0

    /**
     * 포인트 적립 구분에 따른 코드
     */
    private val codeAll: String = "0" // 0 : 전체
    /**
     * These are the same codes getTypeLabel and getTypeColor switch on, and onBindViewHolder
     * compares a row's type with "10" directly.
     */
    private val codeSave: String = "10" // 10 : 적립
    private val codeUse: String = "20" // 20 : 사용
    private val codeChange: String = "30" // 30 : 소멸

    /**
     * Sent as tlmcCd with every request; only the four type tabs change it, so stepping to another
     * month keeps the current filter.
     */
    var selectedType: String = this.codeAll


    /* (non-Javadoc)
     * @see ReceiverHostActivity#onCreate(android.os.Bundle)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // startRender comes before super.onCreate and endRender is the last statement, so the
        // measured span covers the whole setup, including the first request.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_point_history)

        TrackerHelper.sendPageView("나의 클로버", "My clover")

        // Header 설정
        this.binding.includedHeader.backButton.setOnClickListener(PointHistoryFinishListener(this))
        this.binding.includedHeader.titleText.text = "뷰티포인트 내역"

        // Bottom Sheet 화면 초기화
        this.bottomSheetView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_clover_point, null)
        this.monthDialog = BottomSheetDialog(this)
        // The dialog is built once here; showMonthPicker only refreshes the list inside it and
        // shows it.
        monthDialog!!.setContentView(bottomSheetView!!)

        // 하단 페이징 처리 설정
        this.binding.scrollView.setOnScrollChangeListener(
            PointPageScrollListener(
                this,
                binding.listView.getLayoutManager() as LinearLayoutManager?
            )
        )

        // Adapter 설정
        this.adapter = PointAdapter()
        this.binding.listView.setAdapter(adapter)

        // 하단의 년/월 선택 항목 생성
        this.monthList = ArrayList<YearMonthLabels>()
        // The range 0..11 yields 12 entries; cnt * -1 shifts back from now, so cnt = 3 gives the
        // month three before the current one, formatted as yyyyMM.
        for (cnt in 0..11) {
            monthList!!.add(
                YearMonthLabels(
                    DateUtils.formatNowPlusMonths(
                        "yyyyMM",
                        cnt * -1
                    )
                )
            )
        }
        // dateIndex is still 0 here, so the footer starts on the current month's label.
        this.binding.footerTextSecond.text = monthList!![this.dateIndex].fullLabel

        // 최초 데이터 요청
        this.binding.relativeLayout.performClick()
        // Paired with startRender at the top of onCreate.
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    /**
     * <pre>
     * Loading 화면 실행
     * </pre>
     *
     */
    fun showLoading() {
        // The loading drawable is set as the background on each call before it is started, so the
        // cast on the next lines holds.
        this.binding.optionLayout.visibility = View.VISIBLE
        this.binding.badgeImage.setBackgroundResource(R.drawable.animation_loading)
        val loadingAnim: AnimationDrawable = this.binding.badgeImage.background as AnimationDrawable
        loadingAnim.start()
    }


    /**
     * <pre>
     * Loading 화면 정지처리
     * </pre>
     *
     */
    fun hideLoading() {
        this.binding.optionLayout.visibility = View.GONE
        // The cast assumes showLoading has already put the animation drawable in the background,
        // so this must only follow a showLoading call.
        val loadingAnim: AnimationDrawable = this.binding.badgeImage.background as AnimationDrawable
        loadingAnim.stop()
    }


    /**
     * <pre>
     * 년/월 선택 화면 Dialoge 이동
     * </pre>
     *
     */
    private fun showMonthPicker() {
        // A new BottomLayoutAdapter is built on every open and given the current dateIndex, and
        // the list scrolls to that row, so the open sheet always reflects the month shown in the
        // footer.
        val recyclerView = bottomSheetView!!.findViewById<View>(R.id.month_recyclerview) as RecyclerView
        val adapter = BottomLayoutAdapter(this, this.monthList, dateIndex)

        recyclerView.setAdapter(adapter)
        recyclerView.scrollToPosition(dateIndex)

        // With the activity as listener, a tap on a month ends in onItemSelected.
        adapter.setListener(this)

        monthDialog!!.show()
    }


    /**
     * <pre>
     * 탭 이동
     * </pre>
     *
     * @param target
     */
    private fun selectTab(target: View) {
        // All four tab views are cleared first, so exactly one is selected afterwards; onClick
        // reads that selected state to skip taps on the tab that is already active.
        this.binding.relativeLayout.setSelected(false)
        this.binding.actionLayout.setSelected(false)
        this.binding.footerLayout.setSelected(false)
        this.binding.rootRelativeLayout.setSelected(false)

        target.setSelected(true)
    }


    /**
     * <pre>
     * 월별, 구분별 데이터 요청
     * </pre>
     *
     * @param strYM
     * @param type
     * @param pageNo
     */
    fun requestPoints(strYM: String, type: String, pageNo: Int) {
        // For page 1 the pageNo key is left out, so a first-page request carries only searchYm and
        // tlmcCd; page 3, for example, adds pageNo = "3".
        val paramMap = HashMap<String, String>()
        paramMap.put("searchYm", strYM)
        paramMap.put("tlmcCd", type)
        if (pageNo > 1) {
            paramMap.put("pageNo", pageNo.toString())
        }

        // The fragment manager is passed only for page 1 and later pages pass null; the callback
        // receives pageNo so it can tell a first page from an appended one.
        AsyncCall<Point>().enqueue(
            NetworkModule.encryptBeautyQAPI().pointHist(paramMap),
            PointHistoryResponseCallback(this, pageNo),
            if (pageNo == 1) supportFragmentManager else null
        )
    }



    /**
     * The event is opened before the when and closed after it, so every branch, including one that
     * does nothing, is measured.
     */
    override fun onClick(v: View) {
        IMQAMpmAgent.getInstance()
            .startEvent("com/galvetia/parecis/amore/obvora/activity/my/point/PointHistoryActivity", "onClick")

        when (v.getId()) {
            R.id.yyyyMM -> this.showMonthPicker()
            R.id.arrowRight -> if (dateIndex > 0) {
                // Index 0 is the current month and higher indexes go back in time, so the right
                // arrow moves forward by decreasing the index; it does nothing at index
                // 0.
                dateIndex--
                this.binding.footerTextSecond.text = monthList!![this.dateIndex].fullLabel
                this.requestPoints(this.monthList!!.get(this.dateIndex).rawDate, selectedType, 1)
            }

            R.id.arrowLeft -> if (dateIndex < monthList!!.size - 1) {
                // The left arrow steps one month further back; the list holds only 12 months
                // (indexes 0–11) and it does nothing at the last one.
                dateIndex++
                this.binding.footerTextSecond.text = monthList!!.get(this.dateIndex).fullLabel
                this.requestPoints(this.monthList!!.get(this.dateIndex).rawDate, selectedType, 1)
            }

            // Each tab branch works the same way: a tap on the tab that is already selected does
            // nothing, and otherwise it marks the tab, stores its code and reloads page 1 of the
            // current month.
            R.id.allBtn -> {
                if (!this.binding.relativeLayout.isSelected()) {
                    this.selectTab(this.binding.relativeLayout)
                    this.selectedType = codeAll
                    this.requestPoints(this.monthList!!.get(this.dateIndex).rawDate, selectedType, 1)
                }
            }

            // useBtn maps to footerLayout and code 20, saveBtn to actionLayout and code 10, and
            // changeBtn to rootRelativeLayout and code 30.
            R.id.useBtn -> {
                if (!this.binding.footerLayout.isSelected()) {
                    this.selectTab(this.binding.footerLayout)
                    this.selectedType = codeUse
                    this.requestPoints(this.monthList!!.get(this.dateIndex).rawDate, selectedType, 1)
                }
            }

            R.id.saveBtn -> {
                if (!this.binding.actionLayout.isSelected()) {
                    this.selectTab(this.binding.actionLayout)
                    this.selectedType = codeSave
                    this.requestPoints(this.monthList!!.get(this.dateIndex).rawDate, selectedType, 1)
                }
            }

            R.id.changeBtn -> {
                if (!this.binding.rootRelativeLayout.isSelected()) {
                    this.selectTab(this.binding.rootRelativeLayout)
                    this.selectedType = codeChange
                    this.requestPoints(this.monthList!!.get(this.dateIndex).rawDate, selectedType, 1)
                }
            }
        }
        IMQAMpmAgent.getInstance()
            .endEvent("com/galvetia/parecis/amore/obvora/activity/my/point/PointHistoryActivity", "onClick")
    }


    /* (non-Javadoc)
     * @see BottomLayoutAdapter.OnLayoutSelectListener#onItemSelected(int)
     */
    override fun onItemSelected(position: Int) {
        // The dialog is dismissed before the check, so picking the month already shown still
        // closes the sheet but sends no request.
        this.monthDialog!!.dismiss()

        if (this.dateIndex == position) {
            return
        }

        // Choosing a month from the list keeps the selected type and restarts at page 1, as the
        // arrows do.
        this.dateIndex = position
        this.binding.footerTextSecond.text = monthList!!.get(this.dateIndex).fullLabel
        this.requestPoints(this.monthList!!.get(this.dateIndex).rawDate, selectedType, 1)
    }


    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }


    /* (non-Javadoc)
     * @see android.app.Activity#onStart()
     */
    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    /**
     * <pre>
     * 내부 Adapter 정의
     * </pre>
     *
     */
    class PointAdapter : RecyclerView.Adapter<PointAdapter.PointViewHolder>() {
        /**
         * Starts empty but can become null through setItems; getItemCount treats null as 0, while
         * addItems and onBindViewHolder unwrap it with !!.
         */
        private var items: MutableList<Point.PointData>? = ArrayList<Point.PointData>()

        override fun getItemCount(): Int {
            return if (this.items == null) 0 else this.items!!.size
        }

        /**
         * <pre>
         * Adapter의 데이터 설정
         * </pre>
         *
         * @param list
         */
        fun setItems(list: MutableList<Point.PointData>?) {
            // The adapter keeps the caller's list object itself, so a later addItems appends into
            // that same list.
            this.items = list
            notifyDataSetChanged()
        }


        /**
         * <pre>
         * 스크롤시에 데이터 추가
         * </pre>
         *
         * @param list
         */
        fun addItems(list: MutableList<Point.PointData>?) {
            // Appends a further page, and notifyDataSetChanged then rebinds every row, not only
            // the new ones.
            this.items!!.addAll(list!!)
            notifyDataSetChanged()
        }


        /* (non-Javadoc)
         * @see androidx.recyclerview.widget.RecyclerView.Adapter#onCreateViewHolder(android.view.ViewGroup, int)
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
            val v: View = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.my_clover_point_history, parent, false
            )
            return PointViewHolder(v)
        }


        /* (non-Javadoc)
         * @see androidx.recyclerview.widget.RecyclerView.Adapter#onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder, int)
         */
        override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
            // The row's date and time are joined into one string; substring(6, 8) takes its 7th
            // and 8th characters, so date must have at least 8 characters, and for a yyyyMMdd date
            // these are the day of the month.
            val curDate = this.items!!.get(position).date + this.items!!.get(position).time
            val dayOfWeek =
                curDate.substring(6, 8) + "." + RemainingTime.getKoreanDayOfWeek(curDate)
            // The day label appears only on the first row of each date: for rows dated A, A, B,
            // rows 0 and 2 show it and row 1 is blanked.
            if (position > 0) {
                if (this.items!!.get(position - 1).date == this.items!!.get(position).date) {
                    holder.dayWeekText.text = ""
                } else {
                    holder.dayWeekText.text = dayOfWeek
                }
            } else {
                holder.dayWeekText.text = dayOfWeek
            }
            holder.countText.text = this.items!!.get(position).count
            holder.timeText.text = RemainingTime(curDate).formatTarget("HH:mm")

            // 유형에 따른 표시 유형/컬러 변경
            val typeColorId: Int = getTypeColor(this.items!!.get(position).type)
            holder.typeText.text = getTypeLabel(this.items!!.get(position).type)
            holder.typeText.setTextColor(holder.itemView.getContext().getColor(typeColorId))

            // 유형에 따른 포인트 컬러 변경
            var pointColor: Int = holder.itemView.getContext().getColor(R.color.color_ff555f)
            if ("10" == this.items!!.get(position).type) {
                pointColor = holder.itemView.getContext().getColor(R.color.color_333333)
            }
            // The absolute value is formatted and the sign comes from the raw amount, so -1500
            // shows as "-" plus the formatted 1500 plus "P"; any amount that is not positive, 0
            // included, gets '-'.
            val point: String =
                AppUtils.formatNumber(Math.abs(this.items!!.get(position).point))
            holder.pointText.text =
                (if (this.items!!.get(position).point > 0) '+' else '-') + point + "P"
            holder.pointText.setTextColor(pointColor)
        }


        /**
         * <pre>
         * ViewHolder 정의
         * </pre>
         *
         */
        inner class PointViewHolder : RecyclerView.ViewHolder {
            /**
             * All five views are looked up once when the holder is created and reused for every
             * row bound to it.
             */
            var dayWeekText: TextView
            var timeText: TextView
            var countText: TextView
            var pointText: TextView
            var typeText: TextView


            constructor(itemView: View) : super(itemView) {
                this.dayWeekText = itemView.findViewById<View>(R.id.dayweek_textview) as TextView
                this.countText = itemView.findViewById<View>(R.id.cnt_textview) as TextView
                this.timeText = itemView.findViewById<View>(R.id.time_textview) as TextView
                this.pointText = itemView.findViewById<View>(R.id.point_textview) as TextView
                this.typeText = itemView.findViewById<View>(R.id.type_textview) as TextView
            }
        }
    }


    /**
     * <pre>
     * 뷰티포인트 얻기 유형
     * </pre>
     *
     */
    companion object {
        /**
         * These static wrappers let code outside the activity reach its loading overlay and its
         * paging state without access to the instance's members.
         */
        @JvmStatic fun hideLoadingFor(activity: PointHistoryActivity) = activity.hideLoading()
        @JvmStatic fun showLoadingFor(activity: PointHistoryActivity) = activity.showLoading()
        @JvmStatic fun getDateIndex(activity: PointHistoryActivity) = activity.dateIndex
        @JvmStatic fun getPageNumber(activity: PointHistoryActivity) = activity.pageNumber
        @JvmStatic fun setPageNumber(activity: PointHistoryActivity, page: Int) { activity.pageNumber = page }
        @JvmStatic fun getScrollOffset(activity: PointHistoryActivity) = activity.scrollOffset
        @JvmStatic fun setScrollOffset(activity: PointHistoryActivity, offset: Int) { activity.scrollOffset = offset }
        @JvmStatic fun getAdapter(activity: PointHistoryActivity) = activity.adapter
        @JvmStatic fun getMonthList(activity: PointHistoryActivity) = activity.monthList
        @JvmStatic fun getSelectedType(activity: PointHistoryActivity) = activity.selectedType
        /**
         * Forwards to requestPoints unchanged, so a page number above 1 from the caller adds
         * pageNo to the request.
         */
        @JvmStatic fun requestPointsFor(activity: PointHistoryActivity, date: String, type: String, page: Int) = activity.requestPoints(date, type, page)
        /**
         * <pre>
         * 포인트 유형별 텍스트값
         * </pre>
         *
         * @param typeCode
         * @return
         */
        fun getTypeLabel(typeCode: String?) = when (typeCode) {
            "10" -> "적립"
            "20" -> "사용"
            "30" -> "소멸"
            else -> ""
        }


        /**
         * <pre>
         * 포인트 유형별 색상
         * </pre>
         *
         * @param typeCode
         * @return
         */
        fun getTypeColor(typeCode: String?) = when (typeCode) {
            "10" -> R.color.color_999999
            "20", "30" -> R.color.color_ff555f
            else -> R.color.color_999999
        }
    }
}
