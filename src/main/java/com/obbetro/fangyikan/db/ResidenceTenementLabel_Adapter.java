/*
 * Maps ResidenceTenementLabel objects to the ResidenceTenementLabel table and back, reading and
 * writing the model's public fields directly. Two parameter layouts are kept in step.
 * getInsertStatementQuery with bindToInsertStatement at start 0 leaves id to SQLite's
 * AUTOINCREMENT, and updateAutoIncrement stores a supplied id in the model.
 * getCompiledStatementQuery with bindToStatement writes id explicitly at index 1. loadFromCursor
 * fills a model from the current cursor row, while exists and getPrimaryConditionClause identify a
 * row by id alone.
 */
package com.obbetro.fangyikan.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class ResidenceTenementLabel_Adapter extends ModelAdapter<ResidenceTenementLabel> {

    public ResidenceTenementLabel_Adapter(com.raizlabs.android.dbflow.config.DatabaseHolder holder) {
    }

    @Override
    public final Class<ResidenceTenementLabel> getModelClass() {
        return ResidenceTenementLabel.class;
    }

    @Override
    public final String getTableName() {
        return "`ResidenceTenementLabel`";
    }

    /**
     * Stores the supplied number in model.id through longValue, so any Number subtype is accepted.
     * Together with getAutoIncrementingId and getAutoIncrementingColumnName, this ties model.id to
     * the AUTOINCREMENT id column.
     */
    @Override
    public final void updateAutoIncrement(ResidenceTenementLabel model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(ResidenceTenementLabel model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ResidenceTenementLabel_Table.getAllColumnProperties();
    }

    /**
     * longitude and latitude are primitive doubles and are written as they are, with no null case,
     * so an unset coordinate is stored as 0.0. The two strings get putNull when null, which keeps
     * their keys present. id is left out here and added by bindToContentValues.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, ResidenceTenementLabel model) {
        values.put(ResidenceTenementLabel_Table.longitude.getCursorKey(), model.longitude);
        values.put(ResidenceTenementLabel_Table.latitude.getCursorKey(), model.latitude);
        if (model.locationAddress != null) {
            values.put(ResidenceTenementLabel_Table.locationAddress.getCursorKey(), model.locationAddress);
        } else {
            values.putNull(ResidenceTenementLabel_Table.locationAddress.getCursorKey());
        }
        if (model.locationFileAddress != null) {
            values.put(ResidenceTenementLabel_Table.locationFileAddress.getCursorKey(), model.locationFileAddress);
        } else {
            values.putNull(ResidenceTenementLabel_Table.locationFileAddress.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, ResidenceTenementLabel model) {
        values.put(ResidenceTenementLabel_Table.id.getCursorKey(), model.id);
        bindToInsertValues(values, model);
    }

    /**
     * The four values land at start+1 through start+4 in the order longitude, latitude,
     * locationAddress, locationFileAddress. With start 0 this matches the column list of
     * getInsertStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ResidenceTenementLabel model, int start) {
        statement.bindDouble(start + 1, model.longitude);
        statement.bindDouble(start + 2, model.latitude);
        if (model.locationAddress != null) {
            statement.bindString(start + 3, model.locationAddress);
        } else {
            statement.bindNull(start + 3);
        }
        if (model.locationFileAddress != null) {
            statement.bindString(start + 4, model.locationFileAddress);
        } else {
            statement.bindNull(start + 4);
        }
    }

    /**
     * Binding id at 1 and passing start 1 shifts the other values to 2 through 5, matching the
     * five placeholders of getCompiledStatementQuery.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, ResidenceTenementLabel model) {
        statement.bindLong(0 + 1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * id is omitted so that SQLite assigns it. The four placeholders are filled by
     * bindToInsertStatement with start 0.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `ResidenceTenementLabel`(`longitude`,`latitude`,`locationAddress`,`locationFileAddress`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ResidenceTenementLabel`(`id`,`longitude`,`latitude`,`locationAddress`,`locationFileAddress`) VALUES (?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS makes running this again a no-op on an existing table. SQLite AUTOINCREMENT
     * ids start at 1 and are not reused, which is why exists can treat an id of 0 as a row that
     * was never stored.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ResidenceTenementLabel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`longitude` REAL,`latitude` REAL,`locationAddress` TEXT,`locationFileAddress` TEXT);";
    }

    /**
     * Every field is assigned on both branches. A missing column or SQL NULL therefore resets the
     * field to 0, 0.0 or null, and a reused model never keeps a value from an earlier row.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ResidenceTenementLabel model) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0;
        }
        int index_longitude = cursor.getColumnIndex("longitude");
        if (index_longitude != -1 && !cursor.isNull(index_longitude)) {
            model.longitude = cursor.getDouble(index_longitude);
        } else {
            model.longitude = 0.0;
        }
        int index_latitude = cursor.getColumnIndex("latitude");
        if (index_latitude != -1 && !cursor.isNull(index_latitude)) {
            model.latitude = cursor.getDouble(index_latitude);
        } else {
            model.latitude = 0.0;
        }
        int index_locationAddress = cursor.getColumnIndex("locationAddress");
        if (index_locationAddress != -1 && !cursor.isNull(index_locationAddress)) {
            model.locationAddress = cursor.getString(index_locationAddress);
        } else {
            model.locationAddress = null;
        }
        int index_locationFileAddress = cursor.getColumnIndex("locationFileAddress");
        if (index_locationFileAddress != -1 && !cursor.isNull(index_locationFileAddress)) {
            model.locationFileAddress = cursor.getString(index_locationFileAddress);
        } else {
            model.locationFileAddress = null;
        }
    }

    /**
     * A model whose id is 0, the field's default, returns false without a query. Otherwise a COUNT
     * query filtered by id decides.
     */
    @Override
    public final boolean exists(ResidenceTenementLabel model) {
        return model.id > 0 && new Select(Method.count()).from(ResidenceTenementLabel.class).where(getPrimaryConditionClause(model)).count() > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ResidenceTenementLabel model) {
        ConditionGroup groupoperator = ConditionGroup.clause();
        groupoperator.and(ResidenceTenementLabel_Table.id.eq(model.id));
        return groupoperator;
    }

    @Override
    public final ResidenceTenementLabel newInstance() {
        return new ResidenceTenementLabel();
    }

    /**
     * Delegates to the table class, so an unknown column name is handled however
     * ResidenceTenementLabel_Table.getProperty handles it.
     */
    @Override
    public final BaseProperty getProperty(String columnName) {
        return ResidenceTenementLabel_Table.getProperty(columnName);
    }
}
