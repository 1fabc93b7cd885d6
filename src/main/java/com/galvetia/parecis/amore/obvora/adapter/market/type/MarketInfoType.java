/*
 * Four page kinds; enum serialization uses constant names, so renaming one changes what the extra
 * carries.
 */
package com.galvetia.parecis.amore.obvora.adapter.market.type;

/**
 * Which product information page MarketInfoActivity shows. It travels as a Serializable intent
 * extra under this class's simple name.
 */
public enum MarketInfoType {
    CARD_BENEFIT,
    INGREDIENT,
    INFO_SERVICE_DISCLOSURE,
    RETURN_POLICY
}
