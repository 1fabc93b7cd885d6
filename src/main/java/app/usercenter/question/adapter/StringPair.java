/*
 * Mutable holder for two strings with plain getters and setters; both fields start as null and no
 * setter checks its value.
 */
package app.usercenter.question.adapter;

public class StringPair {
    public String first;
    public String second;

    public String getFirst() {
        return this.first;
    }

    public String getSecond() {
        return this.second;
    }

    public void setFirst(String value) {
        this.first = value;
    }

    public void setSecond(String value) {
        this.second = value;
    }
}
