/*
 * Turns a GADataModel into a pair of its title and a Google Analytics hit parameter map. doAction
 * classifies the data with the inherited getEventType and hands it to one builder per kind of
 * event. Each event builder first applies the shared dimensions (pending campaign URL, numbered
 * keys from data.dimensions, dimension 19 employee flag, dimension 60 advertising ID) and metrics
 * with category, action and label, then adds ecommerce products and a ProductAction. Page views
 * use a ScreenViewBuilder and repeat the dimension and metric parsing inline without category,
 * action or label. The pending campaign URL in GoogleAnalyticsUtil and the advertising ID cached
 * in PrefsUtil are state shared across calls.
 */
package com.elvelia.and.base.tracker.interpreter;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceAddToCart;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceCheckout;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceProductDetail;
import com.elvelia.and.base.tracker.model.ecommerce.EcommercePurchase;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceSearchResult;
import com.elvelia.and.base.tracker.model.ecommerce.Product;
import com.elvelia.and.base.tracker.util.GoogleAnalyticsUtil;
import com.elvelia.and.base.tracker.util.PrefsUtil;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.HitBuilder;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Map;

//--- event handlers for each tracking items ---//
public class GAInterpreter extends TrackerInterpreter<Pair<String, Map<String, String>>> {
    @Override
    public Pair<String, Map<String, String>> doAction(GADataModel data) {

        // Stays null for EVENT_TYPE_BRAZE and whenever a builder throws, so callers must handle a
        // null result.
        Pair<String, Map<String, String>> event = null;
        try {
            // getEventType returns -1 for null data or unmatched type, category and action, and
            // -1, EVENT_TYPE_INSIDER and EVENT_TYPE_AIQUA all reach the default branch and are
            // built as general events.
            switch (getEventType(data)) {
                case EVENT_TYPE_PAGE_VIEW: {
                    event = getPageViewValues(data);
                }
                break;
                case EVENT_TYPE_GENERAL_EVENT: {
                    event = getGeneralEventValues(data);
                }
                break;
                case EVENT_TYPE_SEARCH_RESULT: {
                    event = getSearchResultValues(data);
                }
                break;
                case EVENT_TYPE_ADD_CART: {
                    event = getAddToCartValues(data);
                }
                break;
                case EVENT_TYPE_PRODUCT_DETAIL: {
                    event = getProductDetailValues(data);
                }
                break;
                // All five checkout types share one builder; the step and option that tell them
                // apart come from the payload's actionField, not from the event type.
                case EVENT_TYPE_CHECKOUT1_CARTLIST:
                case EVENT_TYPE_CHECKOUT2_CARTLIST_PURCHASE_BTN_CLICK:
                case EVENT_TYPE_CHECKOUT2_PRD_PURCHASE_BTN_CLICK:
                case EVENT_TYPE_CHECKOUT3_CARTLIST_ORDER_PAGE:
                case EVENT_TYPE_CHECKOUT4_CARTLIST_ORDER_PAGE_BTN_CLICK: {
                    event = getCheckoutValues(data);
                }
                break;
                case EVENT_TYPE_PURCAHSE: {
                    event = getPurchaseValues(data);
                }
                break;
                // Registration and login hits carry no ecommerce data and are built exactly like
                // general events.
                case EVENT_TYPE_REGISTRATION: {
                    event = getGeneralEventValues(data);
                }
                break;
                case EVENT_TYPE_LOGIN: {
                    event = getGeneralEventValues(data);
                }
                break;
                // No hit is built for this type, so event stays null.
                case EVENT_TYPE_BRAZE: {
                    /**
                     * Braze Event 는 별도로 서버로 전송하지 않는다.
                     */
                }
                break;
                default:
                    event = getGeneralEventValues(data);
                    break;
            }
        } catch (Exception e) {
            // Every Exception from a builder ends here, including ClassCastException when
            // data.ecommerce is not the model the branch expects, and the method then returns
            // null.
            Log.e(AmoreTracker.TAG, "   - GAInterpreter doAction exception : ", e);
        }
        return event;
    }


    /**
     * Advertising ID for dimension 60, or null when limit-ad-tracking is on or the lookup fails.
     * getAdvertisingIdInfo blocks for I/O and throws IllegalStateException on the main thread.
     * getADID does not catch that exception, so doAction catches it and returns null.
     */
    private String getADID(){
        String adid = "";
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AmoreTracker.getContext());

            boolean isLimitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled();

            if (!isLimitAdTrackingEnabled) {
                // Once an ID is stored in preferences, that stored value is returned instead of
                // the one just read; the library ID is saved only while the preference is empty.
                if(TextUtils.isEmpty(PrefsUtil.getAdid(AmoreTracker.getContext()))) {
                    adid = advertisingIdInfo.getId();
                    PrefsUtil.setAdid(AmoreTracker.getContext(), adid);
                } else {
                    adid = PrefsUtil.getAdid(AmoreTracker.getContext());
                }

                if(AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "advertisingIdInfo.getId() = " + adid);
                }

                return adid;
            }
        }catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            Log.e(AmoreTracker.TAG, "failed to query advertisingId", e);
        }
        // Reached when tracking is limited or a listed exception was caught.
        return null;
    }

    //--- 장바구니 담기 --- //
    private Pair<String ,Map<String, String>> getAddToCartValues(GADataModel data) {

        // event object
        EventBuilder trackerEvent = new EventBuilder();

        // Set common Dimension
        setEventDimensions(trackerEvent, data);

        // Set common Metric
        setEventCommonMetrics(trackerEvent, data);

        // The cast fails unless the caller attached an EcommerceAddToCart.
        EcommerceAddToCart ecommerce = ((EcommerceAddToCart)data.ecommerce);

        // Products are added only for a non-empty list, but the "add" action below is set in every
        // case.
        if(ecommerce.add != null && ecommerce.add.products != null && !ecommerce.add.products.isEmpty()) {
            setEventCommonProducts(trackerEvent, ecommerce.add.products);
        }

        // ProductAction 설정
        ProductAction productAction = new ProductAction("add");
        trackerEvent.setProductAction(productAction);

        // build() turns the accumulated fields into the parameter map sent as the hit.
        return new Pair<>(data.title, trackerEvent.build());
    }


    //--- 결제 (장바구니 목록)--- //
    private Pair<String ,Map<String, String>> getCheckoutValues(GADataModel data) {

        // event object
        EventBuilder trackerEvent = new EventBuilder();

        // Set common Dimension
        setEventDimensions(trackerEvent, data);

        // Set common Metric
        setEventCommonMetrics(trackerEvent, data);
        // Set Category, Action, Label

        //add ecommerce
        EcommerceCheckout ecommerce = ((EcommerceCheckout)data.ecommerce);

        //ecommerce -> checkout.action.field
        ProductAction productAction = new ProductAction("checkout");
        // Step and option are copied from the payload's actionField as given.
        productAction.setCheckoutOptions(ecommerce.checkout.actionField.option);
        productAction.setCheckoutStep(ecommerce.checkout.actionField.step);
        trackerEvent.setProductAction(productAction);

        // Products follow the checkout action only when the list is non-empty.
        if(ecommerce.checkout != null && ecommerce.checkout.products != null && !ecommerce.checkout.products.isEmpty()) {
            setEventCommonProducts(trackerEvent, ecommerce.checkout.products);
        }
        return new Pair<>(data.title, trackerEvent.build());
    }


    //--- 구매 --- //
    private Pair<String ,Map<String, String>> getPurchaseValues(GADataModel data) {

        // event object
        EventBuilder trackerEvent = new EventBuilder();

        // Set common Dimension
        setEventDimensions(trackerEvent, data);

        // Set common Metric
        setEventCommonMetrics(trackerEvent, data);
        // Set Category, Action, Label

        //add ecommerce
        EcommercePurchase ecommerce = ((EcommercePurchase)data.ecommerce);

        //ecommerce -> purchase.action.field
        ProductAction productAction = new ProductAction("purchase");
        // Transaction id, affiliation, tax, revenue, shipping and coupon are copied one to one
        // from actionField.
        productAction.setTransactionId(ecommerce.purchase.actionField.id);
        productAction.setTransactionAffiliation(ecommerce.purchase.actionField.affiliation);
        productAction.setTransactionTax(ecommerce.purchase.actionField.tax);
        productAction.setTransactionRevenue(ecommerce.purchase.actionField.revenue);
        productAction.setTransactionShipping(ecommerce.purchase.actionField.shipping);
        productAction.setTransactionCouponCode(ecommerce.purchase.actionField.coupon);
        trackerEvent.setProductAction(productAction);

        if(ecommerce.purchase != null && ecommerce.purchase.products != null && !ecommerce.purchase.products.isEmpty()) {
            setEventCommonProducts(trackerEvent, ecommerce.purchase.products);
        }

        return new Pair<>(data.title, trackerEvent.build());
    }


    // --- 검색결과 뷰 --- //
    private Pair<String, Map<String, String>> getSearchResultValues(GADataModel data) {

        // event object
        EventBuilder trackerEvent = new EventBuilder();

        // Set common Dimension
        setEventDimensions(trackerEvent, data);

        // Set common Metric
        setEventCommonMetrics(trackerEvent, data);
        // Set Category, Action, Label

        //add ecommerce
        EcommerceSearchResult ecommerce = ((EcommerceSearchResult)data.ecommerce);

        // Each impression becomes an analytics Product in the single list "ImpressionList". Its
        // position is always set, and variant, coupon and quantity are not copied, unlike
        // setEventCommonProducts.
        if(ecommerce.impressions != null && !ecommerce.impressions.isEmpty()) {
            for(int i = 0; i < ecommerce.impressions.size(); i++) {
                com.google.android.gms.analytics.ecommerce.Product productData = new com.google.android.gms.analytics.ecommerce.Product();
                productData.setId(ecommerce.impressions.get(i).id);
                productData.setName(ecommerce.impressions.get(i).name);
                productData.setBrand(ecommerce.impressions.get(i).brand);
                productData.setCategory(ecommerce.impressions.get(i).category);
                productData.setPrice(ecommerce.impressions.get(i).price);
                // metric2 is narrowed to int by the cast and sent as product custom metric 2.
                productData.setCustomMetric(2, (int) ecommerce.impressions.get(i).metric2);
                productData.setPosition(ecommerce.impressions.get(i).position);
                trackerEvent.addImpression(productData, "ImpressionList");
            }
        }

        return new Pair<>(data.title, trackerEvent.build());
    }

    private Pair<String ,Map<String, String>> getProductDetailValues(GADataModel data) {

        // event object
        EventBuilder trackerEvent = new EventBuilder();

        // Set common Dimension
        setEventDimensions(trackerEvent, data);

        // Set common Metric
        setEventCommonMetrics(trackerEvent, data);
        // Set Category, Action, Label

        //add ecommerce
        EcommerceProductDetail ecommerce = ((EcommerceProductDetail)data.ecommerce);

        // Dimensions 46 to 49 are set after setEventDimensions, so they replace any same-index
        // values parsed from data.dimensions.
        if(ecommerce.detail != null && ecommerce.detail.products != null && !ecommerce.detail.products.isEmpty()) {
            setEventCommonProducts(trackerEvent, ecommerce.detail.products);

            // Only the first product feeds the detail dimensions; any others are sent as products
            // only.
            Product product = ecommerce.detail.products.get(0);

            trackerEvent.setCustomDimension(46, product.name);
            trackerEvent.setCustomDimension(47, product.id);
            trackerEvent.setCustomDimension(48, product.brand);
            trackerEvent.setCustomDimension(49, product.category);

        }

        // ProductAction 설정
        ProductAction productAction = new ProductAction("detail");
        trackerEvent.setProductAction(productAction);

        return new Pair<>(data.title, trackerEvent.build());
    }


    //--- 일반 Event --- //
    private Pair<String ,Map<String, String>> getGeneralEventValues(GADataModel data) {

        // event object
        EventBuilder trackerEvent = new EventBuilder();

        // Set common Dimension
        setEventDimensions(trackerEvent, data);

        // Set common Metric
        setEventCommonMetrics(trackerEvent, data);

        return new Pair<>(data.title, trackerEvent.build());
    }


    // --- 기본 PageView --- //
    private Pair<String, Map<String, String>> getPageViewValues(GADataModel data){

        // event object
        HitBuilder trackerEvent = new ScreenViewBuilder();

        // Runs before the dimensions so a pending campaign URL is attached to this screen view and
        // then cleared.
        setCampaignUrl(trackerEvent);

        // Set common Dimension
        if(data.dimensions != null && !data.dimensions.isEmpty()) {

            // The loop walks a snapshot array of the keys rather than the live key set.
            String[] dimensionKeys = new String[data.dimensions.size()];
            data.dimensions.keySet().toArray(dimensionKeys);

            for (String dimensionKey : dimensionKeys) {
                try {
                    // Every non-digit is stripped to get the index, so "dimension12" gives 12 and
                    // "d1x2" also gives 12. A key with no digits gives "", which throws
                    // NumberFormatException and is skipped. A null value throws
                    // NullPointerException instead, which reaches doAction's catch.
                    int index = Integer.parseInt(dimensionKey.replaceAll("[^0-9]", ""));
                    trackerEvent.setCustomDimension(index, data.dimensions.get(dimensionKey).toString());
                } catch (NumberFormatException ignored) {
                }
            }
        }

        // Set common Metric
        if(data.metrics != null && !data.metrics.isEmpty()) {

            String[] metricKeys = new String[data.metrics.size()];
            data.metrics.keySet().toArray(metricKeys);

            for(String metricKey : metricKeys) {
                try {
                    int index = Integer.parseInt(metricKey.replaceAll("[^0-9]", ""));
                    // Same key parsing as dimensions; "metric3" maps to custom metric 3 with the
                    // value's floatValue().
                    trackerEvent.setCustomMetric(index, data.metrics.get(metricKey).floatValue());
                } catch (NumberFormatException ignored) {
                }

            }
        }

        // Set after the loop, so dimension 19 from preferences overrides any key that parsed to
        // 19.
        trackerEvent.setCustomDimension(19, PrefsUtil.getTaggingIsEmployee(AmoreTracker.getContext()));
        // Looked up on every hit; dimension 60 is added only for a non-empty ID, otherwise any
        // parsed 60 is kept.
        String adid = getADID();
        if(!TextUtils.isEmpty(adid))  {
            trackerEvent.setCustomDimension(60, adid);
        }

        return new Pair<>(data.title, trackerEvent.build());
    }


    /**
     *  Converts each Product into a ProductData and adds it to the event.
     */
    private void setEventCommonProducts(EventBuilder trackerEvent, List<Product> products) {
        // ProductAction -> Products 설정
        for(int i = 0; i < products.size(); i++) {
            com.google.android.gms.analytics.ecommerce.Product productData = new com.google.android.gms.analytics.ecommerce.Product();
            productData.setId(products.get(i).id);
            productData.setName(products.get(i).name);
            productData.setBrand(products.get(i).brand);
            productData.setCategory(products.get(i).category);
            productData.setPrice(products.get(i).price);
            productData.setCustomMetric(2, (int) products.get(i).metric2);
            // A position of zero or less is left unset rather than sent.
            if(products.get(i).position > 0)
                productData.setPosition(products.get(i).position);
            productData.setVariant(products.get(i).variant);
            productData.setCouponCode(products.get(i).coupon);
            // Variant, coupon and quantity are set on every product, in contrast to search
            // impressions.
            productData.setQuantity(products.get(i).quantity);

            trackerEvent.addProduct(productData);
        }
    }

    /**
     * Adds numbered custom metrics from data.metrics, skipping keys with no digits as the
     * page-view path does, then copies category, action and label onto the event.
     */
    private void setEventCommonMetrics(EventBuilder trackerEvent, GADataModel data) {
        // Set common Metric
        if(data.metrics != null && !data.metrics.isEmpty()) {

            String[] metricKeys = new String[data.metrics.size()];
            data.metrics.keySet().toArray(metricKeys);

            for(String metricKey : metricKeys) {
                try {
                    int index = Integer.parseInt(metricKey.replaceAll("[^0-9]", ""));
                    trackerEvent.setCustomMetric(index, data.metrics.get(metricKey).floatValue());
                } catch (NumberFormatException ignored) {
                }

            }
        }

        trackerEvent.setCategory(data.category);
        trackerEvent.setAction(data.action);
        trackerEvent.setLabel(data.label);
    }

    /**
     * Sets the campaign URL and then the numbered custom dimensions, forcing 19 and, when
     * available, 60 last. Unlike the inline page-view loop, it logs parse failures and, in debug
     * mode, each key and value.
     */
    private void setEventDimensions(EventBuilder trackerEvent, GADataModel data) {
        setCampaignUrl(trackerEvent);

        if(data.dimensions != null && !data.dimensions.isEmpty()) {
            String[] dimensionKeys = new String[data.dimensions.size()];
            data.dimensions.keySet().toArray(dimensionKeys);

            for (String dimensionKey : dimensionKeys) {
                try {
                    int index = Integer.parseInt(dimensionKey.replaceAll("[^0-9]", ""));
                    if(AmoreTracker.getInstance().isDebugEnable()) {
                        Log.d(AmoreTracker.TAG, "   dimensionKey (" + dimensionKey + ") : " + data.dimensions.get(dimensionKey).toString());
                    }
                    // Same digit-stripping rule as page views: "cd5" becomes index 5.
                    trackerEvent.setCustomDimension(index, data.dimensions.get(dimensionKey).toString());
                } catch (NumberFormatException e) {
                    Log.e(AmoreTracker.TAG, "    setEventDimensions exception : ", e);
                }
            }
        }
        // Applied after the payload dimensions, so a payload key parsing to 19 is overwritten.
        trackerEvent.setCustomDimension(19, PrefsUtil.getTaggingIsEmployee(AmoreTracker.getContext()));
        String adid = getADID();
        if(!TextUtils.isEmpty(adid))  {
            trackerEvent.setCustomDimension(60, adid);
        }
    }

    /**
     * The campaign URL is a single pending value. The first hit that reaches here attaches it and
     * sets it back to null, so later hits carry no campaign parameters until a new URL is set.
     */
    private void setCampaignUrl(HitBuilder trackerEvent) {
        // Sends the pending campaign URL once, then clears it.
        if(!TextUtils.isEmpty(GoogleAnalyticsUtil.getCampaignUrl())) {
            if(AmoreTracker.getInstance().isDebugEnable()) {
                Log.d(AmoreTracker.TAG, "    sending campaign Url : " + GoogleAnalyticsUtil.getCampaignUrl());
            }
            trackerEvent.setCampaignParamsFromUrl(GoogleAnalyticsUtil.getCampaignUrl());
            GoogleAnalyticsUtil.setCampaignUrl(null);
        }
    }
}
