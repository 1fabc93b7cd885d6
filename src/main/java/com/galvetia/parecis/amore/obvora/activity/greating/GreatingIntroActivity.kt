/*
 * Runs an intro screen for a meal-subscription sign-up flow, with three fixed menu cards, share
 * and support buttons, and a bottom sheet that drives the next step. onCreate wires every
 * clickable view to onClick and builds the BottomSheetDialog, whose integer result picks a web
 * page, the condition screen or a join request. Network calls go through AsyncCall, and the
 * callback objects receive this activity, so their results land back on it. The companion object
 * exposes the live instance and holds share and support helpers that only need a Context.
 */
package com.galvetia.parecis.amore.obvora.activity.greating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil

import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.activity.my.usercenter.UserCenterActivity
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule

import app.databinding.ViewIds
import app.ui.databinding.GreetingBindingBase
import app.dialog.BottomSheetDialog
import app.greeting.listeners.GreatingIntroCallback
import app.greeting.listeners.IntroRouteCallback
import app.greeting.listeners.IntroTypeCallback
import app.util.AppUtils
import app.util.TrackerHelper
import app.util.ViewUrlMapper

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent

/**
 * The activity is its own click listener, so every view registered in onCreate is routed through
 * the single when in onClick.
 */
class GreatingIntroActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding : GreetingBindingBase
    lateinit var type : String
    /**
     * Read only by dialog result 2 and assigned nowhere in this class, so it must be set from
     * outside before that branch runs or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var counsellorType : String
    lateinit var dialog : BottomSheetDialog

    fun requestJoinGreating() {
        AsyncCall<Any>().enqueue(NetworkModule.beautyQAPI().getJoinGreatingV2(),IntroTypeCallback(this))
    }

    /**
     * GreatingIntroCallback receives this activity so the response can be applied to it after the
     * call completes.
     */
    fun requestCounselorList() {
        AsyncCall<Any>().enqueue(NetworkModule.beautyQAPI().getGreatingCounselorList(),GreatingIntroCallback(this))
    }

    override fun onClick(v: View) {
        // startEvent and endEvent bracket the whole handler under the same class path and method
        // name, so a new branch must not return early and skip endEvent.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingIntroActivity", "onClick")
        when (v.id) {
            R.id.btn_back -> finish()
            R.id.btn_customer_center -> openCustomerCenter(this)
            // This branch only records a tracking event and opens nothing.
            R.id.btn_question -> {
                TrackerHelper.sendClickEvent("마이메인_케어푸드메인","etc","케어푸드","궁금사항","")
            }
            R.id.btn_share_info -> {
                TrackerHelper.sendClickEvent("마이메인_케어푸드메인","etc","케어푸드","정보 공유하기","")
                shareInfo(this)
            }
            R.id.greation_start -> {
                TrackerHelper.sendClickEvent("마이메인_케어푸드메인","etc","케어푸드","그리팅시작하기","")
                // The list request is enqueued before the sheet is shown, so the sheet can appear
                // before the response arrives.
                requestCounselorList()
                dialog.show(supportFragmentManager,"BottomSheetDialog")
            }
            R.id.share_btn -> {
                TrackerHelper.sendClickEvent("마이메인_케어푸드메인","etc","케어푸드","공유하기","")
                shareInfo(this)
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingIntroActivity", "onClick")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        // Assigned before super.onCreate so getActivity returns this screen from the earliest
        // point of creation.
        instance = this
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_greating_intro)

        binding.bgImage.setOnClickListener(this)
        binding.bottomLayout.setOnClickListener(this)
        binding.greetingCard.setOnClickListener(this)

        // These three buttons sit inside the divider layout, so they are looked up there rather
        // than through generated binding fields.
        binding.divider.findViewById<CardView>(ViewIds.btn_share_info).setOnClickListener(this)
        binding.divider.findViewById<CardView>(ViewIds.btn_question).setOnClickListener(this)
        binding.divider.findViewById<CardView>(ViewIds.btn_customer_center).setOnClickListener(this)

        // Each menu card reuses one item layout, so the same child ids are looked up inside each
        // card root, and safe calls skip any card or child that is absent.
        binding.divider.findViewById<View>(R.id.menu_layout_1)?.run {
            findViewById<ImageView>(R.id.iv)?.setBackgroundResource(R.drawable.img_menu_1)
            findViewById<TextView>(R.id.tv_name)?.run {
                text = "5찬한식"
                setBackgroundResource(R.drawable.circle_ff555f)
            }
            findViewById<TextView>(R.id.tv1)?.text = "당질 줄이고 건강나이 줄여주는"
            findViewById<TextView>(R.id.tv2)?.text = "미당식단"
            findViewById<TextView>(R.id.tv3)?.text = "#당질은낮추고맛은지키고 #균형잡힌저염저당식"
        }

        binding.divider.findViewById<View>(R.id.menu_layout_2)?.run {
            findViewById<ImageView>(R.id.iv)?.setBackgroundResource(R.drawable.img_menu_2)
            findViewById<TextView>(R.id.tv_name)?.run {
                text = "6찬한식"
                setBackgroundResource(R.drawable.circle_ff555f)
            }
            findViewById<TextView>(R.id.tv1)?.text = "영양 채우고 체력 올려주는"
            findViewById<TextView>(R.id.tv2)?.text = "바이탈식단"
            findViewById<TextView>(R.id.tv3)?.text = "#건강도시락 #튼튼하고건강한식단"
        }

       binding.divider.findViewById<View>(R.id.menu_layout_3)?.run {
            findViewById<ImageView>(R.id.iv)?.setBackgroundResource(R.drawable.img_menu_3)
            findViewById<TextView>(R.id.tv_name)?.run {
                text = "샐러드"
                setBackgroundResource(R.drawable.circle_ff853c)
            }
            findViewById<TextView>(R.id.tv1)?.text = "칼로리는 낮추고 포만감은 높인"
            findViewById<TextView>(R.id.tv2)?.text = "뷰티식단"
            findViewById<TextView>(R.id.tv3)?.text = "#칼로리조절 #가볍지만든든하게"
        }

        // TYPE decides both whether the sheet opens at once and how result 3 joins.
        type = intent.getStringExtra("TYPE")

        // Results 0 and 1 open the same WebViewActivity with different URL extras, 2 opens the
        // condition screen, 3 starts a join, and any other value does nothing.
        dialog = BottomSheetDialog({ result ->
            if (result == 0 || result == 1) {
                var intent = Intent(this, WebViewActivity::class.java)
                if (result == 0) {
                    intent.putExtra("URL", "https://newnext.beautyshop.example/hdfood/html/useAgree.html")
                } else {
                    intent.putExtra("URL", "https://newnext.beautyshop.example/hdfood/html/information.html")
                }
                startActivity(intent)
            } else if (result == 2) {
                val intent = Intent(this, GreatingConditionActivity::class.java)
                intent.putExtra("TYPE", counsellorType)
                startActivity(intent)
            } else if (result == 3) {
                // For type BQR_GRT_0001 the join goes through getJoinGreatingV2 without a partner
                // id, and the return@ label exits only the lambda.
                if(type == "BQR_GRT_0001") {
                    requestJoinGreating()
                    return@BottomSheetDialog
                }
                // Here intent is the activity's launching Intent, because the local intent
                // variables belong only to the other branches; for example, if ID holds "A12", the
                // join body becomes cnsrPrtnId=A12.
                var id = intent.getStringExtra("ID")
                joinGreating(id)
            }
        })

        // For BQR_GRT_0005 or POPUP the sheet opens as soon as the screen is created; both
        // branches send the same page view.
        if (type == "BQR_GRT_0005" || type == "POPUP") {
            dialog.show(supportFragmentManager,"BottomSheetDialog")
            TrackerHelper.sendPageView("마이메인_케어푸드메인","etc")
        } else {
            TrackerHelper.sendPageView("마이메인_케어푸드메인","etc")
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    /**
     * Sends the id as a single-entry map under the key cnsrPrtnId, and IntroRouteCallback receives
     * this activity to handle the response.
     */
    fun joinGreating(cnsrPrtnId : String) {
        var body = hashMapOf<String,String>()
        body["cnsrPrtnId"] = cnsrPrtnId

        AsyncCall<Any>().enqueue(NetworkModule.beautyQAPI().joinGreating(body),IntroRouteCallback(this))
    }

    override fun onResume() {
        // Each lifecycle override brackets its super call with startRender and endRender for the
        // matching stage.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }
    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    companion object {
        var instance: GreatingIntroActivity? = null
            /**
             * The private setter means only this class can replace the stored activity, while any
             * caller can read it.
             */
            private set

        fun getActivity(): GreatingIntroActivity? {
            return instance
        }

        // 고객센터 오픈하는 메서드
        fun openCustomerCenter(context: Context) {
            TrackerHelper.sendClickEvent("마이메인_케어푸드메인","etc","케어푸드","고객센터","")
            // startActivityNewTask is used because the context passed in is not guaranteed to be
            // an Activity.
            AppUtils.startActivityNewTask(context, Intent(context, UserCenterActivity::class.java))
        }

        // 정보 공유하기
        fun shareInfo(context: Context) {
            // trimIndent strips the shared leading indent and the blank first and last lines,
            // leaving two plain lines of share text.
            var shareText = """
                매일 새롭게, 쉽게 맛있는 건강 케어푸드 그리팅 정기배송
                하늘뷰티 x 그리팅
                """.trimIndent()
            // The landing URL comes from ViewUrlMapper for key CARE001 and is shared together with
            // the text.
            val viewUrl = ViewUrlMapper.buildViewUrl("CARE001")
            AppUtils.shareLanding(context, shareText, viewUrl)
        }
    }
}
