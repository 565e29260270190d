/*
 * Typed column handles for the ResidenceSignin table, which ResidenceSignin_Container uses for
 * ContentValues keys and the id condition. getAllColumnProperties lists them in table order.
 * getProperty quotes a column name and maps it back to its handle, and PROPERTY_CONVERTER exposes
 * that lookup to the content-provider layer.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ResidenceSignin_Table {
    /**
     * Primary key handle; ResidenceSignin_Container compares it with eq in
     * getPrimaryConditionClause (and so in exists) and keys toForeignKeyContainer on it.
     */
    public static final LongProperty id = new LongProperty(ResidenceSignin.class, "id");


    public static final Property< String> locationAddress = new Property<>(ResidenceSignin.class, "locationAddress");



    /**
     * Longitude and latitude use DoubleProperty, matching the bindDouble calls, while the text
     * columns use plain Property.
     */
    public static final DoubleProperty longitude = new DoubleProperty(ResidenceSignin.class, "longitude");


    public static final DoubleProperty latitude = new DoubleProperty(ResidenceSignin.class, "latitude");


    public static final Property< String> signinFileAddress = new Property<>(ResidenceSignin.class, "signinFileAddress");




    /**
     * The array order matches ResidenceSignin_Container.bindToStatement: id at 1, then
     * locationAddress, longitude, latitude, signinFileAddress.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id,locationAddress,longitude,latitude,signinFileAddress};
    }

    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {

        /**
         *
         * @param columnName The column name to match to a property
         * @return The corresponding property from the column name
         */
        @Override
        public IProperty fromName(String columnName) {
            return ResidenceSignin_Table.getProperty(columnName);
        }
    };

    /**
     * Matches a string column name to a specific {@link IProperty}
     *
     * @param columnName The column name to match to a property
     * @return The corresponding property from the column name
     */
    public static BaseProperty getProperty(String columnName) {

        // Quoting first lets both id and `id` reach the same case, because every label below is
        // backtick-quoted.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
             return id;
            }
            case"`locationAddress`": {
             return locationAddress;
            }
            case "`longitude`": {
             return longitude;
            }
            case "`latitude`": {
             return latitude;
            }
            case "`signinFileAddress`": {
             return signinFileAddress;
            }
            // Any other name, including a column of another table, throws instead of returning
            // null.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
