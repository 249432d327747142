package com.ralnoro.storage.retriever;

import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.uiconfig.ResourceBundleDelegate;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.xmlpersist.PersistenceInterface;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;
import com.ralnoro.util.xmlpersist.XmlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * A column: its name, data type, header text per locale and rows. The rows are the values, the
 * same for every locale, so they are filed under the root locale.
 */
public class LocalizableColumnValue implements PersistenceInterface, Cloneable, Serializable {

    private static final long serialVersionUID = 1L;
    protected String name;
    private String dataType;
    private LinkedHashMap<Locale, String> headers = new LinkedHashMap<Locale, String>();
    /** The rows by locale, looked up like the headers. */
    protected LinkedHashMap<Locale, ArrayList<Object>> rows = new LinkedHashMap<Locale, ArrayList<Object>>();
    private transient ResourceBundleDelegate resourceBundleDelegate;
    private transient LoggerFactoryInterface loggerFactory;

    /**
     * Copies the name, data type and rows of the item; its label becomes the header of the item's
     * locale (root when it has none).
     */
    public void setData(ColumnValueItem item) {
        final Locale locale = XmlUtil.xmlToLocale(item.getLocale());
        this.name = item.getName();
        this.dataType = item.getDataType();
        fileRows(locale, item.getRowData());
        setColumnLabel(locale, item.getLabel());
    }

    protected void fileRows(Locale locale, List<Object> data) {
        rows.put(Locale.ROOT, new ArrayList<Object>(data));
    }

    public void setColumnLabel(Locale locale, String label) {
        if (label == null) {
            headers.remove(locale);
        } else {
            headers.put(locale, label);
        }
    }

    /**
     * @return a new item with the header and the rows for the locale, then its language, then
     *         root; a header still missing comes from the delegate by the column's name. Rows
     *         start at startIndex and number numRows; -1 means from the first / to the last.
     */
    public ColumnValueItem getDataSubset(Locale locale, int startIndex, int numRows) {
        getLogger().debug("getDataSubset() of column {} for {}", name, locale);
        final ColumnValueItem item = new ColumnValueItem();
        item.setName(name);
        item.setDataType(dataType);
        item.setLocale(locale.toString());
        String header = lookup(headers, locale);
        if (header == null && name != null && resourceBundleDelegate != null) {
            header = resourceBundleDelegate.getString(name, locale);
        }
        item.setLabel(header);
        final List<Object> all = lookup(rows, locale);
        if (all != null) {
            final int from = startIndex < 0 ? 0 : Math.min(startIndex, all.size());
            final int to = numRows < 0 ? all.size() : Math.min(from + numRows, all.size());
            item.getRowData().addAll(all.subList(from, to));
        }
        return item;
    }

    protected static <T> T lookup(Map<Locale, T> map, Locale locale) {
        T found = map.get(locale);
        if (found == null) {
            found = map.get(new Locale(locale.getLanguage()));
        }
        return found != null ? found : map.get(Locale.ROOT);
    }

    /**
     * @return the locales that have a header.
     */
    public Collection<Locale> getLocales() {
        return new ArrayList<Locale>(headers.keySet());
    }

    /**
     * @return the header for the locale as the property "value".
     */
    public PropertyList getLocalizableProperties(Locale locale) {
        final PropertyList list = new PropertyList();
        list.setLoggerFactory(loggerFactory);
        final String header = lookup(headers, locale);
        if (header != null) {
            list.addProperty("value", header);
        }
        return list;
    }

    public void setLocalizableProperties(Locale locale, PropertyMap map) {
        final String header = map.getProperty("value");
        if (header != null) {
            setColumnLabel(locale, header);
        }
    }

    public void setResourceBundleDelegate(ResourceBundleDelegate resourceBundleDelegate) {
        this.resourceBundleDelegate = resourceBundleDelegate;
    }

    public void setLoggerFactory(LoggerFactoryInterface factory) {
        this.loggerFactory = factory;
    }

    protected Logger getLogger() {
        return LoggerFactoryInterface.getLogger(loggerFactory, getClass());
    }

    /**
     * A deep copy: the clone gets headers and rows of its own.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object clone() throws CloneNotSupportedException {
        final LocalizableColumnValue retVal = (LocalizableColumnValue) super.clone();
        retVal.headers = (LinkedHashMap<Locale, String>) headers.clone();
        retVal.rows = new LinkedHashMap<Locale, ArrayList<Object>>();
        for (Map.Entry<Locale, ArrayList<Object>> entry : rows.entrySet()) {
            retVal.rows.put(entry.getKey(), new ArrayList<Object>(entry.getValue()));
        }
        return retVal;
    }

    /**
     * Writes the name and data type as attributes, a Header element per locale and a Rows element
     * per locale, each row as a Row element with the class of its value.
     */
    public void write(Element element, PromptsWritingContext writingContext) {
        if (name != null) {
            element.setAttribute("name", name);
        }
        if (dataType != null) {
            element.setAttribute("dataType", dataType);
        }
        for (Map.Entry<Locale, String> entry : headers.entrySet()) {
            appendChild(element, "Header", entry.getKey()).setTextContent(entry.getValue());
        }
        for (Map.Entry<Locale, ArrayList<Object>> entry : rows.entrySet()) {
            final Element rowsElement = appendChild(element, "Rows", entry.getKey());
            for (Object row : entry.getValue()) {
                final Element rowElement = element.getOwnerDocument().createElement("Row");
                rowElement.setAttribute("class", row.getClass().getName());
                rowElement.setTextContent(row.toString());
                rowsElement.appendChild(rowElement);
            }
        }
    }

    private static Element appendChild(Element parent, String name, Locale locale) {
        final Element child = parent.getOwnerDocument().createElement(name);
        child.setAttribute("locale", locale.toString());
        parent.appendChild(child);
        return child;
    }

    /**
     * Reads what {@link #write} wrote; each row is made again from its class's String constructor.
     */
    public void read(Element element) throws SAXException {
        name = element.hasAttribute("name") ? element.getAttribute("name") : null;
        dataType = element.hasAttribute("dataType") ? element.getAttribute("dataType") : null;
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) {
                continue;
            }
            final Element child = (Element) node;
            final Locale locale = XmlUtil.xmlToLocale(child.getAttribute("locale"));
            if ("Header".equals(child.getNodeName())) {
                headers.put(locale, child.getTextContent());
            } else {
                final ArrayList<Object> values = new ArrayList<Object>();
                for (Node row = child.getFirstChild(); row != null; row = row.getNextSibling()) {
                    if (row instanceof Element) {
                        values.add(readRow((Element) row));
                    }
                }
                rows.put(locale, values);
            }
        }
    }

    private static Object readRow(Element row) throws SAXException {
        try {
            return Class.forName(row.getAttribute("class")).getConstructor(String.class)
                    .newInstance(row.getTextContent());
        } catch (ReflectiveOperationException e) {
            throw new SAXException(e);
        }
    }
}
