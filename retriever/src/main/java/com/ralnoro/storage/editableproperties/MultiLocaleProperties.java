package com.ralnoro.storage.editableproperties;

import java.util.Collection;
import java.util.Locale;

/**
 * An object whose texts can be exported and set again, one locale at a time.
 */
public interface MultiLocaleProperties {

    void beginLocalization() throws UnexpectedLocalizationException;

    void endLocalization() throws UnexpectedLocalizationException;

    /**
     * @return the locales that the object holds texts for.
     */
    Collection getLocales() throws UnexpectedLocalizationException;

    PropertyList getLocalizableProperties(Locale primaryLocale)
            throws UnexpectedLocalizationException;

    void setLocalizableProperties(Locale primaryLocale, PropertyMap map)
            throws UnexpectedLocalizationException;

    PropertyList getLocalizableProperties() throws UnexpectedLocalizationException;

    void setLocalizableProperties(PropertyMap map) throws UnexpectedLocalizationException;
}
