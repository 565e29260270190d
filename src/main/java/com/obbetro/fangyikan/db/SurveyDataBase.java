/*
 * Declares the DBFlow database by name and schema version, which table classes reference through
 * @Table.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = SurveyDataBase.NAME, version = SurveyDataBase.VERSION)
public class SurveyDataBase {


    public static final String NAME = "SurveyDataBase";

    public static final int VERSION = 2;
}
