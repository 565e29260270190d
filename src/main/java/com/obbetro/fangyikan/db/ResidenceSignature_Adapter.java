/*
 * Maps plain ResidenceSignature objects to and from the `ResidenceSignature` table, whose id
 * column is an AUTOINCREMENT primary key. There are two insert shapes: the short one binds only
 * signatureFileAddress so SQLite assigns id, and the full one binds id at parameter 1 and then
 * reuses the short binder with an offset of 1. After an insert the new key comes back through
 * updateAutoIncrement; reads fill an object through loadFromCursor, and column lookups defer to
 * ResidenceSignature_Table.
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

public final class ResidenceSignature_Adapter extends ModelAdapter<ResidenceSignature> {
  public ResidenceSignature_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<ResidenceSignature> getModelClass() {
    return ResidenceSignature.class;
  }

  @Override
  public final String getTableName() {
    return "`ResidenceSignature`";
  }

  @Override
  public final void updateAutoIncrement(ResidenceSignature model, Number id) {
    // Narrows whatever Number is passed to a long; this is how the row id assigned on insert
    // reaches the object.
    model.id= id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ResidenceSignature model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ResidenceSignature_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ResidenceSignature model) {
    // A null address is written as an explicit null entry, not left out, so the column is set to
    // NULL.
    if (model.signatureFileAddress != null) {
      values.put(ResidenceSignature_Table.signatureFileAddress.getCursorKey(), model.signatureFileAddress);
    } else {
      values.putNull(ResidenceSignature_Table.signatureFileAddress.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ResidenceSignature model) {
    values.put(ResidenceSignature_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ResidenceSignature model,
      int start) {
    // start is 0 for getInsertStatementQuery, putting the address at parameter 1, and 1 from
    // bindToStatement, putting it at 2 after id.
    if (model.signatureFileAddress != null) {
      statement.bindString(start + 1, model.signatureFileAddress);
    } else {
      statement.bindNull(start + 1);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ResidenceSignature model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ResidenceSignature`(`signatureFileAddress`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ResidenceSignature`(`id`,`signatureFileAddress`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running this against a database that already has the table a no-op.
    return "CREATE TABLE IF NOT EXISTS `ResidenceSignature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`signatureFileAddress` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ResidenceSignature model) {
    // A missing column (index -1) or a NULL leaves id at 0 and the address null, so a partial
    // projection still yields a usable object.
    int index0 = cursor.getColumnIndex("id");
    if(index0 != -1 && !cursor.isNull(index0)) {
      model.id = cursor.getLong(index0);
    } else {
      model.id = 0;
    }
    int index1 = cursor.getColumnIndex("signatureFileAddress");
    if(index1 != -1 && !cursor.isNull(index1)) {
      model.signatureFileAddress = cursor.getString(index1);
    } else {
      model.signatureFileAddress = null;
    }
  }

  @Override
  public final boolean exists(ResidenceSignature model) {
    // An id of 0, as on a fresh object or after loadFromCursor found no id, returns false without
    // querying; otherwise it counts rows with that id.
    return model.id > 0 && new Select(Method.count()).from(ResidenceSignature.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ResidenceSignature model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ResidenceSignature_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final ResidenceSignature newInstance() {
    return new ResidenceSignature();
  }

  @Override
  public final BaseProperty getProperty(String key) {
    return ResidenceSignature_Table.getProperty(key);
  }
}
