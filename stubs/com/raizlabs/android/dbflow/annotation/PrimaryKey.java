// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.annotation;

/** Marks the primary key field; a no-op at runtime. */
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
