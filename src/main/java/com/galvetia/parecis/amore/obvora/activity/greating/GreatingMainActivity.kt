/*
 * Shows a two-tab screen whose first page lists the member's care-food counsellor and plan links,
 * and whose second page holds a fixed info page with three menu cards. The activity's onCreate
 * reads the TYPE extra, then setupTabs builds and styles the tabs, creates both fragments, binds
 * them to the view pager and posts a task that selects tab 0. MyCareFoodFragment receives that
 * TYPE value as its "stage" argument, and the stage decides which counsellor panels are visible.
 * Each lifecycle callback and click handler is bracketed by a matching start/end call on
 * IMQAMpmAgent, including on the paths that throw. The companion's instance points at the most
 * recently created activity.
 */
package com.galvetia.parecis.amore.obvora.activity.greating

import CustomTextView.NotoBoldTextView
import CustomTextView.NotoRegularTextView

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.net.parse.greating.CareFoodMain

import app.adapter.TabFragmentAdapter
import app.ui.databinding.MyInfoBaseBinding
import app.ui.databinding.TabPageBindingBase
import app.greeting.listeners.CounsellorNameEllipsizer
import app.greeting.listeners.EmptyPageChangeListener
import app.greeting.listeners.GreatingTabSelectListener
import app.greeting.listeners.TabSelectTask
import app.util.AppPrefs
import app.util.AppUtils
import app.util.TrackerHelper

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent

import java.util.Objects

/**
 * Handles its own click events; onCreate registers it on the title text and logo image.
 */
class GreatingMainActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: TabPageBindingBase

    /**
     * Created in setupTabs. It holds the two fragments in tab order, with the same two strings
     * used as tab labels.
     */
    private var pagerAdapter: TabFragmentAdapter? = null

    private var tabPosition = 0

    /**
     * Stage read from the TYPE intent extra in onCreate, defaulting to 0. It is forwarded to
     * MyCareFoodFragment.newInstance, so it must be set before setupTabs runs.
     */
    private var type = 0

    /**
     * Chooses between the NotoBoldTextView and NotoRegularTextView classes when styleTab builds a
     * tab's custom view.
     */
    enum class TabTextType {
        BOLD,
        REGULAR
    }

    /**
     * Called once from onCreate after binding and type are set; it reads both. Index 0 of the
     * label list is the care-food page and index 1 is the info page, and the fragments list is
     * built in the same order.
     */
    fun setupTabs() {
        val ingredient = ArrayList<String>()
        ingredient.add("나의 케어푸드")
        ingredient.add("그리팅 안내")
        val tabLayout = binding.tabLayout
        val newTab0 = tabLayout.newTab()
        newTab0.setText(ingredient.get(0))
        tabLayout.addTab(newTab0)

        val newTab1 = tabLayout.newTab()
        newTab1.setText(ingredient.get(1))
        tabLayout.addTab(newTab1)

        tabLayout.setTabMode(TabLayout.MODE_FIXED)


        // The first tab gets the bold text view and every later tab gets the regular one. With the
        // two tabs added above, that is one bold and one regular.
        val tabCount = tabLayout.getTabCount()
        for (i in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                if (i == 0) {
                    styleTab(tab, TabTextType.BOLD)
                } else {
                    styleTab(tab, TabTextType.REGULAR)
                }
            }
        }

        // The listener receives this activity, so it can call back into it, for example styleTab,
        // when the selection changes.
        tabLayout.addOnTabSelectedListener(GreatingTabSelectListener(this))

        val fragments = ArrayList<Fragment>()
        fragments.add(MyCareFoodFragment.newInstance(type))
        fragments.add(GreatingFragment.newInstance())
        pagerAdapter = TabFragmentAdapter(getSupportFragmentManager(), fragments, ingredient)
        val v = binding.viewPager
        v.setAdapter(pagerAdapter)
        v.addOnPageChangeListener(EmptyPageChangeListener())

        // The tab layout is linked to the pager only after the pager has its adapter, so swipes
        // and tab taps stay in sync from here on.
        tabLayout.setupWithViewPager(binding.viewPager)
        // requireNonNull throws a NullPointerException if the layout has no tab at index 0 at this
        // point.
        Objects.requireNonNull(binding.tabLayout.getTabAt(0))!!.select()
        // INVISIBLE keeps the tab strip's space in the layout while hiding it, so the pager does
        // not shift when the strip is shown again.
        tabLayout.setVisibility(View.INVISIBLE)

        // Handler() binds to the current thread's looper, which is the main thread during
        // onCreate. The posted TabSelectTask for index 0 therefore runs only after this setup and
        // the rest of onCreate have returned.
        Handler().post(TabSelectTask(this, 0))
    }

    /**
     * Only btn_back (closes the screen) and share_btn (passes this activity to
     * GreatingIntroActivity.shareInfo) do anything; other ids fall through to the empty branch.
     */
    override fun onClick(v: View) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingMainActivity", "onClick");
        when (v.getId()) {
            R.id.btn_back -> finish()
            R.id.share_btn -> GreatingIntroActivity.shareInfo(this)
            else -> {
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingMainActivity", "onClick");
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState)
        // The binding must exist before setupTabs, which reads tabLayout and viewPager from it.
        binding = DataBindingUtil.setContentView<TabPageBindingBase>(this, R.layout.activity_greating_main)
        binding.titleText.setOnClickListener(this)
        binding.logoImage.setOnClickListener(this)
        // The shared instance is set in onCreate; it is null before any GreatingMainActivity has
        // been created.
        instance = this

        TrackerHelper.sendPageView("마이메인_케어푸드메인(약관동의 회원)", "etc")
        // With no TYPE extra the stage is 0, and setStageVisibility then hides all four counsellor
        // panels.
        type = getIntent().getIntExtra("TYPE", 0)
        setupTabs()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    override fun onResume() {
        // The render measurement opens before super.onResume and closes after the body, so it
        // covers the whole resume step.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume()
        when (tabPosition) {
            else -> {
            }
        }
        AppPrefs.getOpenWebId()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * Replaces the tab's content with a fresh bold or regular text view and copies the tab's own
     * text into it. tab!! throws if the caller passes null.
     */
    fun styleTab(tab: TabLayout.Tab?, type: TabTextType) {
        val textView = if (type == TabTextType.BOLD) NotoBoldTextView(this) else NotoRegularTextView(this)
        // The size is 15dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
        // Clearing the old custom view first means a restyle never keeps a previous text view.
        tab!!.setCustomView(null as View?)
        tab.setCustomView(textView)

        // The layout params are only read after setCustomView. A newly created view has none until
        // it is added to a parent, so reading them earlier would fail.
        textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.setGravity(Gravity.CENTER)

        textView.setTextColor(getColor(R.color.color_000000))
        // The label comes from tab.getText() at call time. A tab whose text is changed later keeps
        // the old label until styleTab is called again.
        textView.setText(tab.getText())
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    /**
     * Info page with no arguments and no state of its own. All its content is fixed text and
     * drawables set in onViewCreated.
     */
    class GreatingFragment : Fragment(), View.OnClickListener {

        companion object {
            fun newInstance(): GreatingFragment {
                val fragment = GreatingFragment()
                fragment.setArguments(Bundle())
                return fragment
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // The measurement tag is the nested class name with dots turned into slashes. That
            // gives the same path form as the literal in onClick, ending in
            // GreatingMainActivity$GreatingFragment.
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(GreatingFragment::class.java.getName().replace(".", "/"), "onCreate");
            super.onCreate(savedInstanceState)
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(GreatingFragment::class.java.getName().replace(".", "/"), "onCreate");
        }

        override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(GreatingFragment::class.java.getName().replace(".", "/"), "onCreateView");
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            val v = inflater.inflate(R.layout.layout_greating_info, group, false)
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(GreatingFragment::class.java.getName().replace(".", "/"), "onCreateView");
            return v

        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        override fun onStart() {
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(GreatingFragment::class.java.getName().replace(".", "/"), "onStart");
            super.onStart()
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(GreatingFragment::class.java.getName().replace(".", "/"), "onStart");
        }

        override fun onResume() {
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(GreatingFragment::class.java.getName().replace(".", "/"), "onResume");
            super.onResume()
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(GreatingFragment::class.java.getName().replace(".", "/"), "onResume");
        }

        /**
         * The three menu containers reuse the child ids iv, tv_name, tv1, tv2 and tv3. Each lookup
         * is therefore scoped to its own container so that every card gets its own text.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            view.findViewById<View>(R.id.btn_share_info).setOnClickListener(this)
            view.findViewById<View>(R.id.btn_question).setOnClickListener(this)
            view.findViewById<View>(R.id.btn_customer_center).setOnClickListener(this)

            var menu1: View? = null
            var menu2: View? = null
            var menu3: View? = null

            menu1 = getView()?.findViewById(R.id.menu_layout_1)
            menu1?.findViewById<ImageView>(R.id.iv)?.setBackgroundResource(R.drawable.img_menu_1)
            // let is called on a possibly null lookup result, so every setter goes through it?. A
            // missing container or child simply skips that text instead of throwing.
            menu1?.findViewById<TextView>(R.id.tv_name).let {
                it?.setText("5찬한식")
                it?.setBackgroundResource(R.drawable.circle_ff555f)
            }

            menu1?.findViewById<TextView>(R.id.tv1).let {
                it?.setText("당질 줄이고 건강나이 줄여주는")
            }
            menu1?.findViewById<TextView>(R.id.tv2).let {
                it?.setText("미당식단")
            }
            menu1?.findViewById<TextView>(R.id.tv3).let {
                it?.setText("#당질은낮추고맛은지키고 #균형잡힌저염저당식")
            }

            menu2 = getView()?.findViewById(R.id.menu_layout_2)
            menu2?.findViewById<ImageView>(R.id.iv)?.setBackgroundResource(R.drawable.img_menu_2)
            menu2?.findViewById<TextView>(R.id.tv_name).let {
                it?.setText("6찬한식")
                it?.setBackgroundResource(R.drawable.circle_ff555f)
            }

            menu2?.findViewById<TextView>(R.id.tv1).let {
                it?.setText("영양 채우고 체력 올려주는")
            }
            menu2?.findViewById<TextView>(R.id.tv2).let {
                it?.setText("바이탈식단")
            }
            menu2?.findViewById<TextView>(R.id.tv3).let {
                it?.setText("#건강도시락 #튼튼하고건강한식단")
            }

            menu3 = getView()?.findViewById(R.id.menu_layout_3)
            menu3?.findViewById<ImageView>(R.id.iv)?.setBackgroundResource(R.drawable.img_menu_3)
            menu3?.findViewById<TextView>(R.id.tv_name).let {
                it?.setText("샐러드")
                // The third card uses the circle_ff853c badge background; the first two share
                // circle_ff555f.
                it?.setBackgroundResource(R.drawable.circle_ff853c)
            }

            menu3?.findViewById<TextView>(R.id.tv1).let {
                it?.setText("칼로리는 낮추고 포만감은 높인")
            }
            menu3?.findViewById<TextView>(R.id.tv2).let {
                it?.setText("뷰티식단")
            }
            menu3?.findViewById<TextView>(R.id.tv3).let {
                it?.setText("#칼로리조절 #가볍지만든든하게")
            }

        }

        override fun onClick(v: View) {
            IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingMainActivity\$GreatingFragment", "onClick");
            // Called for every click before dispatch, passing the clicked view and 1000.
            AppUtils.disableClickTemporarily(v, 1000)
            when (v.getId()) {
                // getContext()!! throws if the fragment is no longer attached when the click
                // arrives.
                R.id.btn_customer_center -> GreatingIntroActivity.openCustomerCenter(getContext()!!)
                R.id.btn_question -> {
                }
                R.id.btn_share_info -> GreatingIntroActivity.shareInfo(getContext()!!)
            }
            IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingMainActivity\$GreatingFragment", "onClick");
        }
    }

    /**
     * Counsellor page. The stage argument chooses which panels show, and the stored CareFoodMain
     * fills the counsellor name, office and phone.
     */
    class MyCareFoodFragment : Fragment(), View.OnClickListener {
        /**
         * Read from the arguments on each access, with 0 when there are no arguments. It is only
         * ever set through newInstance.
         */
        private val stage: Int get() = getArguments()?.getInt("stage") ?: 0
        /**
         * First read when the fragment object is constructed, then read again on every
         * updateCounsellorInfo call, so it follows later changes to AppPrefs.
         */
        private var careFood: CareFoodMain? = AppPrefs.getCareFoodMain()
        /**
         * Assigned in onCreateView. updateCounsellorInfo reads it, so that method must not run
         * before the view exists.
         */
        lateinit var binding: MyInfoBaseBinding

        companion object {
            fun newInstance(stage: Int): MyCareFoodFragment {
                val fragment = MyCareFoodFragment()
                fragment.setArguments(Bundle().apply { putInt("stage", stage) })
                return fragment
            }

            /**
             * Both helpers start GreatingWebActivity with a "view_id" extra. Passing
             * R.id.plan_layout here gives the web screen the same value that startWebWithView
             * sends when the plan row is tapped.
             */
            fun startWebWithId(context: Context, id: Int) {
                val intent = Intent(context, GreatingWebActivity::class.java)
                intent.putExtra("view_id", id)
                context.startActivity(intent)
            }

            fun startWebWithView(context: Context, v: View) {
                val intent = Intent(context, GreatingWebActivity::class.java)
                intent.putExtra("view_id", v.getId())
                context.startActivity(intent)
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(MyCareFoodFragment::class.java.getName().replace(".", "/"), "onCreate");
            super.onCreate(savedInstanceState)
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MyCareFoodFragment::class.java.getName().replace(".", "/"), "onCreate");
        }

        override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(MyCareFoodFragment::class.java.getName().replace(".", "/"), "onCreateView");
            binding = DataBindingUtil.inflate<MyInfoBaseBinding>(inflater, R.layout.fragment_carefood, group, false)
            val view = binding.getRoot()
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MyCareFoodFragment::class.java.getName().replace(".", "/"), "onCreateView");
            return view
        }

        /**
         * Listeners are attached before setStageVisibility hides panels. A hidden view keeps its
         * listener and simply cannot be tapped until it is shown.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            view.findViewById<View>(R.id.plan_layout).setOnClickListener(this)
            view.findViewById<View>(R.id.order_layout).setOnClickListener(this)
            view.findViewById<View>(R.id.btn_change).setOnClickListener(this)
            view.findViewById<View>(R.id.phone_layout).setOnClickListener(this)
            view.findViewById<View>(R.id.tv_select).setOnClickListener(this)
            view.findViewById<View>(R.id.tv_check).setOnClickListener(this)
            view.findViewById<View>(R.id.ll_change).setOnClickListener(this)
            setStageVisibility(view, stage)
            updateCounsellorInfo()
        }

        override fun onClick(v: View) {
            IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingMainActivity\$MyCareFoodFragment", "onClick");
            AppUtils.disableClickTemporarily(v, 1000)
            var intent: Intent
            when (v.getId()) {
                // btn_change opens GreatingCounsellorChangeList with no extras, while ll_change
                // opens GreatingSelCounsellorList with TYPE set to "CHANGE". ll_change is only
                // visible at stage 3.
                R.id.btn_change -> {
                    intent = Intent(getActivity(), GreatingCounsellorChangeList::class.java)
                    startActivity(intent)
                }
                R.id.ll_change -> {
                    intent = Intent(getContext(), GreatingSelCounsellorList::class.java)
                    intent.putExtra("TYPE", "CHANGE")
                    startActivity(intent)
                }
                // The clicked row's own id becomes the view_id, so one branch serves both rows.
                // When the fragment is detached, the event is ended first so the start/end pair
                // stays closed, and then a TypeCastException is thrown.
                R.id.order_layout, R.id.plan_layout -> {
                    val context = getActivity()
                    if (context != null) {
                        startWebWithView(context, v)
                    } else {
                        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingMainActivity\$MyCareFoodFragment", "onClick");
                        throw TypeCastException("null cannot be cast to non-null type android.content.Context")
                    }
                }
                R.id.phone_layout -> {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call. The number is taken from the greating_phone_number string
                    // resource.
                    val dialIntent = Intent(
                        "android.intent.action.DIAL",
                        Uri.parse(
                            "tel:" + getResources().getText(R.string.greating_phone_number)
                        )
                    )
                    startActivity(dialIntent)
                }
                // tv_check and tv_select open the same register screen and differ only in
                // VIEW_TYPE: "Y" for check and "N" for select.
                R.id.tv_check -> {
                    intent = Intent(getContext(), GreatingCounsellorRegister::class.java)
                    intent.putExtra("VIEW_TYPE", "Y")
                    startActivity(intent)
                }
                R.id.tv_select -> {
                    intent = Intent(getContext(), GreatingCounsellorRegister::class.java)
                    intent.putExtra("VIEW_TYPE", "N")
                    startActivity(intent)
                }
            }
            IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingMainActivity\$MyCareFoodFragment", "onClick");
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        override fun onStart() {
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(MyCareFoodFragment::class.java.getName().replace(".", "/"), "onStart");
            super.onStart()
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MyCareFoodFragment::class.java.getName().replace(".", "/"), "onStart");
        }

        override fun onResume() {
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(MyCareFoodFragment::class.java.getName().replace(".", "/"), "onResume");
            super.onResume()
            // Refreshing here picks up a counsellor chosen or changed on the screens this fragment
            // opens, once the user returns.
            updateCounsellorInfo()
            // When the care-food flag is set, clear it and open the plan page once
            val isTabCho = AppPrefs.getString("CARE_FOOD_KEY")
            if (!(isTabCho == null || isTabCho.length == 0) && AppPrefs.getString("CARE_FOOD_KEY") == "Y") {
                AppPrefs.setString("CARE_FOOD_KEY", "N")
                val context = getActivity()
                if (context != null) {
                    // The flag is already set to "N" before this call, so coming back from the web
                    // screen does not trigger a second launch.
                    startWebWithId(context, R.id.plan_layout)
                } else {
                    IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MyCareFoodFragment::class.java.getName().replace(".", "/"), "onResume");
                    throw TypeCastException("null cannot be cast to non-null type android.content.Context")
                }
            }
            IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MyCareFoodFragment::class.java.getName().replace(".", "/"), "onResume");
        }

        /**
         * Reloads CareFoodMain from AppPrefs and writes the name line and the office/phone block.
         * A null anywhere in the response-to-counselor chain reaches the text as the string
         * "null".
         */
        fun updateCounsellorInfo() {
            careFood = AppPrefs.getCareFoodMain()
            binding.counsellorName.setText(this.careFood?.getResponse()?.getCounselorInfo()?.getCnsrPrtnNm() + " 카운셀러")
            // The ellipsizer is posted to the name view's queue, so it runs only after this method
            // and the current lifecycle callback have returned.
            binding.counsellorName.post(CounsellorNameEllipsizer(this))
            val counsellorOffice = binding.counsellorOffice
            // The office block is two lines: the agency formal name, a newline, then the
            // counsellor's number passed through AppUtils.formatPhoneNumber.
            val sb = StringBuilder().append(this.careFood?.getResponse()?.getCounselorInfo()?.getAgncFormalNm()).append("\n").append(
                AppUtils.formatPhoneNumber(this.careFood?.getResponse()?.getCounselorInfo()?.getCnsrHpNo())
            )
            counsellorOffice.setText(sb.toString())
        }

        /**
         * All four panels are hidden first, and then only the ones for this stage are shown. For
         * example, stage 2 shows only ll_check, stage 3 shows ll_counsel_info and ll_change, and 0
         * or any value outside 1–3 leaves all four hidden.
         */
        fun setStageVisibility(view: View, stage: Int) {
            view.findViewById<LinearLayout>(R.id.ll_select).setVisibility(View.GONE)
            view.findViewById<LinearLayout>(R.id.ll_check).setVisibility(View.GONE)
            view.findViewById<LinearLayout>(R.id.ll_counsel_info).setVisibility(View.GONE)
            view.findViewById<LinearLayout>(R.id.ll_change).setVisibility(View.GONE)
            when (stage) {
                1 -> view.findViewById<LinearLayout>(R.id.ll_select).setVisibility(View.VISIBLE)
                2 -> view.findViewById<LinearLayout>(R.id.ll_check).setVisibility(View.VISIBLE)
                3 -> {
                    view.findViewById<LinearLayout>(R.id.ll_counsel_info).setVisibility(View.VISIBLE)
                    view.findViewById<LinearLayout>(R.id.ll_change).setVisibility(View.VISIBLE)
                }
            }
        }
    }

    companion object {
        var instance: GreatingMainActivity? = null
    }


}
