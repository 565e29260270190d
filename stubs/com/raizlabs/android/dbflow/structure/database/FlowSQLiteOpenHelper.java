// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.BaseDatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

/** Opens the definition's file (named by getDatabaseName) at its version and hands on the events. */
public class FlowSQLiteOpenHelper extends SQLiteOpenHelper implements OpenHelper {

    private final BaseDatabaseDefinition definition;
    private final DatabaseHelperListener listener;

    public FlowSQLiteOpenHelper(BaseDatabaseDefinition definition, DatabaseHelperListener listener) {
        super(FlowManager.getContext(), definition.isInMemory() ? null : definition.getDatabaseName(),
                null, definition.getDatabaseVersion());
        this.definition = definition;
        this.listener = listener;
    }

    @Override
    public void onConfigure(SQLiteDatabase database) {
        database.setForeignKeyConstraintsEnabled(definition.isForeignKeysSupported());
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        listener.onCreate(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        listener.onUpgrade(database, oldVersion, newVersion);
    }
}
