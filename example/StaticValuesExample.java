/*
 * Builds a static retriever from an options map, prints its columns for English and French, and
 * writes it into a DOM element, then serialises that element as indented XML. A second retriever
 * is read back from the same element and its columns are printed for French. Finally, its value
 * column is marshalled to standard output through the DTO's JAXB context. The read must follow the
 * write, since it reads the element the write filled.
 */
import com.ralnoro.storage.retriever.StaticValueRetrieverConfiguration;
import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.storage.vr.dto.ObjectFactory;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * A caller of the library: a static value retriever set up, asked for its values, written to XML
 * and read back, and one column marshalled through the DTO's JAXB context.
 */
public class StaticValuesExample {

    public static void main(String[] args) throws Exception {
        Map<String, Object> options = new HashMap<String, Object>();
        // Two columns with four rows each, both tagged with the locale "en"; the row order matches
        // across the two columns.
        options.put(StaticValueRetrieverConfiguration.CONFIG_ATTRIBUTE_VALUE_ITEM_LIST, Arrays.asList(
                item("Region", "Region", "en", "N", "S", "E", "W"),
                item("RegionName", "Region name", "en", "North", "South", "East", "West")));
        // The locale, label and labels list are all set before configureAttributes, which receives
        // the whole map at once.
        options.put(StaticValueRetrieverConfiguration.CONFIG_ATTRIBUTE_LOCALE, "fr");
        options.put(StaticValueRetrieverConfiguration.CONFIG_ATTRIBUTE_LOCALIZED_LABEL_FOR_VALUE_ITEM, "Région");
        options.put(StaticValueRetrieverConfiguration.CONFIG_ATTRIBUTE_LOCALIZED_LABELS_LIST, Arrays.asList(
                item("RegionName", "Nom de la région", "fr", "Nord", "Sud", "Est", "Ouest")));
        StaticValueRetrieverConfiguration retriever = new StaticValueRetrieverConfiguration();
        retriever.configureAttributes(options, null);

        // Both -1 values follow getDataSubset's rule for from the first row and up to the last.
        print("Values for en:", retriever.getValuesAsList(Locale.ENGLISH, -1, -1));
        // Under getDataSubset's rule, four rows with start 1 and count 2 give from 1 and to min(3,
        // 4) = 3, so the second and third rows are returned.
        print("Rows 1 and 2 for fr:", retriever.getValuesAsList(Locale.FRENCH, 1, 2));

        Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
                .createElement("StaticValueRetriever");
        // Appending makes the element the document's root before anything is written into it.
        element.getOwnerDocument().appendChild(element);
        retriever.write(element, new PromptsWritingContext());
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // The identity transformer serialises the DOM as it stands; indenting is only for reading,
        // and the XML declaration is left out.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter xml = new StringWriter();
        transformer.transform(new DOMSource(element), new StreamResult(xml));
        System.out.println("The definition as XML:\n" + xml);

        StaticValueRetrieverConfiguration read = new StaticValueRetrieverConfiguration();
        // A fresh instance is filled only from the element the first retriever wrote.
        read.read(element);
        print("Values for fr, read back from the XML:", read.getValuesAsList(Locale.FRENCH, -1, -1));

        ObjectFactory factory = new ObjectFactory();
        Marshaller marshaller = JAXBContext.newInstance(ObjectFactory.class).createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        System.out.println("The value column through JAXB:");
        // Wrapping through the factory supplies the root element name that a bare ColumnValueItem
        // lacks.
        marshaller.marshal(factory.createColumnValueItem(read.getValueColumn()), System.out);
    }

    /**
     * Builds a column whose data type is always "string" whatever the rows hold; the varargs
     * become the rows in order.
     */
    private static ColumnValueItem item(String name, String label, String locale, Object... rows) {
        ColumnValueItem item = new ObjectFactory().createColumnValueItem();
        item.setName(name);
        item.setLabel(label);
        item.setDataType("string");
        item.setLocale(locale);
        // The values are copied into the live list from getRowData, because the item has no setter
        // for its rows.
        item.getRowData().addAll(Arrays.asList(rows));
        return item;
    }

    /**
     * Prints one line per column: its name, its label in quotes, then the row list.
     */
    private static void print(String title, List<ColumnValueItem> columns) {
        System.out.println(title);
        for (ColumnValueItem column : columns) {
            System.out.println("  " + column.getName() + " \"" + column.getLabel() + "\": " + column.getRowData());
        }
    }
}
