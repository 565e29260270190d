// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.annotation;

public enum ForeignKeyAction {
    NO_ACTION
}
