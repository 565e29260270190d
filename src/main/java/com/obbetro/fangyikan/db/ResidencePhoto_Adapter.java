/*
 * Moves ResidencePhoto objects into and out of the `ResidencePhoto` table for DBFlow. Insert paths
 * leave id out so SQLite assigns it through AUTOINCREMENT, and updateAutoIncrement then writes it
 * back to the model. Full-row paths bind id at parameter 1 and the three text columns at 2 to 4,
 * while insert-only paths bind just the text columns. loadFromCursor reads columns by name and
 * resets each missing or NULL column to 0 or null. exists checks id before it runs a COUNT query
 * built from getPrimaryConditionClause.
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

public final class ResidencePhoto_Adapter extends ModelAdapter<ResidencePhoto> {
  /**
   * Creates an instance of adapter with the specified {@link DatabaseHolder}
   */
  public ResidencePhoto_Adapter(DatabaseHolder holder) {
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
  public final void updateAutoIncrement(ResidencePhoto model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ResidencePhoto model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ResidencePhoto_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ResidencePhoto model) {
    if (model.taskID != null) {
      values.put(ResidencePhoto_Table.taskID.getCursorKey(), model.taskID);
    } else {
      values.putNull(ResidencePhoto_Table.taskID.getCursorKey());
    }
    if (model.pictureFileAddress != null) {
      values.put(ResidencePhoto_Table.pictureFileAddress.getCursorKey(), model.pictureFileAddress);
    } else {
      values.putNull(ResidencePhoto_Table.pictureFileAddress.getCursorKey());
    }
    if (model.pictureType != null) {
      values.put(ResidencePhoto_Table.pictureType.getCursorKey(), model.pictureType);
    } else {
      values.putNull(ResidencePhoto_Table.pictureType.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ResidencePhoto model) {
    // Puts id first and then adds the three text columns, so these values hold all four columns.
    values.put(ResidencePhoto_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ResidencePhoto model,
      int start) {
    if (model.taskID != null) {
      statement.bindString(start + 1, model.taskID);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.pictureFileAddress != null) {
      statement.bindString(start + 2, model.pictureFileAddress);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.pictureType != null) {
      statement.bindString(start + 3, model.pictureType);
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ResidencePhoto model) {
    // id takes parameter 1, so the remaining values must be shifted by one, which the start of 1
    // does.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Column order here must match the binding order in bindToInsertStatement: taskID,
    // pictureFileAddress, pictureType.
    return "INSERT INTO `ResidencePhoto`(`taskID`,`pictureFileAddress`,`pictureType`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ResidencePhoto`(`id`,`taskID`,`pictureFileAddress`,`pictureType`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeated run leave an existing table and its rows unchanged.
    // AUTOINCREMENT means ids of deleted rows are not reused.
    return "CREATE TABLE IF NOT EXISTS `ResidencePhoto`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`taskID` TEXT,`pictureFileAddress` TEXT,`pictureType` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ResidencePhoto model) {
    // getColumnIndex gives -1 when the cursor does not have the column, e.g. a query that selected
    // only id. A missing or NULL column sets the field to 0L or null, not to its old value, so a
    // reused model keeps nothing from an earlier row.
    int indexid = cursor.getColumnIndex("id");
    if(indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0L;
    }
    int indextaskID = cursor.getColumnIndex("taskID");
    if(indextaskID != -1 && !cursor.isNull(indextaskID)) {
      model.taskID = cursor.getString(indextaskID);
    } else {
      model.taskID = null;
    }
    int indexpictureFileAddress = cursor.getColumnIndex("pictureFileAddress");
    if(indexpictureFileAddress != -1 && !cursor.isNull(indexpictureFileAddress)) {
      model.pictureFileAddress = cursor.getString(indexpictureFileAddress);
    } else {
      model.pictureFileAddress = null;
    }
    int indexpictureType = cursor.getColumnIndex("pictureType");
    if(indexpictureType != -1 && !cursor.isNull(indexpictureType)) {
      model.pictureType = cursor.getString(indexpictureType);
    } else {
      model.pictureType = null;
    }
  }

  @Override
  public final boolean exists(ResidencePhoto model) {
    // An id of 0 or less counts as not saved, and && skips the query in that case. For example, a
    // new model with id 0 returns false without touching the database, while id 7 runs a COUNT for
    // id = 7.
    return model.id > 0 && new Select(Method.count()).from(ResidencePhoto.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ResidencePhoto model) {
    // The clause holds the single condition id = model.id, which is enough because id is the
    // primary key.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ResidencePhoto_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final ResidencePhoto newInstance() {
    return new ResidencePhoto();
  }

  @Override
  @SuppressWarnings("ResourceType")
  public final BaseProperty getProperty(String columnName) {
    return ResidencePhoto_Table.getProperty(columnName);
  }
}
