/*
 * Shows one counselor card and hands its button taps back to the hosting activity. newInstance
 * stores a CounselorInfo and a type string as arguments, and onViewCreated reads them back to pick
 * the buttons and tag. For type "A" it compares the card's partner id with the one in the
 * CareFoodMain read from AppPrefs at construction; for any other type it shows only a select
 * button. onClick then calls the host's setCnsrPrtnId or selectCounselor, or finishes it,
 * depending on the host's class. Lifecycle callbacks are wrapped in IMQAMpmAgent start/end render
 * timing calls, and onClick in start/end event calls.
 */
package app.counsellor.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.databinding.CardPriceBinding
import app.util.AppPrefs
import app.util.DebugLog
import app.util.TrackerHelper
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorChangeList
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingSelCounsellorList
import com.galvetia.parecis.amore.obvora.net.parse.greating.CareFoodMain
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CounselorInfo
import io.ralvotro.mpm.IMQAMpmAgent

class GreatingCounsellorFragment : Fragment(), View.OnClickListener {

    lateinit var bind: CardPriceBinding // 뷰 바인딩 변수 선언
    /**
     * Read once when the fragment is constructed and not refreshed, so a later change in AppPrefs
     * is not seen by an existing instance.
     */
    private var careFoodMain: CareFoodMain
    /**
     * Must be set from arguments in onViewCreated before any use; if the "counselorInfo" key is
     * absent, the first read below throws.
     */
    private lateinit var counselorInfo: CounselorInfo
    private var type: String? = null

    private var viewCache: HashMap<Any, Any>? = null

    init {
        careFoodMain = AppPrefs.getCareFoodMain()
    }

    override fun onCreateView(
       inflater: LayoutInflater,
       container: ViewGroup?,
       savedInstanceState: Bundle?
    ): View? {

        // The start and end calls bracket the inflate, keyed by the class name with dots turned
        // into slashes.
        IMQAMpmAgent.getInstance().setActivityContext(context)
            .startFragmentRender(
                GreatingCounsellorFragment::class.java.name.replace(".", "/"),
                "onCreateView"
            )
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_greation_counsellor, container, false)
        val view: View = bind.getRoot()

        IMQAMpmAgent.getInstance().setActivityContext(context)
            .endFragmentRender(GreatingCounsellorFragment::class.java.name.replace(".", "/"), "onCreateView")
        return view
    }

    override fun onClick(v: View) {
        // The end call below runs after whichever branch is taken, so every tap is recorded as one
        // event.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/greating/GreatingCounsellorFragment", "onClick")
        when (v.id) {
            R.id.btn_counsellor -> {
                TrackerHelper.sendClickEvent(
                    "마이메인_케어푸드메인_약관동의",
                    "etc",
                    "케어푸드",
                    "그리팅시작하기",
                    "카운셀러선택"
                )
                // The host's class decides the action: a selection list receives the partner id,
                // while a change list is simply finished.
                if (activity is GreatingSelCounsellorList) {
                    val activity = activity as GreatingSelCounsellorList
                    // The non-null assertion throws if the counselor has no partner id.
                    activity.setCnsrPrtnId(counselorInfo.cnsrPrtnId!!)
                } else if (activity is GreatingCounsellorChangeList) {
                    (context as Activity).finish()
                }
            }
            R.id.btn_change_counsellor -> {
                DebugLog.log("xxxxxxxxxxxxxx onClick  "+v.id)
                // In any other host this button does nothing beyond logging.
                if (activity is GreatingCounsellorChangeList) {
                    val activity = activity as GreatingCounsellorChangeList
                    activity.selectCounselor(counselorInfo.cnsrPrtnId!!)
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/greating/GreatingCounsellorFragment", "onClick")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be non-null, as newInstance guarantees; if they are null, the assertion
        // throws.
        if (arguments?.containsKey("counselorInfo")!!) {
            counselorInfo = arguments?.getSerializable("counselorInfo") as CounselorInfo
        }
        if (arguments?.containsKey("type")!!) {
            type = arguments?.getString("type")
        }
        // For example, if the stored counselor id is "X" and this card's id is also "X", the card
        // shows the 확인 button and hides the change button. A card with id "Y" shows only the
        // change button.
        if ("A" == type) {
            val cft = careFoodMain.response
            // The safe calls give null when the response or its counselor is missing, and null
            // then matches only a card whose own id is null.
            val id = cft?.counselorInfo?.cnsrPrtnId
            if (id == counselorInfo.cnsrPrtnId) {
                bind.btnCounsellor.visibility = View.VISIBLE
                bind.textCounsellor.text = "확인"
                bind.btnChangeCounsellor.visibility = View.GONE
            } else {
                bind.btnCounsellor.visibility = View.GONE
                bind.btnChangeCounsellor.visibility = View.VISIBLE
            }
            bind.counsellorTag.text = "케어푸드 담당"
            if ("Y" == counselorInfo.selectYn) {
                bind.counsellorTag.visibility = View.VISIBLE

            } else {
                // INVISIBLE keeps the tag's space, so cards with and without the tag keep the same
                // layout.
                bind.counsellorTag.visibility = View.INVISIBLE
            }
        } else {
            // Any other type, including null when no "type" argument was given, gets a plain
            // select button and the recent-order tag.
            bind.textCounsellor.text = "선택"
            bind.btnCounsellor.visibility = View.VISIBLE
            bind.btnChangeCounsellor.visibility = View.GONE
            bind.counsellorTag.text = "가장 최근 거래"
            if ("Y" == counselorInfo.recentOrderYn) {
                bind.counsellorTag.visibility = View.VISIBLE
            } else {
                bind.counsellorTag.visibility = View.INVISIBLE
            }
        }

        // Both listeners are set whatever the visibility, and onClick tells the buttons apart by
        // view id.
        bind.btnCounsellor.setOnClickListener(this)
        bind.btnChangeCounsellor.setOnClickListener(this)
        bind.counsellorName.text = counselorInfo.cnsrPrtnNm + " 카운셀러"

        // Posted on the view, so the ellipsizer runs after this method returns and the name text
        // above has been set.
        bind.counsellorName.post(CounsellorNameEllipsizer(this))
        bind.counsellorOffice.text = counselorInfo.agncFormalNm
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        // Timing the super call measures the framework's resume work for this fragment.
        IMQAMpmAgent.getInstance().setActivityContext(context)
            .startFragmentRender(
                GreatingCounsellorFragment::class.java.name.replace(
                    ".",
                    "/"
                ), "onResume"
            )
        super.onResume()
        IMQAMpmAgent.getInstance().setActivityContext(context)
            .endFragmentRender(
                GreatingCounsellorFragment::class.java.name.replace(
                    ".",
                    "/"
                ), "onResume"
            )
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(context)
            .startFragmentRender(
                GreatingCounsellorFragment::class.java.name.replace(
                    ".",
                    "/"
                ), "onStart"
            )
        super.onStart()
        IMQAMpmAgent.getInstance().setActivityContext(context)
            .endFragmentRender(
                GreatingCounsellorFragment::class.java.name.replace(
                    ".",
                    "/"
                ), "onStart"
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().setActivityContext(context)
            .startFragmentRender(
                GreatingCounsellorFragment::class.java.name.replace(
                    ".",
                    "/"
                ), "onCreate"
            )
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().setActivityContext(context)
            .endFragmentRender(
                GreatingCounsellorFragment::class.java.name.replace(
                    ".",
                    "/"
                ), "onCreate"
            )
    }

    private fun clearViewCache() {
        viewCache?.clear()
    }

    companion object {
        /**
         * The keys used here must match the ones onViewCreated reads back, or the card cannot be
         * filled in.
         */
        fun newInstance(type: String, counselorInfo: CounselorInfo): GreatingCounsellorFragment {
            val fragment = GreatingCounsellorFragment()
            val bundle = Bundle()
            bundle.putSerializable("counselorInfo", counselorInfo)
            bundle.putString("type", type)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
