/*
 * Model of an id plus one text value, mapped to SQLite by ResidenceSpecialMating_Adapter.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ResidenceSpecialMating extends BaseModel implements Serializable {

    public long id;
    public String specialMatching;
}
