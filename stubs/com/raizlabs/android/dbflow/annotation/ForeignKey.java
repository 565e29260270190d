// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.annotation;

/** Marks a field stored as the linked row's id; a no-op at runtime. */
public @interface ForeignKey {
    ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;

    ForeignKeyAction onUpdate() default ForeignKeyAction.NO_ACTION;

    boolean deleteForeignKeyModel() default true;
}
