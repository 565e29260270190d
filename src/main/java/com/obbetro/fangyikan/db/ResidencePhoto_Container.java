/*
 * Maps `ResidencePhoto` rows to and from a ModelContainer, a holder of values by column name,
 * instead of a ResidencePhoto object's fields. The constructor records each column's Java type in
 * columnMap. Every method after it reads or writes values under those same string keys through
 * getStringValue, getLngValue, put and putDefault. Binding follows the adapter's layout: id at
 * parameter 1 on full-row statements, and the three text columns offset by start. toModel copies a
 * container into a new ResidencePhoto. toForeignKeyContainer goes the other way but carries only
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

public final class ResidencePhoto_Container extends ModelContainerAdapter<ResidencePhoto> {
  /**
   * Creates an instance of adapter with the specified {@link DatabaseHolder}
   */
  public ResidencePhoto_Container(DatabaseHolder holder) {
    // These keys must match the literal names used in the getStringValue, getLngValue and put
    // calls below and the cursor's column names, or a lookup finds nothing under that name.
    columnMap.put("id", long.class);
    columnMap.put("taskID", String.class);
    columnMap.put("pictureFileAddress", String.class);
    columnMap.put("pictureType", String.class);
  }

  @Override
  public final Class<ResidencePhoto> getModelClass() {
    return ResidencePhoto.class;
  }

  @Override
  public final String getTableName() {
    return "`ResidencePhoto`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<ResidencePhoto, ?> modelContainer) {
    // Each value is read by its column key. A null result is stored as an explicit SQL NULL, and
    // id is left for the database to assign.
    String modelContainertaskID = modelContainer.getStringValue("taskID");
    if (modelContainertaskID != null) {
      values.put(ResidencePhoto_Table.taskID.getCursorKey(), modelContainertaskID);
    } else {
      values.putNull(ResidencePhoto_Table.taskID.getCursorKey());
    }
    String modelContainerpictureFileAddress = modelContainer.getStringValue("pictureFileAddress");
    if (modelContainerpictureFileAddress != null) {
      values.put(ResidencePhoto_Table.pictureFileAddress.getCursorKey(), modelContainerpictureFileAddress);
    } else {
      values.putNull(ResidencePhoto_Table.pictureFileAddress.getCursorKey());
    }
    String modelContainerpictureType = modelContainer.getStringValue("pictureType");
    if (modelContainerpictureType != null) {
      values.put(ResidencePhoto_Table.pictureType.getCursorKey(), modelContainerpictureType);
    } else {
      values.putNull(ResidencePhoto_Table.pictureType.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<ResidencePhoto, ?> modelContainer) {
    // Adds id before the text columns, so full-row values from a container hold all four columns,
    // just as they do for a model.
    values.put(ResidencePhoto_Table.id.getCursorKey(), modelContainer.getLngValue("id"));
    bindToInsertValues(values, modelContainer);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<ResidencePhoto, ?> modelContainer, int start) {
    String modelContainertaskID = modelContainer.getStringValue("taskID");
    if (modelContainertaskID != null) {
      statement.bindString(start + 1, modelContainertaskID);
    } else {
      statement.bindNull(start + 1);
    }
    String modelContainerpictureFileAddress = modelContainer.getStringValue("pictureFileAddress");
    if (modelContainerpictureFileAddress != null) {
      statement.bindString(start + 2, modelContainerpictureFileAddress);
    } else {
      statement.bindNull(start + 2);
    }
    String modelContainerpictureType = modelContainer.getStringValue("pictureType");
    if (modelContainerpictureType != null) {
      statement.bindString(start + 3, modelContainerpictureType);
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<ResidencePhoto, ?> modelContainer) {
    // Binds id first, then shifts the text columns to parameters 2 to 4 to match the compiled
    // four-column query.
    statement.bindLong(1, modelContainer.getLngValue("id"));
    bindToInsertStatement(statement, modelContainer, 1);
  }

  @Override
  public final boolean exists(ModelContainer<ResidencePhoto, ?> modelContainer) {
    // The same rule as for a model: a container whose id is not above 0 is reported as not saved
    // without running the COUNT query.
    return modelContainer.getLngValue("id") > 0 && new Select(Method.count()).from(ResidencePhoto.class).where(getPrimaryConditionClause(modelContainer)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<ResidencePhoto, ?> modelContainer) {
    ConditionGroup clause = ConditionGroup.clause();
    // Builds the primary-key condition from the container's stored id value, not from a model
    // field.
    clause.and(ResidencePhoto_Table.id.eq(modelContainer.getLngValue("id")));
    return clause;
  }

  @Override
  public final ResidencePhoto toModel(ModelContainer<ResidencePhoto, ?> modelContainer) {
    ResidencePhoto model = new ResidencePhoto();
    model.id = modelContainer.getLngValue("id");
    model.taskID = modelContainer.getStringValue("taskID");
    model.pictureFileAddress = modelContainer.getStringValue("pictureFileAddress");
    model.pictureType = modelContainer.getStringValue("pictureType");
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<ResidencePhoto, ?> modelContainer) {
    // Missing or NULL columns go through putDefault instead of put, so the container stores its
    // default for that key and this method does not write a value itself.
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
    int indexpictureFileAddress = cursor.getColumnIndex("pictureFileAddress");
    if(indexpictureFileAddress != -1 && !cursor.isNull(indexpictureFileAddress)) {
      modelContainer.put("pictureFileAddress", cursor.getString(indexpictureFileAddress));
    } else {
      modelContainer.putDefault("pictureFileAddress");
    }
    int indexpictureType = cursor.getColumnIndex("pictureType");
    if(indexpictureType != -1 && !cursor.isNull(indexpictureType)) {
      modelContainer.put("pictureType", cursor.getString(indexpictureType));
    } else {
      modelContainer.putDefault("pictureType");
    }
  }

  @Override
  public final ForeignKeyContainer<ResidencePhoto> toForeignKeyContainer(ResidencePhoto model) {
    ForeignKeyContainer<ResidencePhoto> foreignKeyContainer = new ForeignKeyContainer<ResidencePhoto>(ResidencePhoto.class);
    foreignKeyContainer.put(ResidencePhoto_Table.id, model.id);
    return foreignKeyContainer;
  }
}
