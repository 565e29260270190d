/*
 * Moves ResidenceRemark objects into and out of the `ResidenceRemark` table, which has only id and
 * remark. Insert paths leave id out so SQLite assigns it, and updateAutoIncrement writes the new
 * id back to the model. Full-row paths bind id at parameter 1 and remark at 2. loadFromCursor
 * resets a missing or NULL column to 0 or null. exists skips its COUNT query when id is not above
 * 0.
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

public final class ResidenceRemark_Adapter extends ModelAdapter<ResidenceRemark> {
  /**
   * Creates an instance of adapter with the specified {@link DatabaseHolder}
   */
  public ResidenceRemark_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<ResidenceRemark> getModelClass() {
    return ResidenceRemark.class;
  }

  @Override
  public final String getTableName() {
    return "`ResidenceRemark`";
  }

  @Override
  public final void updateAutoIncrement(ResidenceRemark model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ResidenceRemark model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ResidenceRemark_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ResidenceRemark model) {
    if (model.remark != null) {
      values.put(ResidenceRemark_Table.remark.getCursorKey(), model.remark);
    } else {
      values.putNull(ResidenceRemark_Table.remark.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ResidenceRemark model) {
    // Adds id before remark, so these values hold both columns.
    values.put(ResidenceRemark_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ResidenceRemark model,
      int start) {
    if (model.remark != null) {
      statement.bindString(start + 1, model.remark);
    } else {
      statement.bindNull(start + 1);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ResidenceRemark model) {
    // id takes parameter 1, and the start of 1 moves remark to 2.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ResidenceRemark`(`remark`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Column order matches bindToStatement: id at 1, remark at 2.
    return "INSERT INTO `ResidenceRemark`(`id`,`remark`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table and its rows unchanged if this runs again.
    return "CREATE TABLE IF NOT EXISTS `ResidenceRemark`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`remark` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ResidenceRemark model) {
    // getColumnIndex gives -1 when the column is absent. Both that case and NULL reset the field
    // to 0L or null, so a reused model does not keep values from an earlier row.
    int indexid = cursor.getColumnIndex("id");
    if(indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0L;
    }
    int indexremark = cursor.getColumnIndex("remark");
    if(indexremark != -1 && !cursor.isNull(indexremark)) {
      model.remark = cursor.getString(indexremark);
    } else {
      model.remark = null;
    }
  }

  @Override
  public final boolean exists(ResidenceRemark model) {
    // For id 0, && stops before the query and the result is false; otherwise a COUNT on id =
    // model.id decides.
    return model.id > 0 && new Select(Method.count()).from(ResidenceRemark.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ResidenceRemark model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The id alone identifies a row, so the clause holds only that one equality.
    clause.and(ResidenceRemark_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final ResidenceRemark newInstance() {
    return new ResidenceRemark();
  }

  @Override
  @SuppressWarnings("ResourceType")
  public final BaseProperty getProperty(String columnName) {
    return ResidenceRemark_Table.getProperty(columnName);
  }
}
