/*
 * Shows the detail screen for one market product. onCreate reads the product serial from the
 * launching intent and requests its detail. applyProductDetail then fills prices, sale status,
 * delivery fees, reviews, related images, contents and recommendations, all from the shared
 * product field, so product has to be set (setProduct exists in the companion) before it runs. The
 * companion's static accessors let the separate listener and callback classes, each constructed
 * with this activity, reach its private binding, product and methods. bindContents records
 * youTubePosition and youTubeCount, which refreshYoutubeVisibilityState reads on every resume to
 * play or pause one video item. onBackPressed undoes an expanded video layout built from
 * videoParent, videoContainer and footerLayout before it lets the screen close.
 */
package com.galvetia.parecis.amore.obvora.activity.market

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.elvelia.and.base.tracker.AmoreTracker
import com.elvelia.and.base.tracker.builder.ProductDetailBuilder
import com.bumptech.glide.Glide
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketActivity
import com.galvetia.parecis.amore.obvora.activity.search.SearchActivity
import com.galvetia.parecis.amore.obvora.adapter.market.type.MarketInfoType
import com.galvetia.parecis.amore.obvora.net.BeautyQAPI
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsCtsListDto
import com.galvetia.parecis.amore.obvora.net.parse.market.ProductDetail
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdContentsDTO
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO
import app.ui.databinding.AbstractBasketDetailBinding
import app.market.listeners.ImageViewerCallback
import app.market.listeners.ReviewMoreClickListener
import app.market.listeners.ReviewClickListener
import app.market.listeners.MarketCardPaddingListener
import app.market.listeners.ReviewPagerClickListener
import app.market.listeners.VideoReviewSelectCallback
import app.market.listeners.RecommendLaunchListener
import app.market.listeners.PurchaseCountdownTimer
import app.market.listeners.CartCountCallback
import app.market.listeners.MarketDetailScrollTopListener
import app.market.listeners.DetailScrollListener
import app.market.listeners.ProductDetailCallback
import app.market.listeners.MarketDetailCallback
import app.market.listeners.PrdInfoExpandListener
import app.market.listeners.NestedScrollListener
import app.market.listeners.PrdInfoLayoutRunnable
import app.market.listeners.PlayerListener
import app.market.listeners.MarketThumbPaddingListener
import app.market.listeners.RelatedContentClickListener
import app.market.listeners.ProductPageChangeListener
import app.market.listeners.ProductBannerClickListener
import app.market.listeners.ProductCategoryClickListener
import app.adapter.contents.ContentsAdapter
import app.market.adapter.MarketImageListAdapter
import app.market.adapter.MarketVideoListAdapter
import app.market.adapter.RecommendPagerAdapter
import app.adapter.ImagePagerAdapter
import app.market.fragment.PrecautionsFragment
import app.util.AppUtils
import app.util.DebugLog
import app.util.FormatUtils
import app.util.ViewUrlMapper
import app.util.RemainingTime
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/* 마켓 상세 페이지 */
class MarketDetailActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Bound to activity_market_detail in onCreate. Every other method reaches views through it,
     * and reading it before setContentView runs throws because it is lateinit.
     */
    private lateinit var binding: AbstractBasketDetailBinding
    /**
     * videoParent and videoContainer are only read in onBackPressed, which moves videoContainer
     * back into videoParent. Both must be non-null by then, or the !! there throws.
     */
    var videoParent: RelativeLayout? = null
    var videoContainer: FrameLayout? = null
    /**
     * Shared product model. applyProductDetail, bindRecommendedProducts and most onClick branches
     * read it with !!, so it must be set before any of them run. Within this class it is written
     * only through the companion's setProduct.
     */
    private var product: ProductDTO? = null
    /**
     * Incremented once per content entry with shape code "1030" in bindContents and never reset
     * here. refreshYoutubeVisibilityState acts only when it equals exactly 1.
     */
    private var youTubeCount: Int = 0
    /**
     * Serial read from the launching intent. It is reused for the reload in onActivityResult and
     * for the share URL in onClick.
     */
    private var productSn: String? = null
    /**
     * Adapter index of the first "1030" content entry, or -1 while none has been recorded. At -1,
     * refreshYoutubeVisibilityState does nothing.
     */
    private var youTubePosition = -1

    /**
     * JvmStatic accessors expose private fields and methods as static calls, so code outside this
     * class can reach them. Each one only forwards to the given instance, with no checks of its
     * own.
     */
    companion object {
        @JvmStatic fun getBinding(activity: MarketDetailActivity) = activity.binding
        @JvmStatic fun getProduct(activity: MarketDetailActivity) = activity.product
        @JvmStatic fun setProduct(activity: MarketDetailActivity, product: ProductDTO?) { activity.product = product }
        @JvmStatic fun getProductSn(activity: MarketDetailActivity) = activity.productSn
        @JvmStatic fun loadProductDetailFor(activity: MarketDetailActivity, sn: String?, fragmentManager: FragmentManager?) = activity.loadProductDetail(sn, fragmentManager)
        @JvmStatic fun applyProductDetailFor(activity: MarketDetailActivity, detail: ProductDetail) = activity.applyProductDetail(detail)
        @JvmStatic fun updateReviewsFor(activity: MarketDetailActivity, dto: ProductDTO) = activity.updateReviews(dto)
        @JvmStatic fun refreshYoutubeVisibility(activity: MarketDetailActivity) = activity.refreshYoutubeVisibilityState()
        @JvmStatic fun showFloatingViewFor(activity: MarketDetailActivity, view: View?) = activity.showFloatingView(view)
        @JvmStatic fun hideFloatingViewFor(activity: MarketDetailActivity, view: View?) = activity.hideFloatingView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The start and end render marks bracket all of onCreate, so the measured span includes
        // super.onCreate, layout inflation and enqueuing the detail request.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)

        super.onCreate(savedInstanceState)
        // Must run before any use of binding, since binding is lateinit.
        binding = DataBindingUtil.setContentView<AbstractBasketDetailBinding>(
            this,
            R.layout.activity_market_detail
        )

        // 하단 플로팅 뷰
        binding.itemLayout.translationY = AppUtils.dpToPx(60).toFloat()

        binding.thumbnailImage.setOnClickListener(MarketDetailScrollTopListener(this))

        // 스크롤 변경 이벤트 리스너
        binding.layoutDetail.scrollView.setOnScrollChangeListener(DetailScrollListener(this))

        // 상품상세 화면 갱신
        productSn = intent.getStringExtra(MarketDetailActivity::class.java.simpleName)

        // The first load passes supportFragmentManager to AsyncCall.enqueue together with
        // ProductDetailCallback. The reload in loadProductDetailBySn uses another callback and
        // passes no fragment manager.
        loadProductDetail(productSn, supportFragmentManager)

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    /**
     * onResume runs after onCreate and again whenever the screen returns to the foreground, so the
     * cart count and the video play state are refreshed on each return.
     */
    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        // 장바구니에 담긴 상품의 개수 조회
        loadCartCount()

        DebugLog.log("xxxxxxxxxx onResume  ")

        // Before bindContents has run, youTubeCount is 0, so this call returns without doing
        // anything.
        refreshYoutubeVisibilityState()

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    /* 컨텐츠 listView에 재생 가능한 유튜브 아이템이 한개일 경우만 재생 허용 */
    private fun refreshYoutubeVisibilityState() {

        // getGlobalVisibleRect fills globalOffset with the on-screen part of the item view.
        // globalPoint receives an offset that is never read.
        val globalOffset = Rect()
        val globalPoint = Point()

        /* 유튜브가 하나인 케이스이고, position 값이 설정일 경우만 수행하도록 */
        if (youTubeCount == 1 && youTubePosition > -1) {

            val recyclerView = binding.layoutDetail.recyclerMarketDetailContents
            val llManager: LinearLayoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            // findViewByPosition and findViewHolderForAdapterPosition return null when the item is
            // not currently laid out, and then nothing is played or paused.
            val view: View? = llManager.findViewByPosition(youTubePosition)
            val mViewHolder =
                binding.layoutDetail.recyclerMarketDetailContents.findViewHolderForAdapterPosition(youTubePosition)

            if (view != null && mViewHolder != null) {

                val visible: Boolean = view.getGlobalVisibleRect(
                    globalOffset,
                    globalPoint
                )
                if (visible) {

                    // Plays only when the visible height equals the full item height, meaning the
                    // item is entirely on screen vertically. Example: a 600px item with 400px
                    // showing gives 400 ≠ 600, so it is paused and muted. The cast assumes the
                    // holder at youTubePosition is a ContentsAdapter.VideoHolder; any other holder
                    // type throws ClassCastException.
                    if (globalOffset.height() == mViewHolder.itemView.height) {
                        (mViewHolder as ContentsAdapter.VideoHolder).play()
                    } else {
                        (mViewHolder as ContentsAdapter.VideoHolder).pauseAndMute()
                    }

                    DebugLog.log(
                        "xxxxxxxxxx globalOffset " + globalOffset.toString()
                                + " height " + globalOffset.height()
                                + "  itemView.getHeight  " + mViewHolder.itemView.height
                    )
                } else {
                    (mViewHolder as ContentsAdapter.VideoHolder).pauseAndMute()
                }
            }

        }
    }

    /** 할인기간을 계산하여 카운트다운 진행  */
    private fun startSaleCountdown(dto: ProductDTO?) {

        // 타이머 구현
        binding.layoutDetail.timeView.visibility = View.VISIBLE

        SimpleDateFormat("yyyy:MM:dd:HH:mm:ss")
        // One day in milliseconds (86,400,000), passed as the first argument of
        // PurchaseCountdownTimer.
        val dev = TimeUnit.DAYS.toMillis(1)

        // Remaining time is the sale end time's target millis minus now. A sale ending two hours
        // ahead gives 7,200,000, which is passed twice along with a 1000 ms step; once the end has
        // passed, the value is negative. A null dto throws at !!.
        val remainMillis = RemainingTime(dto!!.salEdDttm).targetMillis - System.currentTimeMillis()
        PurchaseCountdownTimer(
            this@MarketDetailActivity,
            dev,
            remainMillis,
            remainMillis,
            1000
        ).start()
    }

    /**
     * Animates the view back to translationY 0, its laid-out position, from the 60dp offset
     * onCreate gives itemLayout. A null view throws at !!.
     */
    private fun hideFloatingView(view: View?) {
        view!!.animate()
            .translationY(0f)
            .setInterpolator(LinearInterpolator())
            .start()
    }

    /**
     * Animates the view to a 60dp downward offset, the same value onCreate starts itemLayout at.
     * LinearInterpolator keeps the speed constant.
     */
    private fun showFloatingView(view: View?) {
        view!!.animate()
            .translationY(AppUtils.dpToPx(60).toFloat())
            .setInterpolator(LinearInterpolator())
            .start()
    }

    /**
     * Sends the product detail request for sn through the encrypted API. The response is handled
     * by ProductDetailCallback built with this activity.
     */
    private fun loadProductDetail(sn: String?, fragmentManager: FragmentManager?) {
        val call = AsyncCall<Any>()

        val qapi = NetworkModule.encryptBeautyQAPI()

        call.enqueue(qapi.productDetail(sn), ProductDetailCallback(this), fragmentManager)
    }

    /** 상품 상세 정보를 화면에 표시합니다. */
    @SuppressLint("DefaultLocale")
    private fun applyProductDetail(detail: ProductDetail) {

        // All display data comes from the product field, not from detail. detail supplies only
        // responseTime for the sale-end check, so product must already hold the loaded model.
        val imageList = product!!.prdImgList

        /** 상품이미지  */
        val adapter = ImagePagerAdapter(this, imageList)
        // The pager adapter, the image viewer callback and the page-change listener all share the
        // same imageList.
        adapter.listener = ImageViewerCallback(this, imageList)
        binding.layoutDetail.pagerItemDetailImage.adapter = adapter
        binding.layoutDetail.pagerItemDetailImage.addOnPageChangeListener(ProductPageChangeListener(this, imageList))
        // The page counter shows only for two or more images and starts at "1 / N", so five images
        // read "1 / 5". A null imageList throws here, after the adapter has already been set.
        if (imageList!!.size <= 1) {
            binding.layoutDetail.cardCnt.visibility = View.GONE
        } else {
            binding.layoutDetail.cardCnt.visibility = View.VISIBLE
            binding.layoutDetail.cardCnt.text = "1 / ${imageList.size}"
        }

        binding.layoutDetail.prdMgntBsenNm.text = product!!.prdMgntBsenNm

        // 브랜드명 + 제품명
        binding.layoutDetail.prdNm.text = "${product!!.brndNm} ${product!!.prdNm}"

        // The discount percent comes from FormatUtils.toPercent, with sale price and list price
        // each converted by toInt(). A value above zero shows the rate, the sale price and the
        // struck-through list price. Zero or less shows only the sale price and hides the rate and
        // list price.
        val per = FormatUtils.toPercent(
            product!!.salPrc.toInt(),
            product!!.lprcAmt.toInt()
        ) // 할인율 도출

        /** 판매가격 */
        if (per > 0) {

            // 할인 정보
            binding.layoutDetail.textMarketDetailPointRate.text = "${AppUtils.formatNumber(per)}% ";

            // 판매가
            binding.layoutDetail.textMarketDetailSalePrice.text = AppUtils.formatNumberString(product!!.salPrc)

            // 정가
            binding.layoutDetail.textMarketDetailSalePriceP.text = AppUtils.formatNumberString(product!!.lprcAmt)

            // 정가 중앙 라인
            AppUtils.setStrikeThrough(binding.layoutDetail.textMarketDetailSalePriceP)

            binding.layoutDetail.textMarketDetailPointRate.visibility = View.VISIBLE
            binding.layoutDetail.textMarketDetailSalePriceP.visibility = View.VISIBLE

        } else {
            // 판매가
            binding.layoutDetail.textMarketDetailSalePrice.text = AppUtils.formatNumberString(product!!.salPrc)
            binding.layoutDetail.textMarketDetailPointRate.visibility = View.GONE
            binding.layoutDetail.textMarketDetailSalePriceP.visibility = View.GONE
        }

        /* 상품 가격 아래부분 status 표현 */
        when {
            /** 판매상품 - 판매종료 */
            RemainingTime.isEarlierThan(product!!.salEdDttm, detail.responseTime) -> {
                // The first matching case wins: a sale end earlier than the server response time,
                // then stock at or below zero, then everything else. Example: invnQty 0 with
                // prdSalTyCd "01" falls into the second case and shows "일시품절", while the same
                // stock with "02" shows "판매종료".
                binding.deliveryText.text = "판매종료"
                binding.deliveryText.setBackgroundResource(R.drawable.bg_radius_top_25_cccccc)

                binding.layoutDetail.salEdTextView.text = "판매종료" // 판매종료
                binding.layoutDetail.salEdTextView.visibility = View.VISIBLE
                // The review counter's divider copies the counter's visibility, so zero reviews
                // hide both.
                binding.layoutDetail.reViewCntTextView.text = "후기 ${product!!.reviewTotalCount}"
                binding.layoutDetail.reViewCntTextView.visibility =
                    if (product!!.reviewTotalCount > 0) View.VISIBLE else View.GONE
                binding.layoutDetail.reViewCntLine.visibility = binding.layoutDetail.reViewCntTextView.visibility
            }
            // Reached only when the sale end is not earlier than the response time.
            product!!.invnQty <= 0 -> {
                /** 일시품절 */
                if (product!!.prdSalTyCd == "02") {

                    binding.deliveryText.text = "판매종료"
                    binding.deliveryText.setBackgroundResource(R.drawable.bg_radius_top_25_cccccc)

                    binding.layoutDetail.salEdTextView.text = "판매종료"
                    binding.layoutDetail.salEdTextView.visibility = View.VISIBLE
                    binding.layoutDetail.reViewCntTextView.text = "후기 ${product!!.reviewTotalCount}"
                    binding.layoutDetail.reViewCntTextView.visibility =
                        if (product!!.reviewTotalCount > 0) View.VISIBLE else View.GONE
                    binding.layoutDetail.reViewCntLine.visibility = binding.layoutDetail.reViewCntTextView.visibility
                } else {
                    // deliveryText is written only in the two closed cases. The last case leaves
                    // it as it was, and the payment branch in onClick compares this text against
                    // two string resources.
                    binding.deliveryText.text = "일시품절"
                    binding.deliveryText.setBackgroundResource(R.drawable.bg_radius_top_25_cccccc)

                    binding.layoutDetail.salEdTextView.text = "일시품절"
                    binding.layoutDetail.salEdTextView.visibility = View.VISIBLE
                    binding.layoutDetail.reViewCntTextView.text = "후기 ${product!!.reviewTotalCount}"
                    binding.layoutDetail.reViewCntTextView.visibility =
                        if (product!!.reviewTotalCount > 0) View.VISIBLE else View.GONE

                    binding.layoutDetail.reViewCntLine.visibility = binding.layoutDetail.reViewCntTextView.visibility
                }
            }
            else -> {
                // For prdSalTyCd "01", a product with orders shows the review and purchase counts.
                // With ordCnt 0 the review count is hidden and invnQtyCntTextView reads "판매중"
                // instead.
                if (product!!.prdSalTyCd == "01") {

                    if (product!!.ordCnt > 0) { // 구매한 사람이 없으면 필드값이 미 노출 되야함

                        binding.layoutDetail.salEdTextView.visibility = View.GONE
                        binding.layoutDetail.reViewCntTextView.text = "후기 ${product!!.reviewTotalCount}"
                        binding.layoutDetail.reViewCntTextView.visibility =
                            if (product!!.reviewTotalCount > 0) View.VISIBLE else View.GONE
                        // invnQtyCntTextView holds the purchase count here and the remaining stock
                        // in the other sale-type branch.
                        binding.layoutDetail.invnQtyCntTextView.text = "구매 ${AppUtils.formatNumber(product!!.ordCnt)}"
                        binding.layoutDetail.invnQtyCntTextView.visibility =
                            if (product!!.ordCnt > 0) View.VISIBLE else View.GONE

                        binding.layoutDetail.invnQtyCntLine.visibility =
                            if (binding.layoutDetail.reViewCntTextView.visibility == View.VISIBLE &&
                                binding.layoutDetail.reViewCntTextView.visibility == View.VISIBLE
                            ) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                    } else {
                        // 판매중으로 현출
                        binding.layoutDetail.salEdTextView.visibility = View.GONE
                        binding.layoutDetail.reViewCntTextView.visibility = View.GONE
                        binding.layoutDetail.invnQtyCntTextView.text = "판매중"
                    }

                } else {
                    // 잔여 수량
                    if (product!!.invnQty > 0) {

                        // 타이머 구현
                        startSaleCountdown(product!!)

                        // Any other sale type with stock starts the countdown, which also makes
                        // timeView visible, and then shows the remaining quantity. Stock of zero
                        // never reaches this case, because the second case catches it.
                        binding.layoutDetail.salEdTextView.visibility = View.GONE

                        binding.layoutDetail.reViewCntTextView.text = "후기 ${product!!.reviewTotalCount}"
                        binding.layoutDetail.reViewCntTextView.visibility =
                            if (product!!.reviewTotalCount > 0) View.VISIBLE else View.GONE

                        binding.layoutDetail.invnQtyCntTextView.text = "잔여 ${AppUtils.formatNumber(product!!.invnQty)}"
                        binding.layoutDetail.invnQtyCntTextView.visibility =
                            if (product!!.invnQty > 0) View.VISIBLE else View.GONE

                        binding.layoutDetail.invnQtyCntLine.visibility =
                            if (binding.layoutDetail.reViewCntTextView.visibility == View.VISIBLE &&
                                binding.layoutDetail.reViewCntTextView.visibility == View.VISIBLE
                            ) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }
            }
        }

        // 성인상품
        if ("Y" == product!!.adltPrdCatYn) {
            // An adult flag of "Y" shows adultView and hides its divider. Any other value,
            // including null, does the opposite, since the literal is compared first.
            binding.layoutDetail.adultView.visibility = View.VISIBLE
            binding.layoutDetail.adultViewLine.visibility = View.GONE
        } else {
            binding.layoutDetail.adultView.visibility = View.GONE
            binding.layoutDetail.adultViewLine.visibility = View.VISIBLE
        }

        // Fixed text, not read from product.
        binding.layoutDetail.textItemDetailPointBenefit.text = "회원가입 시 1,000원 할인"

        // 배송비
        if ("01" == product!!.bassDlcsTyCd) {
            // Delivery code "01" prints free. "02" prints the fee plus an optional seller-wide
            // threshold line. "03" always prints the fee and a same-product threshold line, and
            // appends the seller line after a newline when bsenFreeDlvAplyYn is "Y". Any other
            // code leaves both delivery texts unchanged.
            binding.layoutDetail.textItemDetailDelivery.text = "무료"

        } else if ("02" == product!!.bassDlcsTyCd) {
            binding.layoutDetail.textItemDetailDelivery.text = "${AppUtils.formatNumber(product!!.bassDlcsAmt)}원"

            if ("Y" == product!!.bsenFreeDlvAplyYn) { //동일 판매사 상품 X원 이상 구매 시 무료 노출조건
                binding.layoutDetail.textItemDetailDelivery2.text =
                    "동일 판매사 상품 ${AppUtils.formatNumberString(product!!.bsenFreeDlvCondAmt)}원 이상 구매 시 무료"
                // textItemDetailDelivery2 is made visible only here and in the "03" case; nothing
                // in this method hides it again.
                binding.layoutDetail.textItemDetailDelivery2.visibility = View.VISIBLE
            }
        } else if ("03" == product!!.bassDlcsTyCd) {
            binding.layoutDetail.textItemDetailDelivery.text = "${AppUtils.formatNumber(product!!.bassDlcsAmt)}원"
            // Built as a var so the seller threshold line can be appended.
            var text = "동일 상품 ${AppUtils.formatNumberString(product!!.freeDlvCondAmt)}원 이상 구매 시 무료"

            if ("Y" == product!!.bsenFreeDlvAplyYn) //동일 판매사 상품 X원 이상 구매 시 무료 노출조건
                text += "\n동일 판매사 상품 ${
                    AppUtils.formatNumberString(
                        product!!.bsenFreeDlvCondAmt
                    )
                }원 이상 구매 시 무료"
            binding.layoutDetail.textItemDetailDelivery2.text = text
            binding.layoutDetail.textItemDetailDelivery2.visibility = View.VISIBLE
        }

        /* 결제 후 적립금 노출 */
        binding.layoutDetail.textSellerInfo1.text =
            "${String.format("구매 후 최대 %dP", product!!.expectBtpnPymt)} 적립"

        // 결제 적립금 영역
        binding.layoutDetail.textSellerInfo1.visibility = if ("01" == product!!.prdSplTyCd) View.VISIBLE else View.GONE
        // textSellerInfo1 above formats expectBtpnPymt with %d, which throws
        // IllegalFormatConversionException unless the value is an integral type, and it shows only
        // when prdSplTyCd is "01". pntUsePer is printed as-is, followed by "%".
        binding.layoutDetail.textSellerInfo2.text = "결제 시 ${product!!.pntUsePer}% 사용 가능"

        /* 후기 */
        updateReviews(product!!)

        // Binding order is reviews, then the product info pager, then contents. bindContents also
        // swaps the scroll listener and schedules the delayed layout runnable.
        bindPrdInfo(product!!)

        /* 컨텐츠 */
        bindContents(product!!.cntsList)

        // purInfo1 through purInfo4 route their clicks to this activity's onClick. purInfo1 is
        // then hidden unless ingredientDspyYn is "Y".
        binding.layoutDetail.purInfo1.setOnClickListener(this)
        binding.layoutDetail.purInfo2.setOnClickListener(this)
        binding.layoutDetail.purInfo3.setOnClickListener(this)
        binding.layoutDetail.purInfo4.setOnClickListener(this)

        /* 성분 */
        binding.layoutDetail.purInfo1.visibility =
            if ("Y" == product!!.ingredientDspyYn) View.VISIBLE else View.GONE

        /* 배너 */
        if (product!!.prdBannerDTO == null) {
            // With no banner model, the whole banner block is hidden and no click listener is
            // attached.
            binding.layoutDetail.bannerLayout.visibility = View.GONE
        } else {
            binding.layoutDetail.bannerLayout.visibility = View.VISIBLE

            // Glide.with(this) ties the image request to this activity's lifecycle.
            Glide.with(this)
                .load(product!!.prdBannerDTO.bnrImgUrl)
                .into(binding.layoutDetail.bannerImage)

            // 배너 클릭 이벤트
            binding.layoutDetail.bannerImage.setOnClickListener(ProductBannerClickListener(this))
        }

        /* 상품 카테고리 */
        binding.layoutDetail.prdCtgNm.text = "인기 ${product!!.prdCtgNm}"

        // The category row reads "인기 " followed by the category name, and its click goes to a
        // listener built with this activity.
        binding.layoutDetail.prdCtgLayout.setOnClickListener(ProductCategoryClickListener(this))

        /* 추천 상품 */
        val rcmPrdList = product!!.rcmPrdList
        bindRecommendedProducts(rcmPrdList)

        // 상품 Ecommerce 트래킹
        sendEcommerceTracking(
            product!!.prdSn,
            product!!.prdNm,
            product!!.brndNm,
            "${product!!.uppPrdCtgNm}_${product!!.prdCtgNm}",
            product!!.salPrc.toLong(),
            product!!.lprcAmt.toLong()
        )
    }

    /**
     * The root view's visibility follows the passed list's size, while the adapter and
     * offscreenPageLimit read product.rcmPrdList. Exactly one item disables paging; zero or more
     * than one enables it.
     */
    private fun bindRecommendedProducts(rcmPrdList: ArrayList<ProductSearchDTO>) {
        // 인기 추천 상품 목록
        binding.layoutDetail.recommendRootView.visibility = if (rcmPrdList.size > 0) View.VISIBLE else View.GONE
        val pagerAdapter =
            RecommendPagerAdapter(
                this,
                product!!.rcmPrdList,
                RecommendLaunchListener(this)
            )

        binding.layoutDetail.heightWrappingViewPager.adapter = pagerAdapter
        // All recommendation pages are kept alive offscreen. setScrollEnabled(false) on a single item
        // is set below.
        binding.layoutDetail.heightWrappingViewPager.offscreenPageLimit = product!!.rcmPrdList.size
        // Equal 12dp padding at start and end of the recommendation pager.
        binding.layoutDetail.heightWrappingViewPager.setPaddingRelative(AppUtils.dpToPx(12), 0, AppUtils.dpToPx(12), 0)
        binding.layoutDetail.heightWrappingViewPager.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        if (rcmPrdList.size == 1) {
            binding.layoutDetail.heightWrappingViewPager.setScrollEnabled(false)
        } else {
            binding.layoutDetail.heightWrappingViewPager.setScrollEnabled(true)
        }
    }

    /**
     * With reviews, the pager and the write or see-all row show. Without reviews, the empty view
     * shows and the row appears only if writing is allowed. When reviewWouPsbYn is "Y", the row
     * reads "구매후기 작성하기" with the point label; otherwise it reads the count plus "건 후기보기", so 3
     * reviews give "3건 후기보기".
     */
    private fun updateReviews(dto: ProductDTO) {

        if (dto.reviewTotalCount > 0) {

            binding.layoutDetail.reviewEmptView.visibility = View.GONE
            binding.layoutDetail.reviewPager.visibility = View.VISIBLE
            binding.layoutDetail.reviewWouView.visibility = View.VISIBLE

            if ("Y" == dto.reviewWouPsbYn) {
                binding.layoutDetail.btnMore.visibility =
                    View.VISIBLE
                binding.layoutDetail.btnMore.setOnClickListener(ReviewMoreClickListener(this, dto))

                binding.layoutDetail.reviewWouText.text = "구매후기 작성하기"
                binding.layoutDetail.reviewWouPoint.visibility = View.VISIBLE
                binding.layoutDetail.reviewWouPoint.text =
                    "+ ${AppUtils.formatNumber(dto.cloverNum)}C"  // 후기적립금 표시

                // 전체보기 좌측 아이콘 숨김
                binding.layoutDetail.iconMore6.visibility = View.GONE

            } else {

                binding.layoutDetail.btnMore.visibility = View.GONE

                // 후기적립금 숨김
                binding.layoutDetail.reviewWouPoint.visibility = View.GONE
                binding.layoutDetail.reviewWouText.text = "${dto.reviewTotalCount}건 후기보기"

                // 전체보기 좌측 아이콘 표시
                binding.layoutDetail.iconMore6.visibility = View.VISIBLE
            }

            // In the has-reviews case the row always gets ReviewClickListener. In the empty case
            // it gets ReviewPagerClickListener, and only when writing is allowed.
            binding.layoutDetail.reviewWouView.setOnClickListener(ReviewClickListener(this, dto))

            var adapter = MarketVideoListAdapter(
                this,
                dto.reviewList,
                VideoReviewSelectCallback(this, dto)
            )

            binding.layoutDetail.reviewPager.adapter = adapter
            // Keeps every review page alive offscreen; the page count equals reviewList.size.
            binding.layoutDetail.reviewPager.offscreenPageLimit = dto.reviewList.size

            var compositePageTransformer = CompositePageTransformer()
            compositePageTransformer.addTransformer(MarginPageTransformer(AppUtils.dpToPx(4)))
            // Transformers apply in order: a 4dp margin first, then MarketCardPaddingListener,
            // which shares the pager's adapter.
            compositePageTransformer.addTransformer(MarketCardPaddingListener(this, adapter))
            binding.layoutDetail.reviewPager.setPageTransformer(compositePageTransformer)

            // Asymmetric padding: 14dp at start, 40dp at end.
            binding.layoutDetail.reviewPager.setPaddingRelative(
                AppUtils.dpToPx(14),
                0,
                AppUtils.dpToPx(40),
                0
            )
        } else {
            binding.layoutDetail.btnMore.visibility = View.GONE
            binding.layoutDetail.reviewPager.visibility = View.GONE
            binding.layoutDetail.reviewEmptView.visibility = View.VISIBLE

            if ("Y" == dto.reviewWouPsbYn) {

                binding.layoutDetail.reviewWouView.visibility = View.VISIBLE
                binding.layoutDetail.reviewWouText.text = "구매후기 작성하기"
                binding.layoutDetail.reviewWouPoint.text =
                    "+ ${AppUtils.formatNumber(dto.cloverNum)}C"  // 후기적립금 표시
                binding.layoutDetail.reviewWouView.setOnClickListener(ReviewPagerClickListener(this, dto))
            }
            else {
                binding.layoutDetail.reviewWouView.visibility = View.GONE
            }
        }
    }

    /**
     * Converts each PrdContentsDTO into a ResponseContentsCtsListDto for ContentsAdapter. The
     * shape code is copied as-is; content comes from cntsImg when the shape is "1020" and from
     * cntsCts otherwise.
     */
    private fun bindContents(list: ArrayList<PrdContentsDTO>) {

        val contentList = ArrayList<ResponseContentsCtsListDto>()

        for (dto in list) {
            val obj = ResponseContentsCtsListDto()
            obj.setCntsShpCd(dto.cntsShpCd)
            if ("1020" == dto.cntsShpCd) {
                obj.setCntsCts(dto.cntsImg)
            } else {
                obj.setCntsCts(dto.cntsCts)
            }
            contentList.add(obj)
        }

        // Example: shapes [1020, 1030, 1010, 1030] set youTubePosition to 1 and add 2 to
        // youTubeCount, so refreshYoutubeVisibilityState skips this list. If no entry matches,
        // youTubePosition keeps its previous value.
        for ((i, elem) in contentList.withIndex()) {
            if ("1030" == contentList[i].getCntsShpCd()) {
                youTubePosition = i
                break
            }
        }

        for ((i, elem) in contentList.withIndex()) {
            if ("1030" == contentList[i].getCntsShpCd()) {
                youTubeCount++
            }
        }
        DebugLog.log("xxxxxxxxxxxx youTubeCnt  $youTubeCount")

        // 하단에 빈 아이템 추가
        val dto = ResponseContentsCtsListDto()
        // The spacer entry is appended after both scans, so it never shifts youTubePosition or
        // changes the count. It is always the last adapter position.
        dto.setCntsShpCd("10000")
        dto.setCntsCts(" ")
        contentList.add(dto)

        binding.layoutDetail.recyclerMarketDetailContents.layoutManager =
            LinearLayoutManager(this)

        // Nested scrolling is turned off for the list, so it does not dispatch nested scroll
        // events to the enclosing scrollView.
        ViewCompat.setNestedScrollingEnabled(binding.layoutDetail.recyclerMarketDetailContents, false)
        // 유튜브 플레이 리스너 추가
        val adapter =
            ContentsAdapter(
                this,
                contentList,
                PlayerListener(this)
            )

        binding.layoutDetail.recyclerMarketDetailContents.adapter = adapter

        // 상품정보 펼치기 이벤트
        binding.layoutDetail.prdInfoMore.setOnClickListener(PrdInfoExpandListener(this))

        // A view keeps a single scroll-change listener, so this replaces the DetailScrollListener
        // set in onCreate, and later scroll events go to NestedScrollListener. The no-argument
        // Handler below binds to the calling thread's looper and runs PrdInfoLayoutRunnable about
        // 1000 ms later.
        binding.layoutDetail.scrollView.setOnScrollChangeListener(
            NestedScrollListener(this)
        )

        // 다 불러오기 기다림
        Handler().postDelayed(PrdInfoLayoutRunnable(this), 1000)
    }

    /**
     * Sets the summary text, then builds the related contents pager with a 4dp margin,
     * MarketThumbPaddingListener, 12dp start padding and 40dp end padding.
     */
    private fun bindPrdInfo(dto: ProductDTO) {
        //특징
        binding.layoutDetail.prdInfoText.text = dto.prdSmrCts

        var adapter = MarketImageListAdapter(
            this,
            dto.relCntsList,
            RelatedContentClickListener(this)
        )

        binding.layoutDetail.prdInfoPager.adapter = adapter

        // coerceAtLeast(1) keeps the limit positive: an empty relCntsList gives 1, and ten items
        // give 10.
        binding.layoutDetail.prdInfoPager.offscreenPageLimit = dto.relCntsList.size.coerceAtLeast(1)

        var compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(AppUtils.dpToPx(4)))

        compositePageTransformer.addTransformer(
            MarketThumbPaddingListener(
                this,
                adapter
            )
        )

        binding.layoutDetail.prdInfoPager.setPageTransformer(compositePageTransformer)

        binding.layoutDetail.prdInfoPager.setPaddingRelative(
            AppUtils.dpToPx(12),
            0,
            AppUtils.dpToPx(40),
            0
        )
    }

    /** 장바구니에 담긴 상품의 개수 조회 */
    private fun loadCartCount() = AsyncCall<Any>().let { call ->
        val qapi: BeautyQAPI = NetworkModule.beautyQAPI()

        // Uses the plain beautyQAPI rather than the encrypted one used for product detail. The
        // count goes to CartCountCallback, and no fragment manager is passed.
        call.enqueue(qapi.getCartProductCntByCaCustNo(), CartCountCallback(this))
    }


    /* ★★★ Ecommerce 트래킹 ★★★
     *
     */
    private fun sendEcommerceTracking(
        prdSn: String,
        prdNm: String,
        brndNm: String,
        ctgNm: String,
        salPrc: Long,
        lprcAmt: Long
    ) {
        // Logs the values, then sends a product detail event with page type "prd", currency "KRW",
        // and the serial, name, brand, category and prices. The category arrives joined as upper
        // and lower names with "_", for example "A_B"; prices arrive as Long.
        DebugLog.log("xxxxxxx ${MarketDetailActivity::class.java} " +
                " sendEcommerce  prdSn $prdSn  prdNm $prdNm  brndNm $brndNm" +
                " categoryName  $ctgNm" +
                " salPrc  $salPrc" +
                " lprcAmt $lprcAmt")

        // 상품상세
        AmoreTracker.getInstance().sendTrackingData(
            ProductDetailBuilder()
                .setTitle("상품상세")
                .setBreadCrumbTrail("마켓>상품상세")
                .setPageType("prd")
                .setCurrencyCode("KRW")
                .setProduct(
                    prdSn, prdNm, brndNm, ctgNm,
                    salPrc, lprcAmt
                )
                .build()
        )
    }

    /*
     * Activity 결과값 수신했을 때 호출된다.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1000 or 2000 with RESULT_OK reloads the same product. Any other code, or a
        // result other than OK, does nothing.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                loadProductDetailBySn(productSn)
            }
        } else if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) {
                loadProductDetailBySn(productSn)
            }
        }
    }

    /**
     * Sends the same encrypted detail request as loadProductDetail, but the result goes to
     * MarketDetailCallback and no fragment manager is passed.
     */
    private fun loadProductDetailBySn(sn: String?) {
        val call = AsyncCall<Any>()

        val qapi = NetworkModule.encryptBeautyQAPI()

        call.enqueue(qapi.productDetail(sn), MarketDetailCallback(this))
    }

    override fun onBackPressed() {
        // When footerLayout is visible, back restores the expanded video layout instead of
        // finishing. It hides the footer, returns videoContainer to videoParent, shows
        // priceLayout, clears the fullscreen flag and locks portrait orientation.
        if (binding.footerLayout.getVisibility() == View.VISIBLE) {
            // videoContainer is detached from its current parent first, because addView throws
            // IllegalStateException for a child that already has a parent.
            binding.footerLayout.setVisibility(View.INVISIBLE)

            // remove videoContainer from parent
            if (videoContainer!!.parent != null) {
                (videoContainer!!.parent as ViewGroup).removeView(videoContainer)
            }

            // add back videoContainer to videoParent
            videoParent!!.addView(videoContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            binding.priceLayout.setVisibility(View.VISIBLE)

            // Restore status bar
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            // set orientation portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } else {
            // Otherwise the default back handling applies.
            super.onBackPressed()
        }
    }

    /** 뒤로가기 버튼 클릭 이벤트   */
    /** 검색 버튼 클릭 이벤트  */
    override fun onClick(view: View) {

        // The start and end event marks bracket the dispatch; no branch returns early, so endEvent
        // runs after every click, including finish().
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity", "onClick");

        when (view.id) {
            R.id.btn_market_detail_back -> { // 백버튼
                finish()
            }

            // 공유
            R.id.btn_market_detail_search -> {
                // The share message embeds product.prdNm, so product must be loaded. The link is
                // ViewUrlMapper.buildViewUrl("FSHP006") with "&prdSn=" and the intent's serial
                // appended.
                AppUtils.shareLanding(
                    this,
                    "빵빵한 리워드로 가득한 카운셀러!" + product!!.prdNm + " 구매는 카운셀러앱에서!",
                    ViewUrlMapper.buildViewUrl("FSHP006") + "&prdSn=" + productSn
                )

            }

            //상단바 검색 clicked
            R.id.btn_search -> {
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra("ACTION", "마켓 검색")
                startActivity(intent)
            }

            // 장바구니 버튼 클릭 이벤트
            R.id.cart_view -> {
                val intent = Intent(this, MarketBasketActivity::class.java)
                startActivity(intent)
            }

            // purInfo1 to purInfo3 open MarketInfoActivity with a MarketInfoType, keyed by that
            // type's simple class name, plus the product serial; purInfo3 also passes prdSplTyCd.
            R.id.purInfo1 -> {
                val intent = Intent(this, MarketInfoActivity::class.java)
                intent.putExtra(
                    MarketInfoType::class.java.simpleName,
                    MarketInfoType.INGREDIENT
                )
                intent.putExtra(MarketInfoActivity.EXTRA_PRODUCT_SN, product!!.prdSn)
                startActivity(intent)
            }

            R.id.purInfo2 -> {
                val intent = Intent(this, MarketInfoActivity::class.java)
                intent.putExtra(
                    MarketInfoType::class.java.simpleName,
                    MarketInfoType.INFO_SERVICE_DISCLOSURE
                )
                intent.putExtra(MarketInfoActivity.EXTRA_PRODUCT_SN, product!!.prdSn)
                startActivity(intent)
            }

            R.id.purInfo3 -> {
                val intent = Intent(this, MarketInfoActivity::class.java)
                intent.putExtra(MarketInfoType::class.java.simpleName, MarketInfoType.RETURN_POLICY)
                intent.putExtra(MarketInfoActivity.EXTRA_PRODUCT_SN, product!!.prdSn)
                intent.putExtra(MarketInfoActivity.EXTRA_PRODUCT_TYPE_CODE, product!!.prdSplTyCd)
                startActivity(intent)
            }

            R.id.purInfo4 -> {
                // The extra value is PrecautionsFragment's Class.toString(), which is "class "
                // followed by the full class name.
                val intent = Intent(this, OrderActivity::class.java)
                intent.putExtra(
                    OrderActivity.fragmentTypeKey,
                    PrecautionsFragment::class.java.toString()
                )
                startActivity(intent)
            }

            // 하단 플로팅 구매하기 버튼
            R.id.text_market_detail_payment -> {
                // Opens the option screen only when deliveryText equals one of the two payment
                // strings; any other text makes the tap do nothing.
                if (binding.deliveryText!!.text == getString(R.string.market_payment) || binding.deliveryText!!.text == getString(
                        R.string.market_payment_now
                    )
                ) {
                    val intent = Intent(this, MarketOptionActivity::class.java)
                    // The product model travels under this class's full name as the extra key.
                    intent.putExtra(MarketDetailActivity::class.java.name, product)
                    overridePendingTransition(R.anim.slide_up, 0)
                    startActivity(intent)
                }
            }
        }

        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity", "onClick");
    }

    /**
     * Render marks bracket super.onStart, matching the created and resumed measurements.
     */
    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }
}
