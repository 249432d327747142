/*
 * Gives a read view over a flat map of keys that PropertyList writes, such as "a.b" and "a[2].c".
 * Nested and indexed lookups become key-prefix matches, and each nested view is a new PropertyMap
 * whose keys have the prefix removed. Each nested view also receives the parent's logger factory.
 */
package com.ralnoro.storage.editableproperties;

import com.ralnoro.util.log.LoggerFactoryInterface;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Properties read back over the flat keys that {@link PropertyList} writes.
 */
public class PropertyMap {

    /**
     * The caller's map is kept by reference, not copied; keys and values may be of any type and
     * are compared as text through toString.
     */
    private final Map<?, ?> map;
    private LoggerFactoryInterface loggerFactory;

    public PropertyMap(Map<?, ?> map) {
        this.map = map;
    }

    public void setLoggerFactory(LoggerFactoryInterface factory) {
        this.loggerFactory = factory;
    }

    public boolean containsNestedProperty(String name) {
        return containsPrefix(name + ".");
    }

    /**
     * Matches any index, so "col" is true if keys such as "col[0].value" or "col[3]" exist.
     */
    public boolean containsIndexedNestedProperty(String name) {
        return containsPrefix(name + "[");
    }

    public PropertyMap getNestedProperties(String name) {
        return nested(name + ".");
    }

    /**
     * @return the properties under that index; a map with no entries when there are none.
     */
    public PropertyMap getNestedProperties(String name, int index) {
        // For name "col" and index 2 the prefix is "col[2].", so the key "col[2].value" appears as
        // "value" in the result.
        return nested(name + "[" + index + "].");
    }

    /**
     * @return the text of the key, or <code>null</code> when missing.
     */
    public String getProperty(String key) {
        // The value is returned through toString, so a non-String value yields its text, and a
        // missing key yields null.
        final Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    public String getProperty(String key, int index) {
        return getProperty(key + "[" + index + "]");
    }

    private boolean containsPrefix(String prefix) {
        // A linear scan over the keys; with the dot or bracket included in the prefix, "col." does
        // not match "column.x".
        for (Object key : map.keySet()) {
            if (key.toString().startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private PropertyMap nested(String prefix) {
        final Map<String, Object> nested = new HashMap<String, Object>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (entry.getKey().toString().startsWith(prefix)) {
                // Strips the prefix so that the nested map's keys are relative; for example,
                // "a.b.c" under "a." becomes "b.c".
                nested.put(entry.getKey().toString().substring(prefix.length()), entry.getValue());
            }
        }
        getLogger().debug("nested() found {} entries under {}", nested.size(), prefix);
        final PropertyMap retVal = new PropertyMap(nested);
        // Passes the logger factory on so nested views log through the same caller factory.
        retVal.setLoggerFactory(loggerFactory);
        return retVal;
    }

    private Logger getLogger() {
        return LoggerFactoryInterface.getLogger(loggerFactory, PropertyMap.class);
    }
}
