package com.calbevik.common.util;

import java.math.BigDecimal;

public class NumberUtil {

    /**
     * The whole number in s ("12" gives 12, "12.8" gives 12); 0 when s is empty or not a number.
     */
    public static int stringToInt(String s) {
        if (s == null) {
            return 0;
        }
        s = s.trim();
        if (s.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return new BigDecimal(s).intValue();
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }
}
