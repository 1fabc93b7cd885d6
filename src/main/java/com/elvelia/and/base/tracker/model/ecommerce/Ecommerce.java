/*
 * Base type the payload subclasses extend, so GADataModel.ecommerce can hold any of them with its
 * currencyCode.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

/**
 * Common part of the ecommerce payloads carried by a GADataModel.
 */
public class Ecommerce {
    public String currencyCode;
}
