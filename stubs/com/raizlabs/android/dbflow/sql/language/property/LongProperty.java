// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.sql.language.property;

public class LongProperty extends BaseProperty<Long> {

    public LongProperty(Class<?> table, String name) {
        super(table, name);
    }
}
