// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A piece of a WHERE clause; its values go to args, in order, as SQL parameters. */
public interface SQLCondition {

    void appendTo(StringBuilder query, List<String> args);
}
