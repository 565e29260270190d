/*
 * Gives DBFlow the same table mapping as the model adapter, but works on ModelContainer objects:
 * generic holders whose values are read and written by column name instead of through model
 * fields. The constructor records each column's Java type in columnMap. The binders pull values
 * with getStringValue or getLngValue and write them into ContentValues or statement positions in
 * the same layout the adapter uses. loadFromCursor fills a container from a row, and toModel
 * copies a container into a new ResidenceHousePropertyState. toForeignKeyContainer builds a
 * container holding only the key.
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

/**
 * Container counterpart of the model adapter; its string keys must match the column names used in
 * the table and the query strings.
 */
public final class ResidenceHousePropertyState_Container extends ModelContainerAdapter<ResidenceHousePropertyState> {

  /**
   * Registers each column name with its Java type: long for `id` and String for the other nine.
   * The keys are the same literals the getter and put calls below use, so a misspelled key here or
   * there would fail to match.
   */
  public ResidenceHousePropertyState_Container(DatabaseHolder holder) {
    columnMap.put("id", long.class);
    columnMap.put("unitStructure", String.class);
    columnMap.put("useStatus", String.class);
    columnMap.put("bedroomMaster", String.class);
    columnMap.put("supportingFacilities", String.class);
    columnMap.put("otherSupporting", String.class);
    columnMap.put("dryWetType", String.class);
    columnMap.put("apartmentType", String.class);
    columnMap.put("otherType", String.class);
    columnMap.put("selectCount", String.class);
  }

  @Override
  public final Class<ResidenceHousePropertyState> getModelClass() {
    return ResidenceHousePropertyState.class;
  }

  @Override
  public final String getTableName() {
    return "`ResidenceHousePropertyState`";
  }

  /**
   * Reads each data column from the container by name. A null result, whether the value is missing
   * or explicitly null, becomes putNull, so all nine keys are always present in the ContentValues.
   * `id` is left out so the database can assign it on insert.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ModelContainer<ResidenceHousePropertyState, ?> modelContainer) {
    String modelContainerunitStructure = modelContainer.getStringValue("unitStructure");
    if (modelContainerunitStructure != null) {
      values.put(ResidenceHousePropertyState_Table.unitStructure.getCursorKey(), modelContainerunitStructure
              );
    } else {
      values.putNull(ResidenceHousePropertyState_Table.unitStructure.getCursorKey());
    }
    String modelContaineruseStatus = modelContainer.getStringValue("useStatus");
    if (modelContaineruseStatus != null) {
      values.put(ResidenceHousePropertyState_Table.useStatus.getCursorKey(), modelContaineruseStatus
              );
    } else {
      values.putNull(ResidenceHousePropertyState_Table.useStatus.getCursorKey());
    }
    String modelContainerbedroomMaster = modelContainer.getStringValue("bedroomMaster");
    if (modelContainerbedroomMaster != null) {
      values.put(ResidenceHousePropertyState_Table.bedroomMaster.getCursorKey(), modelContainerbedroomMaster
              );
    } else {
      values.putNull(ResidenceHousePropertyState_Table.bedroomMaster.getCursorKey());
    }
    String modelContainersupportingFacilities = modelContainer.getStringValue("supportingFacilities");
    if (modelContainersupportingFacilities != null) {
      values.put(ResidenceHousePropertyState_Table.supportingFacilities.getCursorKey(), modelContainersupportingFacilities
              );
    } else {
      values.putNull(ResidenceHousePropertyState_Table.supportingFacilities.getCursorKey());
    }
    String modelContainerotherSupporting = modelContainer.getStringValue("otherSupporting");
    if (modelContainerotherSupporting != null) {
      values.put(ResidenceHousePropertyState_Table.otherSupporting.getCursorKey(), modelContainerotherSupporting
              );
    } else {
      values.putNull(ResidenceHousePropertyState_Table.otherSupporting.getCursorKey());
    }
    String modelContainerdryWetType = modelContainer.getStringValue("dryWetType");
    if (modelContainerdryWetType != null) {
      values.put(ResidenceHousePropertyState_Table.dryWetType.getCursorKey(), modelContainerdryWetType
              );
    } else {
      values.putNull(ResidenceHousePropertyState_Table.dryWetType.getCursorKey());
    }
    String modelContainerapartmentType = modelContainer.getStringValue("apartmentType");
    if (modelContainerapartmentType != null) {
      values.put(ResidenceHousePropertyState_Table.apartmentType.getCursorKey(), modelContainerapartmentType
              );
    } else {
      values.putNull(ResidenceHousePropertyState_Table.apartmentType.getCursorKey());
    }
    String modelContainerotherType = modelContainer.getStringValue("otherType");
    if (modelContainerotherType != null) {
      values.put(ResidenceHousePropertyState_Table.otherType.getCursorKey(), modelContainerotherType
              );
    } else {
      values.putNull(ResidenceHousePropertyState_Table.otherType.getCursorKey());
    }
    String modelContainerselectCount = modelContainer.getStringValue("selectCount");
    if (modelContainerselectCount != null) {
      values.put(ResidenceHousePropertyState_Table.selectCount.getCursorKey(), modelContainerselectCount
              );
    } else {
      values.putNull(ResidenceHousePropertyState_Table.selectCount.getCursorKey());
    }
  }

  /**
   * Adds `id` as a long read from the container and then the nine data columns, covering all ten
   * table columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, ModelContainer<ResidenceHousePropertyState, ?> modelContainer) {
    values.put(ResidenceHousePropertyState_Table.id.getCursorKey(), modelContainer.getLngValue("id"));
    bindToInsertValues(values, modelContainer);
  }

  /**
   * Binds positions start+1 to start+9 in the same column order as the adapter's insert query.
   * Each value is fetched by name and bound as a string, or as SQL NULL when absent. Example: with
   * start 1, unitStructure goes to 2 and selectCount to 10.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<ResidenceHousePropertyState, ?> modelContainer, int start) {
    String modelContainerunitStructure = modelContainer.getStringValue("unitStructure");
    if (modelContainerunitStructure != null) {
      statement.bindString(start + 1, modelContainerunitStructure
              );
    } else {
      statement.bindNull(start + 1);
    }
    String modelContaineruseStatus = modelContainer.getStringValue("useStatus");
    if (modelContaineruseStatus != null) {
      statement.bindString(start + 2, modelContaineruseStatus
              );
    } else {
      statement.bindNull(start + 2);
    }
    String modelContainerbedroomMaster = modelContainer.getStringValue("bedroomMaster");
    if (modelContainerbedroomMaster != null) {
      statement.bindString(start + 3, modelContainerbedroomMaster
              );
    } else {
      statement.bindNull(start + 3);
    }
    String modelContainersupportingFacilities = modelContainer.getStringValue("supportingFacilities");
    if (modelContainersupportingFacilities != null) {
      statement.bindString(start + 4, modelContainersupportingFacilities
              );
    } else {
      statement.bindNull(start + 4);
    }
    String modelContainerotherSupporting = modelContainer.getStringValue("otherSupporting");
    if (modelContainerotherSupporting != null) {
      statement.bindString(start + 5, modelContainerotherSupporting
              );
    } else {
      statement.bindNull(start + 5);
    }
    String modelContainerdryWetType = modelContainer.getStringValue("dryWetType");
    if (modelContainerdryWetType != null) {
      statement.bindString(start + 6, modelContainerdryWetType
              );
    } else {
      statement.bindNull(start + 6);
    }
    String modelContainerapartmentType = modelContainer.getStringValue("apartmentType");
    if (modelContainerapartmentType != null) {
      statement.bindString(start + 7, modelContainerapartmentType
              );
    } else {
      statement.bindNull(start + 7);
    }
    String modelContainerotherType = modelContainer.getStringValue("otherType");
    if (modelContainerotherType != null) {
      statement.bindString(start + 8, modelContainerotherType
              );
    } else {
      statement.bindNull(start + 8);
    }
    String modelContainerselectCount = modelContainer.getStringValue("selectCount");
    if (modelContainerselectCount != null) {
      statement.bindString(start + 9, modelContainerselectCount
              );
    } else {
      statement.bindNull(start + 9);
    }
  }

  /**
   * `id` occupies position 1 of the ten-placeholder statement, so the data columns are bound from
   * offset 1, at positions 2 to 10.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, ModelContainer<ResidenceHousePropertyState, ?> modelContainer) {
    statement.bindLong(1, modelContainer.getLngValue("id"));
    bindToInsertStatement(statement, modelContainer, 1);
  }

  /**
   * Same rule as the model adapter: a container id of 0 or below means the row is not looked up at
   * all. A positive id triggers a COUNT query against the primary-key clause.
   */
  @Override
  public final boolean exists(ModelContainer<ResidenceHousePropertyState, ?> modelContainer) {
    return modelContainer.getLngValue("id") > 0 && new Select(Method.count()).from(ResidenceHousePropertyState.class).where(getPrimaryConditionClause(modelContainer)).count() > 0;
  }

  /**
   * Matches the row whose `id` equals the container's long `id` value.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(ModelContainer<ResidenceHousePropertyState, ?> modelContainer) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ResidenceHousePropertyState_Table.id.eq(modelContainer.getLngValue("id")
              ));
    return clause;
  }

  /**
   * Builds a new model and copies all ten values across by key, without touching the database. A
   * key the container lacks yields whatever getStringValue or getLngValue return for it.
   */
  @Override
  public final ResidenceHousePropertyState toModel(ModelContainer<ResidenceHousePropertyState, ?> modelContainer) {
    ResidenceHousePropertyState model = new ResidenceHousePropertyState();
    model.id = modelContainer.getLngValue("id");
    model.unitStructure = modelContainer.getStringValue("unitStructure");
    model.useStatus = modelContainer.getStringValue("useStatus");
    model.bedroomMaster = modelContainer.getStringValue("bedroomMaster");
    model.supportingFacilities = modelContainer.getStringValue("supportingFacilities");
    model.otherSupporting = modelContainer.getStringValue("otherSupporting");
    model.dryWetType = modelContainer.getStringValue("dryWetType");
    model.apartmentType = modelContainer.getStringValue("apartmentType");
    model.otherType = modelContainer.getStringValue("otherType");
    model.selectCount = modelContainer.getStringValue("selectCount");
    return model;
  }

  /**
   * For each column, stores the cursor value under its name when the column exists and is not SQL
   * NULL. Otherwise it calls putDefault for that key, so every one of the ten keys is handled even
   * when the cursor holds only some of the columns.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<ResidenceHousePropertyState, ?> modelContainer) {
    int indexid = cursor.getColumnIndex("id");
    if (indexid != -1 && !cursor.isNull(indexid)) {
      modelContainer.put("id", cursor.getLong(indexid
              ));
    } else {
      modelContainer.putDefault("id");
    }
    int indexunitStructure = cursor.getColumnIndex("unitStructure");
    if (indexunitStructure != -1 && !cursor.isNull(indexunitStructure)) {
      modelContainer.put("unitStructure", cursor.getString(indexunitStructure
              ));
    } else {
      modelContainer.putDefault("unitStructure");
    }
    int indexuseStatus = cursor.getColumnIndex("useStatus");
    if (indexuseStatus != -1 && !cursor.isNull(indexuseStatus)) {
      modelContainer.put("useStatus", cursor.getString(indexuseStatus
              ));
    } else {
      modelContainer.putDefault("useStatus");
    }
    int indexbedroomMaster = cursor.getColumnIndex("bedroomMaster");
    if (indexbedroomMaster != -1 && !cursor.isNull(indexbedroomMaster)) {
      modelContainer.put("bedroomMaster", cursor.getString(indexbedroomMaster
              ));
    } else {
      modelContainer.putDefault("bedroomMaster");
    }
    int indexsupportingFacilities = cursor.getColumnIndex("supportingFacilities");
    if (indexsupportingFacilities != -1 && !cursor.isNull(indexsupportingFacilities)) {
      modelContainer.put("supportingFacilities", cursor.getString(indexsupportingFacilities
              ));
    } else {
      modelContainer.putDefault("supportingFacilities");
    }
    int indexotherSupporting = cursor.getColumnIndex("otherSupporting");
    if (indexotherSupporting != -1 && !cursor.isNull(indexotherSupporting)) {
      modelContainer.put("otherSupporting", cursor.getString(indexotherSupporting
              ));
    } else {
      modelContainer.putDefault("otherSupporting");
    }
    int indexdryWetType = cursor.getColumnIndex("dryWetType");
    if (indexdryWetType != -1 && !cursor.isNull(indexdryWetType)) {
      modelContainer.put("dryWetType", cursor.getString(indexdryWetType
              ));
    } else {
      modelContainer.putDefault("dryWetType");
    }
    int indexapartmentType = cursor.getColumnIndex("apartmentType");
    if (indexapartmentType != -1 && !cursor.isNull(indexapartmentType)) {
      modelContainer.put("apartmentType", cursor.getString(indexapartmentType
              ));
    } else {
      modelContainer.putDefault("apartmentType");
    }
    int indexotherType = cursor.getColumnIndex("otherType");
    if (indexotherType != -1 && !cursor.isNull(indexotherType)) {
      modelContainer.put("otherType", cursor.getString(indexotherType
              ));
    } else {
      modelContainer.putDefault("otherType");
    }
    int indexselectCount = cursor.getColumnIndex("selectCount");
    if (indexselectCount != -1 && !cursor.isNull(indexselectCount)) {
      modelContainer.put("selectCount", cursor.getString(indexselectCount
              ));
    } else {
      modelContainer.putDefault("selectCount");
    }
  }

  /**
   * Returns a container that holds only the model's `id`, keyed by the id property. That is enough
   * to identify the row without carrying the nine data columns.
   */
  @Override
  public final ForeignKeyContainer<ResidenceHousePropertyState> toForeignKeyContainer(
      ResidenceHousePropertyState model) {
    ForeignKeyContainer modelContainer = new ForeignKeyContainer<ResidenceHousePropertyState>(ResidenceHousePropertyState.class);
    modelContainer.put(ResidenceHousePropertyState_Table.id, model.id);
    return modelContainer;
  }
}
