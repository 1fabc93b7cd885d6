/*
 * Receives the result of the content-list request that ContentListFragment.loadContents enqueues,
 * and writes it back into that fragment's adapter, its totalCount and its parent's sort bar. On
 * success it stops the refresh spinner, appends the page of contents, stores the server total and
 * sets the footer from it. Any exception along the way sends the user to SplashActivity with a
 * fixed deep-link URI and finishes the current activities. On error it stops the spinner, adds a
 * footer for one specific code, and shows the stored total again.
 */
package app.content.list

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtils
import androidx.core.app.ActivityCompat
import com.galvetia.parecis.amore.obvora.BeautyQApp
import com.galvetia.parecis.amore.obvora.activity.SplashActivity
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain

class ContentListCallback internal constructor(internal var fragment: ContentListFragment) : AsyncCallback<ResponseContentsMain> {

    override fun onSuccess(response: ResponseContentsMain?) {
        try {
            fragment.binding.swipeLayout.isRefreshing = false
            // A null adapter or response throws here, and the catch below handles it.
            fragment.adapter!!.addContents(response!!.response.contentsList, response.response.gripMini)
            fragment.totalCount = response.response.contentsTotalCnt
            // The footer index comes from the server's total, not from the number of items loaded
            // so far.
            fragment.adapter!!.setFooterIndex(fragment.totalCount)

            //총 건수 카운트 업데이트
            if (fragment.parentFragment is ContentListSubFragment) {
                (fragment.parentFragment as ContentListSubFragment).binding.sortBar.itemCountText.text= AppUtils.formatNumber(fragment!!.totalCount)
            }

        } catch (e:Exception) {
            e.printStackTrace()
            // The cast throws if the foreground activity is not an AppCompatActivity.
            val currentActivity = BeautyQApp.getInstance().getCurrentActivity() as AppCompatActivity

            val intent = Intent(currentActivity, SplashActivity::class.java)
            val uri = Uri.parse("counselor://my?viewID=FCTT001")
            intent.data =
                uri

            currentActivity.startActivity(intent)
            // This finishes the current activity and the ones below it in its task that share its
            // affinity, so only the new splash screen remains.
            ActivityCompat.finishAffinity(currentActivity)

        }
    }

    override fun onError(response: ResponseContentsMain?) {
        if (fragment.binding.swipeLayout != null) {
            fragment.binding.swipeLayout.isRefreshing = false
        }
        // A null response skips the footer through the safe call.
        if (response?.code == "ERR_REQ_9999") {
            fragment.adapter!!.addFooter()
        }

        //총 건수 카운트 업데이트
        if (fragment.parentFragment is ContentListSubFragment) {
            (fragment.parentFragment as ContentListSubFragment).binding.sortBar.itemCountText.text= AppUtils.formatNumber(fragment!!.totalCount)
        }
    }

    override fun onHttpError(resultCode: Int) {

    }

    override fun onFailure(ex: Throwable) {

    }
}
