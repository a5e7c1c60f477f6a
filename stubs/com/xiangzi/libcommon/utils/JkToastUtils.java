// Stand-in for the host app's toast helper: a short toast at the centre of the screen.
package com.xiangzi.libcommon.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class JkToastUtils {

    public static void showCenterToast(String text) {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
