/*
 * Builds the checkout step 2 event for the purchase button on the cart: build stamps step 2 with
 * option "purchasecartbtn" onto the inherited checkout payload and merges it with the shared
 * dimensions into a GADataModel with action "checkout2", label "cartbtn" and fixed category
 * "Ecommerce".
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.ActionFieldCheckout;

public class CheckoutStep2CartPurchaseBtnClickBuilder extends BasicECommerceCheckoutBuilder<CheckoutStep2CartPurchaseBtnClickBuilder> {

    @Override
    public GADataModel build() {
        ActionFieldCheckout actionField = new ActionFieldCheckout();
        actionField.step = 2;
        actionField.option = "purchasecartbtn";

        // Replaces any action field left by an earlier build.
        mEcommerceCheckout.checkout.actionField = actionField;

        GADataModel dataModel = generateGADataModel();

        dataModel.type = type;
        dataModel.title = title;
        dataModel.action = "checkout2";
        dataModel.category = "Ecommerce";
        dataModel.label = "cartbtn";
        dataModel.dimensions = dimensions;
        dataModel.metrics = metrics;
        dataModel.ecommerce = mEcommerceCheckout;

        if(dataModel.ecommerce != null) {
            dataModel.ecommerce.currencyCode = currencyCode;
        }

        return dataModel;
    }
}
