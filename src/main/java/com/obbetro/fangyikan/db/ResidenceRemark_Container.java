/*
 * Maps a ResidenceRemark held in a ModelContainer, a store read by column key rather than by
 * object field, to and from the `ResidenceRemark` table. The binders read "id" and "remark" by key
 * and write them into ContentValues or a DatabaseStatement, always with id first, so the full-row
 * binders reuse the insert binders shifted by one. loadFromCursor fills a container from a row,
 * toModel copies a filled container into a plain ResidenceRemark, and conditions and keys come
 * from ResidenceRemark_Table.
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

public final class ResidenceRemark_Container extends ModelContainerAdapter<ResidenceRemark> {

  /**
   * Registers each column key with its Java type in the inherited columnMap; these are the same
   * keys the binders read and loadFromCursor writes.
   */
  public ResidenceRemark_Container(DatabaseHolder databaseHolder) {
    columnMap.put("id", long.class);

    columnMap.put("remark", String.class);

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
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<ResidenceRemark, ?> model) {
    // id is left out of this insert form and bindToContentValues adds it; a null remark becomes an
    // explicit null entry rather than a missing one.
    String _remark = model.getStringValue("remark");
    if (_remark != null) {
      values.put(ResidenceRemark_Table.remark.getCursorKey(), _remark);
    } else {
      values.putNull(ResidenceRemark_Table.remark.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<ResidenceRemark, ?> model) {
    values.put(ResidenceRemark_Table.id.getCursorKey(), model.getLngValue("id"));
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<ResidenceRemark, ?> model, int start) {
    // With start 0 remark binds to parameter 1; bindToStatement passes 1, so remark lands at 2
    // after id.
    String _remark = model.getStringValue("remark");
    if (_remark != null) {
      statement.bindString(start + 1, _remark);
    } else {
      statement.bindNull(start + 1);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<ResidenceRemark, ?> model) {
    statement.bindLong(1, model.getLngValue("id"));
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(ModelContainer<ResidenceRemark, ?> model) {
    // An id of 0 or below returns false with no query; for id 7 it counts rows where id = 7 and
    // reports whether the count is above zero.
    return model.getLngValue("id") > 0
    && new Select(Method.count()).from(ResidenceRemark.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ModelContainer<ResidenceRemark, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ResidenceRemark_Table.id.eq(model.getLngValue("id")));
    return clause;
  }

  @Override
  public final ResidenceRemark toModel(ModelContainer<ResidenceRemark, ?> container) {
    com.obbetro.fangyikan.db.ResidenceRemark model = new com.obbetro.fangyikan.db.ResidenceRemark();
    model.id = container.getLngValue("id");
    model.remark = container.getStringValue("remark");
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<ResidenceRemark, ?> model) {
    // getColumnIndex gives -1 when the cursor lacks the column, so a narrow projection and a SQL
    // NULL both go to putDefault instead of failing.
    int index0 = cursor.getColumnIndex("id");
    if(index0 != -1 && !cursor.isNull(index0)) {
      model.put("id", cursor.getLong(index0));
    } else {
      model.putDefault("id");
    }
    int index1 = cursor.getColumnIndex("remark");
    if(index1 != -1 && !cursor.isNull(index1)) {
      model.put("remark", cursor.getString(index1));
    } else {
      model.putDefault("remark");
    }
  }

  @Override
  public final ForeignKeyContainer<ResidenceRemark> toForeignKeyContainer(
      ResidenceRemark model) {
    // Holds only the primary key, which is all a foreign-key reference to this row carries.
    ForeignKeyContainer container = new ForeignKeyContainer(ResidenceRemark.class);
    container.put(ResidenceRemark_Table.id, model.id);
    return container;
  }
}
