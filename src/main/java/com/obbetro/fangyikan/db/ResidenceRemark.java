/*
 * One ResidenceRemark row, with id and remark text; implements Serializable.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ResidenceRemark extends BaseModel implements Serializable {
    public long id;
    public String remark;
}
