/*
 * Maps ResidenceTenementLabel rows to and from a ModelContainer, which holds column values under
 * string keys instead of in the model's own fields. The constructor records each column's Java
 * type in columnMap. The bind methods read values back by key to fill ContentValues or a
 * DatabaseStatement. loadFromCursor fills the container from a query row, and toModel copies the
 * container into a real ResidenceTenementLabel. Keys and statement positions follow one fixed
 * order shared with ResidenceTenementLabel_Table: id, longitude, latitude, locationAddress,
 * locationFileAddress.
 */
package com.obbetro.fangyikan.db;

public final class ResidenceTenementLabel_Container extends com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter<ResidenceTenementLabel> {


    public ResidenceTenementLabel_Container(com.raizlabs.android.dbflow.config.DatabaseHolder databaseHolder) {
        // Registers each column's Java type under the same key that the bind and load methods use;
        // id and the two coordinates are primitive types, and the two addresses are String.
        columnMap.put("id", Long.TYPE);
        columnMap.put("longitude", Double.TYPE);
        columnMap.put("latitude", Double.TYPE);
        columnMap.put("locationAddress", String.class);
        columnMap.put("locationFileAddress", String.class);
    }

    @Override
    public final Class<ResidenceTenementLabel> getModelClass() {
        return ResidenceTenementLabel.class;
    }

    @Override
    public final String getTableName() {
        return "`ResidenceTenementLabel`";
    }

    /**
     * Writes every column except id, so an insert leaves the key out; bindToContentValues reuses
     * this method after adding id. A null address is written with putNull, so its key is still
     * present in the ContentValues.
     */
    @Override
    public final void bindToInsertValues(android.content.ContentValues contentValues, com.raizlabs.android.dbflow.structure.container.ModelContainer<ResidenceTenementLabel, ?> model) {

        contentValues.put(ResidenceTenementLabel_Table.longitude.getCursorKey(), model.getDbleValue("longitude"));

        contentValues.put(ResidenceTenementLabel_Table.latitude.getCursorKey(), model.getDbleValue("latitude"));

        java.lang.String modellocationAddress = model.getStringValue("locationAddress");
        // A null string still produces an entry, written as SQL NULL, so the set of keys is the
        // same for every model.
        if (modellocationAddress != null) {
            contentValues.put(ResidenceTenementLabel_Table.locationAddress.getCursorKey(), modellocationAddress);
        } else {
            contentValues.putNull(ResidenceTenementLabel_Table.locationAddress.getCursorKey());
        }

        java.lang.String modellocationFileAddress = model.getStringValue("locationFileAddress");
        if (modellocationFileAddress != null) {
            contentValues.put(ResidenceTenementLabel_Table.locationFileAddress.getCursorKey(), modellocationFileAddress);
        } else {
            contentValues.putNull(ResidenceTenementLabel_Table.locationFileAddress.getCursorKey());
        }
    }

    /**
     * Adds id first and then delegates, so all five columns are bound when the key itself must be
     * written.
     */
    @Override
    public final void bindToContentValues(android.content.ContentValues contentValues, com.raizlabs.android.dbflow.structure.container.ModelContainer<ResidenceTenementLabel, ?> model) {

        contentValues.put(ResidenceTenementLabel_Table.id.getCursorKey(), model.getLngValue("id"));

        bindToInsertValues(contentValues, model);
    }

    /**
     * Binds the four non-id columns at positions offset by startBindArg. With startBindArg 0 they
     * take placeholders 1 to 4; bindToStatement passes 1, so they take 2 to 5 after id at 1.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, com.raizlabs.android.dbflow.structure.container.ModelContainer<ResidenceTenementLabel, ?> model, int startBindArg) {

        statement.bindDouble(1 + startBindArg, model.getDbleValue("longitude"));

        statement.bindDouble(2 + startBindArg, model.getDbleValue("latitude"));

        java.lang.String modellocationAddress = model.getStringValue("locationAddress");
        // A null string is bound as NULL instead of being skipped, so the following position stays
        // aligned with its placeholder.
        if (modellocationAddress != null) {
            statement.bindString(3 + startBindArg, modellocationAddress);
        } else {
            statement.bindNull(3 + startBindArg);
        }

        java.lang.String modellocationFileAddress = model.getStringValue("locationFileAddress");
        if (modellocationFileAddress != null) {
            statement.bindString(4 + startBindArg, modellocationFileAddress);
        } else {
            statement.bindNull(4 + startBindArg);
        }
    }

    /**
     * Binds id at position 1 and shifts the other columns by one, giving the order id, longitude,
     * latitude, locationAddress, locationFileAddress.
     */
    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, com.raizlabs.android.dbflow.structure.container.ModelContainer<ResidenceTenementLabel, ?> model) {

        statement.bindLong(1, model.getLngValue("id"));

        bindToInsertStatement(statement, model, 1);
    }

    /**
     * The id test comes first and short-circuits: with an id of 0 or below, no query runs and the
     * result is false. Otherwise a COUNT restricted by the primary-key clause must find at least
     * one row.
     */
    @Override
    public final boolean exists(com.raizlabs.android.dbflow.structure.container.ModelContainer<ResidenceTenementLabel, ?> model) {
        return model.getLngValue("id") > 0
                && new com.raizlabs.android.dbflow.sql.language.Select(com.raizlabs.android.dbflow.sql.language.Method.count()).from(ResidenceTenementLabel.class).where(getPrimaryConditionClause(model)).count() > 0;
    }

    /**
     * Builds a single condition, id equal to the container's id, which exists uses to find the
     * row.
     */
    @Override
    public final com.raizlabs.android.dbflow.sql.language.ConditionGroup getPrimaryConditionClause(com.raizlabs.android.dbflow.structure.container.ModelContainer<ResidenceTenementLabel, ?> model) {
        com.raizlabs.android.dbflow.sql.language.ConditionGroup clause = com.raizlabs.android.dbflow.sql.language.ConditionGroup.clause();

        clause.and(ResidenceTenementLabel_Table.id.eq(model.getLngValue("id")));
        return clause;
    }

    /**
     * Copies each keyed value from the container into the fields of a new ResidenceTenementLabel
     * without touching the database.
     */
    @Override
    public final ResidenceTenementLabel toModel(com.raizlabs.android.dbflow.structure.container.ModelContainer<ResidenceTenementLabel, ?> model) {
        final ResidenceTenementLabel _modelValue = new ResidenceTenementLabel();

        _modelValue.id = model.getLngValue("id");

        _modelValue.longitude = model.getDbleValue("longitude");

        _modelValue.latitude = model.getDbleValue("latitude");

        _modelValue.locationAddress = model.getStringValue("locationAddress");

        _modelValue.locationFileAddress = model.getStringValue("locationFileAddress");
        return _modelValue;
    }

    @Override
    public final void loadFromCursor(android.database.Cursor cursor, com.raizlabs.android.dbflow.structure.container.ModelContainer<ResidenceTenementLabel, ?> model) {

        // getColumnIndex returns -1 when the cursor lacks the column; that case and a SQL NULL
        // both fall back to putDefault, so every key is set after loading.
        final int idcolumnIndex = cursor.getColumnIndex("id");
        if (idcolumnIndex != -1 && !cursor.isNull(idcolumnIndex)) {
            model.put("id", cursor.getLong(idcolumnIndex));
        } else {
            model.putDefault("id");
        }

        final int longitudecolumnIndex = cursor.getColumnIndex("longitude");
        if (longitudecolumnIndex != -1 && !cursor.isNull(longitudecolumnIndex)) {
            model.put("longitude", cursor.getDouble(longitudecolumnIndex));
        } else {
            model.putDefault("longitude");
        }

        final int latitudecolumnIndex = cursor.getColumnIndex("latitude");
        if (latitudecolumnIndex != -1 && !cursor.isNull(latitudecolumnIndex)) {
            model.put("latitude", cursor.getDouble(latitudecolumnIndex));
        } else {
            model.putDefault("latitude");
        }

        final int locationAddresscolumnIndex = cursor.getColumnIndex("locationAddress");
        if (locationAddresscolumnIndex != -1 && !cursor.isNull(locationAddresscolumnIndex)) {
            model.put("locationAddress", cursor.getString(locationAddresscolumnIndex));
        } else {
            model.putDefault("locationAddress");
        }

        final int locationFileAddresscolumnIndex = cursor.getColumnIndex("locationFileAddress");
        if (locationFileAddresscolumnIndex != -1 && !cursor.isNull(locationFileAddresscolumnIndex)) {
            model.put("locationFileAddress", cursor.getString(locationFileAddresscolumnIndex));
        } else {
            model.putDefault("locationFileAddress");
        }
    }

    /**
     * The foreign-key container holds only the label's id, which is the one column needed to
     * reference this row.
     */
    @Override
    public final com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<ResidenceTenementLabel> toForeignKeyContainer(ResidenceTenementLabel label) {
        com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<ResidenceTenementLabel> foreignKeyContainer = new com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<>(ResidenceTenementLabel.class);

        foreignKeyContainer.put(ResidenceTenementLabel_Table.id, label.id);
        return foreignKeyContainer;
    }
}
