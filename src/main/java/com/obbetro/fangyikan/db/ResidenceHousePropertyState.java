/*
 * Serializable DBFlow model for one residence's property survey: an id plus free-text fields for
 * use status, apartment and dry/wet type, layout details, facilities and a selection count.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ResidenceHousePropertyState extends BaseModel implements Serializable{
    public long id;
    //住宅使用状态
    public String useStatus;
    //住宅公寓类型
    public String apartmentType;
    //住宅干湿分离类型
    public String dryWetType;
    //户型--单元建筑结构
    public String unitStructure;
    //户型--按摩浴缸
    public String bedroomMaster;
    //户型--其他
    public String otherType;
    //配套设施
    public String supportingFacilities;
    //其他
    public String otherSupporting;
    //共选了几个
    public String selectCount;
}
