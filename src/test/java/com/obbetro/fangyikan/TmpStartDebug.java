package com.obbetro.fangyikan;

import android.app.Activity;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpStartDebug {
    @Test
    public void t() throws Exception {
        Activity a = TestSupport_start.startApp();
        ImageView iv = (ImageView) a.findViewById(R.id.fragment_lead1_image);
        System.out.println("DBG " + iv.getWidth() + "x" + iv.getHeight() + " " + iv.getDrawable());
        for (int i = 0; i < 20; i++) { Thread.sleep(200); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); }
        System.out.println("DBG2 " + iv.getDrawable());
    }
}
