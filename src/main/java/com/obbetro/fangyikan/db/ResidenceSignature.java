/*
 * Row object with a long id key and one text field, also writable through Java serialization.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ResidenceSignature extends BaseModel implements Serializable{
    public long id;

    public String signatureFileAddress;
}
