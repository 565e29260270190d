// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.sql.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * Alters a table by the changes that a subclass queues. The app queues none (it calls no member
 * that queues one), so migrating leaves the table as it is.
 */
public class AlterTableMigration<T> implements Migration {

    public AlterTableMigration(Class<T> table) {
    }

    @Override
    public void onPreMigrate() {
    }

    @Override
    public void migrate(SQLiteDatabase database) {
    }
}
