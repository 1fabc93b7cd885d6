/*
 * Holds three strings. The value accessors use the label field and the label accessors use the
 * value field, so each getter still returns what its matching setter stored.
 */
package app.reward.model;

public class ItemLabels {
    public String code;
    public String value;
    public String label;

    public String getCode() {
        return this.code;
    }

    public String getValue() {
        return this.label;
    }

    public String getLabel() {
        return this.value;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public void setValue(String str) {
        this.label = str;
    }

    public void setLabel(String str) {
        this.value = str;
    }
}
