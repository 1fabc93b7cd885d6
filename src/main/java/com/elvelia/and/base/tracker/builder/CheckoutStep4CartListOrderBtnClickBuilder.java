/*
 * Builds the checkout step 4 event for the order button: build stamps step 4 with option
 * "purchasebtn" onto the inherited checkout payload and merges it with the shared dimensions into
 * a GADataModel with action "checkout4", label "orderbtn" and fixed category "Ecommerce".
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.ActionFieldCheckout;

public class CheckoutStep4CartListOrderBtnClickBuilder extends BasicECommerceCheckoutBuilder<CheckoutStep4CartListOrderBtnClickBuilder> {

    @Override
    public GADataModel build() {
        ActionFieldCheckout actionField = new ActionFieldCheckout();
        actionField.step = 4;
        actionField.option = "purchasebtn";

        // Replaces any action field left by an earlier build.
        mEcommerceCheckout.checkout.actionField = actionField;

        GADataModel dataModel = generateGADataModel();

        dataModel.type = type;
        dataModel.title = title;
        dataModel.action = "checkout4";
        dataModel.category = "Ecommerce";
        dataModel.label = "orderbtn";
        dataModel.dimensions = dimensions;
        dataModel.metrics = metrics;
        dataModel.ecommerce = mEcommerceCheckout;

        if(dataModel.ecommerce != null) {
            dataModel.ecommerce.currencyCode = currencyCode;
        }

        return dataModel;
    }
}
