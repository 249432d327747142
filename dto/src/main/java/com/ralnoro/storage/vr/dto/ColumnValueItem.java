package com.ralnoro.storage.vr.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A column of values: its name, label, data type, locale (as written by Locale.toString()) and
 * rows. Each row is bound as a RowData element that carries its own xsi:type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ColumnValueItem {
    protected String name;
    protected String label;
    protected String dataType;
    protected String locale;
    @XmlElement(name = "RowData")
    protected List<Object> rowData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * The live list of rows; there is no setter, so change the rows through this list.
     */
    public List<Object> getRowData() {
        if (rowData == null) {
            rowData = new ArrayList<Object>();
        }
        return rowData;
    }
}
