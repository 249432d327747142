package com.ralnoro.storage.editableproperties;

import com.ralnoro.util.log.LoggerFactoryInterface;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Comments and properties in order, written out by {@link #toString()} as the text of a
 * {@link java.util.Properties} file. Nested keys are joined with '.', indexes stand in brackets.
 */
public class PropertyList {

    /** Each entry is a key and its text; a comment has a null key. */
    private final List<String[]> entries = new ArrayList<String[]>();
    private LoggerFactoryInterface loggerFactory;

    public void setLoggerFactory(LoggerFactoryInterface factory) {
        this.loggerFactory = factory;
    }

    public void addComment(String comment) {
        entries.add(new String[] {null, comment});
    }

    public void addProperty(String key, String value) {
        entries.add(new String[] {key, value});
    }

    public void addProperty(String key, int index, String value) {
        addProperty(key + "[" + index + "]", value);
    }

    public void addProperty(String key, PropertyList list) {
        getLogger().debug("addProperty() nests {} entries under {}", list.entries.size(), key);
        for (String[] entry : list.entries) {
            entries.add(new String[] {entry[0] == null ? null : key + "." + entry[0], entry[1]});
        }
    }

    public void addProperty(String key, int index, PropertyList list) {
        addProperty(key + "[" + index + "]", list);
    }

    @Override
    public String toString() {
        final StringBuilder text = new StringBuilder();
        for (String[] entry : entries) {
            text.append(entry[0] == null ? "# " : entry[0] + "=")
                    .append(entry[1].replace("\\", "\\\\").replace("\n", "\\n")).append('\n');
        }
        return text.toString();
    }

    private Logger getLogger() {
        return LoggerFactoryInterface.getLogger(loggerFactory, PropertyList.class);
    }
}
