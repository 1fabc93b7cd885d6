/*
 * Shows the user's care-food counselor screen in a ViewPager whose side pages peek in, and loads
 * the counselor list when started with one of three TYPE values. A bottom-sheet dialog maps a
 * chosen index to opening a terms page, opening the condition screen with message, or requesting a
 * counselor change for the stored ID. setCnsrPrtnId stores that ID and at once sends an agreement
 * check. Every request's response goes to a callback that receives this activity.
 */
package com.galvetia.parecis.amore.obvora.activity.greating

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import androidx.appcompat.app.AppCompatActivity

import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule

import app.greeting.listeners.CareFoodCallback
import app.greeting.listeners.CounselorAgreeCallback
import app.greeting.listeners.CounselorListCallback
import app.greeting.listeners.CounsellorListCloseClick
import app.greeting.listeners.CounsellorListIntroClick
import app.member.callbacks.UserInfo
import app.ui.databinding.TabPagerBaseBinding
import app.dialog.BottomSheetDialog
import app.util.AppUtils

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent

class GreatingSelCounsellorList : AppCompatActivity() {
    lateinit var binding: TabPagerBaseBinding

    lateinit var dialog: BottomSheetDialog
    /**
     * Sent unchanged as the TYPE extra when dialog index 2 opens GreatingConditionActivity.
     */
    var message: String = ""

    /**
     * This is lateinit: checkCounselorAgree and menu item 3 throw if they run before
     * setCnsrPrtnId.
     */
    private lateinit var cnsrPrtnId: String
    fun getCnsrPrtnId(): String = cnsrPrtnId
    /**
     * Storing and checking are coupled, so each call, even one repeating the same ID, sends a new
     * agreement request.
     */
    fun setCnsrPrtnId(cnsrPrtnId: String) {
        this.cnsrPrtnId = cnsrPrtnId

        checkCounselorAgree()
    }

    fun checkCounselorAgree() {
        val body = HashMap<String, String>()
        // The body carries only the stored ID; CounselorAgreeCallback handles the result.
        body["cnsrPrtnId"] = this.cnsrPrtnId
        AsyncCall<Any>()
            .enqueue(NetworkModule.beautyQAPI().checkCounselorAgree(body), CounselorAgreeCallback(this))
    }

    /**
     * The parameter shadows the field, and only it goes into the request body; isRefund is never
     * sent and only reaches CareFoodCallback with this activity.
     */
    fun requestCounselorChange(cnsrPrtnId: String, isRefund: String) {
        val body: MutableMap<String, String> = HashMap<String, String>()
        body["cnsrPrtnId"] = cnsrPrtnId
        AsyncCall<Any>().enqueue(
            NetworkModule.beautyQAPI().changeCounselor(body), CareFoodCallback(
                this,
                isRefund
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_greating_sel_counsellor_list
        )

        binding.titleTextView.text = UserInfo.userName + " 님의\n케어푸드 담당 카운셀러"
        // With clipToPadding off, pages draw into the 18dp side padding so neighbours show at the
        // edges, and the 10dp page margin separates them.
        binding.viewPager.clipToPadding = false
        binding.viewPager.setPadding(
            AppUtils.dpToPx(18), AppUtils.dpToPx(1),
            AppUtils.dpToPx(18), AppUtils.dpToPx(1)
        )
        binding.viewPager.pageMargin = AppUtils.dpToPx(10)

        binding.backButton.setOnClickListener(CounsellorListCloseClick(this))
        binding.leftContainer.setOnClickListener(CounsellorListIntroClick(this))

        // getStringExtra gives null when TYPE is missing, and nullable equals then returns false
        // for all three checks, so no list request is sent.
        if(intent.getStringExtra("TYPE").equals("BQR_GRT_0005")
            || intent.getStringExtra("TYPE").equals("CHANGE")
            || intent.getStringExtra("TYPE").equals("CHECK")
        ){
            loadCounselorList()
        }

        // The dialog is assigned after the list request is enqueued but before onCreate returns;
        // indexes outside 0 to 3 do nothing.
        dialog = BottomSheetDialog { index: Int ->
            when (index) {
                0,
                1, -> {
                    val intent =
                        Intent(this@GreatingSelCounsellorList, WebViewActivity::class.java)
                    // Index 0 opens the usage-agreement page and index 1 the information page,
                    // both passed to WebViewActivity under the URL extra.
                    if (index == 0) {
                        intent.putExtra(
                            "URL",
                            "https://terms.example/food/html/useAgree.html"
                        )
                    } else {
                        intent.putExtra(
                            "URL",
                            "https://terms.example/food/html/information.html"
                        )
                    }
                    startActivity(intent)
                }

                2 -> {
                    val intent =
                        Intent(this@GreatingSelCounsellorList, GreatingConditionActivity::class.java)
                    intent.putExtra("TYPE", message)
                    startActivity(intent)
                }
                // Uses the stored field rather than a new value and always passes "N" for
                // isRefund.
                3 -> requestCounselorChange(cnsrPrtnId, "N")
                else -> {}
            }
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    fun loadCounselorList() {
        AsyncCall<Any>().enqueue(
            NetworkModule.beautyQAPI().greatingCounselorList,
            CounselorListCallback(this)
        )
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
}
