/*
 * Defines the TaskRemindData table as a DBFlow model whose public fields are its columns;
 * TaskRemindData_Adapter reads and writes these fields directly.
 */
package com.obbetro.fangyikan.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = SurveyDataBase.class)
public class TaskRemindData extends BaseModel {

    /**
     * The database assigns this key on insert. exists treats an id of 0 or below as a row not
     * present.
     */
    @PrimaryKey(autoincrement = true)
    public long id;

    @Column
    public String taskID;
    @Column
    public long remindTime;
    @Column
    public String remindMatterArea;
    @Column
    public String remindMatterTenenmentName;
    @Column
    public String saveRemindTime;
    /**
     * Stored as INTEGER 1 or 0 by the adapter.
     */
    @Column
    public boolean is_remind;
    @Column
    public String remindMatterHouseName;
    @Column
    public String remindMatterCurrentName;
    @Column
    public boolean isStartSurvey;

    @Column
    public String remindMatterTenenmentType;

}
