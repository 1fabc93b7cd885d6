/*
 * Collects category, action and label through chained setters. build then copies them, together
 * with the inherited title, dimensions and metrics, into a fresh GADataModel.
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;

/**
 * Builds a general (click) event with its category, action and label.
 */
public class GeneralEventBuilder extends BasicBuilder<GeneralEventBuilder> {

    public String category;
    public String action;
    public String label;

    public GeneralEventBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public GeneralEventBuilder setAction(String action) {
        this.action = action;
        return this;
    }

    public GeneralEventBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public GADataModel build() {
        GADataModel dataModel = generateGADataModel();

        // Type "E" marks the model as a general event; any setter that was never called leaves its
        // field null in the model.
        dataModel.type = "E";
        dataModel.title = title;
        dataModel.category = category;
        dataModel.action = action;
        dataModel.label = label;
        dataModel.dimensions = dimensions;
        dataModel.metrics = metrics;

        return dataModel;
    }
}
