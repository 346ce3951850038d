/*
 * Joins language and country with an underscore, e.g. en_US; null locale gives an empty string.
 */
package com.zaldefen.ulifeplus.util;

import java.util.Locale;

public class LocaleUtils {

    public static String formatLocale(Locale locale) {
        if (locale == null) {
            return "";
        }
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}
