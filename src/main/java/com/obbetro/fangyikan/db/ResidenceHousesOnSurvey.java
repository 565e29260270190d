/*
 * One row per surveyed house. It holds four text fields and eight links to related survey records,
 * each stored as a foreign key column. DBFlow reads the annotations to build the table and its
 * adapter, which turns each link into an `<field>_id` INTEGER column.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyAction;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 住户勘察楼栋房屋表
 */
@Table(database = SurveyDataBase.class)
public class ResidenceHousesOnSurvey extends BaseModel {


    /**
     * The database assigns this value on insert, and the adapter writes it back here. Its exists
     * check treats a value of 0 or less as not yet saved.
     */
    @PrimaryKey(autoincrement = true)
    public long id;

    /**
     * Stored as TEXT.
     */
    @Column
    public String houseName;//房屋名

    /**
     * Kept as a string, so the database does no numeric checks or sorting on the area.
     */
    @Column
    public String houseArea;//建筑面积

    @Column
    public String houseAddress;//地址

    /**
     * Held as text, not as a foreign key, so no row-level link is enforced for the task.
     */
    @Column
    public String taskID;//任务的ID

    /**
     * Stored as the column residenceTenementInfo_id, holding the linked object's id. NO_ACTION on
     * delete and update, together with deleteForeignKeyModel = false, means deleting this house
     * leaves the linked record in place. The other seven links below follow the same rule.
     */
    @ForeignKey(
            onDelete = ForeignKeyAction.NO_ACTION, // onDelete, onUpdate are optional
            deleteForeignKeyModel = false, onUpdate = ForeignKeyAction.NO_ACTION)
    public ResidenceTenementInfo residenceTenementInfo ;
    @ForeignKey(
            onDelete = ForeignKeyAction.NO_ACTION, // onDelete, onUpdate are optional
            deleteForeignKeyModel = false, onUpdate = ForeignKeyAction.NO_ACTION)
    public ResidenceBuildingState residenceBuildingState ;
    @ForeignKey(
            onDelete = ForeignKeyAction.NO_ACTION, // onDelete, onUpdate are optional
            deleteForeignKeyModel = false, onUpdate = ForeignKeyAction.NO_ACTION)
    public ResidenceHousePropertyState residenceHousePropertyState;
    @ForeignKey(
            onDelete = ForeignKeyAction.NO_ACTION, // onDelete, onUpdate are optional
            deleteForeignKeyModel = false, onUpdate = ForeignKeyAction.NO_ACTION)
    public ResidenceSpecialMating residenceSpecialMating;
    @ForeignKey(
            onDelete = ForeignKeyAction.NO_ACTION, // onDelete, onUpdate are optional
            deleteForeignKeyModel = false, onUpdate = ForeignKeyAction.NO_ACTION)
    public ResidenceRemark residenceRemark  ;
    @ForeignKey(
            onDelete = ForeignKeyAction.NO_ACTION, // onDelete, onUpdate are optional
            deleteForeignKeyModel = false, onUpdate = ForeignKeyAction.NO_ACTION)
    public ResidenceSignin residenceSignin ;
    @ForeignKey(
            onDelete = ForeignKeyAction.NO_ACTION, // onDelete, onUpdate are optional
            deleteForeignKeyModel = false, onUpdate = ForeignKeyAction.NO_ACTION)
    public ResidenceSignature residenceSignature ;
    @ForeignKey(
            onDelete = ForeignKeyAction.NO_ACTION, // onDelete, onUpdate are optional
            deleteForeignKeyModel = false, onUpdate = ForeignKeyAction.NO_ACTION)
    public ResidenceTenementLabel residenceTenementLabel;
}
