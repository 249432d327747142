/*
 * Round-trips DTOs through a JAXBContext built from ObjectFactory, checking both the XML text and
 * the objects read back. One test fills a ColumnValueItem with mixed rows, and the other marshals
 * an empty RowData bean.
 */
package com.ralnoro.storage.vr.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.junit.Test;

public class ObjectFactoryTest {

    @Test
    public void columnValueItemSurvivesMarshalAndUnmarshal() throws Exception {
        ObjectFactory factory = new ObjectFactory();
        ColumnValueItem item = factory.createColumnValueItem();
        item.setName("Region");
        item.setLabel("Région");
        item.setDataType("string");
        item.setLocale("fr_CA");
        item.getRowData().addAll(Arrays.<Object>asList("Nord", 42));

        JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
        StringWriter xml = new StringWriter();
        // ColumnValueItem has no root-element annotation, so it is marshalled through the
        // factory's JAXBElement wrapper; the untyped rows must carry xsi:type.
        context.createMarshaller().marshal(factory.createColumnValueItem(item), xml);
        assertTrue(xml.toString(), xml.toString().contains("xsi:type"));

        ColumnValueItem back = (ColumnValueItem) ((JAXBElement<?>) context.createUnmarshaller()
                .unmarshal(new StringReader(xml.toString()))).getValue();
        assertEquals("Region", back.getName());
        assertEquals("Région", back.getLabel());
        assertEquals("string", back.getDataType());
        assertEquals("fr_CA", back.getLocale());
        // The xsi:type on each row lets 42 come back as an Integer rather than text, so the list
        // equals the original.
        assertEquals(Arrays.<Object>asList("Nord", 42), back.getRowData());
    }

    @Test
    public void rowDataElementBindsToTheRowDataBean() throws Exception {
        JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(new ObjectFactory().createRowData(new RowData()), xml);
        // A RowData bean written as its own element needs no xsi:type, unlike the untyped rows of
        // a column.
        assertFalse(xml.toString(), xml.toString().contains("xsi:type"));

        Object back = ((JAXBElement<?>) context.createUnmarshaller()
                .unmarshal(new StringReader(xml.toString()))).getValue();
        assertTrue(String.valueOf(back), back instanceof RowData);
    }
}
