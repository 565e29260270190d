// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

/** Holds the app context and the databases that the app's generated holder registers. */
public final class FlowManager {

    private static final String HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static Context context;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /** Keeps the application context and loads the generated holder, which registers every database. */
    public static void init(Context context) {
        FlowManager.context = context.getApplicationContext();
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + HOLDER, e);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static BaseDatabaseDefinition getDatabaseForTable(Class<?> table) {
        BaseDatabaseDefinition database = holder == null ? null : holder.getDatabaseForTable(table);
        if (database == null) {
            throw new IllegalStateException(table.getName()
                    + " is not registered with a database; was FlowManager.init called?");
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) getDatabaseForTable(table).modelAdapters.get(table);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelContainerAdapter<T> getContainerAdapter(Class<T> table) {
        return (ModelContainerAdapter<T>) getDatabaseForTable(table).modelContainerAdapters.get(table);
    }

    /** The table's quoted name, as its adapter gives it. */
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
