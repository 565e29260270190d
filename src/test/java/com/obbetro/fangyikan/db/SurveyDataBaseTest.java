/*
 * Exercises model save, update and delete calls and SQLite.select queries against the survey
 * database under Robolectric. Each test creates rows through the models' own save(), then reads
 * them back with conditions built from the generated _Table properties and checks the ids and
 * column values returned. The survey test links separately saved section rows to a parent survey,
 * then expects the read-back to show later edits to those sections. The last test writes a
 * version-1 file with the platform SQLiteDatabase before its first query, so that query must open
 * and upgrade the file.
 */
package com.obbetro.fangyikan.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/**
 * The app's local database through the DBFlow replacement in stubs/: the models and queries as
 * NewTaskDetailsActivity, ReminderActivity, ReminderService, SurveyChartActivity and
 * PhotoAlbumActivity use them, after BaseApp.onCreate has initialised FlowManager.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyDataBaseTest {

    /**
     * Saves a reminder with a fixed time and area, so the rows it makes differ only by taskID and
     * is_remind; the returned instance carries the id that save() gave it.
     */
    private static TaskRemindData remind(String taskId, boolean reminded) {
        TaskRemindData data = new TaskRemindData();
        data.taskID = taskId;
        data.is_remind = reminded;
        data.remindTime = 1500000000000L;
        data.remindMatterArea = "88";
        data.save();
        return data;
    }

    @Test
    public void reminderIsSavedListedUpdatedAndDeleted() {
        TaskRemindData open = remind("T1", false);
        remind("T2", true);
        // save() writes the new row's id back into the object, and the later id comparisons depend
        // on that.
        assertTrue(open.id > 0);

        // Only T1 is unreminded, so the false filter must return exactly that row, while T2 shows
        // the condition is really applied.
        List<TaskRemindData> shown = SQLite.select().from(TaskRemindData.class)
                .where(TaskRemindData_Table.is_remind.eq(false)).queryList();
        assertEquals(1, shown.size());
        assertEquals(open.id, shown.get(0).id);
        assertEquals(1500000000000L, shown.get(0).remindTime);
        assertEquals("88", shown.get(0).remindMatterArea);

        // Updating the queried instance must change the stored row: the re-query by T1 sees
        // 1600000000000 in place of 1500000000000, with is_remind still false.
        TaskRemindData row = shown.get(0);
        row.remindTime = 1600000000000L;
        row.update();
        List<TaskRemindData> forTask = SQLite.select().from(TaskRemindData.class)
                .where(TaskRemindData_Table.taskID.eq("T1")).queryList();
        assertEquals(1600000000000L, forTask.get(0).remindTime);
        assertEquals(false, forTask.get(0).is_remind);

        // Deleting T1 must leave T2's row in place, so the delete reaches only that one row.
        row.delete();
        assertEquals(0, SQLite.select().from(TaskRemindData.class)
                .where(TaskRemindData_Table.taskID.eq("T1")).queryList().size());
        assertEquals(1, SQLite.select().from(TaskRemindData.class)
                .where(TaskRemindData_Table.taskID.eq("T2")).queryList().size());
    }

    @Test
    public void surveyIsSavedWithItsSectionsAndReadBack() {
        // Checks that no S1 survey exists yet, so the single match asserted later can only be the
        // row saved here.
        assertEquals(0, SQLite.select().from(ResidenceHousesOnSurvey.class)
                .where(ResidenceHousesOnSurvey_Table.taskID.eq("S1")).queryList().size());
        ResidenceHousesOnSurvey survey = new ResidenceHousesOnSurvey();
        survey.taskID = "S1";
        survey.save();
        assertTrue(survey.id > 0);

        // Each section is saved before it is attached, so it has its own id, and survey.update()
        // then stores the links on the parent row.
        ResidenceTenementInfo info = new ResidenceTenementInfo();
        info.housesName = "Green Court";
        info.buildingCount = "";
        info.save();
        survey.residenceTenementInfo = info;
        ResidenceSignin signin = new ResidenceSignin();
        signin.locationAddress = "";
        signin.save();
        survey.residenceSignin = signin;
        ResidenceSignature signature = new ResidenceSignature();
        signature.signatureFileAddress = "";
        signature.save();
        survey.residenceSignature = signature;
        survey.update();

        // Sections are edited later in their own screens, and the location when it arrives.
        info.buildingCount = "12";
        // These updates touch only the section rows and never the survey, yet the assertions below
        // expect the survey's read-back to show them.
        info.update();
        signin.latitude = 30.25;
        signin.locationAddress = "No. 5 Road";
        signin.update();

        List<ResidenceHousesOnSurvey> found = SQLite.select().from(ResidenceHousesOnSurvey.class)
                .where(ResidenceHousesOnSurvey_Table.taskID.eq("S1")).queryList();
        assertEquals(1, found.size());
        ResidenceHousesOnSurvey back = found.get(0);
        assertEquals(survey.id, back.id);
        assertEquals("Green Court", back.residenceTenementInfo.housesName);
        assertEquals("12", back.residenceTenementInfo.buildingCount);
        assertEquals(30.25, back.residenceSignin.latitude, 0);
        assertEquals("No. 5 Road", back.residenceSignin.locationAddress);
        // The signature is not changed after linking, so only its id is compared.
        assertEquals(signature.id, back.residenceSignature.id);
        // No remark section is ever saved or attached, so that link reads back as null.
        assertNull(back.residenceRemark);
    }

    @Test
    public void photosAreFilteredByTaskAndTypeAndDeletedById() {
        // Two photos for P1 with types 1 and 2 and one for P2 with type 1, so the taskID-and-type
        // filter matches only the first one, ids[0].
        long[] ids = new long[3];
        String[][] rows = {{"P1", "1"}, {"P1", "2"}, {"P2", "1"}};
        for (int i = 0; i < rows.length; i++) {
            ResidencePhoto photo = new ResidencePhoto();
            photo.taskID = rows[i][0];
            photo.pictureType = rows[i][1];
            // A distinct address per row lets the lookup by id be checked by content: ids[1] must
            // give data1.
            photo.pictureFileAddress = "data" + i;
            photo.save();
            ids[i] = photo.id;
        }
        List<ResidencePhoto> spot = SQLite.select().from(ResidencePhoto.class)
                .where(ResidencePhoto_Table.taskID.eq("P1"))
                .and(ResidencePhoto_Table.pictureType.eq("1")).queryList();
        assertEquals(1, spot.size());
        assertEquals(ids[0], spot.get(0).id);

        ResidencePhoto one = SQLite.select().from(ResidencePhoto.class)
                .where(ResidencePhoto_Table.id.eq(ids[1])).querySingle();
        assertEquals("data1", one.pictureFileAddress);
        one.delete();
        // querySingle yields null once no row matches the id.
        assertNull(SQLite.select().from(ResidencePhoto.class)
                .where(ResidencePhoto_Table.id.eq(ids[1])).querySingle());
        // Of P1's two photos, only the type-1 one remains after the delete.
        assertEquals(1, SQLite.select().from(ResidencePhoto.class)
                .where(ResidencePhoto_Table.taskID.eq("P1")).queryList().size());
    }

    /**
     * A database file left at version 1 is upgraded to 2 when first used: its rows stay and the
     * missing tables appear.
     */
    @Test
    public void versionOneFileIsUpgradedKeepingItsRows() {
        // The old file is built at the path the database uses, before this test runs any query
        // through the models.
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath(SurveyDataBase.NAME);
        // The databases directory may not exist yet in a fresh test environment.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The version-1 file holds only the reminder table, created from the adapter's own
        // creation statement so its columns match the model; only that query string is used from
        // the adapter.
        old.execSQL(new TaskRemindData_Adapter(null).getCreationQuery());
        // Only taskID and is_remind are given, leaving the other columns at their defaults.
        old.execSQL("INSERT INTO `TaskRemindData`(`taskID`,`is_remind`) VALUES ('OLD',0)");
        // setVersion sets SQLite's user_version, the number that an open helper compares with the
        // declared version to decide whether to upgrade.
        old.setVersion(1);
        old.close();

        // This first query opens and upgrades the file; the OLD row must still be found, so the
        // upgrade kept the existing reminder table.
        List<TaskRemindData> kept = SQLite.select().from(TaskRemindData.class)
                .where(TaskRemindData_Table.is_remind.eq(false)).queryList();
        assertEquals(1, kept.size());
        assertEquals("OLD", kept.get(0).taskID);
        // The photo table does not exist in the version-1 file, so a save that gets an id shows
        // the upgrade created it.
        ResidencePhoto photo = new ResidencePhoto();
        photo.taskID = "OLD";
        photo.save();
        assertTrue(photo.id > 0);
        // Reopening the file read-only with the platform API confirms that the stored version now
        // equals SurveyDataBase.VERSION.
        SQLiteDatabase upgraded = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(SurveyDataBase.VERSION, upgraded.getVersion());
        upgraded.close();
    }
}
