// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** SELECT of the given properties, or of every column when there are none. */
public class Select {

    private final String head;

    public Select(IProperty... properties) {
        StringBuilder s = new StringBuilder("SELECT ");
        for (int i = 0; i < properties.length; i++) {
            s.append(i > 0 ? "," : "").append(properties[i].getQuery());
        }
        head = s.append(properties.length == 0 ? "* " : " ").toString();
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(head, table);
    }
}
