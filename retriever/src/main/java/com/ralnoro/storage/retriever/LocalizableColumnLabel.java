package com.ralnoro.storage.retriever;

import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.storage.vr.dto.ColumnValueItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A label column: its rows are the row labels, kept per locale and looked up like the header.
 */
public class LocalizableColumnLabel extends LocalizableColumnValue {

    private static final long serialVersionUID = 1L;

    /**
     * Files the rows under the item's locale.
     */
    @Override
    protected void fileRows(Locale locale, List<Object> data) {
        addLabels(locale, data);
    }

    /**
     * Replaces the row labels of the locale.
     * 
     * @return true when the locale had no labels before.
     */
    public boolean addLabels(Locale locale, List<Object> labels) {
        return rows.put(locale, new ArrayList<Object>(labels)) == null;
    }

    /**
     * @return whether the item is this column, by name.
     */
    public boolean matches(ColumnValueItem item) {
        return name != null && name.equals(item.getName());
    }

    /**
     * Adds the row labels as the indexed property "rowLabel".
     */
    @Override
    public PropertyList getLocalizableProperties(Locale locale) {
        final PropertyList list = super.getLocalizableProperties(locale);
        final List<Object> labels = lookup(rows, locale);
        for (int i = 0; labels != null && i < labels.size(); i++) {
            list.addProperty("rowLabel", i, String.valueOf(labels.get(i)));
        }
        return list;
    }

    @Override
    public void setLocalizableProperties(Locale locale, PropertyMap map) {
        super.setLocalizableProperties(locale, map);
        final List<Object> labels = new ArrayList<Object>();
        for (String text; (text = map.getProperty("rowLabel", labels.size())) != null;) {
            labels.add(text);
        }
        if (!labels.isEmpty()) {
            addLabels(locale, labels);
        }
    }
}
