/*
 * Declares the typed column properties of the `ResidenceRemark` table and resolves a column name
 * to its property, which the container adapter uses for keys and conditions.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ResidenceRemark_Table {
  /**
   * Lets a content provider turn a column name into a property; it defers to getProperty, so an
   * unknown name throws.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  public static final LongProperty id = new LongProperty(ResidenceRemark.class, "id");

  public static final Property<String> remark = new Property<String>(ResidenceRemark.class, "remark");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,remark};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first means both "remark" and "`remark`" reach the same case; any other name,
    // including another table's column, throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":  {
        return id;
      }
      case "`remark`":  {
        return remark;
      }
      default:  {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
