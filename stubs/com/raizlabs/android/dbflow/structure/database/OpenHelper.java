// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

/** What a database definition opens its file through. */
public interface OpenHelper {

    SQLiteDatabase getWritableDatabase();
}
