// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.sql.migration;

import android.database.sqlite.SQLiteDatabase;

/** A step of a database upgrade. */
public interface Migration {

    void onPreMigrate();

    void migrate(SQLiteDatabase database);
}
