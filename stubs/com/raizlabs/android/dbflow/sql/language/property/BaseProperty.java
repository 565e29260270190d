// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;

/** A column of a table, with the condition builder the queries use. */
public class BaseProperty<T> implements IProperty {

    private final String name;

    public BaseProperty(Class<?> table, String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }

    /** The quoted column name, used as the ContentValues key. */
    public String getCursorKey() {
        return getQuery();
    }

    public Condition eq(T value) {
        return new Condition(getQuery(), value);
    }
}
