/*
 * Registers with JAXB the global elements of the value retriever types namespace and supplies the
 * beans that bind to them. Each of the sixteen QName constants pairs that namespace with one local
 * name. Each constant is used by the one-argument method for the same element, whose
 * @XmlElementDecl repeats that name so that reading a matching element and writing a wrapper
 * agree. The no-arg methods build empty beans, including six types that get no element name here.
 * The only shared state is the static final QNames, so an instance carries no state and calls may
 * come in any order.
 */
package com.ralnoro.storage.vr.dto;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
    private final static javax.xml.namespace.QName _RowData_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "RowData");
    
    private final static javax.xml.namespace.QName _QueryProperty_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "QueryProperty");
    
    private final static javax.xml.namespace.QName _WSProperty_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "WSProperty");
    
    /**
     * DynamicValueRetrieverConfiguration, ValueRetrieverConfiguration and
     * WSValueRetrieverConfiguration are three separate element names, each bound to its own class,
     * so choosing a wrapper method also chooses the element a reader sees.
     */
    private final static javax.xml.namespace.QName _DynamicValueRetrieverConfiguration_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "DynamicValueRetrieverConfiguration");
    
    private final static javax.xml.namespace.QName _ColumnValueItem_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "ColumnValueItem");
    
    private final static javax.xml.namespace.QName _MetadataItem_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "MetadataItem");
    
    private final static javax.xml.namespace.QName _ValueRetrieverConfiguration_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "ValueRetrieverConfiguration");
    
    private final static javax.xml.namespace.QName _Search_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "Search");
    
    private final static javax.xml.namespace.QName _QueryItemSearchCriteria_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "QueryItemSearchCriteria");
    
    private final static javax.xml.namespace.QName _MetadataTreeNode_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "MetadataTreeNode");
    
    private final static javax.xml.namespace.QName _WSColumnDefinition_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "WSColumnDefinition");
    
    private final static javax.xml.namespace.QName _QueryItem_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "QueryItem");
    
    private final static javax.xml.namespace.QName _WSSiteProperty_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "WSSiteProperty");
    
    private final static javax.xml.namespace.QName _DataSource_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "DataSource");
    
    private final static javax.xml.namespace.QName _WSValueRetrieverConfiguration_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "WSValueRetrieverConfiguration");
    
    private final static javax.xml.namespace.QName _LogicalServerMetadata_QNAME = new javax.xml.namespace.QName("http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", "LogicalServerMetadata");
    
    /**
     * JAXB instantiates the registry reflectively, so this public no-arg constructor must stay.
     */
    public ObjectFactory() {
    }
     
    /**
     * Each no-arg create method returns a new, empty bean on every call. The one-argument overload
     * of the same name wraps an existing bean as a named element instead.
     */
    public MetadataTreeNode createMetadataTreeNode() {
        return new MetadataTreeNode();
    }
    
    /**
     * LibraryMetadata, like CubeMetadata, DIQueryItem, TableMetadata, OLAPTreeNode and
     * ColumnMetadata, has a constructor method but no QName or wrapper here, so this registry
     * gives it no global element name.
     */
    public LibraryMetadata createLibraryMetadata() {
        return new LibraryMetadata();
    }
    
    public WSProperty createWSProperty() {
        return new WSProperty();
    }
    
    public WSColumnDefinition createWSColumnDefinition() {
        return new WSColumnDefinition();
    }
    
    public ColumnValueItem createColumnValueItem() {
        return new ColumnValueItem();
    }
    
    public CubeMetadata createCubeMetadata(){
        return new CubeMetadata();
    }
    
    public RowData createRowData() {
        return new RowData();
    }
    
    public MetadataItem createMetadataItem() {
        return new MetadataItem();
    }
    
    public WSSiteProperty createWSSiteProperty() {
        return new WSSiteProperty();
    }
    
    public QueryItem createQueryItem() {
        return new QueryItem();
    }
    
    public QueryItemSearchCriteria createQueryItemSearchCriteria() {
        return new QueryItemSearchCriteria();
    }

    public DynamicValueRetrieverConfiguration createDynamicValueRetrieverConfiguration() {
        return new DynamicValueRetrieverConfiguration();
    }
    
    public QueryProperty createQueryProperty() {
        return new QueryProperty();
    }

    public DataSource createDataSource() {
        return new DataSource();
    }
    
    /**
     * DIQueryItem has its own constructor method, separate from createQueryItem, and nothing in
     * this factory links the two types.
     */
    public DIQueryItem createDIQueryItem() {
        return new DIQueryItem();
    }

    public TableMetadata createTableMetadata() {
        return new TableMetadata();
    }

    public WSValueRetrieverConfiguration createWSValueRetrieverConfiguration() {
        return new WSValueRetrieverConfiguration();
    }

    public Search createSearch() {
        return new Search();
    }
    
    /**
     * Unlike MetadataTreeNode, OLAPTreeNode has no element wrapper here, so it cannot be wrapped
     * under a name of its own through this factory.
     */
    public OLAPTreeNode createOLAPTreeNode() {
        return new OLAPTreeNode();
}
    public ColumnMetadata createColumnMetadata() {
        return new ColumnMetadata();
    }
    
    public LogicalServerMetadata createLogicalServerMetadata() {
        return new LogicalServerMetadata();
    }
    
    /**
     * The declared type here is RowData, so the element binds to the RowData bean and needs no
     * xsi:type. This overload differs from createRowData() by parameter only, so the no-arg call
     * still yields a RowData bean.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "RowData")
    public JAXBElement<RowData> createRowData(RowData value) {
        // The null scope makes this a global element declaration. It is usable at the document
        // root and wherever the schema refers to it, rather than being tied to one enclosing
        // class.
        return new JAXBElement<RowData>(_RowData_QNAME, RowData.class, null, value);
    }
    
    /**
     * The wrapper's declared type is the value's own class, so the element name comes from the
     * QName and not from the bean.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "QueryProperty")
    public JAXBElement<QueryProperty> createQueryProperty(QueryProperty value) {
        // The annotation's namespace and name must equal the namespace and local part of
        // _QueryProperty_QNAME, because the annotation drives reading and the constant drives
        // writing.
        return new JAXBElement<QueryProperty>(_QueryProperty_QNAME, QueryProperty.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "WSProperty")
    public JAXBElement<WSProperty> createWSProperty(WSProperty value) {
        // Example: wrapping a WSProperty bean p gives an element named WSProperty in the value
        // retriever namespace, and getValue() on that element returns p.
        return new JAXBElement<WSProperty>(_WSProperty_QNAME, WSProperty.class, null, value);
    }
     
        
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "DynamicValueRetrieverConfiguration")
    public JAXBElement<DynamicValueRetrieverConfiguration> createDynamicValueRetrieverConfiguration(DynamicValueRetrieverConfiguration value) {
        // A null value still builds a wrapper, since the QName and declared type are fixed and
        // only the value is empty.
        return new JAXBElement<DynamicValueRetrieverConfiguration>(_DynamicValueRetrieverConfiguration_QNAME, DynamicValueRetrieverConfiguration.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "ColumnValueItem")
    public JAXBElement<ColumnValueItem> createColumnValueItem(ColumnValueItem value) {
        return new JAXBElement<ColumnValueItem>(_ColumnValueItem_QNAME, ColumnValueItem.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "MetadataItem")
    public JAXBElement<MetadataItem> createMetadataItem(MetadataItem value) {
        return new JAXBElement<MetadataItem>(_MetadataItem_QNAME, MetadataItem.class, null, value);
    }
    
    /**
     * ValueRetrieverConfiguration gets an element wrapper here but has no no-arg create method in
     * this factory.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "ValueRetrieverConfiguration")
    public JAXBElement<ValueRetrieverConfiguration> createValueRetrieverConfiguration(ValueRetrieverConfiguration value) {
        return new JAXBElement<ValueRetrieverConfiguration>(_ValueRetrieverConfiguration_QNAME, ValueRetrieverConfiguration.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "Search")
    public JAXBElement<Search> createSearch(Search value) {
        // As in every wrapper here, the scope is null and the declared type is fixed. A subclass
        // of Search passed as the value would be written with xsi:type, because its runtime class
        // differs from the declared one.
        return new JAXBElement<Search>(_Search_QNAME, Search.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "QueryItemSearchCriteria")
    public JAXBElement<QueryItemSearchCriteria> createQueryItemSearchCriteria(QueryItemSearchCriteria value) {
        return new JAXBElement<QueryItemSearchCriteria>(_QueryItemSearchCriteria_QNAME, QueryItemSearchCriteria.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "MetadataTreeNode")
    public JAXBElement<MetadataTreeNode> createMetadataTreeNode(MetadataTreeNode value) {
        // Reading a document whose root is MetadataTreeNode in this namespace returns this kind of
        // wrapper, and the node itself is reached through getValue().
        return new JAXBElement<MetadataTreeNode>(_MetadataTreeNode_QNAME, MetadataTreeNode.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "WSColumnDefinition")
    public JAXBElement<WSColumnDefinition> createWSColumnDefinition(WSColumnDefinition value) {
        return new JAXBElement<WSColumnDefinition>(_WSColumnDefinition_QNAME, WSColumnDefinition.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "QueryItem")
    public JAXBElement<QueryItem> createQueryItem(QueryItem value) {
        return new JAXBElement<QueryItem>(_QueryItem_QNAME, QueryItem.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "WSSiteProperty")
    public JAXBElement<WSSiteProperty> createWSSiteProperty(WSSiteProperty value) {
        return new JAXBElement<WSSiteProperty>(_WSSiteProperty_QNAME, WSSiteProperty.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "DataSource")
    public JAXBElement<DataSource> createDataSource(DataSource value) {
        // No DataSource type is imported, so the name resolves to the bean in this package and not
        // to the JDBC interface with the same simple name.
        return new JAXBElement<DataSource>(_DataSource_QNAME, DataSource.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "WSValueRetrieverConfiguration")
    public JAXBElement<WSValueRetrieverConfiguration> createWSValueRetrieverConfiguration(WSValueRetrieverConfiguration value) {
        // WSValueRetrieverConfiguration is wrapped under its own QName, separate from the
        // ValueRetrieverConfiguration element declared above, even though both names end alike.
        return new JAXBElement<WSValueRetrieverConfiguration>(_WSValueRetrieverConfiguration_QNAME, WSValueRetrieverConfiguration.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", name = "LogicalServerMetadata")
    public JAXBElement<LogicalServerMetadata> createLogicalServerMetadata(LogicalServerMetadata value) {
        // LogicalServerMetadata is the only type ending in Metadata that gets an element wrapper
        // here; the other metadata beans have no global name in this registry.
        return new JAXBElement<LogicalServerMetadata>(_LogicalServerMetadata_QNAME, LogicalServerMetadata.class, null, value);
    }
}
