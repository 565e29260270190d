// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.sql.language.property;

public class Property<T> extends BaseProperty<T> {

    public Property(Class<?> table, String name) {
        super(table, name);
    }
}
