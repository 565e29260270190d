/*
 * Holds the DBFlow column properties of the ResidenceBuildingState table. The adapters and query
 * builders use them as column keys and conditions. getProperty turns a raw or quoted column name
 * into its property, and PROPERTY_CONVERTER exposes that lookup to content-provider code.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ResidenceBuildingState_Table {
    /**
     * Passes names straight to getProperty, so an unknown name throws here too.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return ResidenceBuildingState_Table.getProperty(name);
        }
    };

    public static final LongProperty id = new LongProperty(ResidenceBuildingState.class, "id");

    public static final Property<String> buildingLocation = new Property<String>(ResidenceBuildingState.class, "buildingLocation");

    public static final Property<String> elevatorCount = new Property<String>(ResidenceBuildingState.class, "elevatorCount");

    public static final Property<String> households = new Property<String>(ResidenceBuildingState.class, "households");

    public static final Property<String> giftType = new Property<String>(ResidenceBuildingState.class, "giftType");

    public static final Property<String> selectCount = new Property<String>(ResidenceBuildingState.class, "selectCount");

    /**
     * A new array is built on each call, in the same order as the columns in the creation query.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id,buildingLocation,elevatorCount,households,giftType,selectCount};
    }

    public static BaseProperty getProperty(String columnName) {
        // Names are put in backtick form first, so both "id" and "`id`" match the "`id`" case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": 
                return id;
            case "`buildingLocation`": 
                return buildingLocation;
            case "`elevatorCount`": 
                return elevatorCount;
            case "`households`": 
                return households;
            case "`giftType`": 
                return giftType;
            case "`selectCount`": 
                return selectCount;
            default: 
                // Reached for any name not in this table, such as a column that belongs to another
                // model.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
