/* Stand-in for the Kakao message template's button (the sign-in SDK is not served by the registry). */
package com.kakao.message.template;

public class ButtonObject {
    public final String title;
    public final LinkObject link;

    public ButtonObject(String title, LinkObject link) {
        this.title = title;
        this.link = link;
    }
}
