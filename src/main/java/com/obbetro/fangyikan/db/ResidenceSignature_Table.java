/*
 * Holds the column properties for `ResidenceSignature` and maps a column name back to one; the
 * adapter uses it for column keys, conditions and name lookup.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ResidenceSignature_Table {
  /**
   * Gives a content provider the same name-to-property lookup, so unknown names throw there too.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  public static final LongProperty id = new LongProperty(ResidenceSignature.class, "id");

  public static final Property<String> signatureFileAddress = new Property<String>(ResidenceSignature.class, "signatureFileAddress");

  public static final IProperty[] getAllColumnProperties() {
    // Returns a fresh array on each call, with id first as in the full insert statement.
    return new IProperty[]{id,signatureFileAddress};
  }

  public static BaseProperty getProperty(String columnName) {
    // Both "id" and "`id`" match after quoting; any other name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":  {
        return id;
      }
      case "`signatureFileAddress`":  {
        return signatureFileAddress;
      }
      default:  {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
