// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.HashMap;
import java.util.Map;

/** A container whose data is a map from column name to value. */
public class ForeignKeyContainer<T> implements ModelContainer<T, Map<String, Object>> {

    private final Class<T> table;
    private final Map<String, Object> data;

    public ForeignKeyContainer(Class<T> table) {
        this(table, new HashMap<String, Object>());
    }

    public ForeignKeyContainer(Class<T> table, Map<String, Object> data) {
        this.table = table;
        this.data = data;
    }

    public void put(IProperty property, Object value) {
        put(property.getName(), value);
    }

    @Override
    public void put(String key, Object value) {
        data.put(key, value);
    }

    @Override
    public void putDefault(String key) {
        Class<?> type = FlowManager.getContainerAdapter(table).columnMap.get(key);
        put(key, type == boolean.class ? Boolean.FALSE : type != null && type.isPrimitive() ? (Object) 0 : null);
    }

    @Override
    public Object getValue(String key) {
        return data.get(key);
    }

    @Override
    public String getStringValue(String key) {
        Object value = data.get(key);
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public long getLngValue(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    @Override
    public double getDbleValue(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /** True for Boolean true or for the number 1, as a boolean column is read back. */
    @Override
    public boolean getBoolValue(String key) {
        Object value = data.get(key);
        return value instanceof Boolean ? (Boolean) value : value instanceof Number && ((Number) value).intValue() == 1;
    }

    @Override
    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public Map<String, Object> newDataInstance() {
        return new HashMap<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <M> ModelContainer<M, ?> getInstance(Object data, Class<M> table) {
        return data instanceof Map ? new ForeignKeyContainer<>(table, (Map<String, Object>) data) : null;
    }
}
