// Replacement of DBFlow 3.0's runtime, written from the app's callers (generated db/* classes and queries).
package com.raizlabs.android.dbflow.sql.language.property;

/** Something that can be selected: a column or a method such as COUNT(*). */
public interface IProperty {

    /** The column name as a container keys it, without quotes. */
    String getName();

    /** The text that stands for it in SQL. */
    String getQuery();
}
