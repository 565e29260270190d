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
 * Adapter that reads and writes ResidenceSignin rows through a ModelContainer keyed by column name
 * instead of through model fields.
 */
public final class ResidenceSignin_Container extends ModelContainerAdapter<ResidenceSignin> {
    /**
     * Constructor: {@link ResidenceSignin_Container}.
     */
    public ResidenceSignin_Container(DatabaseHolder databaseHolder) {
        // Records the Java type of each column; the keys must match the names used with
        // getStringValue, getLngValue, getDbleValue and put below.
        columnMap.put("id", long.class);
        columnMap.put("locationAddress", String.class);
        columnMap.put("longitude", double.class);
        columnMap.put("latitude", double.class);
        columnMap.put("signinFileAddress", String.class);
    }

    @Override
    public final Class<ResidenceSignin> getModelClass() {
        return ResidenceSignin.class;
    }

    /**
     * Gets table name.
     *
     * @return the backing table name with quotes in a condition.
     */
    @Override
    public final String getTableName() {
        // The backticks quote the name so it is used as-is in SQL conditions.
        return "`ResidenceSignin`";
    }

    /**
     * Puts the non-primary-key columns into the {@link ContentValues}.
     *
     * @param contentValues The content values to insert to the underlying table in the {@link ModelContainer}.
     * @param modelContainer  The {@link ModelContainer} to get the information from.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, ModelContainer<ResidenceSignin, ?> modelContainer) {
        // A null string is written as an explicit SQL NULL, so the key is present in the values
        // either way.
        String local_locationAddress = modelContainer.getStringValue("locationAddress");
        if (local_locationAddress != null) {
            contentValues.put(ResidenceSignin_Table.locationAddress.getCursorKey(), local_locationAddress);
        } else {
            contentValues.putNull(ResidenceSignin_Table.locationAddress.getCursorKey());
        }
        // The coordinates have no null branch; they are always written as numbers.
        contentValues.put(ResidenceSignin_Table.longitude.getCursorKey(), modelContainer.getDbleValue("longitude"));
        contentValues.put(ResidenceSignin_Table.latitude.getCursorKey(), modelContainer.getDbleValue("latitude"));
        String local_signinFileAddress = modelContainer.getStringValue("signinFileAddress");
        if (local_signinFileAddress != null) {
            contentValues.put(ResidenceSignin_Table.signinFileAddress.getCursorKey(), local_signinFileAddress);
        } else {
            contentValues.putNull(ResidenceSignin_Table.signinFileAddress.getCursorKey());
        }
    }

    /**
     * Puts all columns, including the primary key, into the {@link ContentValues}.
     *
     * @param contentValues The content values to insert to the underlying table in the {@link ModelContainer}.
     * @param modelContainer  The {@link ModelContainer} to get the information from.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, ModelContainer<ResidenceSignin, ?> modelContainer) {
        // Only this method adds id; bindToInsertValues leaves it out.
        contentValues.put(ResidenceSignin_Table.id.getCursorKey(), modelContainer.getLngValue("id"));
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
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ModelContainer<ResidenceSignin, ?> modelContainer, int start) {
        // Positions are offset by start. With start 0 the four columns bind to 1 to 4;
        // bindToStatement passes 1, so they bind to 2 to 5 after id. The order must stay
        // locationAddress, longitude, latitude, signinFileAddress.
        String local_locationAddress = modelContainer.getStringValue("locationAddress");
        if (local_locationAddress != null) {
            sqLiteStatement.bindString(1 + start, local_locationAddress);
        } else {
            sqLiteStatement.bindNull(1 + start);
        }
        sqLiteStatement.bindDouble(2 + start, modelContainer.getDbleValue("longitude"));
        sqLiteStatement.bindDouble(3 + start, modelContainer.getDbleValue("latitude"));
        String local_signinFileAddress = modelContainer.getStringValue("signinFileAddress");
        if (local_signinFileAddress != null) {
            sqLiteStatement.bindString(4 + start, local_signinFileAddress);
        } else {
            sqLiteStatement.bindNull(4 + start);
        }
    }

    /**
     * Binds all columns to the statement, with the primary key first.
     *
     * @param sqLiteStatement   The statement of insertion or updating.
     * @param modelContainer    The source  {@link ModelContainer}.
     */
    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, ModelContainer<ResidenceSignin, ?> modelContainer) {
        // id takes position 1, which is why the remaining columns are bound with start 1.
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
    public final boolean exists(ModelContainer<ResidenceSignin, ?> modelContainer) {
        // An id of 0 or less counts as unsaved and returns false without querying; otherwise the
        // row is looked up by primary key.
        return  modelContainer.getLngValue("id")>0
 && new Select(Method.count()).from(ResidenceSignin.class).where(getPrimaryConditionClause
                (modelContainer)).count() > 0;
    }

    /**
     * Creates a primary {@link ConditionGroup} using the primary key values in {@link ModelContainer}
     *
     * @param modelContainer The {@link ModelContainer} to get the information from.
     * @return The condition of the primary key in this {@link ModelContainer}. Can be used for a query.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<ResidenceSignin, ?> modelContainer) {
        ConditionGroup clause = ConditionGroup.clause();
        // The primary key is id alone.
        clause.and(ResidenceSignin_Table.id.eq(modelContainer.getLngValue("id")));
        return clause;
    }

    /**
     * Creates a {@link ResidenceSignin} from the values in the {@link ModelContainer}.
     *
     * @param modelContainer The {@link ModelContainer} to read data from.
     * @return A new model filled with the container's values.
     */
    @Override
    public final ResidenceSignin toModel(ModelContainer<ResidenceSignin, ?> modelContainer) {
        // Every field is copied from the container, so a string the container lacks ends up as
        // whatever getStringValue returns.
        ResidenceSignin model = new ResidenceSignin();

        model.id = modelContainer.getLngValue("id");
        model.locationAddress = modelContainer.getStringValue("locationAddress");
        model.longitude = modelContainer.getDbleValue("longitude");
        model.latitude = modelContainer.getDbleValue("latitude");
        model.signinFileAddress = modelContainer.getStringValue("signinFileAddress");

        return model;
    }

    /**
     * Loads the cursor's columns into the {@link ModelContainer}, using defaults for missing or null ones.
     *
     * @param cursor          The cursor to move information from.
     * @param modelContainer The {@link ModelContainer} to load data into.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<ResidenceSignin, ?> modelContainer) {
        // getColumnIndex gives -1 when the cursor lacks the column; both that case and SQL NULL
        // fall back to putDefault.
        int index_id = cursor.getColumnIndex("id");
        if(index_id != -1 && !cursor.isNull(index_id)) {
            modelContainer.put("id", cursor.getLong(index_id));
        } else {
            modelContainer.putDefault("id");
        }
        int index_locationAddress = cursor.getColumnIndex("locationAddress");
        if(index_locationAddress != -1 && !cursor.isNull(index_locationAddress)) {
            modelContainer.put("locationAddress", cursor.getString(index_locationAddress));
        } else {
            modelContainer.putDefault("locationAddress");
        }
        int index_longitude = cursor.getColumnIndex("longitude");
        if(index_longitude != -1 && !cursor.isNull(index_longitude)) {
            modelContainer.put("longitude", cursor.getDouble(index_longitude));
        } else {
            modelContainer.putDefault("longitude");
        }
        int index_latitude = cursor.getColumnIndex("latitude");
        if(index_latitude != -1 && !cursor.isNull(index_latitude)) {
            modelContainer.put("latitude", cursor.getDouble(index_latitude));
        } else {
            modelContainer.putDefault("latitude");
        }
        int index_signinFileAddress = cursor.getColumnIndex("signinFileAddress");
        if(index_signinFileAddress != -1 && !cursor.isNull(index_signinFileAddress)) {
            modelContainer.put("signinFileAddress", cursor.getString(index_signinFileAddress));
        } else {
            modelContainer.putDefault("signinFileAddress");
        }
    }

    /**
     * Creates a {@link ForeignKeyContainer} holding the primary key of the model.
     *
     * @param model The model to take the primary key from.
     * @return A container with the model's id.
     */
    @Override
    public final ForeignKeyContainer<ResidenceSignin> toForeignKeyContainer(ResidenceSignin model) {
        // Only the primary key is stored, which is enough to refer to the row as a foreign key.
        ForeignKeyContainer<ResidenceSignin> foreignKeyContainer = new ForeignKeyContainer<>(ResidenceSignin.class);

        foreignKeyContainer.put(ResidenceSignin_Table.id, model.id);

        return foreignKeyContainer;
    }
}
