/*
 * A fragment that shows one counsellor's name and agency, built from arguments that newInstance
 * puts in a Bundle. Each lifecycle override wraps its super call in start and end render events
 * for the monitoring agent. onViewCreated reads the arguments, sets which of three views are
 * visible from the selection state and the type1 mode, and then hands this fragment to two click
 * listeners. The listeners read counselorInfo and write dialog, which is why those fields are
 * public.
 */
package app.counsellor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.dialog.BottomSheetChangeDialog
import app.ui.databinding.PriceTextBinding
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CounselorInfo
import io.ralvotro.mpm.IMQAMpmAgent

class CounsellorItemFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be used before the view exists.
     */
    private lateinit var bind: PriceTextBinding
    /**
     * Set only in onViewCreated when the argument is present; reading it before then throws.
     */
    lateinit var counselorInfo: CounselorInfo
    private var type: String? = null
    private var type1: String? = null
    /**
     * Written by ChangeClickListener on each click and shown from there.
     */
    lateinit var dialog: BottomSheetChangeDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // The event name is the class name with dots turned into slashes, for example
        // app/counsellor/ui/CounsellorItemFragment. This matches the path-style names used in
        // ChangeClickListener.
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .startFragmentRender(CounsellorItemFragment::class.java.name.replace("\\.".toRegex(), "/"), "onCreate")
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .endFragmentRender(CounsellorItemFragment::class.java.name.replace("\\.".toRegex(), "/"), "onCreate")
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .startFragmentRender(CounsellorItemFragment::class.java.name.replace("\\.".toRegex(), "/"), "onStart")
        super.onStart()
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .endFragmentRender(CounsellorItemFragment::class.java.name.replace("\\.".toRegex(), "/"), "onStart")
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .startFragmentRender(CounsellorItemFragment::class.java.name.replace("\\.".toRegex(), "/"), "onResume")
        super.onResume()
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .endFragmentRender(CounsellorItemFragment::class.java.name.replace("\\.".toRegex(), "/"), "onResume")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .startFragmentRender(CounsellorItemFragment::class.java.name.replace("\\.".toRegex(), "/"), "onCreateView")

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        bind = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_counsellor_item,
            container,
            false
        )

        val view = bind.root

        IMQAMpmAgent.getInstance()
            .setActivityContext(context)
            .endFragmentRender(CounsellorItemFragment::class.java.name.replace("\\.".toRegex(), "/"), "onCreateView")
         return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // If arguments is null, the !! throws, so the fragment must be created with newInstance,
        // which always sets all three keys.
        if(arguments?.containsKey("counselorInfo")!!) {
            counselorInfo = arguments?.getSerializable("counselorInfo") as CounselorInfo
        }
        if(arguments?.containsKey("type")!!) {
            type = arguments?.getString("type")
        }

        if(arguments?.containsKey("type1")!!) {
            type1 = arguments?.getString("type1")
        }


        // A selected counsellor shows the OK button and tag instead of the change button
        if(counselorInfo.selectYn == "Y") {
            bind.titleText.visibility = View.GONE
            bind.deliveryText.visibility = View.VISIBLE
            bind.sumText.visibility = View.VISIBLE
        }
        else {
            bind.titleText.visibility = View.VISIBLE
            bind.deliveryText.visibility = View.GONE
            bind.sumText.visibility = View.GONE
        }

        // CHECK mode overrides the selection-based visibility above. For example, with selectYn
        // "Y" and recentOrderYn "N", the title and delivery views end up gone, and sumText is
        // INVISIBLE but still takes up layout space.
        if(type1 == "CHECK") {
            bind.titleText.visibility = View.GONE
            bind.deliveryText.visibility = View.GONE
            bind.sumText.visibility = View.VISIBLE

            if(counselorInfo.recentOrderYn == "Y") {
                bind.sumText.text = "가장 최근 거래"
            }
            else {
                bind.sumText.visibility = View.INVISIBLE
            }
        }


        // Both listeners get the fragment, not the data, so they read counselorInfo at click time.
        bind.deliveryText.setOnClickListener(CounsellorCloseClickListener(this))
        bind.titleText.setOnClickListener(ChangeClickListener(this))

        bind.totalText.text = counselorInfo.cnsrPrtnNm + " 카운셀러"
        bind.pointText.text = counselorInfo.agncFormalNm

    }




    companion object {

        /**
         * Keeping the values in arguments lets them survive fragment recreation, and onViewCreated
         * reads them back from there.
         */
        fun newInstance(type: String, counselorInfo: CounselorInfo, type1: String) =
            CounsellorItemFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("counselorInfo", counselorInfo)
                    putString("type", type)
                    putString("type1", type1)
                }
            }
    }
}
