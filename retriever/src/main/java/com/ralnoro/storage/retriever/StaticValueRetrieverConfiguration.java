package com.ralnoro.storage.retriever;

import com.ralnoro.storage.editableproperties.MultiLocaleProperties;
import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.storage.editableproperties.UnexpectedLocalizationException;
import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.uiconfig.ResourceBundleDelegate;
import com.ralnoro.util.ValidateArg;
import com.ralnoro.util.anno.NotNull;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.xmlpersist.PersistenceInterface;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;
import com.ralnoro.util.xmlpersist.RelatedObjectListsHolder;
import com.ralnoro.util.xmlpersist.XmlUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.prefs.BackingStoreException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * A value retriever that allows the 'value', and the 'labels associated with
 * that 'value', to be set statically (i.e. as literals).
 */

public final class StaticValueRetrieverConfiguration extends
        ValueRetrieverConfiguration implements ListValueRetriever,
        MultiLocaleProperties {

    private static final long serialVersionUID = 1L;
    private LocalizableColumnValue valueItem;
    private List<LocalizableColumnLabel> labelsList;
    /**
     * This starts as the JVM default locale. It is not written to the definition, so a loaded
     * instance starts with the default again.
     */
    private Locale locale = Locale.getDefault();
    /**
     * This field is transient, so it is not serialized and must be set again after
     * deserialization. clone() copies the reference, so a clone shares the same delegate.
     */
    private transient ResourceBundleDelegate resourceBundleDelegate;
    public final static String RB_KEY = "StaticValueRetrieverConfiguration.";

    /**
     * Configuration attribute for the whole 'column' data retrieved. This being
     * applied will replace the column that represents the 'value' and any
     * 'locale label' columns. The 0th element of the list must be the 'value'
     * column, all additional items will be the 'labels'.
     * 
     */
    public static final String CONFIG_ATTRIBUTE_VALUE_ITEM_LIST = RB_KEY
            + "CONFIG_ATTRIBUTE_VALUE_ITEM_LIST";

    /**
     * Configuration attribute for locale specific labels. This being applied
     * will replace those row labels for the given locale on the matching
     * label columns.
     * 
     */
    public static final String CONFIG_ATTRIBUTE_LOCALIZED_LABELS_LIST = RB_KEY
            + "CONFIG_ATTRIBUTE_LOCALIZED_LABELS_LIST";

    /**
     * Configuration attribute for setting the column label for the value column
     * for a locale. This being applied will set the column label for the
     * 'value', for the given locale.
     */
    public static final String CONFIG_ATTRIBUTE_LOCALIZED_LABEL_FOR_VALUE_ITEM = RB_KEY
            + "CONFIG_ATTRIBUTE_LOCALIZED_LABEL_FOR_VALUE_ITEM";

    /**
     * Configuration attribute for the locale of a CVI when setting the
     * localized label.
     */
    public static final String CONFIG_ATTRIBUTE_LOCALE = RB_KEY
            + "CONFIG_ATTRIBUTE_LOCALE";

    /**
     * Initialize the StaticValueRetrieverConfiguration with an empty value
     * column and no label columns.
     */
    public StaticValueRetrieverConfiguration() {
        super();
        this.valueItem = new LocalizableColumnValue();
        this.labelsList = new LinkedList<LocalizableColumnLabel>();
    }

    /**
     * Gets a section (subset of rows) of the column items, if such an
     * implementation exists for the locale.
     * 
     * @param locale
     *            the locale (language/region) you want the subset for.
     * @param startIndex
     *            the row index to start from (0 based); use -1 to get all the
     *            rows.
     * @param numRows
     *            the number of rows to retrieve; use -1 to get all the rows.
     * @return all the column labels and data (columnData/subList) for the
     *         requested locale and row array size. Never <code>null</code>.
     */
    public List<ColumnValueItem> getValuesAsList(@NotNull Locale locale,
            int startIndex, int numRows) {

        ValidateArg.notNull(locale, "locale");

        final List<ColumnValueItem> listToReturn = new ArrayList<ColumnValueItem>();

        getLogger().debug("getValuesAsList() for locale, fromIndex, count:",
                locale.toString() + Integer.toString(startIndex)
                        + Integer.toString(numRows));
        // The delegate is pushed to the children on every call. This lets a delegate set after
        // loading, or after deserialization when the transient field is null, reach the columns
        // before they resolve their data.
        valueItem.setResourceBundleDelegate(this.resourceBundleDelegate);
        final ColumnValueItem cvi4Locale = valueItem.getDataSubset(locale,
                startIndex, numRows);

        // only if we have a column name for the value, really.
        if (cvi4Locale.getName() != null) {
            for (LocalizableColumnLabel labelItem : labelsList) {
                labelItem.setResourceBundleDelegate(this.resourceBundleDelegate);
                final ColumnValueItem label = labelItem.getDataSubset(locale,
                        startIndex, numRows);
                // Label columns are added in labelsList order. Callers get the labels first and
                // the value column last, so the value's position is always size() - 1.
                listToReturn.add(label);
            }

            // We need the label(s) first, so add the value last.
            listToReturn.add(cvi4Locale);
        }

        getLogger().debug("getValuesAsList() returns list of size:",
                Integer.toString(listToReturn.size()));

        return listToReturn;
    }

    /**
     * Sets (or replaces) the column item that represents the single value. The
     * name of this column and a data type are required attributes.
     * 
     * @param valueItem
     *            notnull, name and data type are also notnull.
     */

    public void setValueColumn(@NotNull ColumnValueItem valueItem) {

        ValidateArg.notNull(valueItem, "valueItem");
        ValidateArg.notBlank(valueItem.getName(), "column name");
        ValidateArg.notNull(valueItem.getDataType(), "data type");

        // The data is copied into the existing LocalizableColumnValue rather than replacing it.
        // The logger factory is then attached again.
        this.valueItem.setData(valueItem);
        this.valueItem.setLoggerFactory(getLoggerFactory());

        // Setting the value column can change the user's locale as a side effect. Here the XML
        // locale string is compared with Locale.toString().
        if (valueItem.getLocale() != null
                && !getUsersLocale().toString().equals(valueItem.getLocale())) {
            // if this is set, it dictates the locale of the value.
            setUsersLocale(XmlUtil.xmlToLocale(valueItem.getLocale()));
        }
    }

    /**
     * Gets the column item that represents the values, if such an
     * implementation exists for the current locale.
     * 
     * @return the underlying column. Never <code>null</code>.
     */

    public ColumnValueItem getValueColumn() {
        // Passing -1 for both the start index and the row count returns every row.
        return valueItem.getDataSubset(getUsersLocale(), -1, -1);
    }

    /**
     * Add locale specific labels, one per locale one locale, to the labels
     * list. This will replace the existing list with the given details,
     * removing any existing labels.
     * 
     * @param list
     *            notnull, individual items must be notnull.
     */
    public void setAllLabels(List<ColumnValueItem> list) {
        ValidateArg.notNull(list, "list");
        // All existing label columns and their localized labels are dropped. An empty list leaves
        // no labels.
        labelsList.clear();
        for (ColumnValueItem item : list) {
            LocalizableColumnLabel label = new LocalizableColumnLabel();
            label.setLoggerFactory(getLoggerFactory());
            label.setData(item);
            labelsList.add(label);
        }
    }

    /**
     * Get all the label columns for all locales, for this retriever.
     * 
     * @return a list of all the labels, for all the locales. Never
     *         <code>null</code>.
     */
    public List<ColumnValueItem> getAllLabels() {
        List<ColumnValueItem> listToReturn = new ArrayList<ColumnValueItem>();

        for (LocalizableColumnLabel labelItem : labelsList) {
            // Labels are resolved for the user's locale. Unlike getValuesAsList, this does not
            // refresh the children's resource bundle delegate.
            listToReturn.add(labelItem.getDataSubset(getUsersLocale(), -1, -1));
        }
        return listToReturn;
    }

    /**
     * Given a list of CVI data, process it and store within a set of labels.
     * The row data and label of each item are stored for the item's locale.
     * <p>
     * Any existing locale labels that match will be replaced with the contents
     * of the item list.
     * 
     * @param labels
     *            list of CVI items; notnull, individual items must be notnull.
     * @return the result of adding the row labels for the last matching item.
     */
    private boolean addLocalizedLabels(List<ColumnValueItem> labels) {
        boolean retVal = false;

        for (ColumnValueItem labelToAdd : labels) {

            // Each incoming item is applied to every label column it matches. Items that match no
            // column are ignored. The result is false when nothing matched, and otherwise it comes
            // from the last addLabels call.
            for (LocalizableColumnLabel label : labelsList) {

                if (label.matches(labelToAdd)) {
                    final Locale locale = XmlUtil.xmlToLocale(labelToAdd
                            .getLocale());
                    retVal = label.addLabels(locale, labelToAdd.getRowData());

                    // and set the locale specific label of the column.
                    label.setColumnLabel(locale, labelToAdd.getLabel());

                }
            }
        }

        return retVal;
    }

    private void addHeaderForValueColumn(Locale locale,
            String columnHeader) {
        // Only the column header for this locale is set. The row data is left unchanged.
        valueItem.setColumnLabel(locale, columnHeader);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void setLoggerFactory(LoggerFactoryInterface factory) {
        super.setLoggerFactory(factory);
        // Every child column is given the factory so that the value and label columns log through
        // the same factory as this retriever.
        attachLoggerFactoryToChild(valueItem);
        for (LocalizableColumnLabel lcl : labelsList) {
            attachLoggerFactoryToChild(lcl);
        }
    }

    /**
     * Configure the retriever from the supplied attributes.
     * 
     * Optionally, given the key attribute {@value #CONFIG_ATTRIBUTE_VALUE_ITEM_LIST},
     * applies the supplied list as items to this retriever. If this list is
     * applied, any previous values will be lost (e.g. labels will be
     * discarded).
     * <p>
     * 
     * The following attributes are required for the label of the value column to be set:
     * {@value #CONFIG_ATTRIBUTE_LOCALE}
     * {@value #CONFIG_ATTRIBUTE_LOCALIZED_LABEL_FOR_VALUE_ITEM}
     * <br>Locale is a string suitable for {@link XmlUtil#xmlToLocale(String)}.
     * <p>
     * 
     * Finally, optionally, localized labels for existing label columns can be
     * applied with the key {@value #CONFIG_ATTRIBUTE_LOCALIZED_LABELS_LIST}.
     * When adding the labels, locale of existing labels are replaced if they
     * exist.
     */
    public void configureAttributes(Map<String, ?> options,
            Map<String, ?> context) {
        ValidateArg.notNull(options, "options");

        // The order of these three steps matters. First the item list may replace the value column
        // and the labels. Then the header is set on the value column now in place. Last, the
        // localized labels are matched against the label columns now in place.
        if (options.containsKey(CONFIG_ATTRIBUTE_VALUE_ITEM_LIST)) {

            getLogger().debug("configureAttributes() applyValueColumnList called.");
            // The raw value is cast unchecked. A value of the wrong type fails here, or later with
            // a ClassCastException when its items are read.
            applyColumnValueItemList((List<ColumnValueItem>) options
                    .get(CONFIG_ATTRIBUTE_VALUE_ITEM_LIST));

        }
        // Both keys are needed. If only one of the locale and the header is given, it is ignored.
        if (options.containsKey(CONFIG_ATTRIBUTE_LOCALE)
                && options.containsKey(CONFIG_ATTRIBUTE_LOCALIZED_LABEL_FOR_VALUE_ITEM)) {
            getLogger().debug("configureAttributes() addLabelForValueColumn called.");
            Locale locale = XmlUtil.xmlToLocale((String) options
                    .get(CONFIG_ATTRIBUTE_LOCALE));
            addHeaderForValueColumn(
                    locale,
                    (String) options
                            .get(CONFIG_ATTRIBUTE_LOCALIZED_LABEL_FOR_VALUE_ITEM));
        }
        if (options.containsKey(CONFIG_ATTRIBUTE_LOCALIZED_LABELS_LIST)) {

            getLogger().debug("configureAttributes() addLocalizedLabels");
            addLocalizedLabels((List<ColumnValueItem>) options
                    .get(CONFIG_ATTRIBUTE_LOCALIZED_LABELS_LIST));

        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * Consumes two relates object types:
     * <p>
     * a) "LabelColumns" array of {@link LocalizableColumnLabel}'s.
     * b) "ValueColumn" for the single {@link LocalizableColumnValue}.
     * <p>
     * Not finding either type is not an error; the current values are kept.
     */
    @Override
    public void consumeRelatedObjects(RelatedObjectListsHolder roHolder)
            throws SAXException {

        super.consumeRelatedObjects(roHolder);

        List<LocalizableColumnLabel> labels = roHolder
                .consumeObjects("LabelColumns");
        LocalizableColumnValue value = (LocalizableColumnValue) roHolder
                .consumeObject("ValueColumn");

        if (null != value) {

            this.valueItem = value;
            attachLoggerFactoryToChild(valueItem);
            getLogger().debug("consumeRelObjects, setting value.");

        }

        // An empty result keeps the current labels, so a definition without "LabelColumns" cannot
        // clear them. The value column gets the logger factory without checking for null, but the
        // labels get it only when a factory is set.
        if (!labels.isEmpty()) {
            getLogger().debug("consumeRelObjects, setting labels.");

            this.labelsList = labels;
            if (null != getLoggerFactory()) {
                for (LocalizableColumnLabel lcl : labelsList) {
                    attachLoggerFactoryToChild(lcl);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void writeDefinition(Element element,
            PromptsWritingContext writingContext)
            throws BackingStoreException {

        super.writeDefinition(element, writingContext);

        getLogger().debug("Writing value item.");
        List<PersistenceInterface> value = new ArrayList<PersistenceInterface>();
        value.add(valueItem);
        // These related-object names must match the ones read in consumeRelatedObjects.
        writeRelatedObjects(value, element, writingContext, "ValueColumn");

        getLogger().debug("Writing labels.");
        List<PersistenceInterface> labels = new ArrayList<PersistenceInterface>();
        labels.addAll(labelsList);
        writeRelatedObjects(labels, element, writingContext, "LabelColumns");
    }

    /**
     * Returns the name of the definition root element. At present this is not
     * supported and will always return <code>null</code>.
     * 
     */
    @Override
    public String getDefinitionElementName() {
        return null;
    }

    /**
     * Applies the first item as the value column and the rest as the labels.
     * 
     * @param cviList
     *            notnull.
     */
    private void applyColumnValueItemList(List<ColumnValueItem> cviList) {
        ValidateArg.notNull(cviList, "cviList");

        // An empty list changes nothing. A one-element list replaces only the value column and
        // leaves the existing labels untouched. Labels are replaced only when there are two or
        // more items.
        if (cviList.size() >= 1) {
            setValueColumn(cviList.get(0));
        }
        if (cviList.size() > 1) {
            // setAllLabels copies each item into a new LocalizableColumnLabel, so labelsList does
            // not hold on to this subList view.
            setAllLabels(cviList.subList(1, cviList.size()));
        }

    }

    /**
     * Clones the object; the clone shares the current user's locale.
     * <p>
     * {@inheritDoc}
     */
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        // super.clone() is shallow, so the label list and the value column are cloned below.
        // Otherwise the clone and the original would share and change the same columns.
        StaticValueRetrieverConfiguration retVal = (StaticValueRetrieverConfiguration) super
                .clone();

        // clone the labels into a list of the clone's own.
        retVal.labelsList = new LinkedList<LocalizableColumnLabel>();
        for (LocalizableColumnLabel lcl : labelsList) {
            retVal.labelsList.add((LocalizableColumnLabel) lcl.clone());
        }

        retVal.locale = getUsersLocale();

        retVal.valueItem = (LocalizableColumnValue) valueItem.clone();
        // This attaches the logger factory to the newly cloned children, which are different
        // objects from the ones the original holds.
        retVal.setLoggerFactory(getLoggerFactory());
        return retVal;
    }

    /**
     * Not dynamic.
     * 
     * {@inheritDoc}
     */
    @Override
    public boolean isDynamic() {
        return false;
    }

    /**
     * The locale that the retriever should use to retrieve the display values.
     * 
     * @return the users locale currently set by {@link #setUsersLocale(Locale)}
     *         or otherwise the default locale. Never <code>null</code>.
     */
    public Locale getUsersLocale() {
        return locale;
    }

    /**
     * The users locale the retriever should use to retrieve the display values.
     * This is not written to the definition.
     * 
     * @param locale
     *            notnull.
     */
    public void setUsersLocale(@NotNull Locale locale) {
        ValidateArg.notNull(locale, "locale");
        this.locale = locale;
        getLogger().debug("setUsersLocale() is now ", locale.toString());
    }

    /**
     * {@inheritDoc}
     */
    public void beginLocalization()
            throws UnexpectedLocalizationException {
    }

    /**
     * {@inheritDoc}
     */
    public void endLocalization()
            throws UnexpectedLocalizationException {
    }

    /**
     * Get the locales manually mapped as available for this static value
     * retriever.
     */
    public Collection getLocales()
            throws UnexpectedLocalizationException {
        // Locales are taken from the value column only. Locales present only on label columns are
        // not reported.
        if (null != valueItem) {
            return valueItem.getLocales();
        } else {
            return Collections.emptyList();
        }
    }

    public PropertyList getLocalizableProperties(Locale primaryLocale)
            throws UnexpectedLocalizationException {
        PropertyList list = new PropertyList();
        list.setLoggerFactory(getLoggerFactory());

        list.addComment("StaticValueRetrieverConfiguration, the value column");
        list.addComment("The value is the column header text.");
        PropertyList viList = valueItem
                .getLocalizableProperties(primaryLocale);
        list.addProperty("ValueColumn", viList);

        if (!labelsList.isEmpty()) {
            // The index follows labelsList order. setLocalizableProperties reads "LabelColumn"
            // entries back by the same index, so the order of the label list must not change
            // between the two calls.
            int i = 0;
            for (LocalizableColumnLabel lcl : labelsList) {
                list.addComment("StaticValueRetrieverConfiguration, a label column");
                list.addComment("The value is the column header text.");
                list.addComment("The rowLabel is the text for row of this column.");
                PropertyList lcList = lcl
                        .getLocalizableProperties(primaryLocale);
                list.addProperty("LabelColumn", i, lcList);
                i++;
            }
            getLogger().debug("getLocalizableProperties(), added label columns", Integer.toString(i));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public void setLocalizableProperties(Locale primaryLocale, PropertyMap map)
            throws UnexpectedLocalizationException {

        map.setLoggerFactory(getLoggerFactory());

        getLogger().debug("setLocalizableProperties, label cols=", Integer.toString(labelsList.size()));

        if (map.containsNestedProperty("ValueColumn")) {
            valueItem.setLocalizableProperties(primaryLocale,
                    map.getNestedProperties("ValueColumn"));
        }

        int i = 0;
        for (LocalizableColumnLabel lcl : labelsList) {
            // This checks only that some indexed "LabelColumn" exists, not that the entry at index
            // i exists.
            if (map.containsIndexedNestedProperty("LabelColumn")) {
                lcl.setLocalizableProperties(primaryLocale, map
                        .getNestedProperties("LabelColumn", i));
            }
            // The index is incremented for every label so that it stays aligned with that label's
            // position in labelsList.
            i++;
        }
    }

    /**
     * The user's locale serves as the primary locale.
     */
    public PropertyList getLocalizableProperties()
            throws UnexpectedLocalizationException {
        return getLocalizableProperties(getUsersLocale());
    }

    public void setLocalizableProperties(PropertyMap map)
            throws UnexpectedLocalizationException {
        setLocalizableProperties(getUsersLocale(), map);
    }

    /**
     * Allows the user to set a resource delegate used when retrieving the
     * values.
     */
    public void setResourceBundleDelegate(
            ResourceBundleDelegate resourceBundleDelegate) {
        this.resourceBundleDelegate = resourceBundleDelegate;
    }

}
