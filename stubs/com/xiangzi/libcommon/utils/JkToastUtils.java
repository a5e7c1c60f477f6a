// Stand-in for the host app's toast helper: a short toast at the centre of the screen.
package com.xiangzi.libcommon.utils;

import android.app.ActivityThread;
import android.view.Gravity;
import android.widget.Toast;

public class JkToastUtils {

    public static void showCenterToast(String text) {
        Toast toast = Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
