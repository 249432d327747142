package com.ralnoro.util.xmlpersist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * The groups of related objects written under an element: each child element is a group of that
 * name, and each of its child elements an object, made from its "class" attribute and read from
 * that element.
 */
public class RelatedObjectListsHolder {

    private final Map<String, List<Object>> groups = new HashMap<String, List<Object>>();

    public RelatedObjectListsHolder(Element element) throws SAXException {
        for (Node group = element.getFirstChild(); group != null; group = group.getNextSibling()) {
            if (group instanceof Element) {
                final List<Object> objects = new ArrayList<Object>();
                for (Node child = group.getFirstChild(); child != null; child = child.getNextSibling()) {
                    if (child instanceof Element) {
                        objects.add(readObject((Element) child));
                    }
                }
                groups.put(group.getNodeName(), objects);
            }
        }
    }

    private static Object readObject(Element element) throws SAXException {
        try {
            final PersistenceInterface object = (PersistenceInterface) Class.forName(
                    element.getAttribute("class")).newInstance();
            object.read(element);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new SAXException(e);
        }
    }

    /**
     * Returns and removes the group of that name.
     * 
     * @return the group's objects; empty when there is no such group.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> consumeObjects(String name) {
        final List<Object> objects = groups.remove(name);
        return objects == null ? new ArrayList<T>() : (List<T>) objects;
    }

    /**
     * @return the single object of the group of that name, or <code>null</code>.
     */
    public Object consumeObject(String name) {
        final List<Object> objects = consumeObjects(name);
        return objects.isEmpty() ? null : objects.get(0);
    }
}
