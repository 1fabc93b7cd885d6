/*
 * Step number and option of one checkout step, held in the checkout Action's actionField.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

public class ActionFieldCheckout {
    public int step;
    public String option;
}
