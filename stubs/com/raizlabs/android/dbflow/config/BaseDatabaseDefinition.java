// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A database: its tables' adapters and its migrations, filled in by the generated subclass, and
 * the file opened on first use through the subclass's createHelper().
 */
public abstract class BaseDatabaseDefinition {

    /** Migrations by the version they lead to: they run on an upgrade from below that version. */
    protected final Map<Integer, List<Migration>> migrationMap = new HashMap<>();
    protected final List<Class<?>> models = new ArrayList<>();
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    protected final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();
    protected final Map<Class<?>, ModelContainerAdapter<?>> modelContainerAdapters = new HashMap<>();

    /** Given to the open helper: creates every table, and on an upgrade also runs the migrations. */
    protected final DatabaseHelperListener internalHelperListener = new DatabaseHelperListener() {
        @Override
        public void onCreate(SQLiteDatabase database) {
            for (Class<?> model : models) {
                database.execSQL(modelAdapters.get(model).getCreationQuery());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            onCreate(database);
            for (int version = oldVersion + 1; version <= newVersion; version++) {
                List<Migration> migrations = migrationMap.get(version);
                if (migrations != null) {
                    for (Migration migration : migrations) {
                        migration.onPreMigrate();
                        migration.migrate(database);
                    }
                }
            }
        }
    };

    private OpenHelper helper;

    public abstract boolean isForeignKeysSupported();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract boolean isInMemory();

    public abstract OpenHelper createHelper();

    public synchronized SQLiteDatabase getWritableDatabase() {
        if (helper == null) {
            helper = createHelper();
        }
        return helper.getWritableDatabase();
    }
}
