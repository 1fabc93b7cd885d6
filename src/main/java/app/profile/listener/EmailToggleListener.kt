/*
 * Keeps the email and address inputs on MemberInfoChangeActivity in step with a checkbox. Checking
 * it enables the email field, the address button and the address text and hides the terms message.
 * Unchecking disables them and shows the message, unless both the trimmed email and address are
 * blank. Each access goes through binding!!, so it throws if the activity's binding is null.
 */
package app.profile.listener

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import app.util.DebugLog
import com.galvetia.parecis.amore.obvora.activity.my.MemberInfoChangeActivity

class EmailToggleListener(private val activity: MemberInfoChangeActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // 체크한 값에 따라서 enable 로 변경해준다.
        activity.binding!!.emailEdit.isEnabled = isChecked
        activity.binding!!.btnAddressChange.isEnabled = isChecked
        activity.binding!!.addressText.isEnabled = isChecked
        activity.binding!!.termsMessageText.visibility = if (isChecked) View.GONE else View.VISIBLE
        if (isChecked.not() ){
            if (TextUtils.isEmpty(activity.binding!!.emailEdit.text.toString().trim()) && TextUtils.isEmpty(activity.binding!!.addressText.text.toString().trim())) {
                activity.binding!!.termsMessageText.visibility = View.GONE
            }
        }
        // These logs record the new state and whether each trimmed field is empty, and they change
        // no views.
        DebugLog.log("xxxxxxxxxx  $isChecked")
        DebugLog.log("xxxxxxxxxx  myProfileEmail  ${activity.binding!!.emailEdit.text}  isEmpty ${TextUtils.isEmpty(activity.binding!!.emailEdit.text.toString().trim())}")
        DebugLog.log("xxxxxxxxxx  myProfileAddress  ${activity.binding!!.addressText.text}  isEmpty ${TextUtils.isEmpty(activity.binding!!.addressText.text.toString().trim())}")
    }

}
