/*
 * Shows a counselor registration screen and sends counselor-related requests. onCreate binds the
 * layout and sets this activity as click listener on four views. It writes a title from
 * UserInfo.userName, picks the second or third tab by the VIEW_TYPE extra, builds a bottom-sheet
 * dialog, styles the pager and then requests the counselor list. Each request goes through
 * AsyncCall with a callback that is given this activity. The counselorId and type fields are read
 * when a click or dialog choice happens, so their values at that moment are what get sent.
 */
package com.galvetia.parecis.amore.obvora.activity.greating

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule

import app.greeting.listeners.AgreeCheckRegisterCallback
import app.greeting.listeners.CareFoodSaveCallback
import app.greeting.listeners.CounselorRegisterListCallback
import app.greeting.listeners.MappingToastCallback
import app.member.callbacks.UserInfo
import app.ui.databinding.MemberPageBinding
import app.dialog.BottomSheetDialog
import app.util.AppUtils

class GreatingCounsellorRegister : AppCompatActivity(), View.OnClickListener {
    lateinit var binding : MemberPageBinding
    lateinit var dialog: BottomSheetDialog
    /**
     * Starts as an empty string rather than null, so checkAgreement and changeCounselor send ""
     * until something assigns it.
     */
    var counselorId : String? = ""
    var type : String = ""

    /**
     * 상담사 목록 조회
     */
    private fun loadGreatingCounselorList(){
        AsyncCall<Any>().enqueue(NetworkModule.beautyQAPI().greatingCounselorList, CounselorRegisterListCallback(this))
    }

    private fun loadCounselorMapping(){
        AsyncCall<Any>().enqueue(NetworkModule.beautyQAPI().requestCounselorMapping(), MappingToastCallback(this))
    }

    override fun onClick(v: View){
        when(v.id){
            R.id.btn_back -> finish()
            R.id.question_btn -> finish()
            R.id.usercenter_btn -> loadCounselorMapping()
            R.id.user_admin_btn -> {
                // The same id is also handed to AgreeCheckRegisterCallback, so the callback sees
                // the id that was checked.
                checkAgreement(counselorId)
            }
        }
    }

    private fun checkAgreement(cnsrPrtnId : String?){
        val params = HashMap<String, String?>()
        // HashMap accepts null values, so a null id is stored under the key instead of being
        // dropped.
        params["cnsrPrtnId"] = cnsrPrtnId

        AsyncCall<Any>().enqueue(NetworkModule.beautyQAPI().checkCounselorAgree(params), AgreeCheckRegisterCallback(this, cnsrPrtnId))
    }

    /**
     * 상담사 변경 요청
     */
    fun changeCounselor(cnsrPrtnId: String?, type:String){
        val params = HashMap<String, String?>()
        params["cnsrPrtnId"] = cnsrPrtnId

        // The type string is passed only to the callback and is not added to the request; the
        // dialog passes "N".
        AsyncCall<Any>().enqueue(NetworkModule.beautyQAPI().changeCounselor(params), CareFoodSaveCallback(this, type))
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_greating_counsellor_register) as MemberPageBinding
        binding.topImage.setOnClickListener(this)
        binding.thirdTabText.setOnClickListener(this)
        binding.firstTabText.setOnClickListener(this)
        binding.secondTabText.setOnClickListener(this)

        binding.titleText.text = UserInfo.userName + " 님의 건강관리\n전문가와 함께 하세요"

        // Kotlin's equals on a nullable String returns false for null, so a missing extra shows
        // the second tab, as any value other than "N" does.
        if(intent.getStringExtra("VIEW_TYPE").equals("N")){
            binding.thirdTabText.visibility = View.VISIBLE
            binding.secondTabText.visibility = View.GONE
        }else{
            binding.thirdTabText.visibility = View.GONE
            binding.secondTabText.visibility = View.VISIBLE
        }

        // Positions 0 and 1 open a web view with different URLs, 2 opens the condition screen with
        // the current type, 3 requests a counselor change, and any other position does nothing.
        dialog = BottomSheetDialog { position ->
            when(position){
                0, 1 -> {
                    val intent = Intent(this, WebViewActivity::class.java)
                    if(position == 0)
                        intent.putExtra("URL", "https://service.example/hdfood/html/useAgree.html")
                    else
                        intent.putExtra("URL", "https://service.example/hdfood/html/information.html")
                    startActivity(intent)
                }
                2 -> {
                    val intent = Intent(this, GreatingConditionActivity::class.java)
                    intent.putExtra("TYPE", type)
                    startActivity(intent)
                }
                3 -> changeCounselor(counselorId, "N")
            }
        }

        // With clipToPadding off, the 18dp side padding lets the neighbouring pages show at the
        // edges, and a 10dp margin separates pages.
        binding.viewPager.clipToPadding = false
        binding.viewPager.setPadding(AppUtils.dpToPx(18), AppUtils.dpToPx(1), AppUtils.dpToPx(18), AppUtils.dpToPx(1))
        binding.viewPager.pageMargin = AppUtils.dpToPx(10)
        loadGreatingCounselorList()
    }
}
