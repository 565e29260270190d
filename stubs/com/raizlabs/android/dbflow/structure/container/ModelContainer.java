// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.structure.container;

/** A model's values kept by column name rather than in a model object. */
public interface ModelContainer<T, D> {

    Object getValue(String key);

    String getStringValue(String key);

    long getLngValue(String key);

    double getDbleValue(String key);

    boolean getBoolValue(String key);

    void put(String key, Object value);

    /** Puts the default of the column's type: 0 or false for a primitive, else null. */
    void putDefault(String key);

    D getData();

    D newDataInstance();

    /** A container for a linked model's data, or null when there is none. */
    <M> ModelContainer<M, ?> getInstance(Object data, Class<M> table);
}
