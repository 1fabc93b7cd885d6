/*
 * Builds a lookup table from MarketInfoType ordinals to small case numbers, so that a switch can
 * branch on the four listed info types.
 */
package app.market.listeners;

import com.galvetia.parecis.amore.obvora.adapter.market.type.MarketInfoType;

// Maps MarketInfoType ordinals to switch case indices
public class MarketInfoTypeMapping {

    /**
     * The array is sized to the enum's value count. CARD_BENEFIT maps to 1, INGREDIENT to 2,
     * INFO_SERVICE_DISCLOSURE to 3 and RETURN_POLICY to 4; any other ordinal keeps the default 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$com$mcnc$parecis$amore$obvora$adapter$market$type$MarketInfoType = new int[MarketInfoType.values().length];

    static {
        // Each assignment sits in its own try. If a constant is missing from the enum at run time,
        // the NoSuchFieldError affects that entry alone: its slot stays 0 and the other entries
        // still fill.
        try {
            $SwitchMap$com$mcnc$parecis$amore$obvora$adapter$market$type$MarketInfoType[MarketInfoType.CARD_BENEFIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mcnc$parecis$amore$obvora$adapter$market$type$MarketInfoType[MarketInfoType.INGREDIENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mcnc$parecis$amore$obvora$adapter$market$type$MarketInfoType[MarketInfoType.INFO_SERVICE_DISCLOSURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mcnc$parecis$amore$obvora$adapter$market$type$MarketInfoType[MarketInfoType.RETURN_POLICY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

}
