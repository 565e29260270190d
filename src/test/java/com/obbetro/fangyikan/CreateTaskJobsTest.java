/*
 * Robolectric tests that log in as detail1, open the task tab and follow the first task type to
 * the create screen. From there they drive its area, user and task pickers, the evaluation purpose
 * screen and the upload confirmation. Expected values are read from the fake backend through
 * server and call wherever possible, so the assertions follow its data: list sizes, task order and
 * the stored task detail. tapTaskType returns whatever settle() returns, and the tests compare
 * that with the screen they expect in front.
 */
package com.obbetro.fangyikan;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.obbetro.fangyikan.ui.activity.CreateTaskActivity1;
import com.obbetro.fangyikan.ui.activity.EvaluatePurposeActivity;
import com.obbetro.fangyikan.ui.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.obbetro.fangyikan.TestSupport_screens.options;
import static com.obbetro.fangyikan.TestSupport_screens.pick;
import static com.obbetro.fangyikan.TestSupport_screens.press;
import static com.obbetro.fangyikan.TestSupport_screens.sure;
import static com.obbetro.fangyikan.TestSupport_screens.text;
import static com.obbetro.fangyikan.TestSupport_screens.type;
import static com.obbetro.fangyikan.TestSupport_server.call;
import static com.obbetro.fangyikan.TestSupport_server.server;
import static com.obbetro.fangyikan.TestSupport_start.deliverResult;
import static com.obbetro.fangyikan.TestSupport_start.loginAs;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.settleOn;
import static com.obbetro.fangyikan.TestSupport_start.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J46-J51: a new assignment made from the backend's lists (detail1's wait tasks 431-436, the last one uploaded). */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskJobsTest {
    private static final String HOST = "https://api.survey-host.example/survey/";

    /** From the app's start to the 任务 tab; taps the row of the task type at position. */
    private static Activity tapTaskType(MainActivity main, int position) {
        main.findViewById(R.id.main_task_btn).performClick();
        settle();
        ListView types = (ListView) main.findViewById(R.id.new_task_type_listview);
        assertEquals(7, types.getAdapter().getCount());
        // The row comes from the adapter's getView and its task_type_ll is clicked, so the click
        // listener set in getView runs without the row being on screen.
        types.getAdapter().getView(position, null, types).findViewById(R.id.task_type_ll).performClick();
        return settle();
    }

    private static Activity openCreate() {
        Activity create = tapTaskType(loginAs("detail1"), 0);
        assertTrue(create instanceof CreateTaskActivity1);
        return create;
    }

    @Test
    public void onlyTheResidenceTypeOpensTheCreateScreen() {
        MainActivity main = loginAs("detail1");
        // The second type leaves the main screen in front; only position 0 opens the create
        // screen.
        assertSame(main, tapTaskType(main, 1));
        Activity create = tapTaskType(main, 0);
        assertTrue(create instanceof CreateTaskActivity1);
        assertEquals("创建任务", text(create, R.id.common_title_tv));
    }

    @Test
    public void addressIsPickedFromTheThreeLevelAreaList() throws Exception {
        Activity create = openCreate();
        create.findViewById(R.id.create_new_task_survey_address_tv).performClick();
        settle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        collect(picker, views);
        // The province column is never moved, so the expected address is built from the first
        // province in the area data.
        JSONObject province = new JSONArray(call("https://api.survey-host.example//api/area_provincial_city_county.json", null)[1]).getJSONObject(0);
        JSONObject city = province.getJSONArray("city").getJSONObject(1);
        for (View v : views) {
            // The city column is the NumberPicker whose first shown value is the first city's
            // title; setting it to 1 picks the second city, and the county stays on its first
            // entry.
            if (v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues()[0].equals(province.getJSONArray("city").getJSONObject(0).getString("title"))) {
                ((NumberPicker) v).setValue(1);
            }
        }
        for (View v : views) {
            // The confirm button writes the province, city and county titles into the address
            // field, joined without separators.
            if (v instanceof Button && ((Button) v).getText().toString().equals("确定")) {
                v.performClick();
            }
        }
        assertEquals(province.getString("title") + city.getString("title") + city.getJSONArray("county").getJSONObject(0).getString("title"),
                text(create, R.id.create_new_task_survey_address_tv));
    }

    private static void collect(View view, List<View> out) {
        // Depth first, parent before children, so every view in the dialog's window is searched.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void explorerAndAgentArePickedFromTheBackendsUsers() throws Exception {
        Activity create = openCreate();
        create.findViewById(R.id.create_new_task_distribute_to_explorer_tv).performClick();
        settle();
        // The explorer picker offers one option for each user that checkExplorerList returns.
        assertEquals(server(HOST + "checkExplorerList").getJSONArray("datas").length(), options().size());
        pick("周杰");
        sure();
        create.findViewById(R.id.create_new_task_businesser_tv).performClick();
        settle();
        // The agent picker's options are checked as an exact list, in this order.
        assertEquals(List.of("黄丽", "林峰"), options());
        pick("林峰");
        sure();
        // Both fields keep their picks after the second picker has been used.
        assertEquals("周杰", text(create, R.id.create_new_task_distribute_to_explorer_tv));
        assertEquals("林峰", text(create, R.id.create_new_task_businesser_tv));
    }

    /** Opens the purpose screen from the create screen; its report-type popup opens by itself. */
    private static Activity openPurpose(Activity create) {
        create.findViewById(R.id.create_new_task_evaluate_purpose_tv).performClick();
        return settleOn(EvaluatePurposeActivity.class);
    }

    private static void choosePurpose(Activity create, String type, String purposeText) {
        Activity purpose = openPurpose(create);
        // Answers the popup that opened with the screen, before the type row is tapped.
        pick(type);
        sure();
        purpose.findViewById(R.id.evaluate_purpose_type_ll).performClick();
        settle();
        pick(purposeText);
        sure();
        purpose.findViewById(R.id.common_title_right_tv).performClick();
        assertTrue(purpose.isFinishing());
        // The purpose screen finished with a result, which deliverResult hands to the create
        // screen as its activity result.
        deliverResult(create, purpose);
        settle();
    }

    @Test
    public void purposeScreenRequiresTheEvaluationType() {
        Activity purpose = openPurpose(openCreate());
        purpose.findViewById(R.id.evaluate_purpose_type_ll).performClick();
        assertEquals("请选择评估类型", ShadowToast.getTextOfLatestToast());
        purpose.findViewById(R.id.common_title_right_tv).performClick();
        assertEquals("请填写报告类型", ShadowToast.getTextOfLatestToast());
        assertFalse(purpose.isFinishing());

        // A purpose stays with its type: another type, its purpose popup closed unanswered, has none.
        pick("房产鉴证");
        sure();
        pick("税收征管");
        sure();
        purpose.findViewById(R.id.evaluate_report_type_ll).performClick();
        pick("抵押贷款");
        sure();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        purpose.findViewById(R.id.common_title_right_tv).performClick();
        assertEquals("抵押贷款->", shadowOf(purpose).getResultIntent().getStringExtra("evaluate_purpose"));
    }

    private static void confirmUpload(Activity create) {
        create.findViewById(R.id.common_title_img).performClick();
        // Upload asks first; pressing the dialog's positive button confirms it.
        press(DialogInterface.BUTTON_POSITIVE);
        settle();
    }

    @Test
    public void uploadWithoutSurveyObjectIsRefused() {
        Activity create = openCreate();
        confirmUpload(create);
        // With no field filled, the survey object is the first check to fail, and the create
        // screen stays in front.
        assertEquals("请选择查勘对象", ShadowToast.getTextOfLatestToast());
        assertSame(create, top());
    }

    @Test
    public void newAssignmentIsPickedFromTheOpenTasksWithItsPurposeAndStoredByTheBackend() throws Exception {
        Activity create = openCreate();
        create.findViewById(R.id.create_new_task_survey_object_tv).performClick();
        settle();
        JSONArray tasks = server(HOST + "getSurveyTasks").getJSONArray("datas");
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < tasks.length(); i++) {
            expected.add(tasks.getJSONObject(i).getString("task_content"));
        }
        // The survey object options follow the backend's open tasks, in the same order.
        assertEquals(expected, options());
        JSONObject task = tasks.getJSONObject(tasks.length() - 1);
        pick(task.getString("task_content"));
        sure();
        assertEquals(task.getString("task_content"), text(create, R.id.create_new_task_survey_object_tv));
        // Picking a task also fills the emergency field with that task's finish time.
        assertEquals(task.getString("task_finish_time"), text(create, R.id.create_new_task_emergency_degree_tv));
        choosePurpose(create, "房产鉴证", "税收征管");
        assertEquals("房产鉴证->税收征管", text(create, R.id.create_new_task_evaluate_purpose_tv));
        type(create, R.id.create_new_task_remark_et, "周末前完成");
        confirmUpload(create);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // A successful upload shows a toast and closes the create screen.
        assertTrue(create.isFinishing());
        // The uploaded task leaves the open-task list, and its stored detail, looked up by
        // task_id, holds the chosen purpose and the remark.
        assertFalse(server(HOST + "getSurveyTasks").toString().contains(task.getString("task_content")));
        JSONObject stored = server("https://api.survey-app.example/survey/newTaskListDetails", "task_id", task.getString("task_id")).getJSONObject("data");
        assertEquals("房产鉴证->税收征管", stored.getString("evaluate_purpose"));
        assertEquals("周末前完成", stored.getString("remark"));
    }
}
