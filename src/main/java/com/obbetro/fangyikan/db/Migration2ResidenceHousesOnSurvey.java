/*
 * Alters the ResidenceHousesOnSurvey table through DBFlow's AlterTableMigration, overriding
 * onPreMigrate with an empty body.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration2ResidenceHousesOnSurvey extends AlterTableMigration<ResidenceHousesOnSurvey> {


    public Migration2ResidenceHousesOnSurvey(Class<ResidenceHousesOnSurvey> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
    }

}
