/*
 * Does the same row mapping as the model adapter, but reads and writes through a ModelContainer, a
 * name-keyed value map, instead of object fields. The constructor registers each column's Java
 * type in columnMap. Binding, the existence check and the primary-key condition look values up by
 * column name with getStringValue or getLngValue, using the same id-then-text column order and
 * start offset as the adapter. toModel copies a container into a new ResidenceBuildingState,
 * loadFromCursor fills a container from a row, and toForeignKeyContainer reduces a model to its
 * id.
 */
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

public final class ResidenceBuildingState_Container extends ModelContainerAdapter<ResidenceBuildingState> {
    /**
     * Constructor that takes in the database definition holder.
     *
     * @param holder The database definition holder that this adapter is tied to.
     */
    public ResidenceBuildingState_Container(DatabaseHolder holder) {
        // id is registered as primitive long and the five text columns as String; the names must
        // match the keys used by the methods below.
        columnMap.put("id",long.class);

        columnMap.put("buildingLocation", String.class);

        columnMap.put("elevatorCount", String.class);

        columnMap.put("households", String.class);

        columnMap.put("giftType", String.class);

        columnMap.put("selectCount", String.class);

    }

    public final Class<ResidenceBuildingState> getModelClass() {
        return ResidenceBuildingState.class;
    }

    public final String getTableName() {
        return "`ResidenceBuildingState`";
    }

    /**
     * Each text column is read from the container by name, and a null result is written as SQL
     * NULL instead of leaving the key out. id is skipped so that AUTOINCREMENT assigns it.
     */
    public final void bindToInsertValues(ContentValues values, ModelContainer<ResidenceBuildingState, ?> modelContainer) {
        String sBuildingLocation = modelContainer.getStringValue("buildingLocation");
        if (sBuildingLocation != null) {
            values.put(ResidenceBuildingState_Table.buildingLocation.getCursorKey(),  sBuildingLocation);
        } else {
            values.putNull(ResidenceBuildingState_Table.buildingLocation.getCursorKey());
        }

        String sElevatorCount = modelContainer.getStringValue("elevatorCount");
        if (sElevatorCount != null) {
            values.put(ResidenceBuildingState_Table.elevatorCount.getCursorKey(),  sElevatorCount);
        } else {
            values.putNull(ResidenceBuildingState_Table.elevatorCount.getCursorKey());
        }

        String sHouseholds = modelContainer.getStringValue("households");
        if (sHouseholds != null) {
            values.put(ResidenceBuildingState_Table.households.getCursorKey(),  sHouseholds);
        } else {
            values.putNull(ResidenceBuildingState_Table.households.getCursorKey());
        }

        String sGiftType = modelContainer.getStringValue("giftType");
        if (sGiftType != null) {
            values.put(ResidenceBuildingState_Table.giftType.getCursorKey(),  sGiftType);
        } else {
            values.putNull(ResidenceBuildingState_Table.giftType.getCursorKey());
        }

        String sSelectCount = modelContainer.getStringValue("selectCount");
        if (sSelectCount != null) {
            values.put(ResidenceBuildingState_Table.selectCount.getCursorKey(),  sSelectCount);
        } else {
            values.putNull(ResidenceBuildingState_Table.selectCount.getCursorKey());
        }

    }

    public final void bindToContentValues(ContentValues values, ModelContainer<ResidenceBuildingState, ?> modelContainer) {
        // id comes from getLngValue and goes in ahead of the text columns, as in the adapter's
        // bindToContentValues.
        values.put(ResidenceBuildingState_Table.id.getCursorKey(), modelContainer.getLngValue("id"));

        bindToInsertValues(values, modelContainer);
    }

    /**
     * Placeholder numbering matches the adapter: start 0 binds the text columns to 1–5, and start
     * 1 binds them to 2–6.
     */
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ModelContainer<ResidenceBuildingState, ?> modelContainer, int start) {
        String sBuildingLocation = modelContainer.getStringValue("buildingLocation");
        if (sBuildingLocation != null) {
            sqLiteStatement.bindString(start + 1,  sBuildingLocation);
        } else {
            sqLiteStatement.bindNull( start + 1);
        }

        String sElevatorCount = modelContainer.getStringValue("elevatorCount");
        if (sElevatorCount != null) {
            sqLiteStatement.bindString(start + 2,  sElevatorCount);
        } else {
            sqLiteStatement.bindNull( start + 2);
        }

        String sHouseholds = modelContainer.getStringValue("households");
        if (sHouseholds != null) {
            sqLiteStatement.bindString(start + 3,  sHouseholds);
        } else {
            sqLiteStatement.bindNull( start + 3);
        }

        String sGiftType = modelContainer.getStringValue("giftType");
        if (sGiftType != null) {
            sqLiteStatement.bindString(start + 4,  sGiftType);
        } else {
            sqLiteStatement.bindNull( start + 4);
        }

        String sSelectCount = modelContainer.getStringValue("selectCount");
        if (sSelectCount != null) {
            sqLiteStatement.bindString(start + 5,  sSelectCount);
        } else {
            sqLiteStatement.bindNull( start + 5);
        }

    }

    public final void bindToStatement(DatabaseStatement sqLiteStatement, ModelContainer<ResidenceBuildingState, ?> modelContainer) {
        // id takes placeholder 1, so the insert binder is called with start 1.
        sqLiteStatement.bindLong(1, modelContainer.getLngValue("id"));

        bindToInsertStatement(sqLiteStatement, modelContainer, 1);
    }

    /**
     * A container id of 0 or less returns false without a query. Otherwise the method counts the
     * rows with that id.
     */
    public final boolean exists(ModelContainer<ResidenceBuildingState, ?> modelContainer) {
        return modelContainer.getLngValue("id") > 0 && new Select(Method.count()).from(ResidenceBuildingState.class).where(getPrimaryConditionClause(modelContainer)).count() > 0;
    }

    public final ConditionGroup getPrimaryConditionClause(ModelContainer<ResidenceBuildingState, ?> modelContainer) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(ResidenceBuildingState_Table.id.eq(modelContainer.getLngValue("id")));
        return clause;
    }

    /**
     * Builds a new object on each call; later changes to the returned model do not reach the
     * container.
     */
    public final ResidenceBuildingState toModel(ModelContainer<ResidenceBuildingState, ?> modelContainer) {
        ResidenceBuildingState residenceBuildingState = new ResidenceBuildingState();
        residenceBuildingState.id = modelContainer.getLngValue("id");
        residenceBuildingState.buildingLocation = modelContainer.getStringValue("buildingLocation");
        residenceBuildingState.elevatorCount = modelContainer.getStringValue("elevatorCount");
        residenceBuildingState.households = modelContainer.getStringValue("households");
        residenceBuildingState.giftType = modelContainer.getStringValue("giftType");
        residenceBuildingState.selectCount = modelContainer.getStringValue("selectCount");
        return residenceBuildingState;
    }

    /**
     * A column the cursor lacks (index -1) or a NULL value goes to putDefault, which leaves the
     * value to the container instead of storing a fixed null or 0.
     */
    public final void loadFromCursor(Cursor cursor, ModelContainer<ResidenceBuildingState, ?> modelContainer) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull( index_id)) {
            modelContainer.put("id",  cursor.getLong( index_id));
        } else {
            modelContainer.putDefault("id");
        }
        int index_buildingLocation = cursor.getColumnIndex("buildingLocation");
        if (index_buildingLocation != -1 && !cursor.isNull( index_buildingLocation)) {
            modelContainer.put("buildingLocation",  cursor.getString( index_buildingLocation));
        } else {
            modelContainer.putDefault("buildingLocation");
        }
        int index_elevatorCount = cursor.getColumnIndex("elevatorCount");
        if (index_elevatorCount != -1 && !cursor.isNull( index_elevatorCount)) {
            modelContainer.put("elevatorCount",  cursor.getString( index_elevatorCount));
        } else {
            modelContainer.putDefault("elevatorCount");
        }
        int index_households = cursor.getColumnIndex("households");
        if (index_households != -1 && !cursor.isNull( index_households)) {
            modelContainer.put("households",  cursor.getString( index_households));
        } else {
            modelContainer.putDefault("households");
        }
        int index_giftType = cursor.getColumnIndex("giftType");
        if (index_giftType != -1 && !cursor.isNull( index_giftType)) {
            modelContainer.put("giftType",  cursor.getString( index_giftType));
        } else {
            modelContainer.putDefault("giftType");
        }
        int index_selectCount = cursor.getColumnIndex("selectCount");
        if (index_selectCount != -1 && !cursor.isNull( index_selectCount)) {
            modelContainer.put("selectCount",  cursor.getString( index_selectCount));
        } else {
            modelContainer.putDefault("selectCount");
        }
    }

    /**
     * Copies only id, so the foreign-key container identifies the row by primary key and carries
     * none of the text fields.
     */
    public final ForeignKeyContainer<ResidenceBuildingState> toForeignKeyContainer(ResidenceBuildingState residenceBuildingState) {
        ForeignKeyContainer<ResidenceBuildingState> foreignKeyContainer = new ForeignKeyContainer<>(ResidenceBuildingState.class);
        foreignKeyContainer.put(ResidenceBuildingState_Table.id, residenceBuildingState.id);
        return foreignKeyContainer;
    }
}
