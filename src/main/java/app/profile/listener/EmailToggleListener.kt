package app.profile.listener

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import app.util.DebugLog
import com.galvetia.parecis.amore.obvora.activity.my.MemberInfoChangeActivity

/**
 * The email field, address field and address-change button are enabled or disabled together,
 * following the toggle.
 */
class EmailToggleListener(private val activity: MemberInfoChangeActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // 체크한 값에 따라서 enable 로 변경해준다.
        activity.binding!!.myProfileEmail.isEnabled = isChecked
        activity.binding!!.btnAddressChange.isEnabled = isChecked
        activity.binding!!.myProfileAddress.isEnabled = isChecked
        activity.binding!!.termsMessage.visibility = if (isChecked) View.GONE else View.VISIBLE
        // When unchecked, the terms message only stays visible if the email or address field holds
        // non-blank text. If both are blank it is hidden again.
        if (isChecked.not() ){
            if (TextUtils.isEmpty(activity.binding!!.myProfileEmail.text.toString().trim()) && TextUtils.isEmpty(activity.binding!!.myProfileAddress.text.toString().trim())) {
                activity.binding!!.termsMessage.visibility = View.GONE
            }
        }
        DebugLog.log("xxxxxxxxxx  $isChecked")
        DebugLog.log("xxxxxxxxxx  myProfileEmail  ${activity.binding!!.myProfileEmail.text}  isEmpty ${TextUtils.isEmpty(activity.binding!!.myProfileEmail.text.toString().trim())}")
        DebugLog.log("xxxxxxxxxx  myProfileAddress  ${activity.binding!!.myProfileAddress.text}  isEmpty ${TextUtils.isEmpty(activity.binding!!.myProfileAddress.text.toString().trim())}")
    }

}
