/*
 * Whole-string regex test that returns false for null or empty text.
 */
package com.zaldefen.ulifeplus.util;

import java.util.regex.Pattern;

/**
 * 正则工具类
*/
public final class RegexUtil {


    public static boolean matches(final String regex, final CharSequence text) {
        // Pattern.matches compiles regex on each call and needs the whole text to match, so "ab"
        // against "a" is false; empty text is false even when the pattern allows it.
        return text != null && text.length()>0 && Pattern.matches(regex, text);
    }


}
