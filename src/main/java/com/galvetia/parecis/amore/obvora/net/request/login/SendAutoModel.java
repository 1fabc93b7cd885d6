package com.galvetia.parecis.amore.obvora.net.request.login;

import e.g.d.a.c_2;

/**
 * Request body carrying only rsaPub. The field is public, so callers may set it directly or
 * through the setter.
 */
public class SendAutoModel {

    @c_2("rsaPub")
    public String rsaPub;

    public String getRsaPub() {
        return rsaPub;
    }

    public void setRsaPub(String rsaPub) {
        this.rsaPub = rsaPub;
    }
}
