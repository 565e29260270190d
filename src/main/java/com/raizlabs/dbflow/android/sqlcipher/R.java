package com.raizlabs.dbflow.android.sqlcipher;

public final class R {

    public static final class drawable {
        public static final int icon = 2130837642;
    }

    public static final class id {
        public static final int sqllog = 2131624467;
    }

    public static final class layout {
        public static final int main = 2130968732;
    }

    public static final class string {
        public static final int app_name = 2131230763;
        public static final int hello = 2131230820;
    }
}
