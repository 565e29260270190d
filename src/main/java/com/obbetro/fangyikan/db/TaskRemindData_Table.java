/*
 * Holds the column properties of the TaskRemindData table, which TaskRemindData_Container and
 * queries use for column keys, conditions such as id.eq, and SQL names. getProperty turns a column
 * name back into its property, and PROPERTY_CONVERTER exposes that lookup to DBFlow's
 * content-provider layer. id and remindTime are LongProperty, while the other nine columns are
 * plain Property objects typed String or Boolean.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class TaskRemindData_Table {
  /**
   * Delegates to getProperty, so an unknown name throws the same IllegalArgumentException.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
      @Override
      public IProperty fromName(String property) {
          return getProperty(property);
      }
  };

  public static final LongProperty id = new LongProperty(TaskRemindData.class, "id");

  public static final Property<String> taskID = new Property<String>(TaskRemindData.class, "taskID");

  public static final LongProperty remindTime = new LongProperty(TaskRemindData.class, "remindTime");

  public static final Property<String> remindMatterArea = new Property<String>(TaskRemindData.class, "remindMatterArea");

  public static final Property<String> remindMatterTenenmentName = new Property<String>(TaskRemindData.class, "remindMatterTenenmentName");

  public static final Property<String> saveRemindTime = new Property<String>(TaskRemindData.class, "saveRemindTime");

  public static final Property<Boolean> is_remind = new Property<Boolean>(TaskRemindData.class, "is_remind");

  public static final Property<String> remindMatterHouseName = new Property<String>(TaskRemindData.class, "remindMatterHouseName");

  public static final Property<String> remindMatterCurrentName = new Property<String>(TaskRemindData.class, "remindMatterCurrentName");

  public static final Property<Boolean> isStartSurvey = new Property<Boolean>(TaskRemindData.class, "isStartSurvey");

  public static final Property<String> remindMatterTenenmentType = new Property<String>(TaskRemindData.class, "remindMatterTenenmentType");

  /**
   * Returns a new array on each call, listing the eleven columns with id first and the rest in the
   * order bindToInsertStatement binds them.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id, taskID, remindTime, remindMatterArea, remindMatterTenenmentName, saveRemindTime, is_remind, remindMatterHouseName, remindMatterCurrentName, isStartSurvey, remindMatterTenenmentType};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded adds backticks unless the name already has them, so both id and `id` reach the
    // same case; matching is case-sensitive.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`": {
        return id;
      }
      case "`taskID`": {
        return taskID;
      }
      case "`remindTime`": {
        return remindTime;
      }
      case "`remindMatterArea`": {
        return remindMatterArea;
      }
      case "`remindMatterTenenmentName`": {
        return remindMatterTenenmentName;
      }
      case "`saveRemindTime`": {
        return saveRemindTime;
      }
      case "`is_remind`": {
        return is_remind;
      }
      case "`remindMatterHouseName`": {
        return remindMatterHouseName;
      }
      case "`remindMatterCurrentName`": {
        return remindMatterCurrentName;
      }
      case "`isStartSurvey`": {
        return isStartSurvey;
      }
      case "`remindMatterTenenmentType`": {
        return remindMatterTenenmentType;
      }
      // Any name outside these eleven columns, such as a column of another table, ends here.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
