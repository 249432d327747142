package com.ralnoro.util.xmlpersist;

import com.ralnoro.util.log.LoggerFactoryInterface;

import java.util.prefs.BackingStoreException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * An object that writes itself into a DOM element and reads itself back from one.
 */
public interface PersistenceInterface {

    void write(Element element, PromptsWritingContext writingContext)
            throws BackingStoreException;

    void read(Element element) throws SAXException;

    void setLoggerFactory(LoggerFactoryInterface factory);
}
