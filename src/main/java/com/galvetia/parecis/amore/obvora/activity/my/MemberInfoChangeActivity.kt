/*
 * Shows a member's profile passed in by the caller, lets the user edit email, address and phone,
 * and saves the edits to the server. onCreate reads a ProfileData extra, wires the listeners and
 * fills the views through refreshProfileViews. The same method runs again whenever
 * onActivityResult brings back a new address (request 9000) or phone (request 9016), so
 * profileData is the state every step reads and writes. Saving runs from onClick to
 * submitMemberInfo to an async call, and onAccountUpdated returns the edited profile to the caller
 * and closes the screen.
 */
package com.galvetia.parecis.amore.obvora.activity.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.activity.my.profile.MyMemberCertActivity
import com.galvetia.parecis.amore.obvora.activity.my.profile.MyTermsActivity
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.ProfileData
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.UpdateMyAccount
import com.galvetia.parecis.amore.obvora.webview.CustomWebview
import app.profile.listener.EmailTextWatcher
import app.profile.listener.EmailToggleListener
import app.profile.listener.MemberInfoChangeClickListener
import app.profile.listener.UpdateAccountCallback
import app.ui.databinding.MyProfileBindingBase
import app.dialog.DialogHelper
import app.util.AppUtils
import app.util.DebugLog
import app.util.TrackerHelper
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import java.util.HashMap
import kotlin.TypeCastException

/**
 * Acts as the click listener for the back, save, phone, address and terms buttons, so all of them
 * route to onClick.
 */
class MemberInfoChangeActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set once in onCreate; every later method dereferences it with !!, so none may run before
     * setContentView.
     */
    var binding: MyProfileBindingBase? = null

    /**
     * Working copy of the member's profile; results from child screens are written here, and
     * onAccountUpdated hands it back to the caller.
     */
    var profileData: ProfileData? = null
    /**
     * Address shown on screen and sent on save; it is rebuilt from profileData on every
     * refreshProfileViews, so profileData's address fields decide its content.
     */
    var addressModel: InnerMemberDlplDTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The created-render span opened here is closed on both exits of onCreate: before the
        // missing-profile throw and at the end of the method.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_memberinfo_change)

        TrackerHelper.sendPageView("마이메인_마이프로필_비밀번호재입력_회원정보변경", "etc")

        // A missing profileData extra is fatal: the span is closed, then a TypeCastException is
        // thrown, so the screen never shows without data.
        intent.getSerializableExtra("profileData")?.let { data ->
            profileData = data as ProfileData
        } ?: kotlin.run {
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
            throw TypeCastException("null cannot be cast to non-null type com.galvetia.parecis.amore.obvora.net.parse.my.profile.ProfileData")
        }

        binding!!.btnBack.setOnClickListener(this)
        binding!!.btnSave.setOnClickListener(this)
        binding!!.btnPhoneChange.setOnClickListener(this)
        binding!!.btnAddressChange.setOnClickListener(this)
        binding!!.termsMoreButton.setOnClickListener(this)

        // Both listeners receive this activity and are attached before refreshProfileViews fills
        // the email field, so that setText already reaches the watcher.
        binding!!.emailEdit.addTextChangedListener(EmailTextWatcher(this@MemberInfoChangeActivity))
        binding!!.termsCheckBox.setOnCheckedChangeListener(EmailToggleListener(this@MemberInfoChangeActivity))

        refreshProfileViews()

        // 체크 상태를 바꿔 리스너를 실행한 뒤 해제 상태로 둔다
        binding!!.termsCheckBox.isChecked = true
        // Ending unchecked means a save without ticking the box takes the confirm-dialog path in
        // onClick, and onAccountUpdated then blanks the email and address.
        binding!!.termsCheckBox.isChecked = false
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)

    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    /**
     * Copies profileData into the views and needs it non-null, which onCreate ensures; an empty
     * name leaves the name view as it was, and any nation or gender code other than 01, null
     * included, shows the second label.
     */
    fun refreshProfileViews() {
        //fill name
        if (!TextUtils.isEmpty(profileData!!.mbrName)) {
            binding!!.nameText.text = profileData!!.mbrName
        }

        //fill nation 01 : domestic
        if ("01" == profileData!!.nnfGbnCode) binding!!.nationText.text = "내국인"
        else binding!!.nationText.text = "외국인"

        //fill gender 01: female
        if ("01" == profileData!!.sexGbnCode) binding!!.genderText.text = "여성"
        else binding!!.genderText.text = "남성"

        //fill birth
        binding!!.birthText.text = profileData!!.birth.toString()
        //fill phone
        binding!!.phoneText.text = profileData!!.hpNo
        //fill email
        binding!!.emailEdit.setText(profileData!!.emailAddr)

        //fill address
        addressModel = InnerMemberDlplDTO()
        // A fresh model is built on each call, so profileData's values replace anything stored
        // earlier; onActivityResult writes search results into profileData first for this reason.
        addressModel!!.dlplZip = profileData!!.zipCode
        addressModel!!.dlplBscsAddr = profileData!!.mainAddr
        addressModel!!.dlplDtlAddr = profileData!!.detailAddr

        binding!!.addressText.text =
                addressModel!!.dlplBscsAddr.toString() + " " + addressModel!!.dlplDtlAddr.toString()
    }

    /**
     * Handles the two child screens started from onClick; other request codes and any result other
     * than RESULT_OK leave the profile unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9000) {   // 주소 검색
            if (resultCode == Activity.RESULT_OK) {
                // The address comes back keyed by the search screen's simple class name; a missing
                // extra throws TypeCastException instead of being ignored.
                data!!.getSerializableExtra(CustomWebview::class.java.simpleName)?.let {
                    addressModel = it as InnerMemberDlplDTO

                    /* fill address with mainAddr + detailAddr */
                    profileData!!.zipCode = (addressModel!!.dlplZip)
                    profileData!!.mainAddr = (addressModel!!.dlplBscsAddr)
                    profileData!!.detailAddr = (addressModel!!.dlplDtlAddr)

                    refreshProfileViews()

                } ?: throw TypeCastException("null cannot be cast to non-null type com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO")
            }
        } else if (requestCode == 9016) {   // 회원정보 변경 휴대폰 본인 인증
            if (resultCode == Activity.RESULT_OK) {
                // The verified number arrives as phone_number and replaces hpNo; a missing extra
                // stores null.
                val phone = data!!.getStringExtra("phone_number")
                DebugLog.log("xxxxxxxxxxxx" + phone + "  phone_number " + data.getStringExtra("phone_number"))

                /* fill phone number */
                profileData!!.hpNo = (phone)
                refreshProfileViews()
            }
        }
    }

    /**
     * No result is set on this path, so the caller gets RESULT_CANCELED and keeps its old profile.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Every path must close the click event opened here; the two early returns in the save branch
     * close it themselves before returning.
     */
    override fun onClick(v: View) {

        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/MemberInfoChangeActivity", "onClick")

        when (v.id) {
            R.id.btn_back -> finish()

            R.id.btn_save ->
                if (binding!!.termsCheckBox.isChecked) {
                    if (binding!!.emailEdit.text!!.length > 0 && !AppUtils.isValidEmail(binding!!.emailEdit.text!!.toString().trim())) {
                        DialogHelper.showAlertDialog(
                                supportFragmentManager,
                                "유효하지 않은 이메일 주소입니다. 이메일을 다시 입력해주세요"
                        )
                        IMQAMpmAgent.getInstance()
                                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/MemberInfoChangeActivity", "onClick")
                        return
                    }
                    submitMemberInfo()
                } else {
                    // Without consent, saving moves to the confirm dialog, whose listener receives
                    // this activity; the warning says the email and address will be deleted, which
                    // onAccountUpdated does after success.
                    DialogHelper.showConfirmRedDialogWithTexts(
                            supportFragmentManager,
                            "",
                            "개인정보 수집 이용 동의 거부 시 입력하신 이메일과 주소가 삭제됩니다. 이대로 저장 할까요?",
                            "취소",
                            "확인",
                            MemberInfoChangeClickListener(this@MemberInfoChangeActivity)
                    )
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/galvetia/parecis/amore/obvora/activity/my/MemberInfoChangeActivity", "onClick")

                    return
                }

            R.id.btn_phone_change -> {
                val intent = Intent(this@MemberInfoChangeActivity, MyMemberCertActivity::class.java)
                // Request code 9016 routes the result to the phone branch of onActivityResult.
                startActivityForResult(intent, 9016)
                overridePendingTransition(0, 0)
            }

            R.id.btn_address_change -> {
                val intent = Intent(this@MemberInfoChangeActivity, CustomWebview::class.java)

                intent.putExtra("webUrl", "https://api.service.example/mw/my/get/search/address")
                // Request code 9000 routes the result to the address branch, which expects an
                // InnerMemberDlplDTO back.
                startActivityForResult(intent, 9000)
                overridePendingTransition(0, 0)
            }

            R.id.termsMore -> {
                startActivity(Intent(this@MemberInfoChangeActivity, MyTermsActivity::class.java))
                overridePendingTransition(0, 0)
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/MemberInfoChangeActivity", "onClick")

    }

    /**
     * Builds the request from the views and addressModel, not from profileData, so the trimmed
     * email field and current address are sent; the phone number is not part of the map.
     */
    fun submitMemberInfo() {
        val ar = HashMap<String, String>()

        ar["birth"] = binding!!.birthText.text.toString().trim()
        ar["emailAddr"] = binding!!.emailEdit.text!!.toString().trim()

        // addressModel is set by refreshProfileViews during onCreate, so it is non-null by the
        // time a save can happen.
        addressModel!!.let {
            ar["mainAddr"] = it.dlplBscsAddr
            ar["detailAddr"] = it.dlplDtlAddr
            ar["zipCode"] = it.dlplZip
        }

        // Consent is sent as Y or N, read from the checkbox at send time.
        ar["termAgreeYn"] = if (binding!!.termsCheckBox.isChecked) "Y" else "N"

        //요청전문 암호화 처리
        val observable =
            NetworkModule.encryptBeautyQAPI().updateMyAccount(
                ar
            )
        // The response goes to UpdateAccountCallback, which holds this activity; onAccountUpdated
        // takes the same UpdateMyAccount type.
        AsyncCall<UpdateMyAccount>().enqueue(observable, UpdateAccountCallback(this@MemberInfoChangeActivity))
    }

    /**
     * The account argument is not read. Without consent, the returned profile has email and
     * address set to empty strings, matching the warning shown before saving.
     */
    fun onAccountUpdated(account: UpdateMyAccount) {
        AppUtils.showStyledToast(this, "회원정보가 수정되었습니다.")

        if (!binding!!.termsCheckBox.isChecked) {
            profileData!!.emailAddr = ""
            profileData!!.zipCode = ""
            profileData!!.mainAddr = ""
            profileData!!.detailAddr = ""
        }

        val intent = Intent()
        intent.putExtra("profileData", profileData)
        // The caller gets the edited profile under the same profileData key this screen was
        // started with.
        setResult(Activity.RESULT_OK, intent)

        finish()
    }
}
