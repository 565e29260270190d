// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {

    private final String head;
    private final Class<T> table;

    From(String head, Class<T> table) {
        this.head = head;
        this.table = table;
    }

    public Where<T> where(SQLCondition... conditions) {
        Where<T> where = new Where<>(head, table);
        for (SQLCondition condition : conditions) {
            where.and(condition);
        }
        return where;
    }
}
