package com.ralnoro.uiconfig;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks texts up in the resource bundle of the given base name.
 */
public class ResourceBundleDelegate {

    private final String baseName;

    public ResourceBundleDelegate(String baseName) {
        this.baseName = baseName;
    }

    /**
     * @return the text of the key for the locale, or <code>null</code> when missing.
     */
    public String getString(String key, Locale locale) {
        try {
            return ResourceBundle.getBundle(baseName, locale).getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
