/*
 * Strips one pair of surrounding double quotes: "abc" in quotes becomes abc and a pair of quotes
 * becomes empty, while null, a lone quote or unquoted text is returned unchanged.
 */
package com.zaldefen.ulifeplus.util;

import android.annotation.TargetApi;

@TargetApi(9)
public class QuoteUtils {

    public static String unquote(String expression) {
        if (expression == null) {
            return expression;
        }
        int strLen = expression.length();
        if ((strLen > 1)
                && (expression.charAt(0) == '\"')
                && (expression.charAt(strLen - 1) == '\"')) {
            String ret = expression.substring(1, strLen - 1);
            return ret;
        }
        return expression;
    }
}
