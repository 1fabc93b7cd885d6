/*
 * Builds a horizontal carousel of recommended products for a ViewPager. Each page is inflated from
 * market_detail_recommend_item, bound to one ProductSearchDTO by index, and added to the pager's
 * container. instantiateItem wraps the new view in a RecommendViewHolder and passes it to
 * bindItem, which fills in the image, brand, name, tags and prices; it then stores the page's root
 * container in carouselViews. Taps on a page go to the RecommendListener with the product's prdSn,
 * its prdNm and a 1-based position. Pages are not recycled: destroyItem only detaches the view,
 * and isViewFromObject works because instantiateItem returns the view itself as the page key.
 */
package app.market.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.util.AppUtils
import app.util.FormatUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvetia.parecis.amore.obvora.R
import com.galvetia.parecis.amore.obvora.adapter.reward.ViewPagerCarouselView
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO

class RecommendPagerAdapter(
    private val context: Context,
    private val productList: List<ProductSearchDTO>,
    private val listener: RecommendListener
) : PagerAdapter() {
    /**
     * Holds one slot per product, filled with a page's root container when that page is
     * instantiated; slots for pages not yet created stay null.
     */
    private val carouselViews: Array<ViewPagerCarouselView?> = arrayOfNulls(productList.size)

    /**
     * The position is 1-based, so a tap on the first product reports 1.
     */
    interface RecommendListener {
        fun onItemClick(prdCd: String, title: String, position: Int)
    }

    /**
     * Only looks up a page's views once; the !! calls require the item layout to contain every
     * listed id.
     */
    class RecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootContainer: View = itemView.findViewById(R.id.root_container)!!
        val percentText: TextView = itemView.findViewById(R.id.text_market_result_item_percent)!!
        val priceText: TextView = itemView.findViewById(R.id.text_market_result_item_price)!!
        val priceSuffixText: TextView = itemView.findViewById(R.id.text_market_result_item_price_text)!!
        val salePriceText: TextView = itemView.findViewById(R.id.text_market_result_item_sale_price)!!
        val commissionTag: TextView = itemView.findViewById(R.id.text_market_result_tag_commission)!!
        val brandText: TextView = itemView.findViewById(R.id.text_market_result_item_brand)!!
        val nameText: TextView = itemView.findViewById(R.id.text_market_result_item_name)!!
        val imageView: ImageView = itemView.findViewById(R.id.image_market_result)!!
        val logicTagText: TextView = itemView.findViewById(R.id.image_market_result_tag_logic)!!
        val iconTag1: TextView = itemView.findViewById(R.id.image_market_result_tag_icon_1)!!
        val iconTag2: TextView = itemView.findViewById(R.id.image_market_result_tag_icon_2)!!
    }

    /**
     * Each page takes 0.711 of the pager's width, so part of the neighbouring page shows beside
     * the current one.
     */
    override fun getPageWidth(position: Int): Float {
        return 0.711f
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.market_detail_recommend_item, container, false)
        bindItem(RecommendViewHolder(view), position)
        carouselViews[position] = view.findViewById(R.id.root_container)
        // Clears the will-not-draw flag so the container's own onDraw is called.
        carouselViews[position]!!.setWillNotDraw(false)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the view returned by instantiateItem, so it can be removed directly.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return productList.size
    }

    fun bindItem(holder: RecommendPagerAdapter.RecommendViewHolder, position: Int) {
        // The listener looks up the product by position at tap time and reports position + 1.
        holder.rootContainer.setOnClickListener { v -> listener.onItemClick(productList[position].prdSn, productList[position].prdNm, position + 1) }
        val dto = productList[position]
        Glide.with(context).load(dto.rprsImg).apply(RequestOptions()
                .placeholder(R.drawable.img_big_01)).into(holder.imageView)
        holder.brandText.text = dto.prdMgntBsenNm
        // Shows the brand and then the product name, separated by a space.
        holder.nameText.text = String.format("%s %s", dto.brndNm, dto.prdNm)

        if (FormatUtils.isEmptyOrNull(dto.logicIcnNm)) {
            holder.logicTagText.visibility = View.GONE
        } else {
            holder.logicTagText.text = dto.logicIcnNm
            holder.logicTagText.visibility = View.VISIBLE
        }

        // 수수료 태그 표시
        if (!FormatUtils.isEmptyOrNull(dto.commissionRate) && Integer.valueOf(dto.commissionRate) > 0) {
            holder.commissionTag.visibility = View.VISIBLE
            holder.commissionTag.text = "수수료" + dto.commissionRate + "%"
        } else {
            holder.commissionTag.visibility = View.GONE
        }

        // 무료배송 텍스트 조합
        if ("01" == dto.bassDlcsTyCd) {
            holder.iconTag1.text = context.getString(R.string.market_tag_free)
            holder.iconTag1.visibility = View.VISIBLE
            setTextOrHide(holder.iconTag2, dto.prdIcnNm1)

            if (holder.iconTag2.visibility == View.GONE) {
                setTextOrHide(holder.iconTag2, dto.prdIcnNm2)
            }
        } else {
            setTextOrHide(holder.iconTag1, dto.prdIcnNm1)
            setTextOrHide(holder.iconTag2, dto.prdIcnNm2)
        }

        // 가격 관련
        if (dto.pntXchPrusPrdYn == "Y") {
            holder.priceText.text = String.format("%s", AppUtils.formatNumber(dto.pntUseSalAmt))
            holder.priceSuffixText.text = "P"
            holder.salePriceText.visibility = View.GONE
        } else {
            // Prices arrive as text with thousands separators, which are stripped before toInt, so
            // "12,000" becomes 12000.
            val price = AppUtils.formatNumber(dto.salPrc.replace(",", "").toInt())
            val originPrice = AppUtils.formatNumber(dto.lprcAmt.replace(",", "").toInt())

            holder.priceText.text = String.format("%s", price)
            holder.priceSuffixText.text = "원"

            // The struck-through original price and the percent appear only when lprcAmt exceeds
            // salPrc. For example, lprcAmt 12,000 and salPrc 9,000 show 12,000 struck through and
            // pass 9000 and 12000 to FormatUtils.toPercent.
            if (dto.lprcAmt.replace(",", "").toInt() <= dto.salPrc.replace(",", "").toInt()) {
                holder.salePriceText.visibility = View.GONE
                holder.percentText.visibility = View.GONE
            } else {
                holder.salePriceText.text = originPrice
                holder.salePriceText.visibility = View.VISIBLE
                AppUtils.setStrikeThrough(holder.salePriceText)
                holder.percentText.text = AppUtils.formatNumber(FormatUtils.toPercent(dto.salPrc.replace(",", "").toInt(), dto.lprcAmt.replace(",", "").toInt())) + "% "
            }
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one hides the tag.
     */
    fun setTextOrHide(tag: TextView, text: String?) {
        if (TextUtils.isEmpty(text)) {
            tag.visibility = View.GONE
        } else {
            tag.visibility = View.VISIBLE
            tag.text = text
        }
    }
}
