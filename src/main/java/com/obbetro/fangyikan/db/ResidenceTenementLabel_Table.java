/*
 * Exposes the ResidenceTenementLabel columns as typed DBFlow properties for building queries, and
 * maps a column name back to its property. getProperty, PROPERTY_CONVERTER and
 * getAllColumnProperties all draw on the same five static fields.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ResidenceTenementLabel_Table {

    public final static LongProperty id = new LongProperty(ResidenceTenementLabel.class, "id");

    public final static DoubleProperty longitude = new DoubleProperty(ResidenceTenementLabel.class, "longitude");

    public final static DoubleProperty latitude = new DoubleProperty(ResidenceTenementLabel.class, "latitude");

    public final static Property<String> locationAddress = new Property<>(ResidenceTenementLabel.class, "locationAddress");

    public final static Property<String> locationFileAddress = new Property<>(ResidenceTenementLabel.class, "locationFileAddress");

    /**
     * Lets a content provider turn a property name into a property by delegating to getProperty,
     * so the same unknown names throw here.
     */
    public final static BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String propertyName) {
            return ResidenceTenementLabel_Table.getProperty(propertyName);
        }
    };

    /**
     * Returns a new array on each call, in the order id, longitude, latitude, locationAddress,
     * locationFileAddress.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, longitude, latitude, locationAddress, locationFileAddress};
    }

    public static BaseProperty getProperty(String columnName) {
        // Quoting first means both "id" and "`id`" become "`id`" and match the same case. Any
        // other name reaches default and throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`longitude`": {
                return longitude;
            }
            case "`latitude`": {
                return latitude;
            }
            case "`locationAddress`": {
                return locationAddress;
            }
            case "`locationFileAddress`": {
                return locationFileAddress;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
