/*
 * Reads and writes `ResidenceSignature` rows through a ModelContainer whose values are looked up
 * by column key instead of object fields. The binders pull "id" and "signatureFileAddress" by key
 * and put id at parameter 1 ahead of the address. loadFromCursor fills the container from a row,
 * toModel copies a filled container into a plain ResidenceSignature, and toForeignKeyContainer
 * builds a key-only reference from a plain object.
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

public final class ResidenceSignature_Container extends ModelContainerAdapter<ResidenceSignature> {

  /**
   * The keys and types registered here are the same keys every other method reads and writes, with
   * id as a primitive long.
   */
  public ResidenceSignature_Container(DatabaseHolder databaseHolder) {
    columnMap.put("id", long.class);

    columnMap.put("signatureFileAddress", String.class);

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
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<ResidenceSignature, ?> model) {
    // Leaves id out, since bindToContentValues adds it before calling this; a null address becomes
    // an explicit null entry.
    String _signatureFileAddress = model.getStringValue("signatureFileAddress");
    if (_signatureFileAddress != null) {
      values.put(ResidenceSignature_Table.signatureFileAddress.getCursorKey(), _signatureFileAddress);
    } else {
      values.putNull(ResidenceSignature_Table.signatureFileAddress.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<ResidenceSignature, ?> model) {
    values.put(ResidenceSignature_Table.id.getCursorKey(), model.getLngValue("id"));
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<ResidenceSignature, ?> model, int start) {
    // Offsetting by start lets one binder serve the id-less insert (address at 1) and
    // bindToStatement (address at 2).
    String _signatureFileAddress = model.getStringValue("signatureFileAddress");
    if (_signatureFileAddress != null) {
      statement.bindString(start + 1, _signatureFileAddress);
    } else {
      statement.bindNull(start + 1);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<ResidenceSignature, ?> model) {
    statement.bindLong(1, model.getLngValue("id"));
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(ModelContainer<ResidenceSignature, ?> model) {
    // For an id of 0 or below no query runs and the result is false; for id 12 it counts rows
    // where id = 12.
    return model.getLngValue("id") > 0
    && new Select(Method.count()).from(ResidenceSignature.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<ResidenceSignature, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ResidenceSignature_Table.id.eq(model.getLngValue("id")));
    return clause;
  }

  @Override
  public final ResidenceSignature toModel(ModelContainer<ResidenceSignature, ?> container) {
    com.obbetro.fangyikan.db.ResidenceSignature model = new com.obbetro.fangyikan.db.ResidenceSignature();
    model.id = container.getLngValue("id");
    model.signatureFileAddress = container.getStringValue("signatureFileAddress");
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<ResidenceSignature, ?> model) {
    // A column absent from the cursor (index -1) or holding NULL goes to putDefault for that key
    // instead of raising an error.
    int index0 = cursor.getColumnIndex("id");
    if(index0 != -1 && !cursor.isNull(index0)) {
      model.put("id", cursor.getLong(index0));
    } else {
      model.putDefault("id");
    }
    int index1 = cursor.getColumnIndex("signatureFileAddress");
    if(index1 != -1 && !cursor.isNull(index1)) {
      model.put("signatureFileAddress", cursor.getString(index1));
    } else {
      model.putDefault("signatureFileAddress");
    }
  }

  @Override
  public final ForeignKeyContainer<ResidenceSignature> toForeignKeyContainer(
      ResidenceSignature model) {
    // Only the id is put, which is all a foreign-key reference to a signature carries.
    ForeignKeyContainer container = new ForeignKeyContainer(ResidenceSignature.class);
    container.put(ResidenceSignature_Table.id, model.id);
    return container;
  }
}
