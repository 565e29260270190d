/*
 * Maps TaskRemindData rows between a ModelContainer, which holds values by column name, and three
 * other forms: Android ContentValues, positional DatabaseStatement bindings and Cursor rows.
 * Writes go through bindToContentValues or bindToStatement, which place id first and then hand the
 * ten other columns to the insert variants, so only the insert forms leave id out. Reads fill the
 * container from a cursor row with loadFromCursor, after which toModel copies its entries into a
 * new TaskRemindData. Column keys and names come from TaskRemindData_Table, and id alone serves as
 * the key for exists, the where clause and foreign-key references.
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

public final class TaskRemindData_Container extends ModelContainerAdapter<TaskRemindData> {

  /**
   * Records each column name with the Java type its value has in the container, in the same order
   * the columns appear in TaskRemindData_Table.getAllColumnProperties.
   */
  public TaskRemindData_Container(DatabaseHolder holder) {
    
    columnMap.put("id", long.class);
    columnMap.put("taskID", String.class);
    columnMap.put("remindTime", long.class);
    columnMap.put("remindMatterArea", String.class);
    columnMap.put("remindMatterTenenmentName", String.class);
    columnMap.put("saveRemindTime", String.class);
    columnMap.put("is_remind", boolean.class);
    columnMap.put("remindMatterHouseName", String.class);
    columnMap.put("remindMatterCurrentName", String.class);
    columnMap.put("isStartSurvey", boolean.class);
    columnMap.put("remindMatterTenenmentType", String.class);
  }

  @Override
  public final Class<TaskRemindData> getModelClass() {
    return TaskRemindData.class;
  }

  @Override
  public final String getTableName() {
    // The name is wrapped in backticks so it can go straight into SQL, matching the quoted form
    // TaskRemindData_Table.getProperty compares against.
    return "`TaskRemindData`";
  }

  /**
   * Puts every column except id into contentValues under its cursor key. A String column that is
   * null in the container is written with putNull, so its key is still present and stored as SQL
   * NULL. remindTime and the two boolean flags are put directly from getLngValue and getBoolValue.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      ModelContainer<TaskRemindData, ?> modelContainer) {
    
    String modelContainertaskID = modelContainer.getStringValue("taskID");
    if (modelContainertaskID != null) {
        contentValues.put(TaskRemindData_Table.taskID.getCursorKey(), modelContainertaskID);
    } else {
      contentValues.putNull(TaskRemindData_Table.taskID.getCursorKey());
    }
    
    contentValues.put(TaskRemindData_Table.remindTime.getCursorKey(), modelContainer.getLngValue("remindTime"));
    
    String modelContainerremindMatterArea = modelContainer.getStringValue("remindMatterArea");
    if (modelContainerremindMatterArea != null) {
        contentValues.put(TaskRemindData_Table.remindMatterArea.getCursorKey(), modelContainerremindMatterArea);
    } else {
      contentValues.putNull(TaskRemindData_Table.remindMatterArea.getCursorKey());
    }
    
    String modelContainerremindMatterTenenmentName = modelContainer.getStringValue("remindMatterTenenmentName");
    if (modelContainerremindMatterTenenmentName != null) {
        contentValues.put(TaskRemindData_Table.remindMatterTenenmentName.getCursorKey(), modelContainerremindMatterTenenmentName);
    } else {
      contentValues.putNull(TaskRemindData_Table.remindMatterTenenmentName.getCursorKey());
    }
    
    String modelContainersaveRemindTime = modelContainer.getStringValue("saveRemindTime");
    if (modelContainersaveRemindTime != null) {
        contentValues.put(TaskRemindData_Table.saveRemindTime.getCursorKey(), modelContainersaveRemindTime);
    } else {
      contentValues.putNull(TaskRemindData_Table.saveRemindTime.getCursorKey());
    }
    
    contentValues.put(TaskRemindData_Table.is_remind.getCursorKey(), modelContainer.getBoolValue("is_remind"));
    
    String modelContainerremindMatterHouseName = modelContainer.getStringValue("remindMatterHouseName");
    if (modelContainerremindMatterHouseName != null) {
        contentValues.put(TaskRemindData_Table.remindMatterHouseName.getCursorKey(), modelContainerremindMatterHouseName);
    } else {
      contentValues.putNull(TaskRemindData_Table.remindMatterHouseName.getCursorKey());
    }
    
    String modelContainerremindMatterCurrentName = modelContainer.getStringValue("remindMatterCurrentName");
    if (modelContainerremindMatterCurrentName != null) {
        contentValues.put(TaskRemindData_Table.remindMatterCurrentName.getCursorKey(), modelContainerremindMatterCurrentName);
    } else {
      contentValues.putNull(TaskRemindData_Table.remindMatterCurrentName.getCursorKey());
    }
    
    contentValues.put(TaskRemindData_Table.isStartSurvey.getCursorKey(), modelContainer.getBoolValue("isStartSurvey"));
    
    String modelContainerremindMatterTenenmentType = modelContainer.getStringValue("remindMatterTenenmentType");
    if (modelContainerremindMatterTenenmentType != null) {
        contentValues.put(TaskRemindData_Table.remindMatterTenenmentType.getCursorKey(), modelContainerremindMatterTenenmentType);
    } else {
      contentValues.putNull(TaskRemindData_Table.remindMatterTenenmentType.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ModelContainer<TaskRemindData, ?> modelContainer) {
    
    // id is added ahead of the other columns, making this the id-including counterpart of
    // bindToInsertValues.
    contentValues.put(TaskRemindData_Table.id.getCursorKey(), modelContainer.getLngValue("id"));
    bindToInsertValues(contentValues, modelContainer);
  }

  /**
   * Binds the ten non-id columns to positions 1+start through 10+start in a fixed order: taskID,
   * remindTime, remindMatterArea, remindMatterTenenmentName, saveRemindTime, is_remind,
   * remindMatterHouseName, remindMatterCurrentName, isStartSurvey, remindMatterTenenmentType. The
   * statement's placeholders must follow the same order. With start 0, taskID is at 1 and
   * remindMatterTenenmentType at 10. bindToStatement passes 1, which shifts them to 2 through 11.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      ModelContainer<TaskRemindData, ?> modelContainer, int start) {
    
    String modelContainertaskID = modelContainer.getStringValue("taskID");
    if (modelContainertaskID != null) {
        databaseStatement.bindString(1 + start, modelContainertaskID);
    } else {
      databaseStatement.bindNull(1 + start);
    }
    databaseStatement.bindLong(2 + start, modelContainer.getLngValue("remindTime"));
    
    String modelContainerremindMatterArea = modelContainer.getStringValue("remindMatterArea");
    if (modelContainerremindMatterArea != null) {
        databaseStatement.bindString(3 + start, modelContainerremindMatterArea);
    } else {
      databaseStatement.bindNull(3 + start);
    }
    
    String modelContainerremindMatterTenenmentName = modelContainer.getStringValue("remindMatterTenenmentName");
    if (modelContainerremindMatterTenenmentName != null) {
        databaseStatement.bindString(4 + start, modelContainerremindMatterTenenmentName);
    } else {
      databaseStatement.bindNull(4 + start);
    }
    
    String modelContainersaveRemindTime = modelContainer.getStringValue("saveRemindTime");
    if (modelContainersaveRemindTime != null) {
        databaseStatement.bindString(5 + start, modelContainersaveRemindTime);
    } else {
      databaseStatement.bindNull(5 + start);
    }
    // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false;
    // isStartSurvey below is handled the same way.
    databaseStatement.bindLong(6 + start, modelContainer.getBoolValue("is_remind") ? 1L : 0L);
    
    String modelContainerremindMatterHouseName = modelContainer.getStringValue("remindMatterHouseName");
    if (modelContainerremindMatterHouseName != null) {
        databaseStatement.bindString(7 + start, modelContainerremindMatterHouseName);
    } else {
      databaseStatement.bindNull(7 + start);
    }
    
    String modelContainerremindMatterCurrentName = modelContainer.getStringValue("remindMatterCurrentName");
    if (modelContainerremindMatterCurrentName != null) {
        databaseStatement.bindString(8 + start, modelContainerremindMatterCurrentName);
    } else {
      databaseStatement.bindNull(8 + start);
    }
    databaseStatement.bindLong(9 + start, modelContainer.getBoolValue("isStartSurvey") ? 1L : 0L);
    
    String modelContainerremindMatterTenenmentType = modelContainer.getStringValue("remindMatterTenenmentType");
    if (modelContainerremindMatterTenenmentType != null) {
        databaseStatement.bindString(10 + start, modelContainerremindMatterTenenmentType);
    } else {
      databaseStatement.bindNull(10 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      ModelContainer<TaskRemindData, ?> modelContainer) {
    
    // id takes position 1, and passing start 1 moves the ten other columns to 2 through 11, so the
    // statement needs eleven placeholders with id first.
    databaseStatement.bindLong(1, modelContainer.getLngValue("id"));
    bindToInsertStatement(databaseStatement, modelContainer, 1);
  }

  /**
   * Returns false when id is 0 or negative, without querying, so a container whose id was never
   * set counts as absent. Otherwise it counts the rows whose id matches and reports whether at
   * least one exists.
   */
  @Override
  public final boolean exists(ModelContainer<TaskRemindData, ?> modelContainer) {
    
    return (modelContainer.getLngValue("id") > 0)
    && new Select(Method.count())
        .from(TaskRemindData.class).where(getPrimaryConditionClause(modelContainer)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<TaskRemindData, ?> modelContainer) {
    // The key is id alone, so the clause holds a single equality, for example id = 42 for a
    // container whose id is 42.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(TaskRemindData_Table.id.eq(modelContainer.getLngValue("id")));
    return clause;
  }

  @Override
  public final TaskRemindData toModel(ModelContainer<TaskRemindData, ?> modelContainer) {
    // Creates a new TaskRemindData and reads each field with the getter matching its type in
    // columnMap: long for id and remindTime, boolean for the two flags, String for the rest.
    TaskRemindData model = new TaskRemindData();
    model.id = modelContainer.getLngValue("id");
    model.taskID = modelContainer.getStringValue("taskID");
    model.remindTime = modelContainer.getLngValue("remindTime");
    model.remindMatterArea = modelContainer.getStringValue("remindMatterArea");
    model.remindMatterTenenmentName = modelContainer.getStringValue("remindMatterTenenmentName");
    model.saveRemindTime = modelContainer.getStringValue("saveRemindTime");
    model.is_remind = modelContainer.getBoolValue("is_remind");
    model.remindMatterHouseName = modelContainer.getStringValue("remindMatterHouseName");
    model.remindMatterCurrentName = modelContainer.getStringValue("remindMatterCurrentName");
    model.isStartSurvey = modelContainer.getBoolValue("isStartSurvey");
    model.remindMatterTenenmentType = modelContainer.getStringValue("remindMatterTenenmentType");
    return model;
  }

  /**
   * Reads the current cursor row into the container column by column. A column missing from the
   * cursor (getColumnIndex returns -1) or holding SQL NULL is stored with putDefault instead of
   * being read. As a result, a query that selects only some columns still leaves every key set.
   */
  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<TaskRemindData, ?> modelContainer) {
    
    int indexid = cursor.getColumnIndex("id");
    if(indexid != -1 && !cursor.isNull(indexid)) { 
      modelContainer.put("id", cursor.getLong(indexid));
    } else {
      modelContainer.putDefault("id");
    }
    
    int indextaskID = cursor.getColumnIndex("taskID");
    if(indextaskID != -1 && !cursor.isNull(indextaskID)) { 
      modelContainer.put("taskID", cursor.getString(indextaskID));
    } else {
      modelContainer.putDefault("taskID");
    }
    
    int indexremindTime = cursor.getColumnIndex("remindTime");
    if(indexremindTime != -1 && !cursor.isNull(indexremindTime)) { 
      modelContainer.put("remindTime", cursor.getLong(indexremindTime));
    } else {
      modelContainer.putDefault("remindTime");
    }
    
    int indexremindMatterArea = cursor.getColumnIndex("remindMatterArea");
    if(indexremindMatterArea != -1 && !cursor.isNull(indexremindMatterArea)) { 
      modelContainer.put("remindMatterArea", cursor.getString(indexremindMatterArea));
    } else {
      modelContainer.putDefault("remindMatterArea");
    }
    
    int indexremindMatterTenenmentName = cursor.getColumnIndex("remindMatterTenenmentName");
    if(indexremindMatterTenenmentName != -1 && !cursor.isNull(indexremindMatterTenenmentName)) { 
      modelContainer.put("remindMatterTenenmentName", cursor.getString(indexremindMatterTenenmentName));
    } else {
      modelContainer.putDefault("remindMatterTenenmentName");
    }
    
    int indexsaveRemindTime = cursor.getColumnIndex("saveRemindTime");
    if(indexsaveRemindTime != -1 && !cursor.isNull(indexsaveRemindTime)) { 
      modelContainer.put("saveRemindTime", cursor.getString(indexsaveRemindTime));
    } else {
      modelContainer.putDefault("saveRemindTime");
    }
    
    int indexis_remind = cursor.getColumnIndex("is_remind");
    if(indexis_remind != -1 && !cursor.isNull(indexis_remind)) { 
      // SQLite returns the stored 0 or 1 as an integer, so the flag is read with getInt and put as
      // an int rather than a boolean.
      modelContainer.put("is_remind", cursor.getInt(indexis_remind));
    } else {
      modelContainer.putDefault("is_remind");
    }
    
    int indexremindMatterHouseName = cursor.getColumnIndex("remindMatterHouseName");
    if(indexremindMatterHouseName != -1 && !cursor.isNull(indexremindMatterHouseName)) { 
      modelContainer.put("remindMatterHouseName", cursor.getString(indexremindMatterHouseName));
    } else {
      modelContainer.putDefault("remindMatterHouseName");
    }
    
    int indexremindMatterCurrentName = cursor.getColumnIndex("remindMatterCurrentName");
    if(indexremindMatterCurrentName != -1 && !cursor.isNull(indexremindMatterCurrentName)) { 
      modelContainer.put("remindMatterCurrentName", cursor.getString(indexremindMatterCurrentName));
    } else {
      modelContainer.putDefault("remindMatterCurrentName");
    }
    
    int indexisStartSurvey = cursor.getColumnIndex("isStartSurvey");
    if(indexisStartSurvey != -1 && !cursor.isNull(indexisStartSurvey)) { 
      modelContainer.put("isStartSurvey", cursor.getInt(indexisStartSurvey));
    } else {
      modelContainer.putDefault("isStartSurvey");
    }
    
    int indexremindMatterTenenmentType = cursor.getColumnIndex("remindMatterTenenmentType");
    if(indexremindMatterTenenmentType != -1 && !cursor.isNull(indexremindMatterTenenmentType)) { 
      modelContainer.put("remindMatterTenenmentType", cursor.getString(indexremindMatterTenenmentType));
    } else {
      modelContainer.putDefault("remindMatterTenenmentType");
    }
  }

  /**
   * A foreign-key reference needs only the primary key, so the container built here holds id and
   * nothing else, keyed by the id property rather than a string name.
   */
  @Override
  public final ForeignKeyContainer<TaskRemindData> toForeignKeyContainer(TaskRemindData model) {
    ForeignKeyContainer<TaskRemindData> modelContainer = new ForeignKeyContainer<TaskRemindData>(TaskRemindData.class);
    modelContainer.put(TaskRemindData_Table.id, model.id);
    return modelContainer;
  }
}
