package com.obbetro.fangyikan.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

/**
 * Lines the twelve non-id columns up in the same order in every place they appear: the insert SQL,
 * the ContentValues binder, the statement binder and the table definition. Reordering a field in
 * one place without the others would write values into the wrong columns.
 */
public final class ResidenceHousesOnSurvey_Adapter extends ModelAdapter<ResidenceHousesOnSurvey> {
  /**
   * The holder argument is not used.
   */
  public ResidenceHousesOnSurvey_Adapter(DatabaseHolder databaseHolder) {
  }

  @Override
  public final Class<ResidenceHousesOnSurvey> getModelClass() {
    return ResidenceHousesOnSurvey.class;
  }

  @Override
  public final String getTableName() {
    return "`ResidenceHousesOnSurvey`";
  }

  /**
   * Called with the database-generated key after an insert, so the in-memory object carries its
   * new id.
   */
  @Override
  public final void updateAutoIncrement(ResidenceHousesOnSurvey model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ResidenceHousesOnSurvey model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ResidenceHousesOnSurvey_Table.getAllColumnProperties();
  }

  /**
   * Leaves id out so the database can assign it. A null string field or a null link is written as
   * SQL NULL. A non-null link stores whatever id the linked object holds at that moment, so that
   * object needs its id set first if the column is to point at a real row.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ResidenceHousesOnSurvey model) {
    if (model.houseName != null) {
      values.put(ResidenceHousesOnSurvey_Table.houseName.getCursorKey(), model.houseName);
    } else {
      values.putNull(ResidenceHousesOnSurvey_Table.houseName.getCursorKey());
    }
    if (model.houseArea != null) {
      values.put(ResidenceHousesOnSurvey_Table.houseArea.getCursorKey(), model.houseArea);
    } else {
      values.putNull(ResidenceHousesOnSurvey_Table.houseArea.getCursorKey());
    }
    if (model.houseAddress != null) {
      values.put(ResidenceHousesOnSurvey_Table.houseAddress.getCursorKey(), model.houseAddress);
    } else {
      values.putNull(ResidenceHousesOnSurvey_Table.houseAddress.getCursorKey());
    }
    if (model.taskID != null) {
      values.put(ResidenceHousesOnSurvey_Table.taskID.getCursorKey(), model.taskID);
    } else {
      values.putNull(ResidenceHousesOnSurvey_Table.taskID.getCursorKey());
    }
    if (model.residenceTenementInfo != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceTenementInfo_id.getCursorKey(), model.residenceTenementInfo.id);
    } else {
      // The null branches use the literal column key, not the property's cursor key. It must stay
      // spelled exactly like the column in getCreationQuery.
      values.putNull("`residenceTenementInfo_id`");
    }
    if (model.residenceBuildingState != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceBuildingState_id.getCursorKey(), model.residenceBuildingState.id);
    } else {
      values.putNull("`residenceBuildingState_id`");
    }
    if (model.residenceHousePropertyState != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceHousePropertyState_id.getCursorKey(), model.residenceHousePropertyState.id);
    } else {
      values.putNull("`residenceHousePropertyState_id`");
    }
    if (model.residenceSpecialMating != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceSpecialMating_id.getCursorKey(), model.residenceSpecialMating.id);
    } else {
      values.putNull("`residenceSpecialMating_id`");
    }
    if (model.residenceRemark != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceRemark_id.getCursorKey(), model.residenceRemark.id);
    } else {
      values.putNull("`residenceRemark_id`");
    }
    if (model.residenceSignin != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceSignin_id.getCursorKey(), model.residenceSignin.id);
    } else {
      values.putNull("`residenceSignin_id`");
    }
    if (model.residenceSignature != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceSignature_id.getCursorKey(), model.residenceSignature.id);
    } else {
      values.putNull("`residenceSignature_id`");
    }
    if (model.residenceTenementLabel != null) {
      values.put(ResidenceHousesOnSurvey_Table.residenceTenementLabel_id.getCursorKey(), model.residenceTenementLabel.id);
    } else {
      values.putNull("`residenceTenementLabel_id`");
    }
  }

  /**
   * Adds id ahead of the other columns, for writes that must target an existing row, such as an
   * update by primary key.
   */
  @Override
  public final void bindToContentValues(ContentValues values, ResidenceHousesOnSurvey model) {
    values.put(ResidenceHousesOnSurvey_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Binds with 1-based SQLite indices offset by start. With start 0, houseName goes to index 1 and
   * residenceTenementLabel to 12, matching the twelve placeholders in getInsertStatementQuery. A
   * null field binds NULL at its slot so later indices do not shift.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ResidenceHousesOnSurvey model, int start) {
    if (model.houseName != null) {
      statement.bindString(start + 1, model.houseName);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.houseArea != null) {
      statement.bindString(start + 2, model.houseArea);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.houseAddress != null) {
      statement.bindString(start + 3, model.houseAddress);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.taskID != null) {
      statement.bindString(start + 4, model.taskID);
    } else {
      statement.bindNull(start + 4);
    }
    if (model.residenceTenementInfo != null) {
      statement.bindLong(start + 5, model.residenceTenementInfo.id);
    } else {
      statement.bindNull(start + 5);
    }
    if (model.residenceBuildingState != null) {
      statement.bindLong(start + 6, model.residenceBuildingState.id);
    } else {
      statement.bindNull(start + 6);
    }
    if (model.residenceHousePropertyState != null) {
      statement.bindLong(start + 7, model.residenceHousePropertyState.id);
    } else {
      statement.bindNull(start + 7);
    }
    if (model.residenceSpecialMating != null) {
      statement.bindLong(start + 8, model.residenceSpecialMating.id);
    } else {
      statement.bindNull(start + 8);
    }
    if (model.residenceRemark != null) {
      statement.bindLong(start + 9, model.residenceRemark.id);
    } else {
      statement.bindNull(start + 9);
    }
    if (model.residenceSignin != null) {
      statement.bindLong(start + 10, model.residenceSignin.id);
    } else {
      statement.bindNull(start + 10);
    }
    if (model.residenceSignature != null) {
      statement.bindLong(start + 11, model.residenceSignature.id);
    } else {
      statement.bindNull(start + 11);
    }
    if (model.residenceTenementLabel != null) {
      statement.bindLong(start + 12, model.residenceTenementLabel.id);
    } else {
      statement.bindNull(start + 12);
    }
  }

  /**
   * Puts id at index 1 and passes start 1, so houseName lands at 2 and residenceTenementLabel at
   * 13. This matches the thirteen columns of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, ResidenceHousesOnSurvey model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has twelve columns and twelve placeholders, and omits id so AUTOINCREMENT supplies it. It is
    // paired with bindToInsertStatement at start 0.
    return "INSERT INTO `ResidenceHousesOnSurvey`(`houseName`,`houseArea`,`houseAddress`,`taskID`,`residenceTenementInfo_id`,`residenceBuildingState_id`,`residenceHousePropertyState_id`,`residenceSpecialMating_id`,`residenceRemark_id`,`residenceSignin_id`,`residenceSignature_id`,`residenceTenementLabel_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has thirteen columns with id first, and is paired with bindToStatement.
    return "INSERT INTO `ResidenceHousesOnSurvey`(`id`,`houseName`,`houseArea`,`houseAddress`,`taskID`,`residenceTenementInfo_id`,`residenceBuildingState_id`,`residenceHousePropertyState_id`,`residenceSpecialMating_id`,`residenceRemark_id`,`residenceSignin_id`,`residenceSignature_id`,`residenceTenementLabel_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Referenced table names come from FlowManager at run time instead of being written here. Each
    // of the eight link columns references the `id` of its table, with NO ACTION on update and
    // delete. The link columns are nullable INTEGERs.
    return "CREATE TABLE IF NOT EXISTS `ResidenceHousesOnSurvey`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`houseName` TEXT,`houseArea` TEXT,`houseAddress` TEXT,`taskID` TEXT,`residenceTenementInfo_id` INTEGER,`residenceBuildingState_id` INTEGER,`residenceHousePropertyState_id` INTEGER,`residenceSpecialMating_id` INTEGER,`residenceRemark_id` INTEGER,`residenceSignin_id` INTEGER,`residenceSignature_id` INTEGER,`residenceTenementLabel_id` INTEGER, FOREIGN KEY(`residenceTenementInfo_id`) REFERENCES "
        + FlowManager.getTableName(ResidenceTenementInfo.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`residenceBuildingState_id`) REFERENCES "
        + FlowManager.getTableName(ResidenceBuildingState.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`residenceHousePropertyState_id`) REFERENCES "
        + FlowManager.getTableName(ResidenceHousePropertyState.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`residenceSpecialMating_id`) REFERENCES "
        + FlowManager.getTableName(ResidenceSpecialMating.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`residenceRemark_id`) REFERENCES "
        + FlowManager.getTableName(ResidenceRemark.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`residenceSignin_id`) REFERENCES "
        + FlowManager.getTableName(ResidenceSignin.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`residenceSignature_id`) REFERENCES "
        + FlowManager.getTableName(ResidenceSignature.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`residenceTenementLabel_id`) REFERENCES "
        + FlowManager.getTableName(ResidenceTenementLabel.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * If a column is absent (index -1) or NULL, id falls back to 0 and the text fields to null.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, ResidenceHousesOnSurvey model) {
    int indexid = cursor.getColumnIndex("id");
    if (indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0;
    }

    int indexhouseName = cursor.getColumnIndex("houseName");
    if (indexhouseName != -1 && !cursor.isNull(indexhouseName)) {
      model.houseName = cursor.getString(indexhouseName);
    } else {
      model.houseName = null;
    }

    int indexhouseArea = cursor.getColumnIndex("houseArea");
    if (indexhouseArea != -1 && !cursor.isNull(indexhouseArea)) {
      model.houseArea = cursor.getString(indexhouseArea);
    } else {
      model.houseArea = null;
    }

    int indexhouseAddress = cursor.getColumnIndex("houseAddress");
    if (indexhouseAddress != -1 && !cursor.isNull(indexhouseAddress)) {
      model.houseAddress = cursor.getString(indexhouseAddress);
    } else {
      model.houseAddress = null;
    }

    int indextaskID = cursor.getColumnIndex("taskID");
    if (indextaskID != -1 && !cursor.isNull(indextaskID)) {
      model.taskID = cursor.getString(indextaskID);
    } else {
      model.taskID = null;
    }

    // A link is loaded only when its column is present and not NULL. Then it costs one extra
    // select on the related table, so one row can trigger up to eight queries. When the column is
    // absent or NULL, the field is not touched and keeps any value the model already had. When no
    // related row matches, querySingle gives null.
    int indexresidenceTenementInfo_id = cursor.getColumnIndex("residenceTenementInfo_id");
    if (indexresidenceTenementInfo_id != -1 && !cursor.isNull(indexresidenceTenementInfo_id)) {
      model.residenceTenementInfo = new Select().from(ResidenceTenementInfo.class).where()
          .and(ResidenceTenementInfo_Table.id.eq(cursor.getLong(indexresidenceTenementInfo_id)))
          .querySingle();
    }

    int indexresidenceBuildingState_id = cursor.getColumnIndex("residenceBuildingState_id");
    if (indexresidenceBuildingState_id != -1 && !cursor.isNull(indexresidenceBuildingState_id)) {
      model.residenceBuildingState = new Select().from(ResidenceBuildingState.class).where()
          .and(ResidenceBuildingState_Table.id.eq(cursor.getLong(indexresidenceBuildingState_id)))
          .querySingle();
    }

    int indexresidenceHousePropertyState_id = cursor.getColumnIndex("residenceHousePropertyState_id");
    if (indexresidenceHousePropertyState_id != -1 && !cursor.isNull(indexresidenceHousePropertyState_id)) {
      model.residenceHousePropertyState = new Select().from(ResidenceHousePropertyState.class).where()
          .and(ResidenceHousePropertyState_Table.id.eq(cursor.getLong(indexresidenceHousePropertyState_id)))
          .querySingle();
    }

    int indexresidenceSpecialMating_id = cursor.getColumnIndex("residenceSpecialMating_id");
    if (indexresidenceSpecialMating_id != -1 && !cursor.isNull(indexresidenceSpecialMating_id)) {
      model.residenceSpecialMating = new Select().from(ResidenceSpecialMating.class).where()
          .and(ResidenceSpecialMating_Table.id.eq(cursor.getLong(indexresidenceSpecialMating_id)))
          .querySingle();
    }

    int indexresidenceRemark_id = cursor.getColumnIndex("residenceRemark_id");
    if (indexresidenceRemark_id != -1 && !cursor.isNull(indexresidenceRemark_id)) {
      model.residenceRemark = new Select().from(ResidenceRemark.class).where()
          .and(ResidenceRemark_Table.id.eq(cursor.getLong(indexresidenceRemark_id)))
          .querySingle();
    }

    int indexresidenceSignin_id = cursor.getColumnIndex("residenceSignin_id");
    if (indexresidenceSignin_id != -1 && !cursor.isNull(indexresidenceSignin_id)) {
      model.residenceSignin = new Select().from(ResidenceSignin.class).where()
          .and(ResidenceSignin_Table.id.eq(cursor.getLong(indexresidenceSignin_id)))
          .querySingle();
    }

    int indexresidenceSignature_id = cursor.getColumnIndex("residenceSignature_id");
    if (indexresidenceSignature_id != -1 && !cursor.isNull(indexresidenceSignature_id)) {
      model.residenceSignature = new Select().from(ResidenceSignature.class).where()
          .and(ResidenceSignature_Table.id.eq(cursor.getLong(indexresidenceSignature_id)))
          .querySingle();
    }

    int indexresidenceTenementLabel_id = cursor.getColumnIndex("residenceTenementLabel_id");
    if (indexresidenceTenementLabel_id != -1 && !cursor.isNull(indexresidenceTenementLabel_id)) {
      model.residenceTenementLabel = new Select().from(ResidenceTenementLabel.class).where()
          .and(ResidenceTenementLabel_Table.id.eq(cursor.getLong(indexresidenceTenementLabel_id)))
          .querySingle();
    }
  }

  @Override
  public final boolean exists(ResidenceHousesOnSurvey model) {
    // Returns false without a query when id is 0 or negative. Otherwise it counts the rows
    // matching the primary clause, so a positive id with no stored row also gives false.
    return model.id > 0 && new Select(Method.count()).from(ResidenceHousesOnSurvey.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ResidenceHousesOnSurvey model) {
    // The primary key is id alone, so both updates and deletes match on model.id = ?.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ResidenceHousesOnSurvey_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final ResidenceHousesOnSurvey newInstance() {
    // Gives a blank model whose id is 0 until a cursor load or an insert sets it.
    return new ResidenceHousesOnSurvey();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Delegates to the table class, which throws IllegalArgumentException for names that are not
    // columns of this table.
    return ResidenceHousesOnSurvey_Table.getProperty(columnName);
  }
}
