/*
 * Registers eleven survey model classes with a DBFlow database named SurveyDataBase at schema
 * version 2, stored on disk. The constructor does all the wiring: it maps each model class to this
 * definition in the shared holder, then fills the inherited collections of model classes, table
 * names, model adapters and container adapters, each adapter built with the same holder. One
 * migration, for the houses-on-survey table, is filed for the upgrade. The remaining overrides are
 * constant settings read through the open helper that createHelper builds.
 */
package com.raizlabs.android.dbflow.config;

import com.obbetro.fangyikan.db.Migration2ResidenceHousesOnSurvey;
import com.obbetro.fangyikan.db.ResidenceBuildingState;
import com.obbetro.fangyikan.db.ResidenceBuildingState_Adapter;
import com.obbetro.fangyikan.db.ResidenceBuildingState_Container;
import com.obbetro.fangyikan.db.ResidenceHousePropertyState;
import com.obbetro.fangyikan.db.ResidenceHousePropertyState_Adapter;
import com.obbetro.fangyikan.db.ResidenceHousePropertyState_Container;
import com.obbetro.fangyikan.db.ResidenceHousesOnSurvey;
import com.obbetro.fangyikan.db.ResidenceHousesOnSurvey_Adapter;
import com.obbetro.fangyikan.db.ResidenceHousesOnSurvey_Container;
import com.obbetro.fangyikan.db.ResidencePhoto;
import com.obbetro.fangyikan.db.ResidencePhoto_Adapter;
import com.obbetro.fangyikan.db.ResidencePhoto_Container;
import com.obbetro.fangyikan.db.ResidenceRemark;
import com.obbetro.fangyikan.db.ResidenceRemark_Adapter;
import com.obbetro.fangyikan.db.ResidenceRemark_Container;
import com.obbetro.fangyikan.db.ResidenceSignature;
import com.obbetro.fangyikan.db.ResidenceSignature_Adapter;
import com.obbetro.fangyikan.db.ResidenceSignature_Container;
import com.obbetro.fangyikan.db.ResidenceSignin;
import com.obbetro.fangyikan.db.ResidenceSignin_Adapter;
import com.obbetro.fangyikan.db.ResidenceSignin_Container;
import com.obbetro.fangyikan.db.ResidenceSpecialMating;
import com.obbetro.fangyikan.db.ResidenceSpecialMating_Adapter;
import com.obbetro.fangyikan.db.ResidenceSpecialMating_Container;
import com.obbetro.fangyikan.db.ResidenceTenementInfo;
import com.obbetro.fangyikan.db.ResidenceTenementInfo_Adapter;
import com.obbetro.fangyikan.db.ResidenceTenementInfo_Container;
import com.obbetro.fangyikan.db.ResidenceTenementLabel;
import com.obbetro.fangyikan.db.ResidenceTenementLabel_Adapter;
import com.obbetro.fangyikan.db.ResidenceTenementLabel_Container;
import com.obbetro.fangyikan.db.TaskRemindData;
import com.obbetro.fangyikan.db.TaskRemindData_Adapter;
import com.obbetro.fangyikan.db.TaskRemindData_Container;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This is generated code. Please do not modify
 */
public final class SurveyDataBaseSurveyDataBase_Database extends BaseDatabaseDefinition {

  /**
   * Each putDatabaseForTable call lets the holder resolve this definition from a model class, so a
   * class left out here would not be found through the holder; this list must stay in step with
   * the models registered below.
   */
  public SurveyDataBaseSurveyDataBase_Database(DatabaseHolder holder) {
    holder.putDatabaseForTable(ResidenceTenementInfo.class, this);
    holder.putDatabaseForTable(ResidenceTenementLabel.class, this);
    holder.putDatabaseForTable(TaskRemindData.class, this);
    holder.putDatabaseForTable(ResidenceSpecialMating.class, this);
    holder.putDatabaseForTable(ResidenceSignature.class, this);
    holder.putDatabaseForTable(ResidenceHousePropertyState.class, this);
    holder.putDatabaseForTable(ResidenceRemark.class, this);
    holder.putDatabaseForTable(ResidenceBuildingState.class, this);
    holder.putDatabaseForTable(ResidenceSignin.class, this);
    holder.putDatabaseForTable(ResidenceHousesOnSurvey.class, this);
    holder.putDatabaseForTable(ResidencePhoto.class, this);

    // Migration lists are filed under the version they lead to: this one runs on the upgrade to 2,
    // the version getDatabaseVersion returns.
    List<Migration> migrations = new ArrayList<>();
    // The migration is handed the model class, tying it to the ResidenceHousesOnSurvey table
    // registered later in this constructor.
    migrations.add(new Migration2ResidenceHousesOnSurvey(ResidenceHousesOnSurvey.class));
    migrationMap.put(2, migrations);

    // Each table is registered three ways: in the models list, by a table name string that matches
    // the class simple name, and by class with its generated adapter; all three entries for one
    // class go in together so name and class lookups agree.
    models.add(ResidenceTenementInfo.class);
    modelTableNames.put("ResidenceTenementInfo", ResidenceTenementInfo.class);
    modelAdapters.put(ResidenceTenementInfo.class, new ResidenceTenementInfo_Adapter(holder));

    models.add(ResidenceTenementLabel.class);
    modelTableNames.put("ResidenceTenementLabel", ResidenceTenementLabel.class);
    modelAdapters.put(ResidenceTenementLabel.class, new ResidenceTenementLabel_Adapter(holder));

    models.add(TaskRemindData.class);
    modelTableNames.put("TaskRemindData", TaskRemindData.class);
    modelAdapters.put(TaskRemindData.class, new TaskRemindData_Adapter(holder));

    models.add(ResidenceSpecialMating.class);
    modelTableNames.put("ResidenceSpecialMating", ResidenceSpecialMating.class);
    modelAdapters.put(ResidenceSpecialMating.class, new ResidenceSpecialMating_Adapter(holder));

    models.add(ResidenceSignature.class);
    modelTableNames.put("ResidenceSignature", ResidenceSignature.class);
    modelAdapters.put(ResidenceSignature.class, new ResidenceSignature_Adapter(holder));

    models.add(ResidenceHousePropertyState.class);
    modelTableNames.put("ResidenceHousePropertyState", ResidenceHousePropertyState.class);
    modelAdapters.put(ResidenceHousePropertyState.class, new ResidenceHousePropertyState_Adapter(holder));

    models.add(ResidenceRemark.class);
    modelTableNames.put("ResidenceRemark", ResidenceRemark.class);
    modelAdapters.put(ResidenceRemark.class, new ResidenceRemark_Adapter(holder));

    models.add(ResidenceBuildingState.class);
    modelTableNames.put("ResidenceBuildingState", ResidenceBuildingState.class);
    modelAdapters.put(ResidenceBuildingState.class, new ResidenceBuildingState_Adapter(holder));

    models.add(ResidenceSignin.class);
    modelTableNames.put("ResidenceSignin", ResidenceSignin.class);
    modelAdapters.put(ResidenceSignin.class, new ResidenceSignin_Adapter(holder));

    models.add(ResidenceHousesOnSurvey.class);
    modelTableNames.put("ResidenceHousesOnSurvey", ResidenceHousesOnSurvey.class);
    modelAdapters.put(ResidenceHousesOnSurvey.class, new ResidenceHousesOnSurvey_Adapter(holder));

    models.add(ResidencePhoto.class);
    modelTableNames.put("ResidencePhoto", ResidencePhoto.class);
    modelAdapters.put(ResidencePhoto.class, new ResidencePhoto_Adapter(holder));

    // Container adapters are keyed by class, so their order, which differs from the table order
    // above, has no effect; each of the eleven classes gets exactly one.
    modelContainerAdapters.put(ResidencePhoto.class, new ResidencePhoto_Container(holder));
    modelContainerAdapters.put(ResidenceSignin.class, new ResidenceSignin_Container(holder));
    modelContainerAdapters.put(ResidenceTenementInfo.class, new ResidenceTenementInfo_Container(holder));
    modelContainerAdapters.put(ResidenceHousesOnSurvey.class, new ResidenceHousesOnSurvey_Container(holder));
    modelContainerAdapters.put(ResidenceTenementLabel.class, new ResidenceTenementLabel_Container(holder));
    modelContainerAdapters.put(ResidenceSignature.class, new ResidenceSignature_Container(holder));
    modelContainerAdapters.put(ResidenceHousePropertyState.class, new ResidenceHousePropertyState_Container(holder));
    modelContainerAdapters.put(ResidenceRemark.class, new ResidenceRemark_Container(holder));
    modelContainerAdapters.put(ResidenceBuildingState.class, new ResidenceBuildingState_Container(holder));
    modelContainerAdapters.put(TaskRemindData.class, new TaskRemindData_Container(holder));
    modelContainerAdapters.put(ResidenceSpecialMating.class, new ResidenceSpecialMating_Container(holder));
  }

  /**
   * Returning false leaves SQLite foreign-key enforcement off, so relations between these tables
   * are not checked by the database.
   */
  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  /**
   * Backup of the database is switched off for this definition.
   */
  @Override
  public final boolean backupEnabled() {
    return false;
  }

  /**
   * Consistency checks on open are switched off.
   */
  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  /**
   * The name under which the helper creates and opens this database; changing it would point the
   * app at a different, empty database.
   */
  @Override
  public final String getDatabaseName() {
    return "SurveyDataBase";
  }

  /**
   * Raising this number, with a migration list filed under the new value, is what triggers an
   * upgrade of existing databases; the version-2 migration runs when a database at an older
   * version is opened.
   */
  @Override
  public final int getDatabaseVersion() {
    return 2;
  }

  /**
   * False keeps the data in a database file, so it survives restarts of the process.
   */
  @Override
  public final boolean isInMemory() {
    return false;
  }

  /**
   * Each call builds a new FlowSQLiteOpenHelper bound to this definition and the inherited
   * internal listener.
   */
  @Override
  public final OpenHelper createHelper() {
    return new FlowSQLiteOpenHelper(this, internalHelperListener);
  }
}
