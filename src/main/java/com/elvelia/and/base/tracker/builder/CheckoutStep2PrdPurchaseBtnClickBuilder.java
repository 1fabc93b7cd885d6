/*
 * Builds the checkout step 2 event for the purchase button on a product: same step and action
 * "checkout2" as the cart-button builder, told apart only by option "purchaseprdbtn" and label
 * "prdbtn". The inherited checkout payload is merged with the shared dimensions under the fixed
 * category "Ecommerce".
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.ActionFieldCheckout;

public class CheckoutStep2PrdPurchaseBtnClickBuilder extends BasicECommerceCheckoutBuilder<CheckoutStep2PrdPurchaseBtnClickBuilder> {

    @Override
    public GADataModel build() {
        ActionFieldCheckout actionField = new ActionFieldCheckout();
        actionField.step = 2;
        actionField.option = "purchaseprdbtn";

        // Replaces any action field left by an earlier build.
        mEcommerceCheckout.checkout.actionField = actionField;

        GADataModel dataModel = generateGADataModel();

        dataModel.type = type;
        dataModel.title = title;
        dataModel.action = "checkout2";
        dataModel.label = "prdbtn";
        dataModel.category = "Ecommerce";
        dataModel.dimensions = dimensions;
        dataModel.metrics = metrics;
        dataModel.ecommerce = mEcommerceCheckout;

        if(dataModel.ecommerce != null) {
            dataModel.ecommerce.currencyCode = currencyCode;
        }

        return dataModel;
    }
}
