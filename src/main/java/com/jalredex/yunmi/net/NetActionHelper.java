/*
 * Shows a list response's ret_msg as a short toast in the centre of the screen, through one shared
 * instance.
 */
package com.jalredex.yunmi.net;

import android.app.Activity;

import com.jalredex.yunmi.net.response.ArtListResponse;
import com.xiangzi.libcommon.utils.JkToastUtils;

public class NetActionHelper {

    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final NetActionHelper INSTANCE = new NetActionHelper();

    public static NetActionHelper getInstance() {
        return INSTANCE;
    }

    public void action(Activity activity, ArtListResponse response) {
        JkToastUtils.showCenterToast(response.getRet_msg());
    }
}
