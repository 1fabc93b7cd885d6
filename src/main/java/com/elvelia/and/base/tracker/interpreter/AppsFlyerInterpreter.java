/*
 * Turns a GADataModel into an AppsFlyer-style event, a Pair of event name and a map of attribute
 * values. doAction asks the inherited getEventType for the model's kind and hands it to one
 * private builder. Most builders start from setCommonAttributes (title, category, action, label,
 * then dimensions and metrics) and add af_-prefixed keys read from the typed ecommerce payload.
 * Multi-product events store parallel arrays indexed by product position, while add-to-cart and
 * product detail read only the first product. Builders keep no state between calls, and each
 * allocates its own map except the login builder, which returns none.
 */
package com.elvelia.and.base.tracker.interpreter;

import android.util.Pair;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceAddToCart;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceCheckout;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceProductDetail;
import com.elvelia.and.base.tracker.model.ecommerce.EcommercePurchase;
import com.elvelia.and.base.tracker.model.ecommerce.EcommerceSearchResult;
import com.elvelia.and.base.tracker.model.ecommerce.Impression;
import com.elvelia.and.base.tracker.model.ecommerce.Product;

import java.util.HashMap;
import java.util.Map;

/**
 * The type argument of TrackerInterpreter fixes doAction's result to the event-name and values
 * Pair.
 */
public class AppsFlyerInterpreter extends TrackerInterpreter<Pair<String, Map<String, Object>>> {
    /**
     * Builds af_add_to_cart from only the first product in ecommerce.add.products, ignoring any
     * others. When add or its product list is null or empty, the event still goes out with just
     * the common attributes. Here af_content_type takes the product name, whereas the checkout,
     * detail and purchase builders use the category.
     */
    private Pair<String, Map<String, Object>> getAddToCartValues(GADataModel gaDataModel){
        Map<String, Object> _values = new HashMap<>();
        setCommonAttributes(_values, gaDataModel);

        // Relies on the model's ecommerce being an EcommerceAddToCart: another subtype throws
        // ClassCastException, and a null ecommerce throws NullPointerException at the field read
        // below.
        EcommerceAddToCart _ecommerce = (EcommerceAddToCart)gaDataModel.ecommerce;
        if(_ecommerce.add != null){
            if( (_ecommerce.add.products != null) && !_ecommerce.add.products.isEmpty()){
                Product _product = _ecommerce.add.products.get(0);
                _values.put("af_price", _product.price);
                _values.put("af_content_id", _product.id);
                _values.put("af_content_type", _product.name);
                _values.put("af_currency", _ecommerce.currencyCode);
                // Quantity is fixed at 1 whatever the product holds.
                _values.put("af_quantity", 1);

            }
        }

        return new Pair<>("af_add_to_cart", _values);
    }

    /**
     * Copies every checkout product into four parallel arrays, so index i of af_price,
     * af_content_id, af_content_type and af_quantity describes the same product. Example: products
     * priced 1000 and 2500 give af_price [1000, 2500] and af_quantity [1, 1]. With a null checkout
     * or no products, only the common attributes are sent, and af_currency is absent too.
     */
    private Pair<String, Map<String, Object>> getCheckout1CartListValues(GADataModel gaDataModel){
        Map<String, Object> _values = new HashMap<>();
        setCommonAttributes(_values, gaDataModel);

        EcommerceCheckout _ecommerce = (EcommerceCheckout)gaDataModel.ecommerce;
        if(_ecommerce.checkout != null){
            if( (_ecommerce.checkout.products != null) && !_ecommerce.checkout.products.isEmpty()){
                long[] _af_price = new long[_ecommerce.checkout.products.size()];
                String[] _af_content_id = new String[_ecommerce.checkout.products.size()];
                String[] _af_content_type = new String[_ecommerce.checkout.products.size()];
                long[] _af_quantity = new long[_ecommerce.checkout.products.size()];

                for (int i = 0; i < _ecommerce.checkout.products.size(); i++) {
                    Product _product = _ecommerce.checkout.products.get(i);

                    _af_price[i] = _product.price;
                    _af_content_id[i] = _product.id;
                    _af_content_type[i] = _product.category;
                    // Each checkout line counts as quantity 1; only the purchase builder reads
                    // product.quantity.
                    _af_quantity[i] = 1;
                }

                _values.put("af_price", _af_price);
                _values.put("af_content_id", _af_content_id);
                _values.put("af_content_type", _af_content_type);
                _values.put("af_currency", _ecommerce.currencyCode);
                _values.put("af_quantity", _af_quantity);

            }
        }

        return new Pair<>("af_checkout1_cartlist", _values);
    }

    /**
     * Same array layout and null handling as getCheckout1CartListValues; only the event name
     * af_checkout2_cartlist differs.
     */
    private Pair<String, Map<String, Object>> getCheckout2CartListValues(GADataModel gaDataModel){
        Map<String, Object> _values = new HashMap<>();
        setCommonAttributes(_values, gaDataModel);

        EcommerceCheckout _ecommerce = (EcommerceCheckout)gaDataModel.ecommerce;
        if(_ecommerce.checkout != null){
            if( (_ecommerce.checkout.products != null) && !_ecommerce.checkout.products.isEmpty()){
                long[] _af_price = new long[_ecommerce.checkout.products.size()];
                String[] _af_content_id = new String[_ecommerce.checkout.products.size()];
                String[] _af_content_type = new String[_ecommerce.checkout.products.size()];
                long[] _af_quantity = new long[_ecommerce.checkout.products.size()];

                for (int i = 0; i < _ecommerce.checkout.products.size(); i++) {
                    Product _product = _ecommerce.checkout.products.get(i);

                    _af_price[i] = _product.price;
                    _af_content_id[i] = _product.id;
                    _af_content_type[i] = _product.category;
                    _af_quantity[i] = 1;
                }

                _values.put("af_price", _af_price);
                _values.put("af_content_id", _af_content_id);
                _values.put("af_content_type", _af_content_type);
                _values.put("af_currency", _ecommerce.currencyCode);
                _values.put("af_quantity", _af_quantity);

            }
        }

        return new Pair<>("af_checkout2_cartlist", _values);
    }

    /**
     * Same array layout and null handling as getCheckout1CartListValues; only the event name
     * af_checkout2_prd differs.
     */
    private Pair<String, Map<String, Object>> getCheckout2PrdBtnValues(GADataModel gaDataModel){
        Map<String, Object> _values = new HashMap<>();
        setCommonAttributes(_values, gaDataModel);

        EcommerceCheckout _ecommerce = (EcommerceCheckout)gaDataModel.ecommerce;
        if(_ecommerce.checkout != null){
            if( (_ecommerce.checkout.products != null) && !_ecommerce.checkout.products.isEmpty()){
                long[] _af_price = new long[_ecommerce.checkout.products.size()];
                String[] _af_content_id = new String[_ecommerce.checkout.products.size()];
                String[] _af_content_type = new String[_ecommerce.checkout.products.size()];
                long[] _af_quantity = new long[_ecommerce.checkout.products.size()];

                for (int i = 0; i < _ecommerce.checkout.products.size(); i++) {
                    Product _product = _ecommerce.checkout.products.get(i);

                    _af_price[i] = _product.price;
                    _af_content_id[i] = _product.id;
                    _af_content_type[i] = _product.category;
                    _af_quantity[i] = 1;
                }

                _values.put("af_price", _af_price);
                _values.put("af_content_id", _af_content_id);
                _values.put("af_content_type", _af_content_type);
                _values.put("af_currency", _ecommerce.currencyCode);
                _values.put("af_quantity", _af_quantity);

            }
        }

        return new Pair<>("af_checkout2_prd", _values);
    }

    /**
     * Same array layout and null handling as getCheckout1CartListValues, sent under the name
     * af_initiated_checkout.
     */
    private Pair<String, Map<String, Object>> getCheckout3OrderPageCartListValues(GADataModel gaDataModel){
        Map<String, Object> _values = new HashMap<>();
        setCommonAttributes(_values, gaDataModel);

        EcommerceCheckout _ecommerce = (EcommerceCheckout)gaDataModel.ecommerce;
        if(_ecommerce.checkout != null){
            if( (_ecommerce.checkout.products != null) && !_ecommerce.checkout.products.isEmpty()){
                long[] _af_price = new long[_ecommerce.checkout.products.size()];
                String[] _af_content_id = new String[_ecommerce.checkout.products.size()];
                String[] _af_content_type = new String[_ecommerce.checkout.products.size()];
                long[] _af_quantity = new long[_ecommerce.checkout.products.size()];

                for (int i = 0; i < _ecommerce.checkout.products.size(); i++) {
                    Product _product = _ecommerce.checkout.products.get(i);

                    _af_price[i] = _product.price;
                    _af_content_id[i] = _product.id;
                    _af_content_type[i] = _product.category;
                    _af_quantity[i] = 1;
                }

                _values.put("af_price", _af_price);
                _values.put("af_content_id", _af_content_id);
                _values.put("af_content_type", _af_content_type);
                _values.put("af_currency", _ecommerce.currencyCode);
                _values.put("af_quantity", _af_quantity);

            }
        }

        return new Pair<>("af_initiated_checkout", _values);
    }

    /**
     * Same array layout and null handling as getCheckout1CartListValues, sent under the name
     * af_checkout4_order.
     */
    private Pair<String, Map<String, Object>> getCheckout4OrderBtnValues(GADataModel gaDataModel){
        Map<String, Object> _values = new HashMap<>();
        setCommonAttributes(_values, gaDataModel);

        EcommerceCheckout _ecommerce = (EcommerceCheckout)gaDataModel.ecommerce;
        if(_ecommerce.checkout != null){
            if( (_ecommerce.checkout.products != null) && !_ecommerce.checkout.products.isEmpty()){
                long[] _af_price = new long[_ecommerce.checkout.products.size()];
                String[] _af_content_id = new String[_ecommerce.checkout.products.size()];
                String[] _af_content_type = new String[_ecommerce.checkout.products.size()];
                long[] _af_quantity = new long[_ecommerce.checkout.products.size()];

                for (int i = 0; i < _ecommerce.checkout.products.size(); i++) {
                    Product _product = _ecommerce.checkout.products.get(i);

                    _af_price[i] = _product.price;
                    _af_content_id[i] = _product.id;
                    _af_content_type[i] = _product.category;
                    _af_quantity[i] = 1;
                }

                _values.put("af_price", _af_price);
                _values.put("af_content_id", _af_content_id);
                _values.put("af_content_type", _af_content_type);
                _values.put("af_currency", _ecommerce.currencyCode);
                _values.put("af_quantity", _af_quantity);

            }
        }

        return new Pair<>("af_checkout4_order", _values);
    }

    /**
     * A general event carries only the common attributes, under the fixed name af_custom_event.
     */
    private Pair<String, Map<String, Object>> getCommonEvent(GADataModel gaDataModel){
        HashMap<String, Object> _values = new HashMap<>();
        setCommonAttributes(_values, gaDataModel);
        return new Pair<>("af_custom_event", _values);
    }

    /**
     * Page views skip setCommonAttributes, so category, action and label never appear; only title
     * plus dimensions and metrics are sent. A dimension keyed "title" replaces the title, and a
     * metric with the same key as a dimension replaces that dimension.
     */
    private Pair<String, Map<String, Object>> getCommonView(GADataModel gaDataModel){
        Map<String, Object> _values = new HashMap<>();
        _values.put("title", gaDataModel.title);

        if(gaDataModel.dimensions != null){
            if(!gaDataModel.dimensions.isEmpty())
                _values.putAll(gaDataModel.dimensions);
        }

        if(gaDataModel.metrics != null){
            if(!gaDataModel.metrics.isEmpty())
                _values.putAll(gaDataModel.metrics);
        }

        return new Pair<>("af_custom_pageview", _values);
    }

    /**
     * Login sends af_login with a null map rather than an empty one, so whoever reads the Pair
     * must handle a null second element; the model itself is not read.
     */
    private Pair<String, Map<String, Object>> getLoginEventValues(GADataModel gaDataModel){

        return new Pair<>("af_login", null);
    }

    /**
     * Like add-to-cart, this uses only the first product, but it takes af_content_type from the
     * category and sends no quantity. With no detail or no products, only the common attributes go
     * out under af_content_view.
     */
    private Pair<String, Map<String, Object>> getProductDetailValues(GADataModel gaDataModel){
        Map<String, Object> _values = new HashMap<>();
        setCommonAttributes(_values, gaDataModel);

        EcommerceProductDetail _ecommerce = (EcommerceProductDetail)gaDataModel.ecommerce;
        if(_ecommerce.detail != null){
            if( (_ecommerce.detail.products != null) && !_ecommerce.detail.products.isEmpty()){
                Product _product = _ecommerce.detail.products.get(0);
                _values.put("af_content_id", _product.id);
                _values.put("af_price", _product.price);
                _values.put("af_content_type", _product.category);
                _values.put("af_currency", _ecommerce.currencyCode);
            }
        }

        return new Pair<>("af_content_view", _values);
    }

    /**
     * Unlike the checkout builders, quantities come from each product's own quantity field.
     * Revenue and order id come from purchase.actionField, and the same id is sent as both
     * af_receipt_id and af_order_id. The actionField values are read only when at least one
     * product exists. Example: two products with quantities 2 and 1 give af_quantity [2, 1].
     */
    private Pair<String, Map<String, Object>> getPurchaseValues(GADataModel gaDataModel){
        Map<String, Object> _values = new HashMap<>();
        setCommonAttributes(_values, gaDataModel);
        EcommercePurchase _ecommerce = (EcommercePurchase)gaDataModel.ecommerce;
        if(_ecommerce.purchase != null){
            if( (_ecommerce.purchase.products != null) && !_ecommerce.purchase.products.isEmpty()){
                long[] _af_price = new long[_ecommerce.purchase.products.size()];
                String[] _af_content_id = new String[_ecommerce.purchase.products.size()];
                String[] _af_content_type = new String[_ecommerce.purchase.products.size()];
                long[] _af_quantity = new long[_ecommerce.purchase.products.size()];

                for (int i = 0; i < _ecommerce.purchase.products.size(); i++) {
                    Product _product = _ecommerce.purchase.products.get(i);
                    _af_price[i] = _product.price;
                    _af_content_id[i] = _product.id;
                    _af_content_type[i] = _product.category;
                    _af_quantity[i] = _product.quantity;
                }
                _values.put("af_revenue", _ecommerce.purchase.actionField.revenue);
                _values.put("af_price", _af_price);
                _values.put("af_content_id", _af_content_id);
                _values.put("af_content_type", _af_content_type);
                _values.put("af_currency", _ecommerce.currencyCode);
                _values.put("af_quantity", _af_quantity);
                _values.put("af_receipt_id", _ecommerce.purchase.actionField.id);
                _values.put("af_order_id", _ecommerce.purchase.actionField.id);
            }
        }

        return new Pair<>("af_purchase", _values);
    }

    /**
     * Registration carries only the model's label as af_registration_method, without any common
     * attributes.
     */
    private Pair<String, Map<String, Object>> getRegisgtrationEventValues(GADataModel gaDataModel){
        Map<String, Object> _values = new HashMap<>();
        _values.put("af_registration_method", gaDataModel.label);
        return new Pair<>("af_complete_registration", _values);
    }

    /**
     * Sends the dimension21 entry as af_search_string and the ids of all impressions, in list
     * order, as af_content_list. The same dimension21 value also appears under its own key,
     * because setCommonAttributes copies every dimension.
     */
    private Pair<String, Map<String, Object>> getSearchResultValues(GADataModel gaDataModel){
        Map<String, Object> _values = new HashMap<>();
        setCommonAttributes(_values, gaDataModel);


        if(gaDataModel.dimensions != null && gaDataModel.dimensions.containsKey("dimension21")){
            _values.put("af_search_string", gaDataModel.dimensions.get("dimension21"));
        }
        EcommerceSearchResult _ecommerce = (EcommerceSearchResult)gaDataModel.ecommerce;
        // A null or empty impression list leaves af_content_list out of the map.
        if(_ecommerce.impressions != null){
            if( !_ecommerce.impressions.isEmpty()){
                String[] _af_content_id = new String[_ecommerce.impressions.size()];
                for (int i = 0; i < _ecommerce.impressions.size(); i++) {
                    Impression _impression = _ecommerce.impressions.get(i);
                    _af_content_id[i] = _impression.id;
                }
                _values.put("af_content_list", _af_content_id);
            }
        }

        return new Pair<>("af_search", _values);
    }

    /**
     * Writes title, category, action and label first, then all dimensions, then all metrics, so a
     * later key that matches an earlier one replaces it. For example, a metric keyed "label"
     * overwrites the model's label. Null model fields are stored as null values.
     */
    private void setCommonAttributes(Map<String, Object> values, GADataModel gaDataModel){
        values.put("title", gaDataModel.title);

        values.put("category", gaDataModel.category);
        values.put("action", gaDataModel.action);
        values.put("label", gaDataModel.label);

        if(gaDataModel.dimensions != null){
            if(!gaDataModel.dimensions.isEmpty())
                values.putAll(gaDataModel.dimensions);
        }

        if(gaDataModel.metrics != null){
            if(!gaDataModel.metrics.isEmpty())
                values.putAll(gaDataModel.metrics);
        }
    }

    @Override
    public Pair<String, Map<String, Object>> doAction(GADataModel gaDataModel) {
        // Each event type has its own builder. Any type without a case here falls through to the
        // final return of null, so callers must treat null as meaning no AppsFlyer event.
        switch(this.getEventType(gaDataModel)){

            case EVENT_TYPE_PAGE_VIEW:
                return getCommonView(gaDataModel);

            case EVENT_TYPE_GENERAL_EVENT:{
                return getCommonEvent(gaDataModel);
            }

            case EVENT_TYPE_SEARCH_RESULT:{
                return getSearchResultValues(gaDataModel);
            }

            case EVENT_TYPE_ADD_CART:{
                return getAddToCartValues(gaDataModel);
            }

            case EVENT_TYPE_PRODUCT_DETAIL:{
                return getProductDetailValues(gaDataModel);
            }

            case EVENT_TYPE_CHECKOUT1_CARTLIST:{
                return getCheckout1CartListValues(gaDataModel);
            }

            case EVENT_TYPE_CHECKOUT2_CARTLIST_PURCHASE_BTN_CLICK:{
                return getCheckout2CartListValues(gaDataModel);
            }

            case EVENT_TYPE_CHECKOUT2_PRD_PURCHASE_BTN_CLICK:{
                return getCheckout2PrdBtnValues(gaDataModel);
            }

            case EVENT_TYPE_CHECKOUT3_CARTLIST_ORDER_PAGE:{
                return getCheckout3OrderPageCartListValues(gaDataModel);
            }

            case EVENT_TYPE_CHECKOUT4_CARTLIST_ORDER_PAGE_BTN_CLICK:{
                return getCheckout4OrderBtnValues(gaDataModel);
            }

            case EVENT_TYPE_PURCAHSE:{
                return getPurchaseValues(gaDataModel);
            }

            case EVENT_TYPE_REGISTRATION:{
                return getRegisgtrationEventValues(gaDataModel);
            }

            case EVENT_TYPE_LOGIN:{
                return getLoginEventValues(gaDataModel);
            }

        }

        // Reached for any event type not handled above; callers get null rather than an empty
        // Pair.
        return null;
    }
}
