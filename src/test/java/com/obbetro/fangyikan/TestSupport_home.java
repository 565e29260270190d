package com.obbetro.fangyikan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.utils.Constants;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the home, details, search, itinerary and update tests. */
public class TestSupport_home {

    /**
     * Starts the app at its launcher with the guide read and the permissions the login asks for
     * granted (as by the user before), and logs in through the login screen.
     */
    public static MainActivity login(String user) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean("is_first", false).commit();
        Activity login = TestSupport_start.startApp();
        ((EditText) login.findViewById(R.id.login_usename_et)).setText(user);
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        Activity top = TestSupport_start.settle();
        assertTrue("after login: " + top, top instanceof MainActivity);
        return (MainActivity) top;
    }

    /** Runs the main looper and waits for HTTP until cond holds (at most 15 s); starts no activity. */
    public static void waitUntil(BooleanSupplier cond) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean() && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0) {
                looper.idleFor(Duration.ofMillis(100));
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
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

    /** The number of task rows in a list (the load-more row left out). */
    public static int rows(RecyclerView list) {
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
    }

    /** Taps the row at position (scrolled into view first) on the view with the given id. */
    public static void tapRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** A button of the dialog shown last (an AppCompat AlertDialog). */
    public static View dialogButton(int which) {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    /** Presses a button of the dialog shown last (an AppCompat AlertDialog); its listener runs. */
    public static void press(int which) {
        dialogButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's part of a result: hands the finished activity's result to the activity that asked for it. */
    public static void deliverResult(Activity caller, Intent request, Activity finished) {
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
