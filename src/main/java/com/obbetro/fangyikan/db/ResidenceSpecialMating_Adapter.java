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

/**
 * Maps ResidenceSpecialMating fields straight to its table, with id as the autoincrement key.
 */
public final class ResidenceSpecialMating_Adapter extends ModelAdapter<ResidenceSpecialMating> {
    /**
     * Constructor: {@link ResidenceSpecialMating_Adapter}.
     */
    public ResidenceSpecialMating_Adapter(DatabaseHolder databaseHolder) {

    }

    @Override
    public final Class<ResidenceSpecialMating> getModelClass() {
        return ResidenceSpecialMating.class;
    }

    /**
     * Gets table name.
     *
     * @return the backing table name with quotes in a condition.
     */
    @Override
    public final String getTableName() {
        return "`ResidenceSpecialMating`";
    }

    /**
     * Sets the auto-incremented id on the model.
     *
     * @param model The model to associate with.
     * @param id    The id to update.
     */
    @Override
    public final void updateAutoIncrement(ResidenceSpecialMating model, Number id) {
        // Copies the key the database assigned into the model; longValue accepts any Number type.
        model.id = id.longValue();
    }

    /**
     * Retrieve the auto-incrementing primary key value for the specified model.
     *
     * @param model The model to retrieve from
     * @return The auto-increment id associated with the model.
     */
    @Override
    public final Number getAutoIncrementingId(ResidenceSpecialMating model) {
        // The primitive id is boxed to a Long.
        return model.id;
    }

    /**
     * Name of the autoincrementing primary key column in the table.
     *
     * @return The name of the autoincrementing column
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Get all the column properties for the {@link ResidenceSpecialMating}.
     *
     * @return The the list of {@link IProperty}.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ResidenceSpecialMating_Table.getAllColumnProperties();
    }

    /**
     * Puts the non-primary-key columns into the {@link ContentValues}.
     *
     * @param contentValues The content values to insert to the underlying table.
     * @param model         The model to get the information from.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, ResidenceSpecialMating model) {
        // A null string is written as an explicit SQL NULL.
        if (model.specialMatching != null) {
            contentValues.put(ResidenceSpecialMating_Table.specialMatching.getCursorKey(), model.specialMatching);
        } else {
            contentValues.putNull(ResidenceSpecialMating_Table.specialMatching.getCursorKey());
        }
    }

    /**
     * Puts all columns, including the primary key, into the {@link ContentValues}.
     *
     * @param contentValues The content values to insert to the underlying table.
     * @param model         The model to get the information from.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, ResidenceSpecialMating model) {
        // Only this method adds id; the insert values leave it out, so the database assigns it.
        contentValues.put(ResidenceSpecialMating_Table.id.getCursorKey(), model.id);
        bindToInsertValues(contentValues, model);
    }

    /**
     * Binds the non-primary-key columns to the insert statement.
     *
     * @param sqLiteStatement The statement of insertion.
     * @param model           The source model.
     * @param start           Where to start binding from.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ResidenceSpecialMating model, int start) {
        // With start 0 this binds position 1 of getInsertStatementQuery; bindToStatement passes 1,
        // so it binds position 2 after id.
        if (model.specialMatching != null) {
            sqLiteStatement.bindString(1 + start, model.specialMatching);
        } else {
            sqLiteStatement.bindNull(1 + start);
        }
    }

    /**
     * Binds all columns to the statement, with the primary key first.
     *
     * @param sqLiteStatement The statement of insertion or updating.
     * @param model           The source model.
     */
    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, ResidenceSpecialMating model) {
        // id takes position 1, matching the column order in getCompiledStatementQuery.
        sqLiteStatement.bindLong(1, model.id);
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    /**
     * @return The SQL used to insert without the primary keys
     */
    @Override
    public final String getInsertStatementQuery() {
        // id is left out so SQLite assigns it; the one placeholder matches bindToInsertStatement
        // with start 0.
        return "INSERT INTO `ResidenceSpecialMating`(`specialMatching`) VALUES (?)";
    }

    /**
     * @return The SQL used to insert with the primary key.
     */
    @Override
    public final String getCompiledStatementQuery() {
        // Two placeholders with id first, matching bindToStatement.
        return "INSERT INTO `ResidenceSpecialMating`(`id`,`specialMatching`) VALUES (?,?)";
    }

    /**
     * Returns the query used to create this table.
     *
     * @return The SQL CREATE TABLE query.
     */
    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation a no-op; with AUTOINCREMENT, SQLite does not reuse
        // the ids of deleted rows.
        return "CREATE TABLE IF NOT EXISTS `ResidenceSpecialMating`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`specialMatching` TEXT);";
    }

    /**
     * Loads the cursor's columns into the model, using defaults for missing or null ones.
     *
     * @param cursor The cursor to read from.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ResidenceSpecialMating model) {
        // A missing column (-1) or SQL NULL resets the field to 0 or null, so no earlier value
        // stays in a reused model.
        int index_id = cursor.getColumnIndex("id");
        if(index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else  {
            model.id = 0;
        }
        int index_specialMatching = cursor.getColumnIndex("specialMatching");
        if(index_specialMatching != -1 && !cursor.isNull(index_specialMatching)) {
            model.specialMatching = cursor.getString(index_specialMatching);
        } else  {
            model.specialMatching = null;
        }
    }

    /**
     * @param model The model to check.
     * @return true if the id is positive and a row with that id exists.
     */
    @Override
    public final boolean exists(ResidenceSpecialMating model) {
        // An id of 0 or less is treated as unsaved and returns false without querying.
        return model.id > 0 && new Select(Method.count()).from(ResidenceSpecialMating.class).where(getPrimaryConditionClause(model)).count() > 0;
    }

    /**
     * Creates a primary {@link ConditionGroup} using the primary key values of the model
     *
     * @param model The model to get the information from.
     * @return The condition of the primary key in this model. Can be used for a query.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ResidenceSpecialMating model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The primary key is id alone.
        clause.and(ResidenceSpecialMating_Table.id.eq(model.id));
        return clause;
    }

    /**
     * Creates a new instance of ResidenceSpecialMating
     */
    @Override
    public final ResidenceSpecialMating newInstance() {
        return new ResidenceSpecialMating();
    }

    /**
     * Matches a string column name to a specific {@link IProperty}
     *
     * @param columnName The column name to match to a property
     * @return The corresponding property from the column name
     */
    @Override
    public final BaseProperty getProperty(String columnName) {
        return ResidenceSpecialMating_Table.getProperty(columnName);
    }
}
