/*
 * Maps ResidenceHousePropertyState objects to and from the `ResidenceHousePropertyState` SQLite
 * table through DBFlow's ModelAdapter hooks. The table holds an auto-increment `id` plus nine
 * nullable TEXT columns. The insert path binds only those nine columns, either into ContentValues
 * or into statement positions 1 to 9. The full path writes `id` first and then reuses the insert
 * binders, shifted by one position. Reads go the other way in loadFromCursor, and exists and
 * getPrimaryConditionClause locate a row by `id` alone.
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

/**
 * Adapter for one model class; the column names and order it uses must stay in step with the
 * CREATE and INSERT strings below.
 */
public final class ResidenceHousePropertyState_Adapter extends ModelAdapter<ResidenceHousePropertyState> {
  /**
   * The holder argument is accepted but not used here.
   */
  public ResidenceHousePropertyState_Adapter(DatabaseHolder holder) {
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
   * Writes a database-assigned row id back into the model, narrowing whatever Number type is
   * passed to long.
   */
  @Override
  public final void updateAutoIncrement(ResidenceHousePropertyState model, Number id) {
    model.id = id.longValue();
  }


  /**
   * Reports the model's current id, boxed; a value of 0 here is what exists treats as not yet
   * stored.
   */
  @Override
  public final Number getAutoIncrementingId(ResidenceHousePropertyState model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * Delegates to the companion table class, so the property list has one definition shared by both
   * classes.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ResidenceHousePropertyState_Table.getAllColumnProperties();
  }

  /**
   * Omits `id` so that SQLite's AUTOINCREMENT assigns it. A null field is written with putNull
   * rather than skipped, so on an update the column is cleared instead of keeping its old value.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ResidenceHousePropertyState model) {

    if (model.unitStructure != null) {
      values.put(ResidenceHousePropertyState_Table.unitStructure.getCursorKey(), model.unitStructure);
    } else {
      values.putNull(ResidenceHousePropertyState_Table.unitStructure.getCursorKey());
    }

    if (model.useStatus != null) {
      values.put(ResidenceHousePropertyState_Table.useStatus.getCursorKey(), model.useStatus);
    } else {
      values.putNull(ResidenceHousePropertyState_Table.useStatus.getCursorKey());
    }

    if (model.bedroomMaster != null) {
      values.put(ResidenceHousePropertyState_Table.bedroomMaster.getCursorKey(), model.bedroomMaster);
    } else {
      values.putNull(ResidenceHousePropertyState_Table.bedroomMaster.getCursorKey());
    }

    if (model.supportingFacilities != null) {
      values.put(ResidenceHousePropertyState_Table.supportingFacilities.getCursorKey(), model.supportingFacilities);
    } else {
      values.putNull(ResidenceHousePropertyState_Table.supportingFacilities.getCursorKey());
    }

    if (model.otherSupporting != null) {
      values.put(ResidenceHousePropertyState_Table.otherSupporting.getCursorKey(), model.otherSupporting);
    } else {
      values.putNull(ResidenceHousePropertyState_Table.otherSupporting.getCursorKey());
    }

    if (model.dryWetType != null) {
      values.put(ResidenceHousePropertyState_Table.dryWetType.getCursorKey(), model.dryWetType);
    } else {
      values.putNull(ResidenceHousePropertyState_Table.dryWetType.getCursorKey());
    }

    if (model.apartmentType != null) {
      values.put(ResidenceHousePropertyState_Table.apartmentType.getCursorKey(), model.apartmentType);
    } else {
      values.putNull(ResidenceHousePropertyState_Table.apartmentType.getCursorKey());
    }

    if (model.otherType != null) {
      values.put(ResidenceHousePropertyState_Table.otherType.getCursorKey(), model.otherType);
    } else {
      values.putNull(ResidenceHousePropertyState_Table.otherType.getCursorKey());
    }

    if (model.selectCount != null) {
      values.put(ResidenceHousePropertyState_Table.selectCount.getCursorKey(), model.selectCount);
    } else {
      values.putNull(ResidenceHousePropertyState_Table.selectCount.getCursorKey());
    }

  }

  /**
   * Puts `id` and then adds the nine data columns through bindToInsertValues, giving all ten
   * columns of the table.
   */
  @Override
  public final void bindToContentValues(ContentValues values, ResidenceHousePropertyState model) {
    values.put(ResidenceHousePropertyState_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Binds the nine data fields to positions start+1 to start+9, in the same order as the column
   * lists in the query strings. With start 0, unitStructure lands on 1 and selectCount on 9. With
   * start 1, they land on 2 and 10, leaving position 1 for `id`. A null field binds SQL NULL, so
   * no position is left unbound.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ResidenceHousePropertyState model, int start) {

    if (model.unitStructure != null) {
      statement.bindString(start + 1, model.unitStructure);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.useStatus != null) {
      statement.bindString(start + 2, model.useStatus);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.bedroomMaster != null) {
      statement.bindString(start + 3, model.bedroomMaster);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.supportingFacilities != null) {
      statement.bindString(start + 4, model.supportingFacilities);
    } else {
      statement.bindNull(start + 4);
    }
    if (model.otherSupporting != null) {
      statement.bindString(start + 5, model.otherSupporting);
    } else {
      statement.bindNull(start + 5);
    }
    if (model.dryWetType != null) {
      statement.bindString(start + 6, model.dryWetType);
    } else {
      statement.bindNull(start + 6);
    }
    if (model.apartmentType != null) {
      statement.bindString(start + 7, model.apartmentType);
    } else {
      statement.bindNull(start + 7);
    }
    if (model.otherType != null) {
      statement.bindString(start + 8, model.otherType);
    } else {
      statement.bindNull(start + 8);
    }
    if (model.selectCount != null) {
      statement.bindString(start + 9, model.selectCount);
    } else {
      statement.bindNull(start + 9);
    }
  }

  /**
   * Uses the ten-placeholder compiled statement. `id` takes position 1, and the offset of 1 pushes
   * the nine data fields to positions 2 to 10.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, ResidenceHousePropertyState model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Nine placeholders without `id`, lining up with bindToInsertStatement at offset 0; reordering
   * the columns here means reordering the binders too.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ResidenceHousePropertyState`(`unitStructure`,`useStatus`,`bedroomMaster`,`supportingFacilities`,`otherSupporting`,`dryWetType`,`apartmentType`,`otherType`,`selectCount`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Ten placeholders with `id` first, matching bindToStatement. This form lets a row be written
   * with an explicit id.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ResidenceHousePropertyState`(`id`,`unitStructure`,`useStatus`,`bedroomMaster`,`supportingFacilities`,`otherSupporting`,`dryWetType`,`apartmentType`,`otherType`,`selectCount`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Every data column is declared TEXT, including selectCount, which matches the bindString and
   * getString calls used for it. IF NOT EXISTS makes repeated creation a no-op.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ResidenceHousePropertyState`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`unitStructure` TEXT,`useStatus` TEXT,`bedroomMaster` TEXT,`supportingFacilities` TEXT,`otherSupporting` TEXT,`dryWetType` TEXT,`apartmentType` TEXT,`otherType` TEXT,`selectCount` TEXT);";
  }

  /**
   * Looks up each column by name, so a cursor with only some of the columns still loads. When a
   * column is absent (index -1) or SQL NULL, the field is reset to 0 or null, which overwrites
   * stale values if the model object is reused.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, ResidenceHousePropertyState model) {
    int indexid = cursor.getColumnIndex("id");
    if (indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0;
    }
    int indexunitStructure = cursor.getColumnIndex("unitStructure");
    if (indexunitStructure != -1 && !cursor.isNull(indexunitStructure)) {
      model.unitStructure = cursor.getString(indexunitStructure);
    } else {
      model.unitStructure = null;
    }
    int indexuseStatus = cursor.getColumnIndex("useStatus");
    if (indexuseStatus != -1 && !cursor.isNull(indexuseStatus)) {
      model.useStatus = cursor.getString(indexuseStatus);
    } else {
      model.useStatus = null;
    }
    int indexbedroomMaster = cursor.getColumnIndex("bedroomMaster");
    if (indexbedroomMaster != -1 && !cursor.isNull(indexbedroomMaster)) {
      model.bedroomMaster = cursor.getString(indexbedroomMaster);
    } else {
      model.bedroomMaster = null;
    }
    int indexsupportingFacilities = cursor.getColumnIndex("supportingFacilities");
    if (indexsupportingFacilities != -1 && !cursor.isNull(indexsupportingFacilities)) {
      model.supportingFacilities = cursor.getString(indexsupportingFacilities);
    } else {
      model.supportingFacilities = null;
    }
    int indexotherSupporting = cursor.getColumnIndex("otherSupporting");
    if (indexotherSupporting != -1 && !cursor.isNull(indexotherSupporting)) {
      model.otherSupporting = cursor.getString(indexotherSupporting);
    } else {
      model.otherSupporting = null;
    }
    int indexdryWetType = cursor.getColumnIndex("dryWetType");
    if (indexdryWetType != -1 && !cursor.isNull(indexdryWetType)) {
      model.dryWetType = cursor.getString(indexdryWetType);
    } else {
      model.dryWetType = null;
    }
    int indexapartmentType = cursor.getColumnIndex("apartmentType");
    if (indexapartmentType != -1 && !cursor.isNull(indexapartmentType)) {
      model.apartmentType = cursor.getString(indexapartmentType);
    } else {
      model.apartmentType = null;
    }
    int indexotherType = cursor.getColumnIndex("otherType");
    if (indexotherType != -1 && !cursor.isNull(indexotherType)) {
      model.otherType = cursor.getString(indexotherType);
    } else {
      model.otherType = null;
    }
    int indexselectCount = cursor.getColumnIndex("selectCount");
    if (indexselectCount != -1 && !cursor.isNull(indexselectCount)) {
      model.selectCount = cursor.getString(indexselectCount);
    } else {
      model.selectCount = null;
    }
  }

  /**
   * Short-circuits: an id of 0 or below returns false without touching the database. Otherwise it
   * runs a COUNT query on the primary-key clause and reports whether any row matched.
   */
  @Override
  public final boolean exists(ResidenceHousePropertyState model) {
    return model.id > 0 && new Select(Method.count()).from(ResidenceHousePropertyState.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  /**
   * Builds the single condition `id = model.id`, which exists and DBFlow's update and delete by
   * key rely on.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(ResidenceHousePropertyState model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ResidenceHousePropertyState_Table.id.eq(model.id));
    return clause;
  }

  /**
   * Gives DBFlow an empty model to fill through loadFromCursor.
   */
  @Override
  public final ResidenceHousePropertyState newInstance() {
    return new ResidenceHousePropertyState();
  }

  /**
   * Resolves a column name to its property through the table class, keeping one lookup for both
   * classes.
   */
  @Override
  public final BaseProperty getProperty(String name) {
    return ResidenceHousePropertyState_Table.getProperty(name);
  }
}
