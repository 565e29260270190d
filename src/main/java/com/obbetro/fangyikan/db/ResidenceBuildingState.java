/*
 * Serializable DBFlow model for one building's survey record: an id plus five text fields, with
 * the counts also stored as strings.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ResidenceBuildingState extends BaseModel implements Serializable{

    public long id;
    //楼栋地点
    public String buildingLocation;
    //电梯数量
    public String elevatorCount;
    //户数
    public String households;
    //全楼上门礼品类型
    public String giftType;
    //共选了几个
    public String selectCount;
}
