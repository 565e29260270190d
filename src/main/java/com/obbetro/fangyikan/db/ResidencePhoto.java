/*
 * One ResidencePhoto row: an id assigned on insert, plus taskID, local picture path and
 * pictureType text.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ResidencePhoto extends BaseModel {
    public long id;
    public String taskID;
    //图片,使用本地文件地址记录
    public String pictureFileAddress;
    public String pictureType;
}
