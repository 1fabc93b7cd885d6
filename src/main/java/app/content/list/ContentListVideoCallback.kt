/*
 * Handles the contents page response for ContentListVideoFragment, which makes a new callback on
 * each loadPage call. On success it appends the page to the adapter, stores the server's total in
 * itemCount, sets the load-more position, copies the formatted count into a ContentListSubFragment
 * parent's sort bar and stops the refresh spinner. Any exception during that work sends the app to
 * SplashActivity with a deep link and finishes the current task's activities. Errors stop the
 * spinner, and one error code also adds a loading row. Failures and HTTP errors do nothing.
 */
package app.content.list

import android.content.Intent
import android.net.Uri
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtils
import androidx.core.app.ActivityCompat
import com.galvetia.parecis.amore.obvora.BeautyQApp
import com.galvetia.parecis.amore.obvora.activity.SplashActivity
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain

class ContentListVideoCallback internal constructor(val fragment: ContentListVideoFragment) :
    AsyncCallback<ResponseContentsMain> {

    override fun onSuccess(serverResp: ResponseContentsMain?) {

        try {
            // Any null list, response or adapter throws here and falls through to gotoPage, which
            // leaves this screen.
            fragment.adapter!!.addContents(serverResp!!.response.contentsList!!)
            // Example: a contentsTotalCnt of 120 sets itemCount to 120, and the sort bar shows
            // that number even when only the first page of rows has arrived.
            fragment.itemCount = serverResp.response.contentsTotalCnt
            // The load-more position is the server's total count, not the number of items loaded
            // so far.
            fragment.adapter!!.setLoadMorePosition(fragment.itemCount)

            if (fragment.parentFragment is ContentListSubFragment) {
                (fragment.parentFragment as ContentListSubFragment).binding.sortBar.itemCountText.text =
                    AppUtils.formatNumber(fragment.itemCount)
            }

            // The delayed task runs only while a refresh is showing; the flag is then cleared
            // right away as well.
            if (fragment.binding.swipeLayout.isRefreshing) {
                val handler = Handler()
                // SwipeRefreshTask receives this callback rather than the fragment and runs 500 ms
                // later.
                handler.postDelayed(SwipeRefreshTask(this), 500)
            }
            fragment.binding.swipeLayout.isRefreshing = false

        } catch (e: Exception) {
            e.printStackTrace()

            gotoPage()
        }

    }

    override fun onError(serverResp: ResponseContentsMain?) {
        if (fragment.binding.swipeLayout != null) {
            fragment.binding.swipeLayout.isRefreshing = false
        }

        // Only this error code adds a loading row; other errors just stop the refresh spinner and
        // show the current count.
        if (serverResp?.code == "ERR_REQ_9999") {

            fragment.adapter!!.addLoadingItem()
        }
        if (fragment.parentFragment is ContentListSubFragment) {
            (fragment.parentFragment as ContentListSubFragment).binding.sortBar.itemCountText.text =
                AppUtils.formatNumber(fragment.itemCount)
        }

    }

    override fun onFailure(t: Throwable) {

    }

    override fun onHttpError(statusCode: Int) {


    }

    private fun gotoPage() {
        // The current activity must be an AppCompatActivity, or this cast throws inside the catch
        // handler.
        val intent = Intent(BeautyQApp.getInstance().currentActivity as AppCompatActivity, SplashActivity::class.java)
        // The deep link URI is passed to SplashActivity as the intent data.
        intent.data = Uri.parse("counselor://my?viewID=FCTT001")

        (BeautyQApp.getInstance().currentActivity as AppCompatActivity).startActivity(intent)
        // finishAffinity closes the current activity and those below it in the task that share its
        // affinity, so only SplashActivity is left to run.
        ActivityCompat.finishAffinity(BeautyQApp.getInstance().currentActivity as AppCompatActivity)
    }

}
