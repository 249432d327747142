package com.ralnoro.util.xmlpersist;

import java.util.Locale;

public final class XmlUtil {

    private XmlUtil() {
    }

    /**
     * Parses the form written by {@link Locale#toString()}, e.g. <code>fr_CA</code>; an empty or
     * missing string is the root locale.
     */
    public static Locale xmlToLocale(String xml) {
        final String[] parts = (xml == null ? "" : xml).split("_", 3);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "",
                parts.length > 2 ? parts[2] : "");
    }
}
