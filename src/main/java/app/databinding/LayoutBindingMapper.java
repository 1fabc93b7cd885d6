/*
 * Resolves a data-binding object for an inflated layout. A static table turns each known layout
 * resource id into a local index from 1 to 88. getDataBinder looks that index up, requires the
 * root view to carry a tag, and passes control to one of two switch methods chosen by which group
 * of fifty the index falls in. Each switch case compares the view tag with one expected string and
 * either constructs the matching binding class around the view or throws IllegalArgumentException.
 * Layout ids absent from the table give null, and collectDependencies supplies one further mapper
 * from the base adapters library.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.databinding.AddressInfoBinding;
import app.ui.databinding.AgreementBinding;
import app.ui.databinding.AgreementSlidingBinding;
import app.ui.databinding.AllRowListBinding;
import app.ui.databinding.BasketBinding;
import app.ui.databinding.MarketOrderConfirmationBindingImpl;
import app.ui.databinding.BasketFragmentBinding;
import app.ui.databinding.BasketItemBindingImpl;
import app.ui.databinding.BasketOrderChangeBinding;
import app.ui.databinding.BasketShadowBinding;
import app.ui.databinding.ButtonBackBinding;
import app.ui.databinding.BottomBarBinding;
import app.ui.databinding.CalendarBinding;
import app.ui.databinding.CancelPriceBinding;
import app.ui.databinding.CardItemBinding;
import app.ui.databinding.CardNameEditBinding;
import app.ui.databinding.CardRegisterBinding;
import app.ui.databinding.CardViewBinding;
import app.ui.databinding.CertificationBindingImpl;
import app.ui.databinding.ChangeCardBinding;
import app.ui.databinding.CloverBinding;
import app.ui.databinding.CloverHistoryBinding;
import app.ui.databinding.CompleteOrderBinding;
import app.ui.databinding.CounsellorBinding;
import app.ui.databinding.CounsellorInfoBinding;
import app.ui.databinding.DateListBindingImpl;
import app.ui.databinding.DialogAnimationBinding;
import app.ui.databinding.LoadingAnimationBinding;
import app.ui.databinding.GreetingBinding;
import app.ui.databinding.GreetingWebBindingImpl;
import app.ui.databinding.HeaderBinding;
import app.ui.databinding.HeaderScrollBinding;
import app.ui.databinding.ItemCancelInfoBinding;
import app.ui.databinding.ListScreenBinding;
import app.ui.databinding.MainBinding;
import app.ui.databinding.MainContentBinding;
import app.ui.databinding.MarketDetailBinding;
import app.ui.databinding.MarketInfoBinding;
import app.ui.databinding.MarketListBinding;
import app.ui.databinding.MarketCategoryListBinding;
import app.ui.databinding.MarketPlanListBinding;
import app.ui.databinding.MarketOrderBinding;
import app.ui.databinding.MarketOrderActivityBindingImpl;
import app.ui.databinding.MarketReviewBinding;
import app.ui.databinding.MyReviewBinding;
import app.ui.databinding.MarketSearchBinding;
import app.ui.databinding.MarketSortBarBinding;
import app.ui.databinding.MemberSlidingBinding;
import app.ui.databinding.MarketOrderHistoryBindingImpl;
import app.ui.databinding.MyGreetingBinding;
import app.ui.databinding.MyPageBindingImpl;
import app.ui.databinding.MyProfileBinding;
import app.ui.databinding.OptionItemBinding;
import app.ui.databinding.OptionSelectBinding;
import app.ui.databinding.ItemOptionBinding;
import app.ui.databinding.OrderDetailBinding;
import app.ui.databinding.OrderCancelDetailBinding;
import app.ui.databinding.OrderDetailFragmentBinding;
import app.ui.databinding.OrderExchangeDetailBinding;
import app.ui.databinding.OrderDetailBindingImpl;
import app.ui.databinding.PasswordChangeBinding;
import app.ui.databinding.PaymentBinding;
import app.ui.databinding.CounsellorPaymentCompleteBinding;
import app.ui.databinding.PaymentHistoryBinding;
import app.ui.databinding.PaymentInfoBinding;
import app.ui.databinding.PaymentMethodBindingImpl;
import app.ui.databinding.PaymentTypeBinding;
import app.ui.databinding.ProductDetailBinding;
import app.ui.databinding.RecentSearchBinding;
import app.ui.databinding.RewardInfoBinding;
import app.ui.databinding.ReturnChangeBinding;
import app.ui.databinding.ReturnInfoBinding;
import app.ui.databinding.ScrollHeaderBindingImpl;
import app.ui.databinding.SearchActivityBinding;
import app.ui.databinding.SearchBinding;
import app.ui.databinding.SearchEmptyBinding;
import app.ui.databinding.SearchResultBinding;
import app.ui.databinding.ShortcutBinding;
import app.ui.databinding.SimpleLinearBinding;
import app.ui.databinding.SingleRadioBinding;
import app.ui.databinding.SwipeListBinding;
import app.ui.databinding.MarketListFragmentBinding;
import app.ui.databinding.TabPagerBinding;
import app.ui.databinding.TabbedPagerBinding;
import app.ui.databinding.TermsFormBinding;
import app.ui.databinding.TitleBarBinding;
import app.ui.databinding.UserCenterBinding;
import app.ui.databinding.WebViewBinding;

import com.galvetia.parecis.amore.obvora.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A DataBinderMapper subclass whose getDataBinder overloads take a layout resource id and return
 * either a binding for that layout or null when the id is not in LAYOUT_CODES. All routing depends
 * on the table below and the case labels in the two group methods agreeing exactly.
 */
public class LayoutBindingMapper extends DataBinderMapper {

    // Maps each layout resource id to a local 1-based index
    public static final SparseIntArray LAYOUT_CODES = new SparseIntArray(88);

    static {
        // The static block runs once, when the class is initialized, so the table is complete
        // before either getDataBinder overload can read it. Local indexes start at 1 because
        // SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as unknown. An
        // entry stored with index 0 could never be dispatched.
        LAYOUT_CODES.put(R.layout.activity_carefood_condition, 1);
        // SparseIntArray keeps its keys sorted internally, so the order of these puts does not
        // affect lookup. What matters is that each stored value equals the case label that builds
        // the binding for that layout.
        LAYOUT_CODES.put(R.layout.activity_clover_history, 2);
        LAYOUT_CODES.put(R.layout.activity_counsellor_payment_card, 3);
        LAYOUT_CODES.put(R.layout.activity_counsellor_payment_card_manage, 4);
        LAYOUT_CODES.put(R.layout.activity_counsellor_payment_card_name, 5);
        LAYOUT_CODES.put(R.layout.activity_counsellor_payment_card_register, 6);
        LAYOUT_CODES.put(R.layout.activity_counsellor_payment_complete, 7);
        LAYOUT_CODES.put(R.layout.activity_counsellor_payment_history_detail, 8);
        LAYOUT_CODES.put(R.layout.activity_counsellor_payment_main, 9);
        LAYOUT_CODES.put(R.layout.activity_counsellor_payment_verify_cert, 10);
        LAYOUT_CODES.put(R.layout.activity_date_picker, 11);
        LAYOUT_CODES.put(R.layout.activity_greating_counsellor_change_list, 12);
        LAYOUT_CODES.put(R.layout.activity_greating_counsellor_list, 13);
        LAYOUT_CODES.put(R.layout.activity_greating_counsellor_register, 14);
        LAYOUT_CODES.put(R.layout.activity_greating_intro, 15);
        LAYOUT_CODES.put(R.layout.activity_greating_main, 16);
        LAYOUT_CODES.put(R.layout.activity_greating_offer_agreement, 17);
        LAYOUT_CODES.put(R.layout.activity_greating_router, 18);
        LAYOUT_CODES.put(R.layout.activity_greating_sel_counsellor_list, 19);
        LAYOUT_CODES.put(R.layout.activity_greating_webview, 20);
        LAYOUT_CODES.put(R.layout.activity_market_basket_order_change, 21);
        LAYOUT_CODES.put(R.layout.activity_market_basket_order_return, 22);
        LAYOUT_CODES.put(R.layout.activity_market_detail, 23);
        LAYOUT_CODES.put(R.layout.activity_market_option, 24);
        LAYOUT_CODES.put(R.layout.activity_market_order, 25);
        LAYOUT_CODES.put(R.layout.activity_market_order_cancel, 26);
        LAYOUT_CODES.put(R.layout.activity_market_order_change_history, 27);
        LAYOUT_CODES.put(R.layout.activity_market_order_confirmation, 28);
        LAYOUT_CODES.put(R.layout.activity_market_order_history, 29);
        LAYOUT_CODES.put(R.layout.activity_market_order_product, 30);
        LAYOUT_CODES.put(R.layout.activity_market_review, 31);
        LAYOUT_CODES.put(R.layout.activity_market_terms, 32);
        LAYOUT_CODES.put(R.layout.activity_memberinfo_change, 33);
        LAYOUT_CODES.put(R.layout.activity_my_review, 34);
        LAYOUT_CODES.put(R.layout.activity_my_terms, 35);
        // Putting the same resource id twice keeps only the later index, because put replaces an
        // existing key's value. If two ids shared one index, both would reach the same case and
        // only the tag would tell them apart, so each index appears once here.
        LAYOUT_CODES.put(R.layout.activity_payment, 36);
        LAYOUT_CODES.put(R.layout.activity_point_history, 37);
        LAYOUT_CODES.put(R.layout.activity_pwd_invite, 38);
        LAYOUT_CODES.put(R.layout.activity_remove_point, 39);
        LAYOUT_CODES.put(R.layout.activity_search, 40);
        LAYOUT_CODES.put(R.layout.activity_webview_carefood, 41);
        LAYOUT_CODES.put(R.layout.basket_loading_animation, 42);
        LAYOUT_CODES.put(R.layout.common_basket_header, 43);
        LAYOUT_CODES.put(R.layout.common_header, 44);
        LAYOUT_CODES.put(R.layout.fragment_calendar, 45);
        LAYOUT_CODES.put(R.layout.fragment_carefood, 46);
        LAYOUT_CODES.put(R.layout.fragment_content_list, 47);
        LAYOUT_CODES.put(R.layout.fragment_content_sub_list, 48);
        LAYOUT_CODES.put(R.layout.fragment_contents, 49);
        // Index 50 is the last one routed to bindFirstLayoutGroup: (50 - 1) / 50 = 0 in integer
        // division.
        LAYOUT_CODES.put(R.layout.fragment_counsellor_item, 50);
        // Index 51 starts the second group: (51 - 1) / 50 = 1, so its case lives in
        // bindSecondLayoutGroup. A case 51 placed in the first method would never be reached
        // through getDataBinder.
        LAYOUT_CODES.put(R.layout.fragment_greation_counsellor, 51);
        LAYOUT_CODES.put(R.layout.fragment_importantnotes, 52);
        LAYOUT_CODES.put(R.layout.fragment_market_best, 53);
        LAYOUT_CODES.put(R.layout.fragment_market_category_list, 54);
        LAYOUT_CODES.put(R.layout.fragment_market_list, 55);
        LAYOUT_CODES.put(R.layout.fragment_market_plan_list, 56);
        LAYOUT_CODES.put(R.layout.fragment_order_cancel_detail, 57);
        LAYOUT_CODES.put(R.layout.fragment_order_complete, 58);
        LAYOUT_CODES.put(R.layout.fragment_order_detail, 59);
        LAYOUT_CODES.put(R.layout.fragment_order_exchange_detail, 60);
        LAYOUT_CODES.put(R.layout.fragment_order_return_detail, 61);
        LAYOUT_CODES.put(R.layout.fragment_precautions, 62);
        LAYOUT_CODES.put(R.layout.fragment_search_recent, 63);
        LAYOUT_CODES.put(R.layout.fragment_search_result, 64);
        LAYOUT_CODES.put(R.layout.fragment_search_result_list, 65);
        LAYOUT_CODES.put(R.layout.fragment_search_result_list_contents, 66);
        LAYOUT_CODES.put(R.layout.fragment_search_shortcut, 67);
        LAYOUT_CODES.put(R.layout.item_bank_info, 68);
        LAYOUT_CODES.put(R.layout.item_cancel_info, 69);
        LAYOUT_CODES.put(R.layout.item_change_info, 70);
        LAYOUT_CODES.put(R.layout.item_change_info_row, 71);
        LAYOUT_CODES.put(R.layout.item_content_sort_header, 72);
        LAYOUT_CODES.put(R.layout.item_counsellor_payment, 73);
        LAYOUT_CODES.put(R.layout.item_delivery_info, 74);
        LAYOUT_CODES.put(R.layout.item_market_order, 75);
        LAYOUT_CODES.put(R.layout.item_payment_info, 76);
        LAYOUT_CODES.put(R.layout.item_payment_type, 77);
        LAYOUT_CODES.put(R.layout.item_prd_list, 78);
        LAYOUT_CODES.put(R.layout.item_return_info, 79);
        LAYOUT_CODES.put(R.layout.layout_bottom_button, 80);
        LAYOUT_CODES.put(R.layout.layout_card, 81);
        LAYOUT_CODES.put(R.layout.layout_item_detail, 82);
        LAYOUT_CODES.put(R.layout.layout_item_option, 83);
        LAYOUT_CODES.put(R.layout.layout_market_offer_agreement, 84);
        LAYOUT_CODES.put(R.layout.layout_none_card, 85);
        LAYOUT_CODES.put(R.layout.loading_animation, 86);
        LAYOUT_CODES.put(R.layout.reward_main_type_copyright, 87);
        // Index 88 is the highest and fills the initial capacity of 88 given to the array; (88 -
        // 1) / 50 = 1. A new layout would take 89, still in group 1, and needs a matching case 89
        // in bindSecondLayoutGroup. An index of 101 or more would compute group 2, which
        // getDataBinder has no branch for, so that layout would resolve to null.
        LAYOUT_CODES.put(R.layout.reward_main_type_helpbanner, 88);
    }

    // Handles local indexes 1..50
    public final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view, int layoutId, Object tag) {
        // The switch is on the local index from LAYOUT_CODES, not on the resource id. A caller
        // passing anything else only gets a binding if the value happens to equal one of the
        // labels 1 to 50.
        switch (layoutId) {

            // Index 1 shows the shape every case in both methods repeats: one accepted tag string,
            // one binding class constructed on a match, and an exception otherwise.
            case 1: {
                // Calling equals on the literal rather than on tag means a null tag yields false
                // instead of a NullPointerException. A tag that is not a String also yields false,
                // even if its text matches, because String.equals only accepts String arguments.
                if ("layout/activity_carefood_condition_0".equals(tag)) {
                    // The binding is built around the same view and component the caller passed.
                    // Nothing is cached here, so every successful call constructs a new binding
                    // object.
                    return new HeaderBinding(component, view);
                }
                // Reached whenever the tag differs. The message concatenates the tag, so a null
                // passed by a direct caller reads "Received: null", and any other object shows its
                // toString(). The exception is unchecked and propagates through getDataBinder to
                // whoever requested the binding.
                throw new IllegalArgumentException("The tag for activity_carefood_condition is invalid. Received: " + tag);
            }

            // Every case block ends in return or throw, so control never falls through into the
            // next label; the braces only scope each block.
            case 2: {
                if ("layout/activity_clover_history_0".equals(tag)) {
                    return new CloverHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_clover_history is invalid. Received: " + tag);
            }

            // Tags are checked per index, so a view tagged
            // "layout/activity_counsellor_payment_card_manage_0" arriving under index 3 is
            // rejected here, even though it would be accepted under index 4.
            case 3: {
                if ("layout/activity_counsellor_payment_card_0".equals(tag)) {
                    return new PaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_counsellor_payment_card is invalid. Received: " + tag);
            }

            case 4: {
                if ("layout/activity_counsellor_payment_card_manage_0".equals(tag)) {
                    return new ChangeCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_counsellor_payment_card_manage is invalid. Received: " + tag);
            }

            case 5: {
                if ("layout/activity_counsellor_payment_card_name_0".equals(tag)) {
                    return new CardNameEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_counsellor_payment_card_name is invalid. Received: " + tag);
            }

            case 6: {
                if ("layout/activity_counsellor_payment_card_register_0".equals(tag)) {
                    return new CardRegisterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_counsellor_payment_card_register is invalid. Received: " + tag);
            }

            case 7: {
                if ("layout/activity_counsellor_payment_complete_0".equals(tag)) {
                    return new CounsellorPaymentCompleteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_counsellor_payment_complete is invalid. Received: " + tag);
            }

            case 8: {
                if ("layout/activity_counsellor_payment_history_detail_0".equals(tag)) {
                    return new PaymentInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_counsellor_payment_history_detail is invalid. Received: " + tag);
            }

            case 9: {
                if ("layout/activity_counsellor_payment_main_0".equals(tag)) {
                    return new PaymentHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_counsellor_payment_main is invalid. Received: " + tag);
            }

            case 10: {
                if ("layout/activity_counsellor_payment_verify_cert_0".equals(tag)) {
                    return new CertificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_counsellor_payment_verify_cert is invalid. Received: " + tag);
            }

            case 11: {
                if ("layout/activity_date_picker_0".equals(tag)) {
                    return new DateListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_date_picker is invalid. Received: " + tag);
            }

            case 12: {
                if ("layout/activity_greating_counsellor_change_list_0".equals(tag)) {
                    return new MemberSlidingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_greating_counsellor_change_list is invalid. Received: " + tag);
            }

            case 13: {
                if ("layout/activity_greating_counsellor_list_0".equals(tag)) {
                    return new AgreementSlidingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_greating_counsellor_list is invalid. Received: " + tag);
            }

            case 14: {
                if ("layout/activity_greating_counsellor_register_0".equals(tag)) {
                    return new UserCenterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_greating_counsellor_register is invalid. Received: " + tag);
            }

            case 15: {
                if ("layout/activity_greating_intro_0".equals(tag)) {
                    return new GreetingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_greating_intro is invalid. Received: " + tag);
            }

            case 16: {
                if ("layout/activity_greating_main_0".equals(tag)) {
                    return new TabbedPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_greating_main is invalid. Received: " + tag);
            }

            case 17: {
                if ("layout/activity_greating_offer_agreement_0".equals(tag)) {
                    return new ButtonBackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_greating_offer_agreement is invalid. Received: " + tag);
            }

            case 18: {
                if ("layout/activity_greating_router_0".equals(tag)) {
                    return new SimpleLinearBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_greating_router is invalid. Received: " + tag);
            }

            case 19: {
                if ("layout/activity_greating_sel_counsellor_list_0".equals(tag)) {
                    return new TabPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_greating_sel_counsellor_list is invalid. Received: " + tag);
            }

            case 20: {
                if ("layout/activity_greating_webview_0".equals(tag)) {
                    return new GreetingWebBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_greating_webview is invalid. Received: " + tag);
            }

            case 21: {
                if ("layout/activity_market_basket_order_change_0".equals(tag)) {
                    return new BasketOrderChangeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_basket_order_change is invalid. Received: " + tag);
            }

            case 22: {
                if ("layout/activity_market_basket_order_return_0".equals(tag)) {
                    return new BasketFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_basket_order_return is invalid. Received: " + tag);
            }

            case 23: {
                if ("layout/activity_market_detail_0".equals(tag)) {
                    return new ProductDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_detail is invalid. Received: " + tag);
            }

            case 24: {
                if ("layout/activity_market_option_0".equals(tag)) {
                    return new OptionSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_option is invalid. Received: " + tag);
            }

            case 25: {
                if ("layout/activity_market_order_0".equals(tag)) {
                    return new MarketOrderActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_order is invalid. Received: " + tag);
            }

            case 26: {
                if ("layout/activity_market_order_cancel_0".equals(tag)) {
                    return new OrderDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_order_cancel is invalid. Received: " + tag);
            }

            case 27: {
                if ("layout/activity_market_order_change_history_0".equals(tag)) {
                    return new ListScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_order_change_history is invalid. Received: " + tag);
            }

            case 28: {
                if ("layout/activity_market_order_confirmation_0".equals(tag)) {
                    return new MarketOrderConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_order_confirmation is invalid. Received: " + tag);
            }

            case 29: {
                if ("layout/activity_market_order_history_0".equals(tag)) {
                    return new MarketOrderHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_order_history is invalid. Received: " + tag);
            }

            case 30: {
                if ("layout/activity_market_order_product_0".equals(tag)) {
                    return new MarketInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_order_product is invalid. Received: " + tag);
            }

            case 31: {
                if ("layout/activity_market_review_0".equals(tag)) {
                    return new MarketReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_review is invalid. Received: " + tag);
            }

            case 32: {
                if ("layout/activity_market_terms_0".equals(tag)) {
                    return new HeaderScrollBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_market_terms is invalid. Received: " + tag);
            }

            case 33: {
                if ("layout/activity_memberinfo_change_0".equals(tag)) {
                    return new MyProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_memberinfo_change is invalid. Received: " + tag);
            }

            case 34: {
                if ("layout/activity_my_review_0".equals(tag)) {
                    return new MyReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_review is invalid. Received: " + tag);
            }

            case 35: {
                if ("layout/activity_my_terms_0".equals(tag)) {
                    return new ScrollHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_terms is invalid. Received: " + tag);
            }

            // Trace: R.layout.activity_payment gives 36 from the table, and (36 - 1) / 50 = 0
            // selects this method. A tag of "layout/activity_payment_0" then yields
            // PaymentMethodBindingImpl, while any other tag throws.
            case 36: {
                if ("layout/activity_payment_0".equals(tag)) {
                    return new PaymentMethodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
            }

            case 37: {
                if ("layout/activity_point_history_0".equals(tag)) {
                    return new CloverBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_point_history is invalid. Received: " + tag);
            }

            case 38: {
                if ("layout/activity_pwd_invite_0".equals(tag)) {
                    return new PasswordChangeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pwd_invite is invalid. Received: " + tag);
            }

            case 39: {
                if ("layout/activity_remove_point_0".equals(tag)) {
                    return new SearchResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_remove_point is invalid. Received: " + tag);
            }

            case 40: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new SearchActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }

            case 41: {
                if ("layout/activity_webview_carefood_0".equals(tag)) {
                    return new WebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_webview_carefood is invalid. Received: " + tag);
            }

            case 42: {
                if ("layout/basket_loading_animation_0".equals(tag)) {
                    return new DialogAnimationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for basket_loading_animation is invalid. Received: " + tag);
            }

            case 43: {
                if ("layout/common_basket_header_0".equals(tag)) {
                    return new BasketBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_basket_header is invalid. Received: " + tag);
            }

            case 44: {
                if ("layout/common_header_0".equals(tag)) {
                    return new TitleBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_header is invalid. Received: " + tag);
            }

            // Trace: R.layout.fragment_calendar gives 45, and 44 / 50 = 0 routes it here. Only the
            // exact tag string leads to CalendarBinding.
            case 45: {
                if ("layout/fragment_calendar_0".equals(tag)) {
                    return new CalendarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
            }

            case 46: {
                if ("layout/fragment_carefood_0".equals(tag)) {
                    return new MyGreetingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_carefood is invalid. Received: " + tag);
            }

            case 47: {
                if ("layout/fragment_content_list_0".equals(tag)) {
                    return new SwipeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_content_list is invalid. Received: " + tag);
            }

            case 48: {
                if ("layout/fragment_content_sub_list_0".equals(tag)) {
                    return new MainContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_content_sub_list is invalid. Received: " + tag);
            }

            case 49: {
                if ("layout/fragment_contents_0".equals(tag)) {
                    return new MainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contents is invalid. Received: " + tag);
            }

            // The highest label in this switch. Any layout added to the table with an index at or
            // below 50 needs its case inserted in this method; one above 50 belongs in
            // bindSecondLayoutGroup.
            case 50: {
                if ("layout/fragment_counsellor_item_0".equals(tag)) {
                    return new OptionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_counsellor_item is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId matches no case, that is, outside 1 to 50. getDataBinder
        // never sends such a value here, but a direct caller that does gets null rather than an
        // exception.
        return null;
    }

    // Handles local indexes 51..88
    public final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Same contract as bindFirstLayoutGroup, for indexes 51 to 88. The tag check and the
        // exception format are identical in both methods, so a change to that pattern has to be
        // made in both to keep the behaviour uniform.
        switch (layoutId) {
            // The lowest label in this switch; getDataBinder routes only indexes 51 through 88
            // here.
            case 51: {
                // The comparison is case-sensitive and covers the whole string. A tag with any
                // extra prefix or suffix, or a different number after the final underscore, is
                // rejected and falls to the throw below.
                if ("layout/fragment_greation_counsellor_0".equals(tag)) {
                    return new CounsellorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_greation_counsellor is invalid. Received: " + tag);
            }

            case 52: {
                if ("layout/fragment_importantnotes_0".equals(tag)) {
                    return new BasketShadowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_importantnotes is invalid. Received: " + tag);
            }

            case 53: {
                if ("layout/fragment_market_best_0".equals(tag)) {
                    return new MarketListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_best is invalid. Received: " + tag);
            }

            case 54: {
                if ("layout/fragment_market_category_list_0".equals(tag)) {
                    return new MarketCategoryListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_category_list is invalid. Received: " + tag);
            }

            case 55: {
                if ("layout/fragment_market_list_0".equals(tag)) {
                    return new MarketListFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_list is invalid. Received: " + tag);
            }

            case 56: {
                if ("layout/fragment_market_plan_list_0".equals(tag)) {
                    return new MarketPlanListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_plan_list is invalid. Received: " + tag);
            }

            case 57: {
                if ("layout/fragment_order_cancel_detail_0".equals(tag)) {
                    return new OrderCancelDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_cancel_detail is invalid. Received: " + tag);
            }

            case 58: {
                if ("layout/fragment_order_complete_0".equals(tag)) {
                    return new CompleteOrderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_complete is invalid. Received: " + tag);
            }

            case 59: {
                if ("layout/fragment_order_detail_0".equals(tag)) {
                    return new OrderDetailFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
            }

            case 60: {
                if ("layout/fragment_order_exchange_detail_0".equals(tag)) {
                    return new OrderExchangeDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_exchange_detail is invalid. Received: " + tag);
            }

            case 61: {
                if ("layout/fragment_order_return_detail_0".equals(tag)) {
                    return new OrderDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_return_detail is invalid. Received: " + tag);
            }

            case 62: {
                if ("layout/fragment_precautions_0".equals(tag)) {
                    return new BasketItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_precautions is invalid. Received: " + tag);
            }

            case 63: {
                if ("layout/fragment_search_recent_0".equals(tag)) {
                    return new RecentSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_recent is invalid. Received: " + tag);
            }

            // Trace: R.layout.fragment_search_result gives 64, and (64 - 1) / 50 = 1 routes it
            // here. A matching tag produces SearchBinding.
            case 64: {
                if ("layout/fragment_search_result_0".equals(tag)) {
                    return new SearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
            }

            case 65: {
                if ("layout/fragment_search_result_list_0".equals(tag)) {
                    return new MarketSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_result_list is invalid. Received: " + tag);
            }

            case 66: {
                if ("layout/fragment_search_result_list_contents_0".equals(tag)) {
                    return new SearchEmptyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_result_list_contents is invalid. Received: " + tag);
            }

            case 67: {
                if ("layout/fragment_search_shortcut_0".equals(tag)) {
                    return new ShortcutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_shortcut is invalid. Received: " + tag);
            }

            case 68: {
                if ("layout/item_bank_info_0".equals(tag)) {
                    return new TermsFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bank_info is invalid. Received: " + tag);
            }

            case 69: {
                if ("layout/item_cancel_info_0".equals(tag)) {
                    return new ItemCancelInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cancel_info is invalid. Received: " + tag);
            }

            case 70: {
                if ("layout/item_change_info_0".equals(tag)) {
                    return new ReturnInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_change_info is invalid. Received: " + tag);
            }

            case 71: {
                if ("layout/item_change_info_row_0".equals(tag)) {
                    return new SingleRadioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_change_info_row is invalid. Received: " + tag);
            }

            case 72: {
                if ("layout/item_content_sort_header_0".equals(tag)) {
                    return new MarketSortBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_content_sort_header is invalid. Received: " + tag);
            }

            case 73: {
                if ("layout/item_counsellor_payment_0".equals(tag)) {
                    return new CounsellorInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_counsellor_payment is invalid. Received: " + tag);
            }

            case 74: {
                if ("layout/item_delivery_info_0".equals(tag)) {
                    return new ReturnChangeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_delivery_info is invalid. Received: " + tag);
            }

            case 75: {
                if ("layout/item_market_order_0".equals(tag)) {
                    return new MarketOrderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_market_order is invalid. Received: " + tag);
            }

            case 76: {
                if ("layout/item_payment_info_0".equals(tag)) {
                    return new CancelPriceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_payment_info is invalid. Received: " + tag);
            }

            case 77: {
                if ("layout/item_payment_type_0".equals(tag)) {
                    return new PaymentTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_payment_type is invalid. Received: " + tag);
            }

            // Trace: R.layout.item_prd_list gives 78, and 77 / 50 = 1 selects this method. The tag
            // "layout/item_prd_list_0" yields AllRowListBinding.
            case 78: {
                if ("layout/item_prd_list_0".equals(tag)) {
                    return new AllRowListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_prd_list is invalid. Received: " + tag);
            }

            case 79: {
                if ("layout/item_return_info_0".equals(tag)) {
                    return new AddressInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_return_info is invalid. Received: " + tag);
            }

            case 80: {
                if ("layout/layout_bottom_button_0".equals(tag)) {
                    return new BottomBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_button is invalid. Received: " + tag);
            }

            case 81: {
                if ("layout/layout_card_0".equals(tag)) {
                    return new CardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_card is invalid. Received: " + tag);
            }

            case 82: {
                if ("layout/layout_item_detail_0".equals(tag)) {
                    return new MarketDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_detail is invalid. Received: " + tag);
            }

            case 83: {
                if ("layout/layout_item_option_0".equals(tag)) {
                    return new ItemOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_option is invalid. Received: " + tag);
            }

            case 84: {
                if ("layout/layout_market_offer_agreement_0".equals(tag)) {
                    return new AgreementBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_market_offer_agreement is invalid. Received: " + tag);
            }

            case 85: {
                if ("layout/layout_none_card_0".equals(tag)) {
                    return new CardViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_none_card is invalid. Received: " + tag);
            }

            case 86: {
                if ("layout/loading_animation_0".equals(tag)) {
                    return new LoadingAnimationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for loading_animation is invalid. Received: " + tag);
            }

            case 87: {
                if ("layout/reward_main_type_copyright_0".equals(tag)) {
                    return new RewardInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for reward_main_type_copyright is invalid. Received: " + tag);
            }

            // Index 88 is the table's last entry, so this is the last case getDataBinder can
            // reach.
            case 88: {
                if ("layout/reward_main_type_helpbanner_0".equals(tag)) {
                    return new MyPageBindingImpl(component, view);
                }
                // As in every other case, a mismatched tag throws. The message names the layout by
                // its resource name, which identifies the XML the view came from.
                throw new IllegalArgumentException("The tag for reward_main_type_helpbanner is invalid. Received: " + tag);
            }

        }
        // Reached for indexes below 51 or above 88. For example, a direct call with 20 returns
        // null even though 20 is a valid index, because its case lives in bindFirstLayoutGroup.
        return null;
    }

    /**
     * Worked path: for R.layout.activity_search the table gives 40. The root view's tag must then
     * be non-null, (40 - 1) / 50 = 0 routes to bindFirstLayoutGroup, and case 40 constructs
     * SearchActivityBinding only if the tag equals "layout/activity_search_0".
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // SparseIntArray.get yields 0 for an id that was never put, so every layout outside the
        // 88-entry table maps to 0 here.
        int localizedLayoutId = LAYOUT_CODES.get(layoutId);
        // The > 0 test sends unknown layouts straight to the final null without inspecting the
        // tag. A null return means this mapper does not handle the id.
        if (localizedLayoutId > 0) {
            // Only the root view passed in is examined; tags on its children play no part in
            // choosing the binding.
            final Object tag = view.getTag();
            // A root view without a tag cannot match any expected string, so this fails fast with
            // a RuntimeException before any group method runs. Without this check, the group
            // method would throw IllegalArgumentException with "Received: null" instead.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Local indexes are split into groups of 50
            switch ((localizedLayoutId - 1) / 50) {
                // Indexes 1 to 50 give 0 here. For example, index 23 gives 22 / 50 = 0, and index
                // 50 gives 49 / 50 = 0.
                case 0:
                    return bindFirstLayoutGroup(component, view, localizedLayoutId, tag);

                // Indexes 51 to 88 give 1. For example, index 64 gives 63 / 50 = 1, and the second
                // method matches case 64.
                case 1:
                    return bindSecondLayoutGroup(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for layouts missing from the table, and for any group number other than 0 or 1.
        // The current 1 to 88 table never produces another group number.
        return null;
    }

    /**
     * Overload that takes an array of root views instead of a single view; it uses the same table
     * lookup and the same non-null tag requirement, applied to the first element.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before the table is consulted. The length check also
        // keeps views[0] below from throwing ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view overload; 0 again means the layout is not in the
        // table, and the tag check below is then skipped.
        int localizedLayoutId = LAYOUT_CODES.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read; the other elements of the array are not examined.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // Like the single-view overload, a missing tag on the first view raises
                // RuntimeException before anything else happens.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Supplies the mappers this one depends on, so that the mapper from the base adapters library
     * is available alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added. Each call builds a new list and a new
        // mapper instance, so callers never share one list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // DataBinderMapperImpl here is the class imported from the androidx base adapters library
        // package. It is returned as the sole dependency of this mapper.
        result.add(new DataBinderMapperImpl());
        return result;
    }
}
