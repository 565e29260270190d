/*
 * Maps plain ResidenceSignin objects to and from the `ResidenceSignin` table, where id is an
 * AUTOINCREMENT primary key and the other four columns are two TEXT and two REAL. The insert
 * binders omit id so SQLite assigns it, and the full-row binders put id first and then reuse the
 * insert binders shifted by one. The new key comes back through updateAutoIncrement,
 * loadFromCursor rebuilds an object from a row, and exists with getPrimaryConditionClause checks
 * for a row by id.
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

public final class ResidenceSignin_Adapter extends ModelAdapter<ResidenceSignin> {
  public ResidenceSignin_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<ResidenceSignin> getModelClass() {
    return ResidenceSignin.class;
  }

  @Override
  public final String getTableName() {
    return "`ResidenceSignin`";
  }

  @Override
  public final void updateAutoIncrement(ResidenceSignin model, Number id) {
    // id.longValue() narrows the key handed back after an insert; getAutoIncrementingId returns
    // the current value boxed as a Long.
    model.id= id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ResidenceSignin model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ResidenceSignin_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ResidenceSignin model) {
    if (model.locationAddress != null) {
      values.put(ResidenceSignin_Table.locationAddress.getCursorKey(), model.locationAddress);
    } else {
      values.putNull(ResidenceSignin_Table.locationAddress.getCursorKey());
    }
    // longitude and latitude are primitives, so there is no null branch: an unset pair is stored
    // as 0.0, not NULL.
    values.put(ResidenceSignin_Table.longitude.getCursorKey(), model.longitude);
    values.put(ResidenceSignin_Table.latitude.getCursorKey(), model.latitude);
    if (model.signinFileAddress != null) {
      values.put(ResidenceSignin_Table.signinFileAddress.getCursorKey(), model.signinFileAddress);
    } else {
      values.putNull(ResidenceSignin_Table.signinFileAddress.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ResidenceSignin model) {
    values.put(ResidenceSignin_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ResidenceSignin model,
      int start) {
    // Parameter order must follow the column list of the insert queries. With start 0 the order is
    // locationAddress 1, longitude 2, latitude 3, signinFileAddress 4. With start 1 from
    // bindToStatement each moves up one after id at 1, filling all five placeholders.
    if (model.locationAddress != null) {
      statement.bindString(start + 1, model.locationAddress);
    } else {
      statement.bindNull(start + 1);
    }
    statement.bindDouble(start + 2, model.longitude);
    statement.bindDouble(start + 3, model.latitude);
    if (model.signinFileAddress != null) {
      statement.bindString(start + 4, model.signinFileAddress);
    } else {
      statement.bindNull(start + 4);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ResidenceSignin model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Four placeholders, matching bindToInsertStatement with start 0.
    return "INSERT INTO `ResidenceSignin`(`locationAddress`,`longitude`,`latitude`,`signinFileAddress`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Five placeholders: id plus the four filled by bindToInsertStatement with start 1.
    return "INSERT INTO `ResidenceSignin`(`id`,`locationAddress`,`longitude`,`latitude`,`signinFileAddress`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ResidenceSignin`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`locationAddress` TEXT,`longitude` REAL,`latitude` REAL,`signinFileAddress` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ResidenceSignin model) {
    // Each column is looked up by name, so column order in the cursor does not matter; a missing
    // column (index -1) or a NULL resets the field to its default.
    int index0 = cursor.getColumnIndex("id");
    if(index0 != -1 && !cursor.isNull(index0)) {
      model.id = cursor.getLong(index0);
    } else {
      model.id = 0;
    }
    int index1 = cursor.getColumnIndex("locationAddress");
    if(index1 != -1 && !cursor.isNull(index1)) {
      model.locationAddress = cursor.getString(index1);
    } else {
      model.locationAddress = null;
    }
    // Missing or NULL coordinates become 0.0, which cannot be told apart from a stored 0.0 once
    // loaded.
    int index2 = cursor.getColumnIndex("longitude");
    if(index2 != -1 && !cursor.isNull(index2)) {
      model.longitude = cursor.getDouble(index2);
    } else {
      model.longitude = 0.0;
    }
    int index3 = cursor.getColumnIndex("latitude");
    if(index3 != -1 && !cursor.isNull(index3)) {
      model.latitude = cursor.getDouble(index3);
    } else {
      model.latitude = 0.0;
    }
    int index4 = cursor.getColumnIndex("signinFileAddress");
    if(index4 != -1 && !cursor.isNull(index4)) {
      model.signinFileAddress = cursor.getString(index4);
    } else {
      model.signinFileAddress = null;
    }
  }

  @Override
  public final boolean exists(ResidenceSignin model) {
    // No query runs when id is 0 or below; with id 3 it counts rows where id = 3 and returns true
    // if any exist.
    return model.id > 0 && new Select(Method.count()).from(ResidenceSignin.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ResidenceSignin model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ResidenceSignin_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final ResidenceSignin newInstance() {
    return new ResidenceSignin();
  }

  @Override
  public final BaseProperty getProperty(String key) {
    // Delegates to the table class, so an unknown key throws IllegalArgumentException.
    return ResidenceSignin_Table.getProperty(key);
  }
}
