/*
 * Holds one Property constant for each column of ResidenceTenementInfo and resolves a column name
 * to its constant. getProperty quotes the incoming name before matching, so callers may pass
 * either a bare or a backtick-quoted name. PROPERTY_CONVERTER offers that same lookup through the
 * content-provider converter interface. getAllColumnProperties lists the eleven constants with id
 * first.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ResidenceTenementInfo_Table{

    /**
     * Delegates to getProperty, so an unknown name throws IllegalArgumentException here as well.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return getProperty(name);
        }
    };


    /**
     * id is a LongProperty, matching the long registered for it in the container's columnMap. The
     * other ten are String properties.
     */
    public static final LongProperty id = new LongProperty(ResidenceTenementInfo.class, "id");

    public static final Property<String> housesName = new Property<String>(ResidenceTenementInfo.class, "housesName");

    public static final Property<String> currentName = new Property<String>(ResidenceTenementInfo.class, "currentName");

    public static final Property<String> buildingCount = new Property<String>(ResidenceTenementInfo.class, "buildingCount");

    public static final Property<String> buildingType = new Property<String>(ResidenceTenementInfo.class, "buildingType");

    public static final Property<String> cellCase = new Property<String>(ResidenceTenementInfo.class, "cellCase");

    public static final Property<String> trafficControl = new Property<String>(ResidenceTenementInfo.class, "trafficControl");

    public static final Property<String> parkingSpace = new Property<String>(ResidenceTenementInfo.class, "parkingSpace");

    public static final Property<String> parkingcountUp = new Property<String>(ResidenceTenementInfo.class, "parkingcountUp");

    public static final Property<String> parkingcountDown = new Property<String>(ResidenceTenementInfo.class, "parkingcountDown");

    public static final Property<String> selectCount = new Property<String>(ResidenceTenementInfo.class, "selectCount");




    /**
     * Returns a new array on each call, ordered id, housesName through selectCount. This is the
     * same order in which the container binds the columns.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id,housesName,currentName,buildingCount,buildingType,cellCase,trafficControl,parkingSpace,parkingcountUp,parkingcountDown,selectCount};
    }

    /**
     * quoteIfNeeded wraps an unquoted name in backticks, so "cellCase" and "`cellCase`" both match
     * the case "`cellCase`". A String switch compares with equals, so matching is case-sensitive:
     * "cellcase" falls to default and throws IllegalArgumentException.
     */
    public final static BaseProperty getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`housesName`": {
                return housesName;
            }
            case "`currentName`": {
                return currentName;
            }
            case "`buildingCount`": {
                return buildingCount;
            }
            case "`buildingType`": {
                return buildingType;
            }
            case "`cellCase`": {
                return cellCase;
            }
            case "`trafficControl`": {
                return trafficControl;
            }
            case "`parkingSpace`": {
                return parkingSpace;
            }
            case "`parkingcountUp`": {
                return parkingcountUp;
            }
            case "`parkingcountDown`": {
                return parkingcountDown;
            }
            case "`selectCount`": {
                return selectCount;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
