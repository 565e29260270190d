/*
 * Maps ResidenceBuildingState objects to and from SQLite rows for DBFlow. Insert binding writes
 * only the five text columns. Full binding writes id first and then calls the insert binder with
 * an offset of 1, so both paths share one column order that matches the two INSERT queries.
 * Reading looks columns up by name, so a missing or NULL column sets the field to 0 or null. The
 * existence check and the primary-key condition both rest on id alone.
 */
package com.obbetro.fangyikan.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class ResidenceBuildingState_Adapter extends ModelAdapter<ResidenceBuildingState> {
    /**
     * Constructor that takes in the database definition holder.
     *
     * @param holder The database definition holder that this adapter is tied to.
     */
    public ResidenceBuildingState_Adapter(DatabaseHolder holder) {
        // no op
    }

    public final Class<ResidenceBuildingState> getModelClass() {
        return ResidenceBuildingState.class;
    }

    public final String getTableName() {
        return "`ResidenceBuildingState`";
    }

    /**
     * Writes the row id produced by an insert back into the model, so later updates and exists
     * calls find the row.
     */
    public final void updateAutoIncrement(ResidenceBuildingState model, Number id) {
        model.id = id.longValue();
    }

    public final Number getAutoIncrementingId(ResidenceBuildingState model) {
        return model.id;
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final IProperty[] getAllColumnProperties() {
        return ResidenceBuildingState_Table.getAllColumnProperties();
    }

    /**
     * Leaves id out so that SQLite's AUTOINCREMENT assigns it. A null field is still put as an
     * explicit NULL, so every one of the five keys is present in values.
     */
    public final void bindToInsertValues(ContentValues values, ResidenceBuildingState model) {
        if (model.buildingLocation != null) {
            values.put(ResidenceBuildingState_Table.buildingLocation.getCursorKey(), model.buildingLocation);
        } else {
            values.putNull(ResidenceBuildingState_Table.buildingLocation.getCursorKey());
        }

        if (model.elevatorCount != null) {
            values.put(ResidenceBuildingState_Table.elevatorCount.getCursorKey(), model.elevatorCount);
        } else {
            values.putNull(ResidenceBuildingState_Table.elevatorCount.getCursorKey());
        }

        if (model.households != null) {
            values.put(ResidenceBuildingState_Table.households.getCursorKey(), model.households);
        } else {
            values.putNull(ResidenceBuildingState_Table.households.getCursorKey());
        }

        if (model.giftType != null) {
            values.put(ResidenceBuildingState_Table.giftType.getCursorKey(), model.giftType);
        } else {
            values.putNull(ResidenceBuildingState_Table.giftType.getCursorKey());
        }

        if (model.selectCount != null) {
            values.put(ResidenceBuildingState_Table.selectCount.getCursorKey(), model.selectCount);
        } else {
            values.putNull(ResidenceBuildingState_Table.selectCount.getCursorKey());
        }

    }

    /**
     * Puts id before the other columns; an unsaved model puts its id of 0 as a real value.
     */
    public final void bindToContentValues(ContentValues values, ResidenceBuildingState model) {
        values.put(ResidenceBuildingState_Table.id.getCursorKey(), model.id);
        bindToInsertValues(values, model);
    }

    /**
     * start is the placeholder index just before the first text column. With start 0,
     * buildingLocation through selectCount bind to placeholders 1–5, as in
     * getInsertStatementQuery. With start 1 they bind to 2–6, after id, as in
     * getCompiledStatementQuery.
     */
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ResidenceBuildingState model, int start) {
        if (model.buildingLocation != null) {
            sqLiteStatement.bindString(start + 1, model.buildingLocation);
        } else {
            sqLiteStatement.bindNull(start + 1);
        }

        if (model.elevatorCount != null) {
            sqLiteStatement.bindString(start + 2, model.elevatorCount);
        } else {
            sqLiteStatement.bindNull(start + 2);
        }

        if (model.households != null) {
            sqLiteStatement.bindString(start + 3, model.households);
        } else {
            sqLiteStatement.bindNull(start + 3);
        }

        if (model.giftType != null) {
            sqLiteStatement.bindString(start + 4, model.giftType);
        } else {
            sqLiteStatement.bindNull(start + 4);
        }

        if (model.selectCount != null) {
            sqLiteStatement.bindString(start + 5, model.selectCount);
        } else {
            sqLiteStatement.bindNull(start + 5);
        }

    }

    /**
     * Binds id to placeholder 1, and the offset of 1 moves the text fields to placeholders 2
     * through 6.
     */
    public final void bindToStatement(DatabaseStatement sqLiteStatement, ResidenceBuildingState model) {
        sqLiteStatement.bindLong(1, model.id);
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    /**
     * The column order here must stay the same as the order of the binds in bindToInsertStatement.
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `ResidenceBuildingState`(`buildingLocation`,`elevatorCount`,`households`,`giftType`,`selectCount`) VALUES (?,?,?,?,?)";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ResidenceBuildingState`(`id`,`buildingLocation`,`elevatorCount`,`households`,`giftType`,`selectCount`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Only id is numeric; every other column is TEXT, so counts such as elevatorCount are stored
     * as strings.
     */
    public final String getCreationQuery() {
        return ("CREATE TABLE IF NOT EXISTS `ResidenceBuildingState`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`buildingLocation` TEXT,`elevatorCount` TEXT,`households` TEXT,`giftType` TEXT,`selectCount` TEXT);");
    }

    /**
     * getColumnIndex returns -1 when the cursor lacks a column. That case, like a NULL value,
     * resets the field to 0 or null, so a reused model never keeps values from an earlier row.
     */
    public final void loadFromCursor(Cursor cursor, ResidenceBuildingState model) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0;
        }
        int index_buildingLocation = cursor.getColumnIndex("buildingLocation");
        if (index_buildingLocation != -1 && !cursor.isNull(index_buildingLocation)) {
            model.buildingLocation = cursor.getString(index_buildingLocation);
        } else {
            model.buildingLocation = null;
        }

        int index_elevatorCount = cursor.getColumnIndex("elevatorCount");
        if (index_elevatorCount != -1 && !cursor.isNull(index_elevatorCount)) {
            model.elevatorCount = cursor.getString(index_elevatorCount);
        } else {
            model.elevatorCount = null;
        }

        int index_households = cursor.getColumnIndex("households");
        if (index_households != -1 && !cursor.isNull(index_households)) {
            model.households = cursor.getString(index_households);
        } else {
            model.households = null;
        }

        int index_giftType = cursor.getColumnIndex("giftType");
        if (index_giftType != -1 && !cursor.isNull(index_giftType)) {
            model.giftType = cursor.getString(index_giftType);
        } else {
            model.giftType = null;
        }

        int index_selectCount = cursor.getColumnIndex("selectCount");
        if (index_selectCount != -1 && !cursor.isNull(index_selectCount)) {
            model.selectCount = cursor.getString(index_selectCount);
        } else {
            model.selectCount = null;
        }

    }

    /**
     * An id of 0 or less returns false without a query. Otherwise the method counts the rows whose
     * id matches and reports whether any exist.
     */
    public final boolean exists(ResidenceBuildingState model) {
        return model.id > 0 && new Select(Method.count()).from(ResidenceBuildingState.class).where(getPrimaryConditionClause(model)).count() > 0;
    }

    public final ConditionGroup getPrimaryConditionClause(ResidenceBuildingState model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(ResidenceBuildingState_Table.id.eq(model.id));
        return clause;
    }

    public final ResidenceBuildingState newInstance() {
        return new ResidenceBuildingState();
    }

    /**
     * Delegates name lookup to the table class, which throws IllegalArgumentException for an
     * unknown column.
     */
    public final BaseProperty getProperty(String name) {
        return ResidenceBuildingState_Table.getProperty(name);
    }


}
