// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

/** Maps each model class to its database definition; filled by the definitions' constructors. */
public class DatabaseHolder {

    private final Map<Class<?>, BaseDatabaseDefinition> databaseForTable = new HashMap<>();

    public void putDatabaseForTable(Class<?> table, BaseDatabaseDefinition database) {
        databaseForTable.put(table, database);
    }

    public BaseDatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }
}
