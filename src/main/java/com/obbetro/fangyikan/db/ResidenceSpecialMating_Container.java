package com.obbetro.fangyikan.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

/**
 * Adapter that reads and writes ResidenceSpecialMating rows through a ModelContainer keyed by
 * column name instead of through model fields.
 */
public final class ResidenceSpecialMating_Container extends ModelContainerAdapter<ResidenceSpecialMating> {
    /**
     * Constructor: {@link ResidenceSpecialMating_Container}.
     */
    public ResidenceSpecialMating_Container(DatabaseHolder databaseHolder) {
        // Records the Java type of each column; the keys must match the names used with the
        // container getters and put below.
        columnMap.put("id", long.class);
        columnMap.put("specialMatching", String.class);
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
        // The backticks quote the name so it is used as-is in SQL conditions.
        return "`ResidenceSpecialMating`";
    }

    /**
     * Puts the non-primary-key columns into the {@link ContentValues}.
     *
     * @param contentValues The content values to insert to the underlying table in the {@link ModelContainer}.
     * @param modelContainer  The {@link ModelContainer} to get the information from.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, ModelContainer<ResidenceSpecialMating, ?> modelContainer) {

        // A null string is written as an explicit SQL NULL, so the key is present either way.
        String local_specialMatching = modelContainer.getStringValue("specialMatching");
        if (local_specialMatching != null) {
            contentValues.put(ResidenceSpecialMating_Table.specialMatching.getCursorKey(), local_specialMatching);
        } else {
            contentValues.putNull(ResidenceSpecialMating_Table.specialMatching.getCursorKey());
        }
    }

    /**
     * Puts all columns, including the primary key, into the {@link ContentValues}.
     *
     * @param contentValues The content values to insert to the underlying table in the {@link ModelContainer}.
     * @param modelContainer  The {@link ModelContainer} to get the information from.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, ModelContainer<ResidenceSpecialMating, ?> modelContainer) {
        // Only this method adds id; bindToInsertValues leaves it out.
        contentValues.put(ResidenceSpecialMating_Table.id.getCursorKey(), modelContainer.getLngValue("id"));
        bindToInsertValues(contentValues, modelContainer);
    }

    /**
     * Binds the non-primary-key columns to the insert statement.
     *
     * @param sqLiteStatement   The statement of insertion.
     * @param modelContainer    The source  {@link ModelContainer}.
     * @param start             Where to start binding from.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ModelContainer<ResidenceSpecialMating, ?> modelContainer, int start) {

        // With start 0 this binds position 1; bindToStatement passes 1, so it binds position 2
        // after id.
        String local_specialMatching = modelContainer.getStringValue("specialMatching");
        if (local_specialMatching != null) {
            sqLiteStatement.bindString(1 + start, local_specialMatching);
        } else {
            sqLiteStatement.bindNull(1 + start);
        }
    }

    /**
     * Binds all columns to the statement, with the primary key first.
     *
     * @param sqLiteStatement   The statement of insertion or updating.
     * @param modelContainer    The source  {@link ModelContainer}.
     */
    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, ModelContainer<ResidenceSpecialMating, ?> modelContainer) {
        // id takes position 1, which is why specialMatching is bound with start 1.
        sqLiteStatement.bindLong(1, modelContainer.getLngValue("id"));
        bindToInsertStatement(sqLiteStatement, modelContainer, 1);
    }

    /**
     * Check if a {@link ModelContainer} exists in its respective DB table.
     *
     * @param modelContainer The {@link ModelContainer} to check.
     * @return true if the id is positive and a row with that id exists.
     */
    @Override
    public final boolean exists(ModelContainer<ResidenceSpecialMating, ?> modelContainer) {
        // An id of 0 or less counts as unsaved and returns false without querying; otherwise the
        // row is looked up by primary key.
        return  modelContainer.getLngValue("id")>0
 && new Select(Method.count()).from(ResidenceSpecialMating.class).where(getPrimaryConditionClause
                (modelContainer)).count() > 0;
    }

    /**
     * Creates a primary {@link ConditionGroup} using the primary key values in {@link ModelContainer}
     *
     * @param modelContainer The {@link ModelContainer} to get the information from.
     * @return The condition of the primary key in this {@link ModelContainer}. Can be used for a query.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<ResidenceSpecialMating, ?> modelContainer) {
        ConditionGroup clause = ConditionGroup.clause();
        // The primary key is id alone.
        clause.and(ResidenceSpecialMating_Table.id.eq(modelContainer.getLngValue("id")));
        return clause;
    }

    /**
     * Creates a {@link ResidenceSpecialMating} from the values in the {@link ModelContainer}.
     *
     * @param modelContainer The {@link ModelContainer} to read data from.
     * @return A new model filled with the container's values.
     */
    @Override
    public final ResidenceSpecialMating toModel(ModelContainer<ResidenceSpecialMating, ?> modelContainer) {
        // Both fields are copied from the container; a missing string ends up as whatever
        // getStringValue returns.
        ResidenceSpecialMating model = new ResidenceSpecialMating();

        model.id = modelContainer.getLngValue("id");
        model.specialMatching = modelContainer.getStringValue("specialMatching");

        return model;
    }

    /**
     * Loads the cursor's columns into the {@link ModelContainer}, using defaults for missing or null ones.
     *
     * @param cursor          The cursor to move information from.
     * @param modelContainer The {@link ModelContainer} to load data into.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<ResidenceSpecialMating, ?> modelContainer) {
        // getColumnIndex gives -1 when the cursor lacks the column; both that case and SQL NULL
        // fall back to putDefault.
        int index_id = cursor.getColumnIndex("id");
        if(index_id != -1 && !cursor.isNull(index_id)) {
            modelContainer.put("id", cursor.getLong(index_id));
        } else {
            modelContainer.putDefault("id");
        }
        int index_specialMatching = cursor.getColumnIndex("specialMatching");
        if(index_specialMatching != -1 && !cursor.isNull(index_specialMatching)) {
            modelContainer.put("specialMatching", cursor.getString(index_specialMatching));
        } else {
            modelContainer.putDefault("specialMatching");
        }
    }

    /**
     * Creates a {@link ForeignKeyContainer} holding the primary key of the model.
     *
     * @param model The model to take the primary key from.
     * @return A container with the model's id.
     */
    @Override
    public final ForeignKeyContainer<ResidenceSpecialMating> toForeignKeyContainer(ResidenceSpecialMating model) {
        // Only the primary key is stored, which is enough to refer to the row as a foreign key.
        ForeignKeyContainer<ResidenceSpecialMating> foreignKeyContainer = new ForeignKeyContainer<>(ResidenceSpecialMating.class);

        foreignKeyContainer.put(ResidenceSpecialMating_Table.id, model.id);

        return foreignKeyContainer;
    }
}
