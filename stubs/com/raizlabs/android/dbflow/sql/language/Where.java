// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;

import java.util.ArrayList;
import java.util.List;

/** The conditions of a query (joined by AND) and the calls that run it on the table's database. */
public class Where<T> {

    private final String head;
    private final Class<T> table;
    private final List<SQLCondition> conditions = new ArrayList<>();
    private final List<String> args = new ArrayList<>();

    Where(String head, Class<T> table) {
        this.head = head;
        this.table = table;
    }

    public Where<T> and(SQLCondition condition) {
        conditions.add(condition);
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> list = new ArrayList<>();
        Cursor cursor = query("");
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The first row, or null when none matches. */
    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        Cursor cursor = query(" LIMIT 1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    /** Loads the first row into the container; it is left as it is when no row matches. */
    public <C extends ModelContainer<T, ?>> C queryModelContainer(C container) {
        Cursor cursor = query(" LIMIT 1");
        try {
            if (cursor.moveToFirst()) {
                FlowManager.getContainerAdapter(table).loadFromCursor(cursor, container);
            }
        } finally {
            cursor.close();
        }
        return container;
    }

    /** The number in the first column of the first row, as a SELECT COUNT(*) gives it. */
    public long count() {
        String sql = toSql("");
        return DatabaseUtils.longForQuery(database(), sql, args.toArray(new String[0]));
    }

    private Cursor query(String tail) {
        String sql = toSql(tail);
        return database().rawQuery(sql, args.toArray(new String[0]));
    }

    private String toSql(String tail) {
        args.clear();
        StringBuilder sql = new StringBuilder(head).append("FROM ")
                .append(FlowManager.getTableName(table));
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendTo(sql, args);
        }
        return sql.append(tail).toString();
    }

    private SQLiteDatabase database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }
}
