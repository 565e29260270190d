/*
 * Stores the gesture pattern as a comma-joined string and the on/off flag as a boolean, each under
 * its own preference key, through a fresh SpUtils on every call; getPwd and setPwdToDisk convert
 * between array and string.
 */
package com.obbetro.fangyikan.widget.gesturePassword;

import android.content.Context;

import com.obbetro.fangyikan.utils.SpUtils;

/**
 * Keeps the gesture pattern (the cell indexes 0-8 in drawing order) and whether the lock is on.
 */
public class LockUtil {
    private static final String PWD = "gesture_pwd";
    private static final String PWD_STATUS = "gesture_pwd_status";

    public static boolean getPwdStatus(Context context) {
        return new SpUtils(context).getMessBoolean(PWD_STATUS, false);
    }

    public static void setPwdStatus(Context context, boolean status) {
        new SpUtils(context).addMess(PWD_STATUS, status);
    }

    public static void clearPwd(Context context) {
        // Writes an empty string instead of removing the key; getPwd reads that as no pattern, and
        // the on/off flag is left as it was.
        new SpUtils(context).addMess(PWD, "");
    }

    /**
     * The saved pattern, or an empty array when none is saved.
     */
    public static int[] getPwd(Context context) {
        String str = new SpUtils(context).getMessString(PWD);
        if (str.length() == 0) {
            return new int[0];
        }
        String[] parts = str.split(",");
        int[] indexs = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // A stored value that is not digits separated by commas makes parseInt throw
            // NumberFormatException.
            indexs[i] = Integer.parseInt(parts[i]);
        }
        return indexs;
    }

    public static void setPwdToDisk(Context context, int[] indexs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < indexs.length; i++) {
            // No comma goes before the first index, so {0, 4, 8} is saved as "0,4,8", which getPwd
            // splits back into the same array.
            sb.append(i == 0 ? "" : ",").append(indexs[i]);
        }
        new SpUtils(context).addMess(PWD, sb.toString());
    }
}
