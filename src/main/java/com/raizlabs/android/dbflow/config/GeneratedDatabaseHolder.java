package com.raizlabs.android.dbflow.config;

/**
 * Registers the app's databases. FlowManager.init loads this class by its name, so it is not
 * referenced anywhere else.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

  public GeneratedDatabaseHolder() {
    new SurveyDataBaseSurveyDataBase_Database(this);
  }
}
