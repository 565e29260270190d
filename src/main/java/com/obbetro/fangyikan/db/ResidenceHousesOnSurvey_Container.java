/*
 * Maps a ResidenceHousesOnSurvey record between ModelContainer key/value form and its database
 * table. Scalar fields travel as strings, and eight related records travel only as their long id.
 * Writes use bindToInsertValues/bindToContentValues for ContentValues, or
 * bindToInsertStatement/bindToStatement for positional statements; the full variants add the id
 * and then delegate to the insert variants. Reads use loadFromCursor, which turns each stored
 * foreign-key id back into related data by querying that related table. exists and
 * getPrimaryConditionClause identify a row by its id column alone, and toModel turns a filled
 * container into a plain object by going through each related type's own container adapter.
 */
package com.obbetro.fangyikan.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

// Adapter for the [ResidenceHousesOnSurvey] model. It provides an instance
// that can insert, update, delete, and move data from and to a [ModelContainer] easily.
public final class ResidenceHousesOnSurvey_Container extends ModelContainerAdapter<ResidenceHousesOnSurvey> {

  /**
   * Registers each key a container of this model may hold, with its Java type. The eight relation
   * keys are registered under the related model class, not long, even though the table stores them
   * as *_id long columns.
   */
  public ResidenceHousesOnSurvey_Container(DatabaseHolder holder) {

    // id is the primary key. The insert binders leave it out, and only bindToContentValues and
    // bindToStatement add it.
    this.columnMap.put("id", long.class);
    this.columnMap.put("houseName", String.class);
    this.columnMap.put("houseArea", String.class);
    this.columnMap.put("houseAddress", String.class);
    this.columnMap.put("taskID", String.class);
    this.columnMap.put("residenceTenementInfo", ResidenceTenementInfo.class);
    this.columnMap.put("residenceBuildingState", ResidenceBuildingState.class);
    this.columnMap.put("residenceHousePropertyState", ResidenceHousePropertyState.class);
    this.columnMap.put("residenceSpecialMating", ResidenceSpecialMating.class);
    this.columnMap.put("residenceRemark", ResidenceRemark.class);
    this.columnMap.put("residenceSignin", ResidenceSignin.class);
    this.columnMap.put("residenceSignature", ResidenceSignature.class);
    this.columnMap.put("residenceTenementLabel", ResidenceTenementLabel.class);
  }

  @Override
  public final Class<ResidenceHousesOnSurvey> getModelClass() {
    return ResidenceHousesOnSurvey.class;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the name so it can be used directly inside SQL text.
    return "`ResidenceHousesOnSurvey`";
  }

  /**
   * Fills ContentValues for an insert with every column except id: the four string fields, then
   * one *_id column per relation. A null string is stored as an explicit null rather than skipped,
   * so the column is still named in the insert. Each relation is wrapped as a container of its own
   * type and only its id is written. Whatever id the related record holds at this moment is what
   * gets stored, and the related record itself is not written here.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ModelContainer<ResidenceHousesOnSurvey, ?> model) {

    // Values are read by the same key names registered in the constructor; a key that does not
    // match would not reach this column.
    String valuehouseName = model.getStringValue("houseName");
    if (valuehouseName != null) {
      values.put(ResidenceHousesOnSurvey_Table.houseName.getCursorKey(), valuehouseName);
    } else {
      values.putNull(ResidenceHousesOnSurvey_Table.houseName.getCursorKey());
    }

    String valuehouseArea = model.getStringValue("houseArea");
    if (valuehouseArea != null) {
      values.put(ResidenceHousesOnSurvey_Table.houseArea.getCursorKey(), valuehouseArea);
    } else {
      values.putNull(ResidenceHousesOnSurvey_Table.houseArea.getCursorKey());
    }

    String valuehouseAddress = model.getStringValue("houseAddress");
    if (valuehouseAddress != null) {
      values.put(ResidenceHousesOnSurvey_Table.houseAddress.getCursorKey(), valuehouseAddress);
    } else {
      values.putNull(ResidenceHousesOnSurvey_Table.houseAddress.getCursorKey());
    }

    String valuetaskID = model.getStringValue("taskID");
    if (valuetaskID != null) {
      values.put(ResidenceHousesOnSurvey_Table.taskID.getCursorKey(), valuetaskID);
    } else {
      values.putNull(ResidenceHousesOnSurvey_Table.taskID.getCursorKey());
    }

    // getInstance wraps the raw stored relation value as a container of the related type, so its
    // id can be read through getLngValue("id") in the same way as this model's own fields.
    ModelContainer<ResidenceTenementInfo, ?> __container__residenceTenementInfo = model.getInstance(model.getValue("residenceTenementInfo"), ResidenceTenementInfo.class);
    if (__container__residenceTenementInfo != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceTenementInfo_id.getCursorKey(), __container__residenceTenementInfo.getLngValue("id"));
    } else {
      // The null branch names the column with a literal quoted string, while the other branch goes
      // through the table property. Renaming this foreign-key column therefore means updating both
      // places in each of the eight relation blocks.
      values.putNull("`residenceTenementInfo_id`");
    }

    ModelContainer<ResidenceBuildingState, ?> __container__residenceBuildingState = model.getInstance(model.getValue("residenceBuildingState"), ResidenceBuildingState.class);
    if (__container__residenceBuildingState != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceBuildingState_id.getCursorKey(), __container__residenceBuildingState.getLngValue("id"));
    } else {
      values.putNull("`residenceBuildingState_id`");
    }

    ModelContainer<ResidenceHousePropertyState, ?> __container__residenceHousePropertyState = model.getInstance(model.getValue("residenceHousePropertyState"), ResidenceHousePropertyState.class);
    if (__container__residenceHousePropertyState != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceHousePropertyState_id.getCursorKey(), __container__residenceHousePropertyState.getLngValue("id"));
    } else {
      values.putNull("`residenceHousePropertyState_id`");
    }

    ModelContainer<ResidenceSpecialMating, ?> __container__residenceSpecialMating = model.getInstance(model.getValue("residenceSpecialMating"), ResidenceSpecialMating.class);
    if (__container__residenceSpecialMating != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceSpecialMating_id.getCursorKey(), __container__residenceSpecialMating.getLngValue("id"));
    } else {
      values.putNull("`residenceSpecialMating_id`");
    }

    ModelContainer<ResidenceRemark, ?> __container__residenceRemark = model.getInstance(model.getValue("residenceRemark"), ResidenceRemark.class);
    if (__container__residenceRemark != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceRemark_id.getCursorKey(), __container__residenceRemark.getLngValue("id"));
    } else {
      values.putNull("`residenceRemark_id`");
    }

    ModelContainer<ResidenceSignin, ?> __container__residenceSignin = model.getInstance(model.getValue("residenceSignin"), ResidenceSignin.class);
    if (__container__residenceSignin != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceSignin_id.getCursorKey(), __container__residenceSignin.getLngValue("id"));
    } else {
      values.putNull("`residenceSignin_id`");
    }

    ModelContainer<ResidenceSignature, ?> __container__residenceSignature = model.getInstance(model.getValue("residenceSignature"), ResidenceSignature.class);
    if (__container__residenceSignature != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceSignature_id.getCursorKey(), __container__residenceSignature.getLngValue("id"));
    } else {
      values.putNull("`residenceSignature_id`");
    }

    ModelContainer<ResidenceTenementLabel, ?> __container__residenceTenementLabel = model.getInstance(model.getValue("residenceTenementLabel"), ResidenceTenementLabel.class);
    if (__container__residenceTenementLabel != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceTenementLabel_id.getCursorKey(), __container__residenceTenementLabel.getLngValue("id"));
    } else {
      values.putNull("`residenceTenementLabel_id`");
    }
  }

  /**
   * Used when the id is already known: it puts id first, then reuses the insert binding for the
   * other twelve columns, giving thirteen entries in total.
   */
  @Override
  public final void bindToContentValues(ContentValues values, ModelContainer<ResidenceHousesOnSurvey, ?> model) {
    values.put(ResidenceHousesOnSurvey_Table.id.getCursorKey(), model.getLngValue("id"));
    bindToInsertValues(values, model);
  }

  /**
   * Binds the same twelve columns by position, numbered from start+1 so a caller can reserve
   * leading slots. The order is houseName, houseArea, houseAddress and taskID, then the eight
   * relations in columnMap order. It must match the column order of the SQL the statement was
   * built from, because reordering these blocks shifts every later value into the wrong column.
   * With start 0, houseName goes to slot 1 and residenceTenementLabel_id to slot 12.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<ResidenceHousesOnSurvey, ?> model, int start) {


    String valuehouseName = model.getStringValue("houseName");
    if (valuehouseName != null) {
      statement.bindString(start + 1, valuehouseName);
    } else {
      statement.bindNull(start + 1);
    }

    String valuehouseArea = model.getStringValue("houseArea");
    if (valuehouseArea != null) {
      statement.bindString(start + 2, valuehouseArea);
    } else {
      statement.bindNull(start + 2);
    }

    String valuehouseAddress = model.getStringValue("houseAddress");
    if (valuehouseAddress != null) {
      statement.bindString(start + 3, valuehouseAddress);
    } else {
      statement.bindNull(start + 3);
    }

    String valuetaskID = model.getStringValue("taskID");
    if (valuetaskID != null) {
      statement.bindString(start + 4, valuetaskID);
    } else {
      statement.bindNull(start + 4);
    }

    // A relation binds its id as a long. A missing relation binds SQL NULL rather than 0, so the
    // column shows no link instead of a link to id 0.
    ModelContainer<ResidenceTenementInfo, ?> __container__residenceTenementInfo = model.getInstance(model.getValue("residenceTenementInfo"), ResidenceTenementInfo.class);
    if (__container__residenceTenementInfo != null) {
      statement.bindLong(start + 5, __container__residenceTenementInfo.getLngValue("id"));
    } else {
      statement.bindNull(start + 5);
    }

    ModelContainer<ResidenceBuildingState, ?> __container__residenceBuildingState = model.getInstance(model.getValue("residenceBuildingState"), ResidenceBuildingState.class);
    if (__container__residenceBuildingState != null) {
      statement.bindLong(start + 6, __container__residenceBuildingState.getLngValue("id"));
    } else {
      statement.bindNull(start + 6);
    }

    ModelContainer<ResidenceHousePropertyState, ?> __container__residenceHousePropertyState = model.getInstance(model.getValue("residenceHousePropertyState"), ResidenceHousePropertyState.class);
    if (__container__residenceHousePropertyState != null) {
      statement.bindLong(start + 7, __container__residenceHousePropertyState.getLngValue("id"));
    } else {
      statement.bindNull(start + 7);
    }

    ModelContainer<ResidenceSpecialMating, ?> __container__residenceSpecialMating = model.getInstance(model.getValue("residenceSpecialMating"), ResidenceSpecialMating.class);
    if (__container__residenceSpecialMating != null) {
      statement.bindLong(start + 8, __container__residenceSpecialMating.getLngValue("id"));
    } else {
      statement.bindNull(start + 8);
    }

    ModelContainer<ResidenceRemark, ?> __container__residenceRemark = model.getInstance(model.getValue("residenceRemark"), ResidenceRemark.class);
    if (__container__residenceRemark != null) {
      statement.bindLong(start + 9, __container__residenceRemark.getLngValue("id"));
    } else {
      statement.bindNull(start + 9);
    }

    ModelContainer<ResidenceSignin, ?> __container__residenceSignin = model.getInstance(model.getValue("residenceSignin"), ResidenceSignin.class);
    if (__container__residenceSignin != null) {
      statement.bindLong(start + 10, __container__residenceSignin.getLngValue("id"));
    } else {
      statement.bindNull(start + 10);
    }

    ModelContainer<ResidenceSignature, ?> __container__residenceSignature = model.getInstance(model.getValue("residenceSignature"), ResidenceSignature.class);
    if (__container__residenceSignature != null) {
      statement.bindLong(start + 11, __container__residenceSignature.getLngValue("id"));
    } else {
      statement.bindNull(start + 11);
    }

    ModelContainer<ResidenceTenementLabel, ?> __container__residenceTenementLabel = model.getInstance(model.getValue("residenceTenementLabel"), ResidenceTenementLabel.class);
    if (__container__residenceTenementLabel != null) {
      statement.bindLong(start + 12, __container__residenceTenementLabel.getLngValue("id"));
    } else {
      statement.bindNull(start + 12);
    }
  }

  /**
   * Binds the full row: id takes slot 1, and passing start 1 to bindToInsertStatement shifts the
   * rest to slots 2 through 13. For example, houseName goes to slot 2 and
   * residenceTenementLabel_id to slot 13.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, ModelContainer<ResidenceHousesOnSurvey, ?> model) {
    statement.bindLong(1, model.getLngValue("id"));
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Returns false without touching the database when id is 0 or negative, so such an id always
   * counts as absent. Otherwise it runs a COUNT query with the id-only condition from
   * getPrimaryConditionClause, and any count above 0 means the row exists.
   */
  @Override
  public final boolean exists(ModelContainer<ResidenceHousesOnSurvey, ?> model) {
    return model.getLngValue("id") > 0
    && new Select(Method.count()).from(ResidenceHousesOnSurvey.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  /**
   * Fills the container from the cursor's current row by column name, so column order in the
   * cursor does not matter and a column missing from the projection is tolerated. getColumnIndex
   * returns -1 for an absent column. An absent column and a SQL NULL are handled the same way,
   * with putDefault on that key.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<ResidenceHousesOnSurvey, ?> model) {
    int index_id= cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.put("id",cursor.getLong(index_id));
    } else {
      model.putDefault("id");
    }

    int index_houseName= cursor.getColumnIndex("houseName");
    if(index_houseName != -1 && !cursor.isNull(index_houseName)) {
      model.put("houseName",cursor.getString(index_houseName));
    } else {
      model.putDefault("houseName");
    }

    int index_houseArea= cursor.getColumnIndex("houseArea");
    if(index_houseArea != -1 && !cursor.isNull(index_houseArea)) {
      model.put("houseArea",cursor.getString(index_houseArea));
    } else {
      model.putDefault("houseArea");
    }

    int index_houseAddress= cursor.getColumnIndex("houseAddress");
    if(index_houseAddress != -1 && !cursor.isNull(index_houseAddress)) {
      model.put("houseAddress",cursor.getString(index_houseAddress));
    } else {
      model.putDefault("houseAddress");
    }

    int index_taskID= cursor.getColumnIndex("taskID");
    if(index_taskID != -1 && !cursor.isNull(index_taskID)) {
      model.put("taskID",cursor.getString(index_taskID));
    } else {
      model.putDefault("taskID");
    }

    // For each relation, the stored long id is read and a separate SELECT on the related table
    // fetches the record with that id. Loading one row can therefore issue up to eight extra
    // queries, one per non-null foreign key. A null or absent *_id column skips the query and puts
    // the default instead.
    int index_residenceTenementInfo_id = cursor.getColumnIndex("residenceTenementInfo_id");
    if (index_residenceTenementInfo_id != -1 && !cursor.isNull(index_residenceTenementInfo_id)) {
      // A fresh empty data instance from this container is wrapped as a related-type container to
      // receive the query result.
      ModelContainer<ResidenceTenementInfo, ?> container__residenceTenementInfo = model.getInstance(model.newDataInstance(), ResidenceTenementInfo.class);
      // Only the raw data of the loaded related container is stored under the relation key. This
      // is the same value that bindToInsertValues and toModel later read with getValue and wrap
      // again with getInstance.
      model.put("residenceTenementInfo", new Select().from(ResidenceTenementInfo.class).where()
        .and(ResidenceTenementInfo_Table.id.eq(cursor.getLong(index_residenceTenementInfo_id)))
        .queryModelContainer(container__residenceTenementInfo).getData());
    } else {
      // With no stored id, the relation key gets the container's default value, and no query is
      // run.
      model.putDefault("residenceTenementInfo");
    }

    int index_residenceBuildingState_id = cursor.getColumnIndex("residenceBuildingState_id");
    if (index_residenceBuildingState_id != -1 && !cursor.isNull(index_residenceBuildingState_id)) {
      ModelContainer<ResidenceBuildingState, ?> container__residenceBuildingState = model.getInstance(model.newDataInstance(), ResidenceBuildingState.class);
      model.put("residenceBuildingState", new Select().from(ResidenceBuildingState.class).where()
        .and(ResidenceBuildingState_Table.id.eq(cursor.getLong(index_residenceBuildingState_id)))
        .queryModelContainer(container__residenceBuildingState).getData());
    } else {
      model.putDefault("residenceBuildingState");
    }

    int index_residenceHousePropertyState_id = cursor.getColumnIndex("residenceHousePropertyState_id");
    if (index_residenceHousePropertyState_id != -1 && !cursor.isNull(index_residenceHousePropertyState_id)) {
      ModelContainer<ResidenceHousePropertyState, ?> container__residenceHousePropertyState = model.getInstance(model.newDataInstance(), ResidenceHousePropertyState.class);
      model.put("residenceHousePropertyState", new Select().from(ResidenceHousePropertyState.class).where()
        .and(ResidenceHousePropertyState_Table.id.eq(cursor.getLong(index_residenceHousePropertyState_id)))
        .queryModelContainer(container__residenceHousePropertyState).getData());
    } else {
      model.putDefault("residenceHousePropertyState");
    }

    int index_residenceSpecialMating_id = cursor.getColumnIndex("residenceSpecialMating_id");
    if (index_residenceSpecialMating_id != -1 && !cursor.isNull(index_residenceSpecialMating_id)) {
      ModelContainer<ResidenceSpecialMating, ?> container__residenceSpecialMating = model.getInstance(model.newDataInstance(), ResidenceSpecialMating.class);
      model.put("residenceSpecialMating", new Select().from(ResidenceSpecialMating.class).where()
        .and(ResidenceSpecialMating_Table.id.eq(cursor.getLong(index_residenceSpecialMating_id)))
        .queryModelContainer(container__residenceSpecialMating).getData());
    } else {
      model.putDefault("residenceSpecialMating");
    }

    int index_residenceRemark_id = cursor.getColumnIndex("residenceRemark_id");
    if (index_residenceRemark_id != -1 && !cursor.isNull(index_residenceRemark_id)) {
      ModelContainer<ResidenceRemark, ?> container__residenceRemark = model.getInstance(model.newDataInstance(), ResidenceRemark.class);
      model.put("residenceRemark", new Select().from(ResidenceRemark.class).where()
        .and(ResidenceRemark_Table.id.eq(cursor.getLong(index_residenceRemark_id)))
        .queryModelContainer(container__residenceRemark).getData());
    } else {
      model.putDefault("residenceRemark");
    }

    int index_residenceSignin_id = cursor.getColumnIndex("residenceSignin_id");
    if (index_residenceSignin_id != -1 && !cursor.isNull(index_residenceSignin_id)) {
      ModelContainer<ResidenceSignin, ?> container__residenceSignin = model.getInstance(model.newDataInstance(), ResidenceSignin.class);
      model.put("residenceSignin", new Select().from(ResidenceSignin.class).where()
        .and(ResidenceSignin_Table.id.eq(cursor.getLong(index_residenceSignin_id)))
        .queryModelContainer(container__residenceSignin).getData());
    } else {
      model.putDefault("residenceSignin");
    }

    int index_residenceSignature_id = cursor.getColumnIndex("residenceSignature_id");
    if (index_residenceSignature_id != -1 && !cursor.isNull(index_residenceSignature_id)) {
      ModelContainer<ResidenceSignature, ?> container__residenceSignature = model.getInstance(model.newDataInstance(), ResidenceSignature.class);
      model.put("residenceSignature", new Select().from(ResidenceSignature.class).where()
        .and(ResidenceSignature_Table.id.eq(cursor.getLong(index_residenceSignature_id)))
        .queryModelContainer(container__residenceSignature).getData());
    } else {
      model.putDefault("residenceSignature");
    }

    int index_residenceTenementLabel_id = cursor.getColumnIndex("residenceTenementLabel_id");
    if (index_residenceTenementLabel_id != -1 && !cursor.isNull(index_residenceTenementLabel_id)) {
      ModelContainer<ResidenceTenementLabel, ?> container__residenceTenementLabel = model.getInstance(model.newDataInstance(), ResidenceTenementLabel.class);
      model.put("residenceTenementLabel", new Select().from(ResidenceTenementLabel.class).where()
        .and(ResidenceTenementLabel_Table.id.eq(cursor.getLong(index_residenceTenementLabel_id)))
        .queryModelContainer(container__residenceTenementLabel).getData());
    } else {
      model.putDefault("residenceTenementLabel");
    }
  }

  /**
   * Builds a reference to an object that holds only its id, which is enough to identify the row;
   * the other columns are not copied into it.
   */
  @Override
  public final ForeignKeyContainer<ResidenceHousesOnSurvey> toForeignKeyContainer(ResidenceHousesOnSurvey model) {
    ForeignKeyContainer<ResidenceHousesOnSurvey> foreignKeyContainer = new ForeignKeyContainer<>(ResidenceHousesOnSurvey.class);

    // Reads the object's id field directly, not through a container key.
    foreignKeyContainer.put(ResidenceHousesOnSurvey_Table.id, model.id);
    return foreignKeyContainer;
  }

  /**
   * Identifies a row by id alone, so two containers with the same id target the same row; exists
   * relies on this clause. For id 42 the clause is id = 42.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(ModelContainer<ResidenceHousesOnSurvey, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ResidenceHousesOnSurvey_Table.id.eq(model.getLngValue("id")));
    return clause;
  }

  /**
   * Creates a new plain object and copies id and the four string fields straight from the
   * container. Each stored relation value is wrapped with getInstance and converted by the related
   * type's own container adapter, so that adapter's toModel handles the fields of the related
   * object. If a relation's container comes back null, that field is not assigned and keeps
   * whatever the new object's constructor left there.
   */
  @Override
  public final ResidenceHousesOnSurvey toModel(ModelContainer<ResidenceHousesOnSurvey, ?> model) {
    ResidenceHousesOnSurvey newModel = new ResidenceHousesOnSurvey();

    newModel.id = model.getLngValue("id");

    newModel.houseName = model.getStringValue("houseName");

    newModel.houseArea = model.getStringValue("houseArea");

    newModel.houseAddress = model.getStringValue("houseAddress");

    newModel.taskID = model.getStringValue("taskID");

    ModelContainer<ResidenceTenementInfo, ?> moderesidenceTenementInfo = model.getInstance(model.getValue("residenceTenementInfo"), ResidenceTenementInfo.class);
    if (moderesidenceTenementInfo != null) {
      // FlowManager.getContainerAdapter returns the adapter registered for the related class, and
      // its toModel builds the related plain object from the wrapped container.
      newModel.residenceTenementInfo = FlowManager.getContainerAdapter(ResidenceTenementInfo.class).toModel(moderesidenceTenementInfo);
    }

    ModelContainer<ResidenceBuildingState, ?> moderesidenceBuildingState = model.getInstance(model.getValue("residenceBuildingState"), ResidenceBuildingState.class);
    if (moderesidenceBuildingState != null) {
      newModel.residenceBuildingState = FlowManager.getContainerAdapter(ResidenceBuildingState.class).toModel(moderesidenceBuildingState);
    }

    ModelContainer<ResidenceHousePropertyState, ?> moderesidenceHousePropertyState = model.getInstance(model.getValue("residenceHousePropertyState"), ResidenceHousePropertyState.class);
    if (moderesidenceHousePropertyState != null) {
      newModel.residenceHousePropertyState = FlowManager.getContainerAdapter(ResidenceHousePropertyState.class).toModel(moderesidenceHousePropertyState);
    }

    ModelContainer<ResidenceSpecialMating, ?> moderesidenceSpecialMating = model.getInstance(model.getValue("residenceSpecialMating"), ResidenceSpecialMating.class);
    if (moderesidenceSpecialMating != null) {
      newModel.residenceSpecialMating = FlowManager.getContainerAdapter(ResidenceSpecialMating.class).toModel(moderesidenceSpecialMating);
    }

    ModelContainer<ResidenceRemark, ?> moderesidenceRemark = model.getInstance(model.getValue("residenceRemark"), ResidenceRemark.class);
    if (moderesidenceRemark != null) {
      newModel.residenceRemark = FlowManager.getContainerAdapter(ResidenceRemark.class).toModel(moderesidenceRemark);
    }

    ModelContainer<ResidenceSignin, ?> moderesidenceSignin = model.getInstance(model.getValue("residenceSignin"), ResidenceSignin.class);
    if (moderesidenceSignin != null) {
      newModel.residenceSignin = FlowManager.getContainerAdapter(ResidenceSignin.class).toModel(moderesidenceSignin);
    }

    ModelContainer<ResidenceSignature, ?> moderesidenceSignature = model.getInstance(model.getValue("residenceSignature"), ResidenceSignature.class);
    if (moderesidenceSignature != null) {
      newModel.residenceSignature = FlowManager.getContainerAdapter(ResidenceSignature.class).toModel(moderesidenceSignature);
    }

    ModelContainer<ResidenceTenementLabel, ?> moderesidenceTenementLabel = model.getInstance(model.getValue("residenceTenementLabel"), ResidenceTenementLabel.class);
    if (moderesidenceTenementLabel != null) {
      newModel.residenceTenementLabel = FlowManager.getContainerAdapter(ResidenceTenementLabel.class).toModel(moderesidenceTenementLabel);
    }
    // The returned object is built fresh on each call, so changing it does not alter the container
    // it came from.
    return newModel;
  }
}
