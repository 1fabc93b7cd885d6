/*
 * Holds the category and currency code shared by the ecommerce builders. setCurrencyCode returns
 * the builder cast to T so that calls chain on the subclass type.
 */
package com.elvelia.and.base.tracker.builder;

/**
 * Base of the ecommerce builders: the category and the currency that build copies onto the
 * ecommerce payload.
 */
public abstract class BasicECommerceBuilder<T> extends BasicBuilder<T> {

    public String category;
    public String currencyCode;

    public T setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return (T) this;
    }
}
