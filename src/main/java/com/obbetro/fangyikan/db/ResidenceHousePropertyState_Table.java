/*
 * Holds typed column handles for the ResidenceHousePropertyState table, which query builders use
 * to name its columns, and a lookup from a column name string to its handle. Both the
 * PROPERTY_CONVERTER and outside callers resolve names through getProperty, so a new column must
 * be added both as a field and as a switch case.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * 房屋物业状态信息表
 */
public final class ResidenceHousePropertyState_Table {
  /**
   * Lets a DBFlow content provider turn a column name into a property. It only forwards to
   * getProperty, so an unknown name throws the same exception.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };
  /**
   * Only id is numeric; the other nine columns are text, including selectCount.
   */
  public static final LongProperty id = new LongProperty(ResidenceHousePropertyState.class, "id");

  public static final Property<String> unitStructure = new Property<String>(ResidenceHousePropertyState.class, "unitStructure");

  public static final Property<String> useStatus = new Property<String>(ResidenceHousePropertyState.class, "useStatus");

  public static final Property<String> bedroomMaster = new Property<String>(ResidenceHousePropertyState.class, "bedroomMaster");

  public static final Property<String> supportingFacilities = new Property<String>(ResidenceHousePropertyState.class, "supportingFacilities");

  public static final Property<String> otherSupporting = new Property<String>(ResidenceHousePropertyState.class, "otherSupporting");

  public static final Property<String> dryWetType = new Property<String>(ResidenceHousePropertyState.class, "dryWetType");

  public static final Property<String> apartmentType = new Property<String>(ResidenceHousePropertyState.class, "apartmentType");

  public static final Property<String> otherType = new Property<String>(ResidenceHousePropertyState.class, "otherType");

  public static final Property<String> selectCount = new Property<String>(ResidenceHousePropertyState.class, "selectCount");

  /**
   * Builds a new array on each call, in the same column order as the fields: id first, selectCount
   * last.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,unitStructure,useStatus,bedroomMaster,supportingFacilities,otherSupporting,dryWetType,apartmentType,otherType,selectCount};
  }

  public static BaseProperty getProperty(String columnName) {
    // The name is quoted first because every case below matches the backtick form. For example,
    // "useStatus" becomes "`useStatus`" and returns the useStatus handle, and an already quoted
    // name should reach the same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`unitStructure`": {
        return unitStructure;
      }
      case "`useStatus`": {
        return useStatus;
      }
      case "`bedroomMaster`": {
        return bedroomMaster;
      }
      case "`supportingFacilities`": {
        return supportingFacilities;
      }
      case "`otherSupporting`": {
        return otherSupporting;
      }
      case "`dryWetType`": {
        return dryWetType;
      }
      case "`apartmentType`": {
        return apartmentType;
      }
      case "`otherType`": {
        return otherType;
      }
      case "`selectCount`": {
        return selectCount;
      }
      default: {
        // Reached for any name that is not one of the ten columns of this table, including a
        // column that belongs to a different table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
