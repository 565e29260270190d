/*
 * Moves TaskRemindData between its public fields and the TaskRemindData table.
 * getInsertStatementQuery pairs with bindToInsertStatement at start 0 and leaves id out.
 * getCompiledStatementQuery pairs with bindToStatement, which writes id at position 1.
 * loadFromCursor fills a model from a query row, and exists and getPrimaryConditionClause find
 * rows by id. The column order from taskID to remindMatterTenenmentType is the same in both query
 * strings, both bind methods and the creation query.
 */
package com.obbetro.fangyikan.db;

public final class TaskRemindData_Adapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<TaskRemindData> {


    public TaskRemindData_Adapter(com.raizlabs.android.dbflow.config.DatabaseHolder databaseHolder) {
    }

    @Override
    public final Class<TaskRemindData> getModelClass() {
        return TaskRemindData.class;
    }

    @Override
    public final String getTableName() {
        return "`TaskRemindData`";
    }

    /**
     * Stores the key given for an inserted row in model.id; longValue narrows whatever Number type
     * is passed.
     */
    @Override
    public final void updateAutoIncrement(TaskRemindData model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(TaskRemindData model) {
        return model.id;
    }

    /**
     * Names the column whose value updateAutoIncrement and getAutoIncrementingId carry.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Delegates to TaskRemindData_Table so the adapter and the table class share one column list.
     */
    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.IProperty[] getAllColumnProperties() {
        return TaskRemindData_Table.getAllColumnProperties();
    }

    /**
     * Writes every column except id, so an insert leaves the key to the database. Null strings are
     * written with putNull, and the two booleans as 1 or 0 to match their INTEGER columns in
     * getCreationQuery.
     */
    @Override
    public final void bindToInsertValues(android.content.ContentValues contentValues, TaskRemindData model) {

        if (model.taskID != null) {
            contentValues.put(TaskRemindData_Table.taskID.getCursorKey(), model.taskID);
        } else {
            contentValues.putNull(TaskRemindData_Table.taskID.getCursorKey());
        }

        contentValues.put(TaskRemindData_Table.remindTime.getCursorKey(), model.remindTime);

        if (model.remindMatterArea != null) {
            contentValues.put(TaskRemindData_Table.remindMatterArea.getCursorKey(), model.remindMatterArea);
        } else {
            contentValues.putNull(TaskRemindData_Table.remindMatterArea.getCursorKey());
        }

        if (model.remindMatterTenenmentName != null) {
            contentValues.put(TaskRemindData_Table.remindMatterTenenmentName.getCursorKey(), model.remindMatterTenenmentName);
        } else {
            contentValues.putNull(TaskRemindData_Table.remindMatterTenenmentName.getCursorKey());
        }

        if (model.saveRemindTime != null) {
            contentValues.put(TaskRemindData_Table.saveRemindTime.getCursorKey(), model.saveRemindTime);
        } else {
            contentValues.putNull(TaskRemindData_Table.saveRemindTime.getCursorKey());
        }

        // true becomes 1 and false becomes 0; loadFromCursor reads only 1 back as true.
        contentValues.put(TaskRemindData_Table.is_remind.getCursorKey(), model.is_remind ? 1 : 0);

        if (model.remindMatterHouseName != null) {
            contentValues.put(TaskRemindData_Table.remindMatterHouseName.getCursorKey(), model.remindMatterHouseName);
        } else {
            contentValues.putNull(TaskRemindData_Table.remindMatterHouseName.getCursorKey());
        }

        if (model.remindMatterCurrentName != null) {
            contentValues.put(TaskRemindData_Table.remindMatterCurrentName.getCursorKey(), model.remindMatterCurrentName);
        } else {
            contentValues.putNull(TaskRemindData_Table.remindMatterCurrentName.getCursorKey());
        }

        contentValues.put(TaskRemindData_Table.isStartSurvey.getCursorKey(), model.isStartSurvey ? 1 : 0);

        if (model.remindMatterTenenmentType != null) {
            contentValues.put(TaskRemindData_Table.remindMatterTenenmentType.getCursorKey(), model.remindMatterTenenmentType);
        } else {
            contentValues.putNull(TaskRemindData_Table.remindMatterTenenmentType.getCursorKey());
        }
    }

    /**
     * Puts id first and then the other ten columns, for writes that must carry the key itself.
     */
    @Override
    public final void bindToContentValues(android.content.ContentValues contentValues, TaskRemindData model) {

        contentValues.put(TaskRemindData_Table.id.getCursorKey(), model.id);

        bindToInsertValues(contentValues, model);
    }

    /**
     * Positions are offset by start. With start 0 the ten values fill the ten placeholders of
     * getInsertStatementQuery; with start 1, from bindToStatement, they move to 2 to 11 after id.
     * The order here must match both query strings, or values land in the wrong columns.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, TaskRemindData model, int start) {

        // A null string is bound as NULL instead of being skipped, so every later position stays
        // aligned.
        if (model.taskID != null) {
            statement.bindString(1 + start, model.taskID);
        } else {
            statement.bindNull(1 + start);
        }

        statement.bindLong(2 + start, model.remindTime);

        if (model.remindMatterArea != null) {
            statement.bindString(3 + start, model.remindMatterArea);
        } else {
            statement.bindNull(3 + start);
        }

        if (model.remindMatterTenenmentName != null) {
            statement.bindString(4 + start, model.remindMatterTenenmentName);
        } else {
            statement.bindNull(4 + start);
        }

        if (model.saveRemindTime != null) {
            statement.bindString(5 + start, model.saveRemindTime);
        } else {
            statement.bindNull(5 + start);
        }

        statement.bindLong(6 + start, model.is_remind ? 1 : 0);

        if (model.remindMatterHouseName != null) {
            statement.bindString(7 + start, model.remindMatterHouseName);
        } else {
            statement.bindNull(7 + start);
        }

        if (model.remindMatterCurrentName != null) {
            statement.bindString(8 + start, model.remindMatterCurrentName);
        } else {
            statement.bindNull(8 + start);
        }

        statement.bindLong(9 + start, model.isStartSurvey ? 1 : 0);

        if (model.remindMatterTenenmentType != null) {
            statement.bindString(10 + start, model.remindMatterTenenmentType);
        } else {
            statement.bindNull(10 + start);
        }
    }

    /**
     * Binds id at position 1, the first of the eleven placeholders in getCompiledStatementQuery.
     */
    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, TaskRemindData model) {

        statement.bindLong(1, model.id);

        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Ten columns and ten placeholders, with id excluded; placeholder n receives the value that
     * bindToInsertStatement binds at n + start when start is 0.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `TaskRemindData`(`taskID`,`remindTime`,`remindMatterArea`,`remindMatterTenenmentName`,`saveRemindTime`,`is_remind`,`remindMatterHouseName`,`remindMatterCurrentName`,`isStartSurvey`,`remindMatterTenenmentType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Same columns as the insert query, with id added first, for eleven placeholders in total.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TaskRemindData`(`id`,`taskID`,`remindTime`,`remindMatterArea`,`remindMatterTenenmentName`,`saveRemindTime`,`is_remind`,`remindMatterHouseName`,`remindMatterCurrentName`,`isStartSurvey`,`remindMatterTenenmentType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS makes running this again on a database that already has the table do nothing.
     * id is declared INTEGER PRIMARY KEY AUTOINCREMENT.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `TaskRemindData`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`taskID` TEXT,`remindTime` INTEGER,`remindMatterArea` TEXT,`remindMatterTenenmentName` TEXT,`saveRemindTime` TEXT,`is_remind` INTEGER,`remindMatterHouseName` TEXT,`remindMatterCurrentName` TEXT,`isStartSurvey` INTEGER,`remindMatterTenenmentType` TEXT);";
    }

    /**
     * Each field falls back to 0, null or false when the cursor lacks its column (index -1) or
     * holds SQL NULL, so a reused model never keeps a value from an earlier row.
     */
    @Override
    public final void loadFromCursor(android.database.Cursor cursor, TaskRemindData model) {

        final int idcolumnIndex = cursor.getColumnIndex("id");
        if (idcolumnIndex != -1 && !cursor.isNull(idcolumnIndex)) {
            model.id = cursor.getLong(idcolumnIndex);
        } else {
            model.id = 0;
        }

        final int taskIDcolumnIndex = cursor.getColumnIndex("taskID");
        if (taskIDcolumnIndex != -1 && !cursor.isNull(taskIDcolumnIndex)) {
            model.taskID = cursor.getString(taskIDcolumnIndex);
        } else {
            model.taskID = null;
        }

        final int remindTimecolumnIndex = cursor.getColumnIndex("remindTime");
        if (remindTimecolumnIndex != -1 && !cursor.isNull(remindTimecolumnIndex)) {
            model.remindTime = cursor.getLong(remindTimecolumnIndex);
        } else {
            model.remindTime = 0;
        }

        final int remindMatterAreacolumnIndex = cursor.getColumnIndex("remindMatterArea");
        if (remindMatterAreacolumnIndex != -1 && !cursor.isNull(remindMatterAreacolumnIndex)) {
            model.remindMatterArea = cursor.getString(remindMatterAreacolumnIndex);
        } else {
            model.remindMatterArea = null;
        }

        final int remindMatterTenenmentNamecolumnIndex = cursor.getColumnIndex("remindMatterTenenmentName");
        if (remindMatterTenenmentNamecolumnIndex != -1 && !cursor.isNull(remindMatterTenenmentNamecolumnIndex)) {
            model.remindMatterTenenmentName = cursor.getString(remindMatterTenenmentNamecolumnIndex);
        } else {
            model.remindMatterTenenmentName = null;
        }

        final int saveRemindTimecolumnIndex = cursor.getColumnIndex("saveRemindTime");
        if (saveRemindTimecolumnIndex != -1 && !cursor.isNull(saveRemindTimecolumnIndex)) {
            model.saveRemindTime = cursor.getString(saveRemindTimecolumnIndex);
        } else {
            model.saveRemindTime = null;
        }

        final int is_remindcolumnIndex = cursor.getColumnIndex("is_remind");
        if (is_remindcolumnIndex != -1 && !cursor.isNull(is_remindcolumnIndex)) {
            // Only exactly 1 reads as true: a stored 0, 2 or -1 all give false.
            model.is_remind = cursor.getInt(is_remindcolumnIndex) == 1;
        } else {
            model.is_remind = false;
        }

        final int remindMatterHouseNamecolumnIndex = cursor.getColumnIndex("remindMatterHouseName");
        if (remindMatterHouseNamecolumnIndex != -1 && !cursor.isNull(remindMatterHouseNamecolumnIndex)) {
            model.remindMatterHouseName = cursor.getString(remindMatterHouseNamecolumnIndex);
        } else {
            model.remindMatterHouseName = null;
        }

        final int remindMatterCurrentNamecolumnIndex = cursor.getColumnIndex("remindMatterCurrentName");
        if (remindMatterCurrentNamecolumnIndex != -1 && !cursor.isNull(remindMatterCurrentNamecolumnIndex)) {
            model.remindMatterCurrentName = cursor.getString(remindMatterCurrentNamecolumnIndex);
        } else {
            model.remindMatterCurrentName = null;
        }

        final int isStartSurveycolumnIndex = cursor.getColumnIndex("isStartSurvey");
        if (isStartSurveycolumnIndex != -1 && !cursor.isNull(isStartSurveycolumnIndex)) {
            model.isStartSurvey = cursor.getInt(isStartSurveycolumnIndex) == 1;
        } else {
            model.isStartSurvey = false;
        }

        final int remindMatterTenenmentTypecolumnIndex = cursor.getColumnIndex("remindMatterTenenmentType");
        if (remindMatterTenenmentTypecolumnIndex != -1 && !cursor.isNull(remindMatterTenenmentTypecolumnIndex)) {
            model.remindMatterTenenmentType = cursor.getString(remindMatterTenenmentTypecolumnIndex);
        } else {
            model.remindMatterTenenmentType = null;
        }
    }

    /**
     * The id test short-circuits: an id of 0 or below returns false without a query. Otherwise a
     * COUNT filtered by the id clause must exceed 0.
     */
    @Override
    public final boolean exists(TaskRemindData model) {
        return model.id > 0
                && new com.raizlabs.android.dbflow.sql.language.Select(com.raizlabs.android.dbflow.sql.language.Method.count()).from(TaskRemindData.class).where(getPrimaryConditionClause(model)).count() > 0;
    }

    /**
     * A single condition, id equal to model.id, is the whole primary key.
     */
    @Override
    public final com.raizlabs.android.dbflow.sql.language.ConditionGroup getPrimaryConditionClause(TaskRemindData model) {
        com.raizlabs.android.dbflow.sql.language.ConditionGroup clause = com.raizlabs.android.dbflow.sql.language.ConditionGroup.clause();

        clause.and(TaskRemindData_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final TaskRemindData newInstance() {
        return new TaskRemindData();
    }

    /**
     * Delegates to TaskRemindData_Table.getProperty, so names are resolved, and unknown ones
     * rejected, the same way as there.
     */
    @Override
    public final com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String name) {
        return TaskRemindData_Table.getProperty(name);
    }
}
