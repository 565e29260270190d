package com.obbetro.fangyikan;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.NewTaskDetailsActivity;
import com.obbetro.fangyikan.ui.fragment.HomeFragment;
import com.obbetro.fangyikan.ui.fragment.home.HaveSurveyFragment;
import com.obbetro.fangyikan.ui.fragment.home.NewTaskFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.settleOn;
import static com.obbetro.fangyikan.TestSupport_start.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests read on the screens and how they tap them: views, rows, dialogs, option popups, the main screen's pages. */
public class TestSupport_screens {

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The view's own visibility (its screen may be covered). */
    public static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** The number of task rows in a list (the load-more row left out). */
    public static int rows(RecyclerView list) {
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
    }

    /** Asks a list for its next page: scrolled to its end, or, if it does not scroll, pushed up and let go there. */
    public static void loadNextPage(RecyclerView list, View refresh) {
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        pullUp(refresh);
    }

    /** A finger pushing the list up by 400 px and letting go. */
    private static void pullUp(View view) {
        int[] ys = {500, 470, 300, 100};
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
    }

    /** Taps the row at position (scrolled into view first) on the view with the given id. */
    public static void tapRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Taps the row at position of a ListView; its item listener runs. */
    public static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tapRow(Activity activity, int listId, int position) {
        tapRow((ListView) activity.findViewById(listId), position);
    }

    /** The dialog shown last, once it shows (an AppCompat AlertDialog). */
    public static AlertDialog dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog shown last; its listener runs. */
    public static void press(int which) {
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup shown last, which shows. */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** The items of a list, as text. */
    public static List<String> options(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return out;
    }

    /** The rows of the option popup that shows. */
    public static List<String> options() {
        return options((ListView) popup().findViewById(R.id.popup_in_survey_option_select_list_view));
    }

    /** Taps the option popup's rows that show these options. */
    public static void pick(String... options) {
        ListView list = popup().findViewById(R.id.popup_in_survey_option_select_list_view);
        for (String option : options) {
            int i = options(list).indexOf(option);
            assertTrue(option + " in " + options(list), i >= 0);
            list.getAdapter().getView(i, null, list).findViewById(R.id.item_popup_in_survey_option_select_ll).performClick();
        }
    }

    /** Confirms the option popup. */
    public static void sure() {
        popup().findViewById(R.id.popup_in_survey_option_select_sure_tv).performClick();
        settle();
    }

    /** A bottom tab's screen of the main screen (a fragment of class cls), or null. */
    public static Fragment mainTab(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** A page of the home tab (a fragment of class cls), or null. */
    public static Fragment homePage(MainActivity main, Class<?> cls) {
        Fragment home = mainTab(main, HomeFragment.class);
        for (Fragment f : home == null ? new ArrayList<Fragment>() : home.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** Taps the home tab's page tab at index and waits for the page (of class cls); its list with the given id. */
    public static RecyclerView openHomePage(MainActivity main, int index, Class<?> cls, int listId) {
        TabLayout tabs = main.findViewById(R.id.home_tablayout);
        ((View) tabs.getTabAt(index).getCustomView().getParent()).performClick();
        waitUntil(() -> homePage(main, cls) != null && homePage(main, cls).getView() != null);
        return homePage(main, cls).getView().findViewById(listId);
    }

    /** The list of the home tab's first page, the new tasks. */
    public static RecyclerView newTaskList(MainActivity main) {
        return homePage(main, NewTaskFragment.class).getView().findViewById(R.id.new_task_recycler_view);
    }

    /** Taps the first new task of the home tab; its details screen. */
    public static NewTaskDetailsActivity openFirstNewTask(MainActivity main) {
        tapRow(newTaskList(main), 0, R.id.new_task_card_view);
        return settleOn(NewTaskDetailsActivity.class);
    }

    /** Opens the home tab's 已查勘 page and taps the row at position; the screen that opens. */
    public static Activity openSurveyed(MainActivity main, int position) {
        RecyclerView list = openHomePage(main, 2, HaveSurveyFragment.class, R.id.new_task_recycler_view);
        tapRow(list, position, R.id.item_have_survey_card_view);
        return settle();
    }

    /** Opens the Mine tab of the main screen. */
    public static MainActivity mineTab(MainActivity main) {
        main.findViewById(R.id.main_mine_btn).performClick();
        settle();
        return main;
    }
}
