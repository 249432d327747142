package com.ralnoro.storage.retriever;

import com.ralnoro.storage.vr.dto.ColumnValueItem;

import java.util.List;
import java.util.Locale;

/**
 * A retriever that gives its values as a list of columns.
 */
public interface ListValueRetriever {

    List<ColumnValueItem> getValuesAsList(Locale locale, int startIndex, int numRows);
}
