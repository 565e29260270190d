/*
 * Maps ResidenceTenementInfo objects to and from a SQLite table through DBFlow's ModelAdapter,
 * with an auto-incrementing long id plus ten nullable text columns. On the insert path, the ten
 * non-id fields are bound without the id so SQLite generates it, and updateAutoIncrement then
 * writes it back into the model. The full path binds id at slot 1 and shifts the same ten columns
 * to slots 2 to 11. loadFromCursor reverses the mapping, and exists relies on
 * getPrimaryConditionClause, so both depend on id alone. The column order in the SQL strings must
 * stay in step with the bind indexes and the order of the ContentValues keys.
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
 * Every field other than id is a String in both directions, so values such as counts are stored
 * and read back as text, never as numbers.
 */
public final class ResidenceTenementInfo_Adapter extends ModelAdapter<ResidenceTenementInfo> {
  public ResidenceTenementInfo_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<ResidenceTenementInfo> getModelClass() {
    return ResidenceTenementInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`ResidenceTenementInfo`";
  }

  @Override
  public final void updateAutoIncrement(ResidenceTenementInfo model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ResidenceTenementInfo model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ResidenceTenementInfo_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ResidenceTenementInfo model) {
    if (model.housesName != null) {
      values.put(ResidenceTenementInfo_Table.housesName.getCursorKey(), model.housesName);
    } else {
      values.putNull(ResidenceTenementInfo_Table.housesName.getCursorKey());
    }
    if (model.currentName != null) {
      values.put(ResidenceTenementInfo_Table.currentName.getCursorKey(), model.currentName);
    } else {
      values.putNull(ResidenceTenementInfo_Table.currentName.getCursorKey());
    }
    if (model.buildingCount != null) {
      values.put(ResidenceTenementInfo_Table.buildingCount.getCursorKey(), model.buildingCount);
    } else {
      values.putNull(ResidenceTenementInfo_Table.buildingCount.getCursorKey());
    }
    if (model.buildingType != null) {
      values.put(ResidenceTenementInfo_Table.buildingType.getCursorKey(), model.buildingType);
    } else {
      values.putNull(ResidenceTenementInfo_Table.buildingType.getCursorKey());
    }
    if (model.cellCase != null) {
      values.put(ResidenceTenementInfo_Table.cellCase.getCursorKey(), model.cellCase);
    } else {
      values.putNull(ResidenceTenementInfo_Table.cellCase.getCursorKey());
    }
    if (model.trafficControl != null) {
      values.put(ResidenceTenementInfo_Table.trafficControl.getCursorKey(), model.trafficControl);
    } else {
      values.putNull(ResidenceTenementInfo_Table.trafficControl.getCursorKey());
    }
    if (model.parkingSpace != null) {
      values.put(ResidenceTenementInfo_Table.parkingSpace.getCursorKey(), model.parkingSpace);
    } else {
      values.putNull(ResidenceTenementInfo_Table.parkingSpace.getCursorKey());
    }
    if (model.parkingcountUp != null) {
      values.put(ResidenceTenementInfo_Table.parkingcountUp.getCursorKey(), model.parkingcountUp);
    } else {
      values.putNull(ResidenceTenementInfo_Table.parkingcountUp.getCursorKey());
    }
    if (model.parkingcountDown != null) {
      values.put(ResidenceTenementInfo_Table.parkingcountDown.getCursorKey(), model.parkingcountDown);
    } else {
      values.putNull(ResidenceTenementInfo_Table.parkingcountDown.getCursorKey());
    }
    if (model.selectCount != null) {
      values.put(ResidenceTenementInfo_Table.selectCount.getCursorKey(), model.selectCount);
    } else {
      values.putNull(ResidenceTenementInfo_Table.selectCount.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ResidenceTenementInfo model) {
    values.put(ResidenceTenementInfo_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ResidenceTenementInfo model,
      int start) {
    if (model.housesName != null) {
      statement.bindString(start + 1, model.housesName);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.currentName != null) {
      statement.bindString(start + 2, model.currentName);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.buildingCount != null) {
      statement.bindString(start + 3, model.buildingCount);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.buildingType != null) {
      statement.bindString(start + 4, model.buildingType);
    } else {
      statement.bindNull(start + 4);
    }
    if (model.cellCase != null) {
      statement.bindString(start + 5, model.cellCase);
    } else {
      statement.bindNull(start + 5);
    }
    if (model.trafficControl != null) {
      statement.bindString(start + 6, model.trafficControl);
    } else {
      statement.bindNull(start + 6);
    }
    if (model.parkingSpace != null) {
      statement.bindString(start + 7, model.parkingSpace);
    } else {
      statement.bindNull(start + 7);
    }
    if (model.parkingcountUp != null) {
      statement.bindString(start + 8, model.parkingcountUp);
    } else {
      statement.bindNull(start + 8);
    }
    if (model.parkingcountDown != null) {
      statement.bindString(start + 9, model.parkingcountDown);
    } else {
      statement.bindNull(start + 9);
    }
    if (model.selectCount != null) {
      statement.bindString(start + 10, model.selectCount);
    } else {
      statement.bindNull(start + 10);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ResidenceTenementInfo model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ResidenceTenementInfo`(`housesName`,`currentName`,`buildingCount`,`buildingType`,`cellCase`,`trafficControl`,`parkingSpace`,`parkingcountUp`,`parkingcountDown`,`selectCount`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ResidenceTenementInfo`(`id`,`housesName`,`currentName`,`buildingCount`,`buildingType`,`cellCase`,`trafficControl`,`parkingSpace`,`parkingcountUp`,`parkingcountDown`,`selectCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ResidenceTenementInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`housesName` TEXT,`currentName` TEXT,`buildingCount` TEXT,`buildingType` TEXT,`cellCase` TEXT,`trafficControl` TEXT,`parkingSpace` TEXT,`parkingcountUp` TEXT,`parkingcountDown` TEXT,`selectCount` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ResidenceTenementInfo model) {
    int indexid = cursor.getColumnIndex("id");
    if (indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0L;
    }
    int indexhousesName = cursor.getColumnIndex("housesName");
    if (indexhousesName != -1 && !cursor.isNull(indexhousesName)) {
      model.housesName = cursor.getString(indexhousesName);
    } else {
      model.housesName = null;
    }
    int indexcurrentName = cursor.getColumnIndex("currentName");
    if (indexcurrentName != -1 && !cursor.isNull(indexcurrentName)) {
      model.currentName = cursor.getString(indexcurrentName);
    } else {
      model.currentName = null;
    }
    int indexbuildingCount = cursor.getColumnIndex("buildingCount");
    if (indexbuildingCount != -1 && !cursor.isNull(indexbuildingCount)) {
      model.buildingCount = cursor.getString(indexbuildingCount);
    } else {
      model.buildingCount = null;
    }
    int indexbuildingType = cursor.getColumnIndex("buildingType");
    if (indexbuildingType != -1 && !cursor.isNull(indexbuildingType)) {
      model.buildingType = cursor.getString(indexbuildingType);
    } else {
      model.buildingType = null;
    }
    int indexcellCase = cursor.getColumnIndex("cellCase");
    if (indexcellCase != -1 && !cursor.isNull(indexcellCase)) {
      model.cellCase = cursor.getString(indexcellCase);
    } else {
      model.cellCase = null;
    }
    int indextrafficControl = cursor.getColumnIndex("trafficControl");
    if (indextrafficControl != -1 && !cursor.isNull(indextrafficControl)) {
      model.trafficControl = cursor.getString(indextrafficControl);
    } else {
      model.trafficControl = null;
    }
    int indexparkingSpace = cursor.getColumnIndex("parkingSpace");
    if (indexparkingSpace != -1 && !cursor.isNull(indexparkingSpace)) {
      model.parkingSpace = cursor.getString(indexparkingSpace);
    } else {
      model.parkingSpace = null;
    }
    int indexparkingcountUp = cursor.getColumnIndex("parkingcountUp");
    if (indexparkingcountUp != -1 && !cursor.isNull(indexparkingcountUp)) {
      model.parkingcountUp = cursor.getString(indexparkingcountUp);
    } else {
      model.parkingcountUp = null;
    }
    int indexparkingcountDown = cursor.getColumnIndex("parkingcountDown");
    if (indexparkingcountDown != -1 && !cursor.isNull(indexparkingcountDown)) {
      model.parkingcountDown = cursor.getString(indexparkingcountDown);
    } else {
      model.parkingcountDown = null;
    }
    int indexselectCount = cursor.getColumnIndex("selectCount");
    if (indexselectCount != -1 && !cursor.isNull(indexselectCount)) {
      model.selectCount = cursor.getString(indexselectCount);
    } else {
      model.selectCount = null;
    }
  }

  @Override
  public final boolean exists(ResidenceTenementInfo model) {
    return model.id > 0 && new Select(Method.count()).from(ResidenceTenementInfo.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ResidenceTenementInfo model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ResidenceTenementInfo_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final ResidenceTenementInfo newInstance() {
    return new ResidenceTenementInfo();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return ResidenceTenementInfo_Table.getProperty(columnName);
  }
}
