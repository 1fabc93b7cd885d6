/*
 * Builds a completed purchase event: addProduct collects the bought items into an
 * EcommercePurchase payload, the setters hold the order totals, and build turns those totals into
 * a purchase action field before merging everything with the shared dimensions into a GADataModel.
 * All order values must be set before build, which reads them once.
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.model.ecommerce.ActionFieldPurchase;
import com.elvelia.and.base.tracker.model.ecommerce.EcommercePurchase;
import com.elvelia.and.base.tracker.model.ecommerce.Product;
import com.elvelia.and.base.tracker.model.ecommerce.PurchaseAction;

import java.util.ArrayList;

public class PurchaseBuilder extends BasicECommerceBuilder<PurchaseBuilder> {

    public EcommercePurchase mEcommercePurchase;
    /**
     * These order fields stay null or 0 until their setters run, and build copies whatever they
     * hold at that moment.
     */
    public String orderNo;
    public String affiliation;
    public long revenue;
    public long tax;
    public long shipping;
    public String coupon;

    public PurchaseBuilder() {
        super();
        mEcommercePurchase = new EcommercePurchase();
    }

    @Override
    public GADataModel build() {
        // A new action field is made on each build, so changing a total and building again reports
        // the new value.
        ActionFieldPurchase actionField = new ActionFieldPurchase();
        actionField.id = orderNo;
        actionField.affiliation = affiliation;
        actionField.revenue = revenue;
        actionField.tax = tax;
        actionField.shipping = shipping;
        actionField.coupon = coupon;

        // Written onto the purchase action; addProduct creates that action when it is missing, so
        // after at least one addProduct call it exists here.
        mEcommercePurchase.purchase.actionField = actionField;

        GADataModel dataModel = generateGADataModel();

        dataModel.type = type;
        dataModel.title = title;
        dataModel.action = "purchase";
        dataModel.category = "Ecommerce";
        dataModel.label = "purchasepage";
        dataModel.dimensions = dimensions;
        dataModel.metrics = metrics;
        dataModel.ecommerce = mEcommercePurchase;

        if(dataModel.ecommerce != null) {
            dataModel.ecommerce.currencyCode = currencyCode;
        }

        return dataModel;
    }

    /**
     * Each call appends one product to the purchase list, creating the action and list on first
     * use; position is fixed at -1 for purchased items and revenue goes into metric2.
     */
    public PurchaseBuilder addProduct(String productId, String productName, String brand, String category, long price,
                                      long revenue, String variant, String coupon, int quantity) {

        if(mEcommercePurchase.purchase == null) {
            mEcommercePurchase.purchase = new PurchaseAction();
        }

        if (mEcommercePurchase.purchase.products == null) {
            mEcommercePurchase.purchase.products = new ArrayList<Product>(10);
        }

        Product product = new Product();
        product.id = productId;
        product.name = productName;
        product.brand = brand;
        product.category = category;
        product.price = price;
        product.metric2 = revenue;
        product.position = -1;
        product.variant = variant;
        product.coupon = coupon;
        product.quantity = quantity;

        mEcommercePurchase.purchase.products.add(product);

        return this;
    }

    /**
     * 주문번호
     */
    public PurchaseBuilder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PurchaseBuilder setAffiliation(String affiliation) {
        this.affiliation = affiliation;
        return this;
    }

    /**
     * 결제금
     */
    public PurchaseBuilder setRevenue(long revenue) {
        this.revenue = revenue;
        return this;
    }

    public PurchaseBuilder setTax(long tax) {
        this.tax = tax;
        return this;
    }

    public PurchaseBuilder setShipping(long shipping) {
        this.shipping = shipping;
        return this;
    }

    public PurchaseBuilder setCoupon(String coupon) {
        this.coupon = coupon;
        return this;
    }
}
