// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.annotation;

/** Marks a model class as a table of a database; a no-op at runtime. */
public @interface Table {
    Class<?> database();
}
