/*
 * Describes each column of the `ResidenceHousesOnSurvey` table as a DBFlow property object, so
 * queries and conditions can name columns with type checks. The table has the long id, four text
 * columns (houseName, houseArea, houseAddress, taskID) and eight long columns ending in _id.
 * getProperty turns a column name back into its property, accepting the name bare or in backticks.
 * PROPERTY_CONVERTER sends content-provider name lookups through that same method.
 * getAllColumnProperties lists every column in declaration order.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ResidenceHousesOnSurvey_Table {
  /**
   * Adds no logic of its own: a name that getProperty does not know throws here too, so a content
   * provider request naming a wrong column fails instead of being ignored.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    @SuppressWarnings("ResourceType")
    public IProperty fromName(String propertyName) {
      return ResidenceHousesOnSurvey_Table.getProperty(propertyName);
    }
  };

  /**
   * Numeric id column; as a LongProperty, conditions such as eq bind long values instead of
   * strings.
   */
  public static final LongProperty id = new LongProperty(ResidenceHousesOnSurvey.class, "id");

  public static final Property<String> houseName = new Property<>(ResidenceHousesOnSurvey.class, "houseName");

  public static final Property<String> houseArea = new Property<>(ResidenceHousesOnSurvey.class, "houseArea");

  public static final Property<String> houseAddress = new Property<>(ResidenceHousesOnSurvey.class, "houseAddress");

  public static final Property<String> taskID = new Property<>(ResidenceHousesOnSurvey.class, "taskID");

  /**
   * This and the seven _id columns after it are LongProperty too, so a comparison against any of
   * them binds a number, e.g. residenceRemark_id.eq(5L).
   */
  public static final LongProperty residenceTenementInfo_id = new LongProperty(ResidenceHousesOnSurvey.class, "residenceTenementInfo_id");

  public static final LongProperty residenceBuildingState_id = new LongProperty(ResidenceHousesOnSurvey.class, "residenceBuildingState_id");

  public static final LongProperty residenceHousePropertyState_id = new LongProperty(ResidenceHousesOnSurvey.class, "residenceHousePropertyState_id");

  public static final LongProperty residenceSpecialMating_id = new LongProperty(ResidenceHousesOnSurvey.class, "residenceSpecialMating_id");

  public static final LongProperty residenceRemark_id = new LongProperty(ResidenceHousesOnSurvey.class, "residenceRemark_id");

  public static final LongProperty residenceSignin_id = new LongProperty(ResidenceHousesOnSurvey.class, "residenceSignin_id");

  public static final LongProperty residenceSignature_id = new LongProperty(ResidenceHousesOnSurvey.class, "residenceSignature_id");

  public static final LongProperty residenceTenementLabel_id = new LongProperty(ResidenceHousesOnSurvey.class, "residenceTenementLabel_id");

  /**
   * Builds a new array on every call, so a caller that changes it does not affect others; the
   * order is the field order above, id first.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,houseName,houseArea,houseAddress,taskID,residenceTenementInfo_id,residenceBuildingState_id,residenceHousePropertyState_id,residenceSpecialMating_id,residenceRemark_id,residenceSignin_id,residenceSignature_id,residenceTenementLabel_id};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks and leaves a quoted one as it is, e.g.
    // houseArea and `houseArea` both become `houseArea`, which is why every case label is written
    // quoted.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // String switch matching is exact and case-sensitive, so "HouseArea" does not match
    // `houseArea` and falls to default.
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`houseName`": {
        return houseName;
      }
      case "`houseArea`": {
        return houseArea;
      }
      case "`houseAddress`": {
        return houseAddress;
      }
      case "`taskID`": {
        return taskID;
      }
      case "`residenceTenementInfo_id`": {
        return residenceTenementInfo_id;
      }
      case "`residenceBuildingState_id`": {
        return residenceBuildingState_id;
      }
      case "`residenceHousePropertyState_id`": {
        return residenceHousePropertyState_id;
      }
      case "`residenceSpecialMating_id`": {
        return residenceSpecialMating_id;
      }
      case "`residenceRemark_id`": {
        return residenceRemark_id;
      }
      case "`residenceSignin_id`": {
        return residenceSignin_id;
      }
      case "`residenceSignature_id`": {
        return residenceSignature_id;
      }
      case "`residenceTenementLabel_id`": {
        return residenceTenementLabel_id;
      }
      // Unknown names fail loudly instead of returning null, so a column name from another table
      // cannot pass silently.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
