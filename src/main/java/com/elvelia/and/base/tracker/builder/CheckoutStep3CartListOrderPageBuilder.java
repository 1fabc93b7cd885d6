/*
 * Builds the checkout step 3 event for the order page: build stamps step 3 with option "order"
 * onto the inherited checkout payload and merges it with the shared dimensions into a GADataModel
 * with action "checkout3", label "orderpage" and fixed category "Ecommerce".
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.ActionFieldCheckout;

public class CheckoutStep3CartListOrderPageBuilder extends BasicECommerceCheckoutBuilder<CheckoutStep3CartListOrderPageBuilder> {

    @Override
    public GADataModel build() {
        ActionFieldCheckout actionField = new ActionFieldCheckout();
        actionField.step = 3;
        actionField.option = "order";

        // Replaces any action field left by an earlier build.
        mEcommerceCheckout.checkout.actionField = actionField;

        GADataModel dataModel = generateGADataModel();

        dataModel.type = type;
        dataModel.title = title;
        dataModel.action = "checkout3";
        dataModel.category = "Ecommerce";
        dataModel.label = "orderpage";
        dataModel.dimensions = dimensions;
        dataModel.metrics = metrics;
        dataModel.ecommerce = mEcommerceCheckout;

        if(dataModel.ecommerce != null) {
            dataModel.ecommerce.currencyCode = currencyCode;
        }

        return dataModel;
    }
}
