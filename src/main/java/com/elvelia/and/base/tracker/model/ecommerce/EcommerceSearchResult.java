/*
 * Search-result payload that lists the shown products as impressions instead of through an Action.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

import java.util.List;

public class EcommerceSearchResult extends Ecommerce {
    public List<Impression> impressions;
}
