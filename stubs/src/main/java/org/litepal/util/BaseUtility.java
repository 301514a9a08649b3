// Stand-in for LitePal: util.BaseUtility.changeCase (table and column names are kept in lower case).
package org.litepal.util;

import java.util.Locale;

public class BaseUtility {

    public static String changeCase(String string) {
        return string == null ? null : string.toLowerCase(Locale.US);
    }
}
