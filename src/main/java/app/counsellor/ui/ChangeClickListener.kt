/*
 * Opens a bottom-sheet change dialog when the counsellor item's change button is tapped, and
 * passes the chosen counsellor's ID to the host list activity. The monitoring event closes right
 * after show, so it times building the dialog, not the user's choice.
 */
package app.counsellor.ui

import android.view.View
import app.dialog.BottomSheetChangeDialog
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingSelCounsellorList
import io.ralvotro.mpm.IMQAMpmAgent

class ChangeClickListener(private val fragment: CounsellorItemFragment) : View.OnClickListener {
    override fun onClick(v: View?) {

        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/greating/CounsellorItemFragment\$onViewCreated\$2",  "onClick")
          // The dialog is stored on the fragment, so each click replaces the previous instance.
          fragment.dialog = BottomSheetChangeDialog { currentIndex ->
            when(currentIndex) {
                // Only index 0 acts. The ID is forwarded only when the host is the list activity,
                // and cnsrPrtnId must be non-null or the !! throws.
                0 -> {
                    if(fragment.activity is GreatingSelCounsellorList) {
                        val activity: GreatingSelCounsellorList = fragment.activity as GreatingSelCounsellorList

                        activity.setCnsrPrtnId(fragment.counselorInfo.cnsrPrtnId!!)
                    }
                }
            }
        }
        fragment.dialog.show(fragment.fragmentManager!!, "BottomSheetChangeDialog")

        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/greating/CounsellorItemFragment\$onViewCreated\$2",  "onClick")
    }
}
