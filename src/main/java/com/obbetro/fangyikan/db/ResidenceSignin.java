/*
 * Row object with a long id key, two text fields, and longitude and latitude as doubles.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ResidenceSignin extends BaseModel {

    public long id;

    public String locationAddress;

    public double longitude;

    public double latitude;

    public String signinFileAddress;
}
