/*
 * Exercises StaticValueRetrieverConfiguration through its public methods: one value column and any
 * number of label columns, built from ColumnValueItem fixtures, listed per locale and row range by
 * getValuesAsList. The tests also cover configuration from an option map, locale fallback,
 * translation through localizable properties, XML write and read, cloning, Java serialization,
 * logger factory hand-off and headers from a resource bundle. Each test builds its own instances,
 * so no state is shared between tests. Results are compared as text produced by describe.
 */
package com.ralnoro.storage.retriever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.uiconfig.ResourceBundleDelegate;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StaticValueRetrieverConfigurationTest {

    /**
     * Locale.FRENCH is the language "fr" with no country, so French lookups here match entries
     * registered as "fr".
     */
    private static final Locale FR = Locale.FRENCH;

    /**
     * Builds a string-typed column; the rows are appended to the list that getRowData returns
     * instead of being set as a new list.
     */
    private static ColumnValueItem item(String name, String label, String locale, Object... rows) {
        ColumnValueItem item = new ColumnValueItem();
        item.setName(name);
        item.setLabel(label);
        item.setDataType("string");
        item.setLocale(locale);
        item.getRowData().addAll(Arrays.asList(rows));
        return item;
    }

    /** A value column Region (N, S) with the label column RegionName in English. */
    private static StaticValueRetrieverConfiguration retriever() {
        StaticValueRetrieverConfiguration retriever = new StaticValueRetrieverConfiguration();
        retriever.setUsersLocale(Locale.ENGLISH);
        retriever.setValueColumn(item("Region", "Region", "en", "N", "S"));
        retriever.setAllLabels(Arrays.asList(item("RegionName", "Name", "en", "North", "South")));
        return retriever;
    }

    /**
     * Turns each column into name/label followed by the row list's toString, e.g.
     * "Region/Region[N, S]", separated by spaces. trim drops the trailing space, so an empty list
     * gives "" and a null label prints as "null".
     */
    private static String describe(List<ColumnValueItem> columns) {
        StringBuilder text = new StringBuilder();
        for (ColumnValueItem column : columns) {
            text.append(column.getName()).append('/').append(column.getLabel())
                    .append(column.getRowData()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void valueAndLabelColumnsAreSetAndRead() {
        StaticValueRetrieverConfiguration retriever = retriever();
        // The single value column is wrapped in a list so describe can format it.
        assertEquals("Region/Region[N, S]", describe(Arrays.asList(retriever.getValueColumn())));
        assertEquals("RegionName/Name[North, South]", describe(retriever.getAllLabels()));

        // Replacing the labels with an empty list leaves the retriever with no label columns.
        retriever.setAllLabels(new ArrayList<ColumnValueItem>());
        assertTrue(retriever.getAllLabels().isEmpty());
    }

    @Test
    public void valueColumnWithoutNameOrDataTypeIsRefused() {
        // This item has a name but no data type; the other bad item's name is only a space, so a
        // blank name counts as missing.
        ColumnValueItem noType = item("Region", "Region", "en");
        noType.setDataType(null);
        for (ColumnValueItem bad : Arrays.asList(item(" ", "Region", "en"), noType)) {
            try {
                new StaticValueRetrieverConfiguration().setValueColumn(bad);
                // fail throws AssertionError, which the IllegalArgumentException catch does not
                // swallow, so an accepted column ends the test.
                fail("accepted " + bad.getName());
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void valuesAsListGivesLabelsFirstAndTheRowsAsked() {
        // A retriever with no columns lists nothing rather than failing.
        assertTrue(new StaticValueRetrieverConfiguration().getValuesAsList(Locale.ENGLISH, -1, -1)
                .isEmpty());
        StaticValueRetrieverConfiguration retriever = retriever();
        // Label columns come before the value column, and -1, -1 gives every row.
        assertEquals("RegionName/Name[North, South] Region/Region[N, S]",
                describe(retriever.getValuesAsList(Locale.ENGLISH, -1, -1)));
        // Starting at row 1 with 5, which is past the two rows, yields only "S" and no exception.
        assertEquals("RegionName/Name[South] Region/Region[S]",
                describe(retriever.getValuesAsList(Locale.ENGLISH, 1, 5)));
        // A start of 7, past the last row, still lists both columns with their headers but with
        // empty rows.
        assertEquals("RegionName/Name[] Region/Region[]",
                describe(retriever.getValuesAsList(Locale.ENGLISH, 7, 1)));
    }

    @Test
    public void configureAttributesAppliesItemsThenHeaderThenLocalizedLabels() {
        StaticValueRetrieverConfiguration retriever = new StaticValueRetrieverConfiguration();
        Map<String, Object> options = new HashMap<String, Object>();
        // The first item in the list becomes the value column and the rest become label columns,
        // as the assertions below show.
        options.put(StaticValueRetrieverConfiguration.CONFIG_ATTRIBUTE_VALUE_ITEM_LIST,
                Arrays.asList(item("Region", "Region", "en", "N", "S"),
                        item("RegionName", "Name", "en", "North", "South")));
        options.put(StaticValueRetrieverConfiguration.CONFIG_ATTRIBUTE_LOCALE, "fr");
        options.put(StaticValueRetrieverConfiguration.CONFIG_ATTRIBUTE_LOCALIZED_LABEL_FOR_VALUE_ITEM,
                "Région");
        // The second item matches no label column and is ignored.
        options.put(StaticValueRetrieverConfiguration.CONFIG_ATTRIBUTE_LOCALIZED_LABELS_LIST,
                Arrays.asList(item("RegionName", "Nom", "fr", "Nord", "Sud"),
                        item("Unknown", "Inconnu", "fr", "X")));
        retriever.configureAttributes(options, null);

        // For French the configured texts apply: the localized value header and the matching label
        // column's French header and rows.
        assertEquals("RegionName/Nom[Nord, Sud] Region/Région[N, S]",
                describe(retriever.getValuesAsList(FR, -1, -1)));
        // English still shows the item texts, so configuring French adds a translation instead of
        // replacing the original.
        assertEquals("RegionName/Name[North, South] Region/Region[N, S]",
                describe(retriever.getValuesAsList(Locale.ENGLISH, -1, -1)));
    }

    @Test
    public void valueColumnLocaleSetsTheUsersLocale() {
        StaticValueRetrieverConfiguration retriever = new StaticValueRetrieverConfiguration();
        retriever.setUsersLocale(Locale.GERMAN);
        assertEquals(Locale.GERMAN, retriever.getUsersLocale());
        // The item's locale string "fr_CA" is read as language_country and overrides the German
        // locale set just before.
        retriever.setValueColumn(item("Region", "Région", "fr_CA", "N"));
        assertEquals(Locale.CANADA_FRENCH, retriever.getUsersLocale());
        assertEquals("Région", retriever.getValueColumn().getLabel());
    }

    @Test
    public void headersAndRowsFallBackToTheLanguageThenRoot() {
        StaticValueRetrieverConfiguration retriever = new StaticValueRetrieverConfiguration();
        retriever.setValueColumn(item("Region", "Région", "fr", "N"));
        retriever.setAllLabels(Arrays.asList(item("RegionName", "Nom", "fr", "Nord")));
        Map<String, Object> options = new HashMap<String, Object>();
        // The value header "Region" is registered for the locale named by the empty string,
        // separate from the French texts.
        options.put(StaticValueRetrieverConfiguration.CONFIG_ATTRIBUTE_LOCALE, "");
        options.put(StaticValueRetrieverConfiguration.CONFIG_ATTRIBUTE_LOCALIZED_LABEL_FOR_VALUE_ITEM,
                "Region");
        retriever.configureAttributes(options, null);

        // Canadian French has no entry of its own, so both columns take the "fr" texts.
        assertEquals("RegionName/Nom[Nord] Region/Région[N]",
                describe(retriever.getValuesAsList(Locale.CANADA_FRENCH, -1, -1)));
        // German matches neither the language nor its own entry; the value column gets the header
        // registered above and keeps its rows, while the label column has no header and no rows
        // there.
        assertEquals("RegionName/null[] Region/Region[N]",
                describe(retriever.getValuesAsList(Locale.GERMAN, -1, -1)));
    }

    @Test
    public void translatedPropertiesSetAnotherLocalesTexts() throws Exception {
        StaticValueRetrieverConfiguration retriever = retriever();
        assertEquals(Arrays.asList(Locale.ENGLISH), new ArrayList<Object>(retriever.getLocales()));
        String text = retriever.getLocalizableProperties().toString();
        // The dump uses keys such as LabelColumn[0].rowLabel[1] for label column 0, row index 1.
        assertTrue(text, text.contains("LabelColumn[0].rowLabel[1]=South\n"));

        Properties properties = new Properties();
        // Rewriting the text after each "=" turns the English dump into French values while
        // keeping every key.
        properties.load(new StringReader(text.replace("=Region", "=Région")
                .replace("=Name", "=Nom").replace("=North", "=Nord").replace("=South", "=Sud")));
        retriever.setLocalizableProperties(FR, new PropertyMap(properties));

        // Locales are reported in the order they were added: English first, then French.
        assertEquals(Arrays.asList(Locale.ENGLISH, FR), new ArrayList<Object>(retriever.getLocales()));
        assertEquals("RegionName/Nom[Nord, Sud] Region/Région[N, S]",
                describe(retriever.getValuesAsList(FR, -1, -1)));
    }

    @Test
    public void propertiesLackingALabelColumnLeaveItAlone() throws Exception {
        StaticValueRetrieverConfiguration retriever = retriever();
        retriever.setAllLabels(Arrays.asList(item("RegionName", "Name", "en", "North", "South"),
                item("RegionCode", "Code", "en", "n", "s")));
        Properties properties = new Properties();
        properties.setProperty("LabelColumn[0].value", "Nom");
        retriever.setLocalizableProperties(FR, new PropertyMap(properties));

        // Only column 0's header was given. Its rows stay empty, the second label column gets
        // neither header nor rows, and the value column keeps its rows with no French header;
        // English texts are not borrowed.
        assertEquals("RegionName/Nom[] RegionCode/null[] Region/null[N, S]",
                describe(retriever.getValuesAsList(FR, -1, -1)));
    }

    @Test
    public void definitionIsWrittenToAnElementAndReadBack() throws Exception {
        StaticValueRetrieverConfiguration retriever = retriever();
        // Integer rows check that the data type survives the XML round trip: the rows come back as
        // 1 and 2, not as strings.
        retriever.setValueColumn(item("Count", "Count", "en", 1, 2));
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element element = document.createElement("Retriever");
        // The element is never appended to the document; write and read work on it alone.
        retriever.write(element, new PromptsWritingContext());

        StaticValueRetrieverConfiguration read = new StaticValueRetrieverConfiguration();
        read.read(element);
        assertEquals(describe(retriever.getValuesAsList(Locale.ENGLISH, -1, -1)),
                describe(read.getValuesAsList(Locale.ENGLISH, -1, -1)));
        assertEquals(Arrays.<Object>asList(1, 2), read.getValueColumn().getRowData());
        assertEquals(retriever.getLocales(), read.getLocales());
    }

    @Test
    public void cloneIsDeep() throws Exception {
        StaticValueRetrieverConfiguration retriever = retriever();
        StaticValueRetrieverConfiguration clone = (StaticValueRetrieverConfiguration) retriever.clone();
        // Only the clone is changed, here and on the next line; the original's unchanged output
        // below shows no column or text is shared.
        clone.setValueColumn(item("Region", "Area", "en", "E"));
        clone.setLocalizableProperties(new PropertyMap(
                new HashMap<String, String>(Collections.singletonMap("LabelColumn[0].value", "Label"))));

        assertEquals("RegionName/Name[North, South] Region/Region[N, S]",
                describe(retriever.getValuesAsList(Locale.ENGLISH, -1, -1)));
        assertEquals("RegionName/Label[North, South] Region/Area[E]",
                describe(clone.getValuesAsList(Locale.ENGLISH, -1, -1)));
    }

    @Test
    public void serializationKeepsColumnsAndDropsTheDelegate() throws Exception {
        StaticValueRetrieverConfiguration retriever = new StaticValueRetrieverConfiguration();
        // With a null label, any header has to come from somewhere else, such as the delegate.
        retriever.setValueColumn(item("Region", null, "en", "N"));
        retriever.setResourceBundleDelegate(new ResourceBundleDelegate("Headers"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(retriever);
        StaticValueRetrieverConfiguration read = (StaticValueRetrieverConfiguration) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();

        // The header is null after reading back, whereas the delegate would give "Region from the
        // bundle" (see the last test), so the delegate is not carried through serialization.
        assertEquals("Region/null[N]", describe(read.getValuesAsList(Locale.ENGLISH, -1, -1)));
    }

    @Test
    public void retrieverAndColumnsLogThroughTheCallersFactory() {
        // Records each class the custom factory is asked for; repeated requests collapse in the
        // set.
        final Set<Class<?>> asked = new HashSet<Class<?>>();
        StaticValueRetrieverConfiguration retriever = retriever();
        retriever.setLoggerFactory(new LoggerFactoryInterface() {
            public Logger getLogger(Class<?> clazz) {
                asked.add(clazz);
                return LoggerFactory.getLogger(clazz);
            }
        });
        // One listing call is enough for loggers to be requested for the retriever and for both
        // column classes, so the factory is passed on to the column objects.
        retriever.getValuesAsList(Locale.ENGLISH, -1, -1);
        assertEquals(new HashSet<Class<?>>(Arrays.asList(StaticValueRetrieverConfiguration.class,
                LocalizableColumnValue.class, LocalizableColumnLabel.class)), asked);
    }

    @Test
    public void missingHeaderComesFromTheDelegate() throws Exception {
        StaticValueRetrieverConfiguration retriever = new StaticValueRetrieverConfiguration();
        retriever.setValueColumn(item("Region", null, "en", "N"));
        // Without a delegate, a column with no label lists a null header.
        assertNull(retriever.getValuesAsList(Locale.ENGLISH, -1, -1).get(0).getLabel());
        retriever.setResourceBundleDelegate(new ResourceBundleDelegate("Headers"));
        assertEquals("Region from the bundle",
                retriever.getValuesAsList(Locale.ENGLISH, -1, -1).get(0).getLabel());
        // A header supplied by the bundle does not add English to the locales, even though the
        // column's locale is "en".
        assertFalse(retriever.getLocales().contains(Locale.ENGLISH));
    }
}
