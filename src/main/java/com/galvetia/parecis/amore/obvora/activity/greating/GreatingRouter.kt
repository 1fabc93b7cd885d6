/*
 * Starts a care-food main request when the activity is created and shows a loading dialog while it
 * runs. routeByResponse stores a parsed response, derives an integer type from its counselor info,
 * and passes the response code to the companion navigate. navigate then starts a target activity,
 * shows a confirm dialog, or finishes the caller. Each lifecycle override wraps its super call in
 * IMQAMpmAgent render marks for that stage.
 */
package com.galvetia.parecis.amore.obvora.activity.greating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.databinding.DataBindingUtil

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule
import com.galvetia.parecis.amore.obvora.net.parse.greating.CareFoodMain

import app.greeting.listeners.ActivityFinishListener
import app.greeting.listeners.GreatingRouterCallback
import app.greeting.listeners.GreetingCounsellorClickListener
import app.greeting.listeners.GreetingRegisterClickListener
import app.ui.databinding.EmptyBaseBinding
import app.dialog.DialogHelper
import app.util.AppPrefs

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent

class GreatingRouter : AppCompatActivity(), View.OnKeyListener {
    lateinit var binding: EmptyBaseBinding

    /**
     * Returns true for every key, so every event reaching this listener counts as handled; only
     * the back key also finishes the activity.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        IMQAMpmAgent.getInstance()
            .startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingRouter", "onKey")
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        IMQAMpmAgent.getInstance()
            .endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingRouter", "onKey")

        return true
    }

    // 구분 코드(SUC_PROC_0000:케어푸드 메인,
    // BQR_GRT_0001:Greating 서비스 소개,
    // BQR_GRT_0005:카운셀러 변경,
    // BQR_GRT_0006:상담사 없음)
    var counter: Int? = 0

    /**
     * The result goes to a GreatingRouterCallback that holds this activity; nothing here waits for
     * it.
     */
    fun loadCareFood() {
        AsyncCall<Any>().enqueue(
            NetworkModule.beautyQAPI().careFoodMain, GreatingRouterCallback(
                this
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_greating_router)

        // The loading dialog is shown before the request is enqueued, so it is up before any
        // response can arrive.
        DialogHelper.showDialogById(this.supportFragmentManager, R.drawable.animation_loading)
        loadCareFood()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    fun routeByResponse(main: CareFoodMain) {
        // The response is saved before any branch is taken, so it is stored even when navigate
        // only finishes this activity or shows a dialog.
        AppPrefs.setCareFoodMain(main)

        // Safe calls make a missing response or counselorInfo give null here instead of throwing.
        val count = main.response?.counselorInfo?.mappingCounselorCnt
        val cnsrPrtnId = main.response?.counselorInfo?.cnsrPrtnId

        // 카운셀러 ID와 매핑 수로 메인 화면 타입 결정
        val substituteType = if (cnsrPrtnId.equals("99Y99999") && count != null && count == 0) {
            // Kotlin's nullable equals returns false for a null ID, so a null cnsrPrtnId gives 3.
            // With ID "99Y99999" and count 0 the result is 1; with that ID and count null or 5 it
            // is 2; any other ID gives 3 whatever the count.
            1
        }
        else if (cnsrPrtnId.equals("99Y99999") && count == 0) {
            0
        }
        else if (!cnsrPrtnId.equals("99Y99999")) {
            3
        } else {
            2
        }

        // Uses navigate's defaults, isNavigate true and hasCounselor false, so BQR_GRT_0005 and
        // BQR_GRT_0006 always show their dialogs from here; substituteType reaches an intent only
        // for SUC_PROC_0000.
        navigate(this, main.code, substituteType)
    }

    override fun onResume() {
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
        /**
         * Does nothing unless the context is an Activity. type is sent as an Int TYPE extra only
         * for SUC_PROC_0000, while other branches put the code String under TYPE, so receivers
         * must read the matching type.
         */
        fun navigate(context: Context, code: String, type:Int, isNavigate: Boolean = true, hasCounselor: Boolean = false) {
            if (context !is Activity) {
                return
            }

            // Stays null in the dialog and finish branches, so the start block at the end skips
            // them.
            var intent: Intent? = null

            when (code) {
                //시작화면
                "SUC_PROC_0000" -> {
                    intent = Intent(context, GreatingMainActivity::class.java)
                    intent.putExtra("TYPE", type)
                }
                "BQR_GRT_0001" -> {
                    intent = Intent(context, GreatingIntroActivity::class.java)
                    intent.putExtra("TYPE", code)
                }

                //카운셀러 변경
                "BQR_GRT_0005" -> {
                    if (hasCounselor) {
                        intent = Intent(context, GreatingSelCounsellorList::class.java)
                        intent.putExtra("TYPE", code)
                    }
                    else{
                        // The cast requires a FragmentActivity; any other Activity throws
                        // ClassCastException.
                        DialogHelper.showConfirmRedDialogWithCancel(
                            (context as FragmentActivity).getSupportFragmentManager(),
                            "",
                            "담당 카운셀러의 부재로 다른 카운셀러로 변경이 필요합니다. " +
                                "카운셀러 변경 후에는 변경한 카운셀러의 주문/배송 정보만 확인 가능합니다.",
                            "취소",
                            "확인",
                            GreetingCounsellorClickListener(intent, context, code, isNavigate),
                            ActivityFinishListener(context)
                        )
                    }

                }

                //상담사 없음
                "BQR_GRT_0006" -> {
                    if (hasCounselor) {
                        intent = Intent(context, GreatingCounsellorRegister::class.java)
                        // Sets VIEW_TYPE to "Y" and no TYPE extra, unlike the other started
                        // screens.
                        intent.putExtra("VIEW_TYPE", "Y")
                    }
                    else{
                        DialogHelper.showConfirmRedDialogWithCancel(
                            (context as FragmentActivity).getSupportFragmentManager(),
                            "",
                            "현재 연결 가능한 카운셀러가 없습니다. " +
                                "새로운 카운셀러로 연결을 도와드릴까요?",
                            "취소",
                            "확인",
                            GreetingRegisterClickListener(intent, context, isNavigate),
                            ActivityFinishListener(context)
                        )
                    }

                }

                else -> {
                    //접근불가코드에 대해 액티비티 종료
                    context.finish()
                }
            }
            // A code not matched above finishes the caller without starting anything. Otherwise
            // the new activity starts first, and the caller finishes after it only when isNavigate
            // is true.
            if (intent != null) {
                context.startActivity(intent)
                if(isNavigate) context.finish()
            }
        }
    }

}
