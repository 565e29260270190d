// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** column = value, with the value bound as a parameter (booleans as 1/0). */
public class Condition implements SQLCondition {

    private final String column;
    private final Object value;

    public Condition(String column, Object value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendTo(StringBuilder query, List<String> args) {
        if (value == null) {
            query.append(column).append(" IS NULL");
            return;
        }
        query.append(column).append("=?");
        if (value instanceof Boolean) {
            args.add((Boolean) value ? "1" : "0");
        } else {
            args.add(String.valueOf(value));
        }
    }
}
