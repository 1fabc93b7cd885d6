/*
 * A plain mutable carrier with public fields and no logic. Builders set type, for example "P" or
 * "E". metrics accepts only Double values, while the other maps take any object.
 */
package com.elvelia.and.base.tracker.model;

import com.elvelia.and.base.tracker.model.ecommerce.Ecommerce;

import java.util.Map;

/**
 * One tracking event as the builders make it and the hybrid parser reads it from web JSON; the
 * interpreters turn it into each provider's own form.
 */
public class GADataModel {
    public String type;
    public String title;
    public String category;
    public String action;
    public String label;

    public Map<String, Object> dimensions;
    public Map<String, Double> metrics;
    public Map<String, Object> properties;
    public Map<String, Object> attributes;
    public Map<String, Object> product;

    public Ecommerce ecommerce;
}
