// Stand-in for LiteOrm's ColumnsValue (com.litesuits.orm): the column values a bulk update sets.
package com.litesuits.orm.db.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ColumnsValue {
    private final Map<String, Object> values;

    public ColumnsValue(Map<String, ?> map) {
        this.values = new LinkedHashMap<>(map);
    }

    /** Column name to value, in the order given. */
    public Map<String, Object> getValues() {
        return values;
    }
}
