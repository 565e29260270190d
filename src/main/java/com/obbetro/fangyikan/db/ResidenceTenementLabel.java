/*
 * Plain model for the ResidenceTenementLabel table: an auto-increment id, a coordinate pair and
 * two text columns.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ResidenceTenementLabel extends BaseModel implements Serializable {

    public long id;

    public double longitude;

    public double latitude;

    public String locationAddress;

    public String locationFileAddress;
}
