/*
 * Holds the app's custom permission name as a string constant.
 */
package com.obbetro.fangyikan;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.obbetro.fangyikan.permission.JPUSH_MESSAGE";
    }
}
