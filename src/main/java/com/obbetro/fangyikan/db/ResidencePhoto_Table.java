/*
 * Gives the four `ResidencePhoto` columns as DBFlow property objects for typed queries, such as
 * the id equality condition the adapter and container build. getProperty turns a column name, bare
 * or in backticks, back into its property and throws on unknown names. getAllColumnProperties
 * returns them in the column order of the compiled insert query: id, taskID, pictureFileAddress,
 * pictureType.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ResidencePhoto_Table {
  /**
   * Hands content-provider name lookups to getProperty, so they follow the same quoting and the
   * same exception on unknown names.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    @SuppressWarnings("ResourceType")
    public IProperty fromName(String propertyName) {
      return ResidencePhoto_Table.getProperty(propertyName);
    }
  };

  public static final LongProperty id = new LongProperty(ResidencePhoto.class, "id");

  public static final Property<String> taskID = new Property<>(ResidencePhoto.class, "taskID");

  public static final Property<String> pictureFileAddress = new Property<>(ResidencePhoto.class, "pictureFileAddress");

  public static final Property<String> pictureType = new Property<>(ResidencePhoto.class, "pictureType");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,taskID,pictureFileAddress,pictureType};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets pictureType and `pictureType` both match the quoted case labels.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`taskID`": {
        return taskID;
      }
      case "`pictureFileAddress`": {
        return pictureFileAddress;
      }
      case "`pictureType`": {
        return pictureType;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
