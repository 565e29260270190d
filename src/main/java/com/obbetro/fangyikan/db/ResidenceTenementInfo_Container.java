/*
 * Maps rows of the ResidenceTenementInfo table to and from a ModelContainer, a key-value holder
 * whose keys are the column names, rather than a model object. Writes go through
 * bindToInsertValues and bindToInsertStatement for the ten text columns, and bindToContentValues
 * and bindToStatement put the long id in front of them. Reads go through loadFromCursor into the
 * container and then toModel out to a ResidenceTenementInfo. Every step looks columns up by the
 * same literal key strings and by the Property constants of ResidenceTenementInfo_Table, so a
 * renamed column must change in both places. exists and getPrimaryConditionClause identify a row
 * by id alone.
 */
package com.obbetro.fangyikan.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class ResidenceTenementInfo_Container extends ModelContainerAdapter<ResidenceTenementInfo> {

    /**
     * Registers each column name with its Java type: id as primitive long and the other ten as
     * String. These are the same keys that getStringValue and getLngValue read later, so a new
     * column has to be added here, in both bind paths, in loadFromCursor and in toModel.
     */
    public ResidenceTenementInfo_Container(com.raizlabs.android.dbflow.config.DatabaseHolder holder) {
        columnMap.put("id", long.class);
        columnMap.put("housesName", String.class);
        columnMap.put("currentName", String.class);
        columnMap.put("buildingCount", String.class);
        columnMap.put("buildingType", String.class);
        columnMap.put("cellCase", String.class);
        columnMap.put("trafficControl", String.class);
        columnMap.put("parkingSpace", String.class);
        columnMap.put("parkingcountUp", String.class);
        columnMap.put("parkingcountDown", String.class);
        columnMap.put("selectCount", String.class);

    }

    @Override
    public final Class<ResidenceTenementInfo> getModelClass() {
        return ResidenceTenementInfo.class;
    }

    @Override
    public final String getTableName() {
        return "`ResidenceTenementInfo`";
    }

    /**
     * Copies the ten text columns, but not id, into ContentValues keyed by each property's cursor
     * key. A null from the container becomes an explicit SQL NULL through putNull instead of an
     * absent key, so every text column is present in values.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, ModelContainer<ResidenceTenementInfo, ?> model) {
        String housesName = model.getStringValue("housesName");
        if (housesName != null) {
            values.put(ResidenceTenementInfo_Table.housesName.getCursorKey(), housesName);
        } else {
            values.putNull(ResidenceTenementInfo_Table.housesName.getCursorKey());
        }
        String currentName = model.getStringValue("currentName");
        if (currentName != null) {
            values.put(ResidenceTenementInfo_Table.currentName.getCursorKey(), currentName);
        } else {
            values.putNull(ResidenceTenementInfo_Table.currentName.getCursorKey());
        }
        String buildingCount = model.getStringValue("buildingCount");
        if (buildingCount != null) {
            values.put(ResidenceTenementInfo_Table.buildingCount.getCursorKey(), buildingCount);
        } else {
            values.putNull(ResidenceTenementInfo_Table.buildingCount.getCursorKey());
        }
        String buildingType = model.getStringValue("buildingType");
        if (buildingType != null) {
            values.put(ResidenceTenementInfo_Table.buildingType.getCursorKey(), buildingType);
        } else {
            values.putNull(ResidenceTenementInfo_Table.buildingType.getCursorKey());
        }
        String cellCase = model.getStringValue("cellCase");
        if (cellCase != null) {
            values.put(ResidenceTenementInfo_Table.cellCase.getCursorKey(), cellCase);
        } else {
            values.putNull(ResidenceTenementInfo_Table.cellCase.getCursorKey());
        }
        String trafficControl = model.getStringValue("trafficControl");
        if (trafficControl != null) {
            values.put(ResidenceTenementInfo_Table.trafficControl.getCursorKey(), trafficControl);
        } else {
            values.putNull(ResidenceTenementInfo_Table.trafficControl.getCursorKey());
        }
        String parkingSpace = model.getStringValue("parkingSpace");
        if (parkingSpace != null) {
            values.put(ResidenceTenementInfo_Table.parkingSpace.getCursorKey(), parkingSpace);
        } else {
            values.putNull(ResidenceTenementInfo_Table.parkingSpace.getCursorKey());
        }
        String parkingcountUp = model.getStringValue("parkingcountUp");
        if (parkingcountUp != null) {
            values.put(ResidenceTenementInfo_Table.parkingcountUp.getCursorKey(), parkingcountUp);
        } else {
            values.putNull(ResidenceTenementInfo_Table.parkingcountUp.getCursorKey());
        }
        String parkingcountDown = model.getStringValue("parkingcountDown");
        if (parkingcountDown != null) {
            values.put(ResidenceTenementInfo_Table.parkingcountDown.getCursorKey(), parkingcountDown);
        } else {
            values.putNull(ResidenceTenementInfo_Table.parkingcountDown.getCursorKey());
        }
        String selectCount = model.getStringValue("selectCount");
        if (selectCount != null) {
            values.put(ResidenceTenementInfo_Table.selectCount.getCursorKey(), selectCount);
        } else {
            values.putNull(ResidenceTenementInfo_Table.selectCount.getCursorKey());
        }
    }

    /**
     * Puts id first and then the ten text columns, giving eleven entries. bindToInsertValues
     * leaves id out, and this variant is the one that writes it.
     */
    @Override
    public final void bindToContentValues(ContentValues values, ModelContainer<ResidenceTenementInfo, ?> model) {
        // getLngValue yields a primitive long, so id has no null branch, unlike the text columns.
        values.put(ResidenceTenementInfo_Table.id.getCursorKey(), model.getLngValue("id"));
        bindToInsertValues(values, model);
    }

    /**
     * Binds the ten text columns at positions start+1 through start+10 in the fixed order
     * housesName, currentName, buildingCount, buildingType, cellCase, trafficControl,
     * parkingSpace, parkingcountUp, parkingcountDown, selectCount. SQLite bind indices are
     * 1-based, so with start 0 housesName lands at 1 and selectCount at 10. This order must match
     * the column order of the statement being bound.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<ResidenceTenementInfo, ?> model, int start) {
        String housesName = model.getStringValue("housesName");
        if (housesName != null) {
            statement.bindString(start + 1, housesName);
        } else {
            statement.bindNull(start + 1);
        }
        String currentName = model.getStringValue("currentName");
        if (currentName != null) {
            statement.bindString(start + 2, currentName);
        } else {
            statement.bindNull(start + 2);
        }
        String buildingCount = model.getStringValue("buildingCount");
        if (buildingCount != null) {
            statement.bindString(start + 3, buildingCount);
        } else {
            statement.bindNull(start + 3);
        }
        String buildingType = model.getStringValue("buildingType");
        if (buildingType != null) {
            statement.bindString(start + 4, buildingType);
        } else {
            statement.bindNull(start + 4);
        }
        String cellCase = model.getStringValue("cellCase");
        if (cellCase != null) {
            statement.bindString(start + 5, cellCase);
        } else {
            statement.bindNull(start + 5);
        }
        String trafficControl = model.getStringValue("trafficControl");
        if (trafficControl != null) {
            statement.bindString(start + 6, trafficControl);
        } else {
            statement.bindNull(start + 6);
        }
        String parkingSpace = model.getStringValue("parkingSpace");
        if (parkingSpace != null) {
            statement.bindString(start + 7, parkingSpace);
        } else {
            statement.bindNull(start + 7);
        }
        String parkingcountUp = model.getStringValue("parkingcountUp");
        if (parkingcountUp != null) {
            statement.bindString(start + 8, parkingcountUp);
        } else {
            statement.bindNull(start + 8);
        }
        String parkingcountDown = model.getStringValue("parkingcountDown");
        if (parkingcountDown != null) {
            statement.bindString(start + 9, parkingcountDown);
        } else {
            statement.bindNull(start + 9);
        }
        String selectCount = model.getStringValue("selectCount");
        if (selectCount != null) {
            statement.bindString(start + 10, selectCount);
        } else {
            statement.bindNull(start + 10);
        }
    }

    /**
     * id is bound at index 1, and passing start 1 shifts the text columns, so housesName goes to 2
     * and selectCount to 11, eleven parameters in all.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, ModelContainer<ResidenceTenementInfo, ?> model) {
        statement.bindLong(0 + 1, model.getLngValue("id"));
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * The id > 0 test short-circuits. A container with an id of 0 or less is reported as absent
     * without running the COUNT query. Otherwise a SELECT COUNT(*) filtered by
     * getPrimaryConditionClause decides.
     */
    @Override
    public final boolean exists(ModelContainer<ResidenceTenementInfo, ?> model) {
        return model.getLngValue("id") > 0 && new Select(Method.count()).from(ResidenceTenementInfo.class).where(getPrimaryConditionClause(model)).count() > 0;
    }

    /**
     * Builds a condition group holding only id = the container's id, so two containers with the
     * same id refer to the same row whatever their other values.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<ResidenceTenementInfo, ?> model) {
        ConditionGroup groupoperator = ConditionGroup.clause();
        groupoperator.and(ResidenceTenementInfo_Table.id.eq(model.getLngValue("id")));
        return groupoperator;
    }

    /**
     * Creates a new ResidenceTenementInfo and copies each of the eleven values from the container
     * by key. The container itself is left unchanged.
     */
    @Override
    public final ResidenceTenementInfo toModel(ModelContainer<ResidenceTenementInfo, ?> container) {
        ResidenceTenementInfo model = new ResidenceTenementInfo();
        model.id = container.getLngValue("id");
        model.housesName = container.getStringValue("housesName");
        model.currentName = container.getStringValue("currentName");
        model.buildingCount = container.getStringValue("buildingCount");
        model.buildingType = container.getStringValue("buildingType");
        model.cellCase = container.getStringValue("cellCase");
        model.trafficControl = container.getStringValue("trafficControl");
        model.parkingSpace = container.getStringValue("parkingSpace");
        model.parkingcountUp = container.getStringValue("parkingcountUp");
        model.parkingcountDown = container.getStringValue("parkingcountDown");
        model.selectCount = container.getStringValue("selectCount");
        return model;
    }

    /**
     * A column missing from the cursor (getColumnIndex returns -1) and a SQL NULL are handled the
     * same way, by putDefault for that key. As a result the container gets an entry for all eleven
     * keys whatever the cursor's projection. The cursor must already be on a row. id is read with
     * getLong and the rest with getString.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<ResidenceTenementInfo, ?> model) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.put("id", cursor.getLong(index_id));
        }else{
            model.putDefault("id");
        }
        int index_housesName = cursor.getColumnIndex("housesName");
        if (index_housesName != -1 && !cursor.isNull(index_housesName)) {
            model.put("housesName", cursor.getString(index_housesName));
        }else{
            model.putDefault("housesName");
        }
        int index_currentName = cursor.getColumnIndex("currentName");
        if (index_currentName != -1 && !cursor.isNull(index_currentName)) {
            model.put("currentName", cursor.getString(index_currentName));
        }else{
            model.putDefault("currentName");
        }
        int index_buildingCount = cursor.getColumnIndex("buildingCount");
        if (index_buildingCount != -1 && !cursor.isNull(index_buildingCount)) {
            model.put("buildingCount", cursor.getString(index_buildingCount));
        }else{
            model.putDefault("buildingCount");
        }
        int index_buildingType = cursor.getColumnIndex("buildingType");
        if (index_buildingType != -1 && !cursor.isNull(index_buildingType)) {
            model.put("buildingType", cursor.getString(index_buildingType));
        }else{
            model.putDefault("buildingType");
        }
        int index_cellCase = cursor.getColumnIndex("cellCase");
        if (index_cellCase != -1 && !cursor.isNull(index_cellCase)) {
            model.put("cellCase", cursor.getString(index_cellCase));
        }else{
            model.putDefault("cellCase");
        }
        int index_trafficControl = cursor.getColumnIndex("trafficControl");
        if (index_trafficControl != -1 && !cursor.isNull(index_trafficControl)) {
            model.put("trafficControl", cursor.getString(index_trafficControl));
        }else{
            model.putDefault("trafficControl");
        }
        int index_parkingSpace = cursor.getColumnIndex("parkingSpace");
        if (index_parkingSpace != -1 && !cursor.isNull(index_parkingSpace)) {
            model.put("parkingSpace", cursor.getString(index_parkingSpace));
        }else{
            model.putDefault("parkingSpace");
        }
        int index_parkingcountUp = cursor.getColumnIndex("parkingcountUp");
        if (index_parkingcountUp != -1 && !cursor.isNull(index_parkingcountUp)) {
            model.put("parkingcountUp", cursor.getString(index_parkingcountUp));
        }else{
            model.putDefault("parkingcountUp");
        }
        int index_parkingcountDown = cursor.getColumnIndex("parkingcountDown");
        if (index_parkingcountDown != -1 && !cursor.isNull(index_parkingcountDown)) {
            model.put("parkingcountDown", cursor.getString(index_parkingcountDown));
        }else{
            model.putDefault("parkingcountDown");
        }
        int index_selectCount = cursor.getColumnIndex("selectCount");
        if (index_selectCount != -1 && !cursor.isNull(index_selectCount)) {
            model.put("selectCount", cursor.getString(index_selectCount));
        }else{
            model.putDefault("selectCount");
        }
    }

    /**
     * Wraps only the model's id, keyed by the id property. The resulting container therefore
     * carries just enough to identify this row.
     */
    @Override
    public final ForeignKeyContainer<ResidenceTenementInfo> toForeignKeyContainer(ResidenceTenementInfo model) {
        ForeignKeyContainer foreignKeyContainer = new ForeignKeyContainer(ResidenceTenementInfo.class);
        foreignKeyContainer.put(ResidenceTenementInfo_Table.id, model.id);
        return foreignKeyContainer;
    }
}
