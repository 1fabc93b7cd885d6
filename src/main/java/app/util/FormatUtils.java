package app.util;

import android.widget.EditText;
import android.widget.TextView;

import app.dialog.DialogHelper;
import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Small formatting helpers shared across the app (price %, date strings,
 * divide-by-100 amounts, and the option-select dialog).
 */
public class FormatUtils {

    /** Returns the discount percent rounded from (1 - sale/normal) * 100. */
    public static int toPercent(int sale, int normal) {
        // For example, sale 7000 and normal 10000 give 30. A normal of 0 divides to Infinity or
        // NaN, and Math.round turns these into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
        return Math.round((1.0f - (float) sale / normal) * 100.0f);
    }

    /** "2024년 01월 15일" */
    public static String formatKoreanDate(String date) {
        // Expects at least 8 characters in yyyyMMdd form; shorter input throws.
        if (isEmptyOrNull(date)) return "";
        return String.format("%s년 %s월 %s일",
                date.substring(0, 4), date.substring(4, 6), date.substring(6, 8));
    }

    /** Returns true when the raw String is null / empty / the literal string "null". */
    public static boolean isEmptyOrNull(String s) {
        // The literal "null" is treated as empty, since it can appear when a null value is turned
        // into text.
        return s == null || s.isEmpty() || s.equals("null");
    }

    /** Converts a value stored in hundredths into a whole number (rounded). */
    public static int fromHundredths(int price) {
        // Rounds half up, e.g. 150 gives 2 and 149 gives 1.
        return (int) Math.round(price / 100.0);
    }

    /** "2024.01.15" */
    public static String formatDotDate(String date) {
        if (isEmptyOrNull(date)) return "";
        return String.format("%s.%s.%s",
                date.substring(0, 4), date.substring(4, 6), date.substring(6, 8));
    }

    /** Opens the generic option-select dialog for a list of options. */
    public static void showOptionDialog(AppCompatActivity activity, List<SelectOptionModel> options,
                                        TextView selectedLabel, EditText extraInput) {
        // The list is cast to ArrayList, so the caller must pass an ArrayList.
        DialogHelper.showOptionSelectDialog(activity.getSupportFragmentManager(),
                (ArrayList) options,
                new OptionSelectHandler(options, extraInput, selectedLabel));
    }
}
