/*
 * Works out a country code, trying telephony sources first and then the default locale.
 */
package app.toast.core.country;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class CountryCodes {

    /**
     * The SIM's country (upper case), else the network's, else the locale's; empty when none is
     * known.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            // A lowercase ISO code such as "kr" becomes "KR". If getSystemService returns null,
            // both telephony checks are skipped.
            if (!TextUtils.isEmpty(telephony.getSimCountryIso())) {
                return telephony.getSimCountryIso().toUpperCase(Locale.US);
            }
            if (!TextUtils.isEmpty(telephony.getNetworkCountryIso())) {
                return telephony.getNetworkCountryIso().toUpperCase(Locale.US);
            }
        }
        // The locale's country is returned as it is, and it is empty for a locale that has no
        // country part.
        return Locale.getDefault().getCountry();
    }
}
