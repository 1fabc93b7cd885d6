/*
 * Holds the views of one screen as 56 public final fields, all set once in the constructor from a
 * subclass's arguments. The constructor's parameter names describe roles such as card rows, list
 * prices and badges, while the fields carry different names. The link between a parameter and a
 * field is therefore only visible in the assignments. No binding logic lives here: a subclass must
 * find the views and pass them in the declared order.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.galvetia.parecis.amore.obvora.activity.HeightWrappingViewPager;

public abstract class MainBaseBinding extends ViewDataBinding {
    /**
     * Field names and constructor parameter names differ. For example, bannerImage holds the
     * backButton argument and btnMarketDetailBack holds bannerIcon, so check the assignment before
     * using a field.
     */
    public final ImageView bannerImage;
    public final ImageView btnMarketDetailBack;
    public final NotoMediumTextView btnMore;
    public final NotoMediumTextView invnQtyCntLine;
    public final NotoBoldTextView prdCtgNm;
    public final NotoRegularTextView cardCnt;
    public final LinearLayout adultView;
    /**
     * There are two ViewPager2 fields: prdInfoPager takes viewPager, and reviewPager takes
     * listPager. They are separate from the two HeightWrappingViewPager fields.
     */
    public final ViewPager2 prdInfoPager;
    public final FrameLayout prdInfoView;
    /**
     * There are two HeightWrappingViewPager fields: this one takes pagerTop, and
     * pagerItemDetailImage takes pagerMain.
     */
    public final HeightWrappingViewPager heightWrappingViewPager;

    public final CardView prdInfoMore;
    public final NotoBoldTextView prdMgntBsenNm;
    public final NotoBoldTextView prdNm;
    public final LinearLayout bannerLayout;
    public final LinearLayout layoutItemDetailIngredient;
    public final LinearLayout layoutItemDetailPointBenefit;
    public final LinearLayout purInfo1;
    public final NotoMediumTextView invnQtyCntTextView;
    public final NotoMediumTextView reViewCntLine;
    public final NotoMediumTextView reViewCntTextView;
    public final LinearLayout purInfo2;
    public final HeightWrappingViewPager pagerItemDetailImage;

    public final LinearLayout purInfo3;
    public final RecyclerView recyclerMarketDetailContents;
    public final NotoRegularTextView cartCnt;
    public final ViewPager2 reviewPager;


    public final LinearLayout purInfo4;
    public final NotoBoldTextView reviewWouPoint;
    public final NotoBoldTextView reviewWouText;
    public final CardView reviewWouView;
    public final NotoMediumTextView prdCtgLayout;
    public final NotoMediumTextView salEdTextView;
    public final NotoRegularTextView prdInfoText;

    public final NotoMediumTextView textItemDetailDelivery;
    public final NotoBoldTextView textItemDetailTimer;
    public final NotoBoldTextView textMarketDetailPointRate;
    public final NotoBoldTextView textMarketDetailSalePrice;
    public final NotoBoldTextView textMarketDetailSalePriceP;
    public final NotoMediumTextView textItemDetailPointBenefit;
    public final NotoRegularTextView reviewEmptView;
    public final LinearLayout recommendRootView;
    public final NotoBoldTextView title;

    public final RelativeLayout cartView;
    public final RelativeLayout gradation;
    public final NotoRegularTextView textItemDetailDelivery2;
    public final RelativeLayout marketBannerLayout;
    public final NotoRegularTextView textSellerInfo2;
    public final LinearLayout reviewView;
    public final NotoMediumTextView textSellerInfo1;
    public final ImageView btnMarketDetailSearch;
    public final ImageView btnSearch;
    public final ImageView iconMore6;

    /**
     * appBar is the only field whose name matches its parameter.
     */
    public final AppBarLayout appBar;
    public final NestedScrollView scrollView;
    /**
     * timeView is a LinearLayout taken from the parameter named root, which is not the binding
     * root. The binding root is the view argument passed to ViewDataBinding.
     */
    public final LinearLayout timeView;

    /**
     * It is typed as a plain View, so it accepts any view; it takes statusBarSpace.
     */
    public final View adultViewLine;

    /**
     * Takes 56 view arguments after localFieldCount, and each is stored in exactly one field. Many
     * adjacent parameters share a type, so swapping two of them still compiles but silently puts
     * views in the wrong fields. Keep the subclass call in this exact order.
     */
    public MainBaseBinding(Object bindingComponent, View view, int localFieldCount,
                              LinearLayout sectionOneLayout, View statusBarSpace, AppBarLayout appBar,
                              ImageView backButton, LinearLayout cardRowOne, ImageView bannerIcon,
                              ImageView cartButton, NotoMediumTextView bannerTitle, ImageView searchButton,
                              NotoRegularTextView sectionOneMore, NotoRegularTextView listEmptyText,
                              RelativeLayout headerLayout, RelativeLayout tabLayout1,
                              HeightWrappingViewPager pagerTop, ImageView shareButton,
                              NotoMediumTextView bannerSubtitle, NotoMediumTextView cardPriceOne,
                              LinearLayout cardRowTwo, LinearLayout cardRowThree, RelativeLayout tabLayout2,
                              NestedScrollView nestedScrollView, HeightWrappingViewPager pagerMain,
                              NotoBoldTextView sectionOneTitle, ViewPager2 viewPager,
                              NotoRegularTextView listCaption, FrameLayout frameContainer,
                              CardView cardView, NotoBoldTextView cardTitle, NotoBoldTextView cardSubtitle,
                              LinearLayout cardRowFour, LinearLayout sectionTwoLayout,
                              LinearLayout listLayout, LinearLayout listFooter,
                              NotoMediumTextView cardPriceTwo, NotoMediumTextView cardPriceThree,
                              NotoMediumTextView listPriceOne, LinearLayout footerLayout,
                              RecyclerView listRecycler, NotoRegularTextView footerCaption,
                              ViewPager2 listPager, LinearLayout titleLayout,
                              NotoBoldTextView listTitleOne, NotoBoldTextView listTitleTwo,
                              CardView listCard, NotoMediumTextView listPriceTwo,
                              NotoMediumTextView listPriceThree, NotoRegularTextView tabText1,
                              NotoMediumTextView footerPrice, NotoBoldTextView badgeOne,
                              NotoBoldTextView badgeTwo, NotoBoldTextView badgeThree,
                              NotoBoldTextView badgeFour, NotoMediumTextView titleText,
                              NotoRegularTextView tabText2, LinearLayout root,
                              NotoBoldTextView footerTitle) {
        // view is the binding root, and localFieldCount sizes ViewDataBinding's tracking of
        // observable fields. The remaining arguments only feed the assignments below.
        super(bindingComponent, view, localFieldCount);
        // The first group fills fields from the banner, section-one and top pager arguments. For
        // example, cardCnt gets sectionOneMore and prdCtgNm gets sectionOneTitle.
        this.bannerImage = backButton;
        this.btnMarketDetailBack = bannerIcon;
        this.btnMore = bannerTitle;
        this.invnQtyCntLine = bannerSubtitle;
        this.prdCtgNm = sectionOneTitle;
        this.cardCnt = sectionOneMore;
        this.adultView = sectionOneLayout;
        this.prdInfoPager = viewPager;
        this.prdInfoView = frameContainer;
        this.heightWrappingViewPager = pagerTop;

        // cardView, cardTitle and cardSubtitle go to prdInfoMore, prdMgntBsenNm and prdNm. The
        // four card rows go to bannerLayout, the two layoutItemDetail fields and purInfo1, and the
        // three card prices follow.
        this.prdInfoMore = cardView;
        this.prdMgntBsenNm = cardTitle;
        this.prdNm = cardSubtitle;
        this.bannerLayout = cardRowOne;
        this.layoutItemDetailIngredient = cardRowTwo;
        this.layoutItemDetailPointBenefit = cardRowThree;
        this.purInfo1 = cardRowFour;
        this.invnQtyCntTextView = cardPriceOne;
        this.reViewCntLine = cardPriceTwo;
        this.reViewCntTextView = cardPriceThree;
        this.purInfo2 = sectionTwoLayout;
        this.pagerItemDetailImage = pagerMain;

        // listLayout, listRecycler, listEmptyText and listPager become purInfo3,
        // recyclerMarketDetailContents, cartCnt and reviewPager.
        this.purInfo3 = listLayout;
        this.recyclerMarketDetailContents = listRecycler;
        this.cartCnt = listEmptyText;
        this.reviewPager = listPager;

        // listFooter, the two list titles, listCard, the first two list prices and listCaption go
        // to purInfo4, the three reviewWou fields, prdCtgLayout, salEdTextView and prdInfoText.
        this.purInfo4 = listFooter;
        this.reviewWouPoint = listTitleOne;
        this.reviewWouText = listTitleTwo;
        this.reviewWouView = listCard;
        this.prdCtgLayout = listPriceOne;
        this.salEdTextView = listPriceTwo;
        this.prdInfoText = listCaption;

        // The four badges map in order to textItemDetailTimer, textMarketDetailPointRate,
        // textMarketDetailSalePrice and textMarketDetailSalePriceP. The footer arguments fill four
        // fields, with footerTitle ending up in title.
        this.textItemDetailDelivery = listPriceThree;
        this.textItemDetailTimer = badgeOne;
        this.textMarketDetailPointRate = badgeTwo;
        this.textMarketDetailSalePrice = badgeThree;
        this.textMarketDetailSalePriceP = badgeFour;
        this.textItemDetailPointBenefit = footerPrice;
        this.reviewEmptView = footerCaption;
        this.recommendRootView = footerLayout;
        this.title = footerTitle;

        // Header, tab and title arguments come first. Then cartButton, searchButton and
        // shareButton go to btnMarketDetailSearch, btnSearch and iconMore6.
        this.cartView = headerLayout;
        this.gradation = tabLayout1;
        this.textItemDetailDelivery2 = tabText1;
        this.marketBannerLayout = tabLayout2;
        this.textSellerInfo2 = tabText2;
        this.reviewView = titleLayout;
        this.textSellerInfo1 = titleText;
        this.btnMarketDetailSearch = cartButton;
        this.btnSearch = searchButton;
        this.iconMore6 = shareButton;

        this.appBar = appBar;
        this.scrollView = nestedScrollView;
        this.timeView = root;

        this.adultViewLine = statusBarSpace;
    }
}
