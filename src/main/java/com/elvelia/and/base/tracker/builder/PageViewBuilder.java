/*
 * Builds a page-view GADataModel from only the inherited title, dimensions and metrics; category,
 * action and label are not set here.
 */
package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;

/**
 * Builds a page view; type "P" is what the interpreters read as a page view.
 */
public class PageViewBuilder extends BasicBuilder<PageViewBuilder> {

    @Override
    public GADataModel build() {
        GADataModel dataModel = generateGADataModel();

        dataModel.type = "P";
        dataModel.title = title;
        dataModel.dimensions = dimensions;
        dataModel.metrics = metrics;

        return dataModel;
    }
}
