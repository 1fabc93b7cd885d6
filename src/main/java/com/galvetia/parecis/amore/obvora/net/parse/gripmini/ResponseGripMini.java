package com.galvetia.parecis.amore.obvora.net.parse.gripmini;

import e.g.d.a.c_2;

import java.io.Serializable;

/**
 * Carries only strings; each is null when its key is missing from the payload.
 */
public class ResponseGripMini implements Serializable {

    @c_2(value = "serviceId")
    public String serviceId;

    @c_2(value = "sessionKey")
    public String sessionKey;

    @c_2(value = "secretKey")
    public String secretKey;
}
