/*
 * Formats a float with exactly two decimals, and shows zero and negative values as "0.00".
 */
package com.elrara.apps.carcare.util;

import java.text.DecimalFormat;

public class NumberFormatUtil {

    /**
     * 保留两位小数，小于等于0时按0处理
     */
    public static String formatTwoDecimals(float number) {
        if (number <= 0) {
            number = 0;
        }
        // "#0.00" keeps at least one integer digit, so 0.5 becomes "0.50". The decimal separator
        // follows the default locale.
        DecimalFormat fnum = new DecimalFormat("#0.00");
        return fnum.format(number);
    }
}
