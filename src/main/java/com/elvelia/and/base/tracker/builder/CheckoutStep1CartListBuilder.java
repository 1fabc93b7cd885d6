/*
 * Builds the checkout step 1 event for the cart list: build stamps step 1 with option "cart" onto
 * the inherited checkout payload, then merges it with the shared dimensions into a GADataModel
 * with action "checkout1" and label "cartpage". Category is fixed to "Ecommerce" instead of the
 * builder's own.
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.ActionFieldCheckout;

public class CheckoutStep1CartListBuilder extends BasicECommerceCheckoutBuilder<CheckoutStep1CartListBuilder> {

    @Override
    public GADataModel build() {
        ActionFieldCheckout actionField = new ActionFieldCheckout();
        actionField.step = 1;
        actionField.option = "cart";

        // Replaces any action field left by an earlier build.
        mEcommerceCheckout.checkout.actionField = actionField;

        GADataModel dataModel = generateGADataModel();

        dataModel.type = type;
        dataModel.title = title;
        dataModel.action = "checkout1";
        dataModel.category = "Ecommerce";
        dataModel.label = "cartpage";
        dataModel.dimensions = dimensions;
        dataModel.metrics = metrics;
        dataModel.ecommerce = mEcommerceCheckout;

        if(dataModel.ecommerce != null) {
            dataModel.ecommerce.currencyCode = currencyCode;
        }

        return dataModel;
    }
}
