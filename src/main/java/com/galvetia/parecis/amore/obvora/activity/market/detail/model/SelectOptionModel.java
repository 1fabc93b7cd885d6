/*
 * A serializable model for one selectable option. It holds a display message, an optional code,
 * and selected, sold-out and salSspnYn flags. Each of the three constructors sets the message and
 * the selected and sold-out flags, plus at most one extra field (salSspnYn or code). Any field a
 * constructor leaves out stays null or false. The fields are public and also have getters; only
 * the selected state and the message have setters.
 */
package com.galvetia.parecis.amore.obvora.activity.market.detail.model;

import java.io.Serializable;

public class SelectOptionModel implements Serializable {
    public String message;
    public String code;
    public boolean isSelect;
    public boolean isSoldOut;
    /**
     * Returns false unless the object was built with the four-argument constructor that takes
     * salSspnYn, because no other constructor or setter writes it.
     */
    public boolean getSalSspnYn() {
        return salSspnYn;
    }

    public boolean salSspnYn;

    public SelectOptionModel(String message, boolean isSelect, boolean isSoldOut) {
        this.message = message;
        this.isSelect = isSelect;
        this.isSoldOut = isSoldOut;
    }

    public SelectOptionModel(String message, boolean isSelect, boolean isSoldOut, boolean salSspnYn) {
        this.message = message;
        this.isSelect = isSelect;
        this.isSoldOut = isSoldOut;
        this.salSspnYn = salSspnYn;
    }

    public SelectOptionModel(String message, boolean isSelect, boolean isSoldOut, String code) {
        this.message = message;
        this.isSelect = isSelect;
        this.isSoldOut = isSoldOut;
        this.code = code;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public String getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
