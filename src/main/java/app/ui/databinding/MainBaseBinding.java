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

/**
 * Base for the main screen. It holds only plain views; no contained bindings are registered, and
 * the constructor takes no bindings array.
 */
public abstract class MainBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView bannerIcon;
    public final NotoMediumTextView bannerTitle;
    public final NotoMediumTextView bannerSubtitle;
    public final NotoBoldTextView sectionOneTitle;
    public final NotoRegularTextView sectionOneMore;
    public final LinearLayout sectionOneLayout;
    public final ViewPager2 viewPager;
    public final FrameLayout frameContainer;
    public final HeightWrappingViewPager pagerTop;

    public final CardView cardView;
    public final NotoBoldTextView cardTitle;
    public final NotoBoldTextView cardSubtitle;
    public final LinearLayout cardRowOne;
    public final LinearLayout cardRowTwo;
    public final LinearLayout cardRowThree;
    public final LinearLayout cardRowFour;
    public final NotoMediumTextView cardPriceOne;
    public final NotoMediumTextView cardPriceTwo;
    public final NotoMediumTextView cardPriceThree;
    public final LinearLayout sectionTwoLayout;
    public final HeightWrappingViewPager pagerMain;

    /**
     * Views for the list section. listEmptyText belongs with listRecycler and listPager in this
     * group.
     */
    public final LinearLayout listLayout;
    public final RecyclerView listRecycler;
    public final NotoRegularTextView listEmptyText;
    public final ViewPager2 listPager;


    public final LinearLayout listFooter;
    public final NotoBoldTextView listTitleOne;
    public final NotoBoldTextView listTitleTwo;
    public final CardView listCard;
    public final NotoMediumTextView listPriceOne;
    public final NotoMediumTextView listPriceTwo;
    public final NotoRegularTextView listCaption;

    public final NotoMediumTextView listPriceThree;
    public final NotoBoldTextView badgeOne;
    public final NotoBoldTextView badgeTwo;
    public final NotoBoldTextView badgeThree;
    public final NotoBoldTextView badgeFour;
    public final NotoMediumTextView footerPrice;
    public final NotoRegularTextView footerCaption;
    public final LinearLayout footerLayout;
    public final NotoBoldTextView footerTitle;

    /**
     * Header and tab views sit inside the app bar area above the scrolling content.
     */
    public final RelativeLayout headerLayout;
    public final RelativeLayout tabLayout1;
    public final NotoRegularTextView tabText1;
    public final RelativeLayout tabLayout2;
    public final NotoRegularTextView tabText2;
    public final LinearLayout titleLayout;
    public final NotoMediumTextView titleText;
    public final ImageView cartButton;
    public final ImageView searchButton;
    public final ImageView shareButton;

    public final AppBarLayout appBar;
    public final NestedScrollView nestedScrollView;
    /**
     * root is passed in as a parameter and stored as a field, unlike the concrete bindings that
     * read it from slot 0 themselves.
     */
    public final LinearLayout root;

    /**
     * statusBarSpace is typed as a plain View, so any view type may fill it.
     */
    public final View statusBarSpace;

    /**
     * The parameter order does not follow the field order. Callers must match this signature
     * exactly, because many neighbouring parameters share a type and a swap still compiles.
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
        // localFieldCount is passed straight through. Nothing in this class registers nested
        // bindings against it.
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.bannerIcon = bannerIcon;
        this.bannerTitle = bannerTitle;
        this.bannerSubtitle = bannerSubtitle;
        this.sectionOneTitle = sectionOneTitle;
        this.sectionOneMore = sectionOneMore;
        this.sectionOneLayout = sectionOneLayout;
        this.viewPager = viewPager;
        this.frameContainer = frameContainer;
        this.pagerTop = pagerTop;

        this.cardView = cardView;
        this.cardTitle = cardTitle;
        this.cardSubtitle = cardSubtitle;
        this.cardRowOne = cardRowOne;
        this.cardRowTwo = cardRowTwo;
        this.cardRowThree = cardRowThree;
        this.cardRowFour = cardRowFour;
        this.cardPriceOne = cardPriceOne;
        this.cardPriceTwo = cardPriceTwo;
        this.cardPriceThree = cardPriceThree;
        this.sectionTwoLayout = sectionTwoLayout;
        this.pagerMain = pagerMain;

        this.listLayout = listLayout;
        this.listRecycler = listRecycler;
        this.listEmptyText = listEmptyText;
        this.listPager = listPager;

        this.listFooter = listFooter;
        this.listTitleOne = listTitleOne;
        this.listTitleTwo = listTitleTwo;
        this.listCard = listCard;
        this.listPriceOne = listPriceOne;
        this.listPriceTwo = listPriceTwo;
        this.listCaption = listCaption;

        this.listPriceThree = listPriceThree;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.badgeThree = badgeThree;
        this.badgeFour = badgeFour;
        this.footerPrice = footerPrice;
        this.footerCaption = footerCaption;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;

        this.headerLayout = headerLayout;
        this.tabLayout1 = tabLayout1;
        this.tabText1 = tabText1;
        this.tabLayout2 = tabLayout2;
        this.tabText2 = tabText2;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.cartButton = cartButton;
        this.searchButton = searchButton;
        this.shareButton = shareButton;

        this.appBar = appBar;
        this.nestedScrollView = nestedScrollView;
        // root is a field of this base class, so a subclass must not declare another field with
        // the same name expecting it to be this one.
        this.root = root;

        // Every final field is assigned exactly once in this constructor. A field added later must
        // be assigned here as well, or the class will not compile.
        this.statusBarSpace = statusBarSpace;
    }
}
