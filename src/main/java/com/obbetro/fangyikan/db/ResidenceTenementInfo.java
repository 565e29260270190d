/*
 * Holds one row of residential community data: a long id plus ten String fields, where even counts
 * such as parking spaces and buildings are kept as text.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * Description:小区信息表
 */
public class ResidenceTenementInfo extends BaseModel implements Serializable {
    public long id;
    public String selectCount;//开关合闸
    public String parkingcountUp;//上面停车选择
    public String parkingcountDown;//下面停车选择
    public String buildingType;//楼道选择
    public String trafficControl;//出入口
    public String cellCase;//小区类型
    public String housesName;//小区名称
    /**
     * Kept as a String, so any arithmetic on it must parse it first.
     */
    public String parkingSpace;//车位数量
    public String buildingCount;//幢数
    public String currentName;//小区名称拼音首字母
}
