package com.ralnoro.storage.retriever;

import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.xmlpersist.PersistenceInterface;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;
import com.ralnoro.util.xmlpersist.RelatedObjectListsHolder;

import java.io.Serializable;
import java.util.List;
import java.util.prefs.BackingStoreException;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * The base of the value retrievers: logging, and writing the definition into a DOM element as
 * groups of related objects that are read back from it.
 */
public abstract class ValueRetrieverConfiguration implements PersistenceInterface,
        Cloneable, Serializable {

    private static final long serialVersionUID = 1L;
    private transient LoggerFactoryInterface loggerFactory;

    public void setLoggerFactory(LoggerFactoryInterface factory) {
        this.loggerFactory = factory;
    }

    public LoggerFactoryInterface getLoggerFactory() {
        return loggerFactory;
    }

    /**
     * @return a logger from the caller's factory, or from slf4j when none is set.
     */
    protected Logger getLogger() {
        return LoggerFactoryInterface.getLogger(loggerFactory, getClass());
    }

    protected void attachLoggerFactoryToChild(PersistenceInterface child) {
        child.setLoggerFactory(loggerFactory);
    }

    public void write(Element element, PromptsWritingContext writingContext)
            throws BackingStoreException {
        writeDefinition(element, writingContext);
    }

    public void read(Element element) throws SAXException {
        consumeRelatedObjects(new RelatedObjectListsHolder(element));
    }

    /**
     * Restores the related objects written by {@link #writeDefinition}; the base holds none.
     */
    public void consumeRelatedObjects(RelatedObjectListsHolder roHolder)
            throws SAXException {
    }

    /**
     * Writes the definition into the element; the base writes nothing of its own.
     */
    protected void writeDefinition(Element element, PromptsWritingContext writingContext)
            throws BackingStoreException {
    }

    /**
     * Writes one child element of that name, holding one element per object with its class
     * attribute, filled by the object's write.
     */
    protected void writeRelatedObjects(List<PersistenceInterface> objects, Element element,
            PromptsWritingContext writingContext, String name) throws BackingStoreException {
        final Document document = element.getOwnerDocument();
        final Element group = document.createElement(name);
        element.appendChild(group);
        for (PersistenceInterface object : objects) {
            final Element child = document.createElement("RelatedObject");
            child.setAttribute("class", object.getClass().getName());
            group.appendChild(child);
            object.write(child, writingContext);
        }
    }

    public abstract String getDefinitionElementName();

    public abstract boolean isDynamic();

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
