/*
 * Small UI helpers: a short toast, sp to px, and the update dialogs (update text, download as the
 * positive button; the forced one cannot be cancelled).
 */
package com.jalnotro.zundai.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.jalnotro.zundai.more.bean.CheckUpdateResp;

public class DialogUtil {

    public static void showToast(Context context, String msg) {
        // Toast.LENGTH_SHORT, and the toast is shown at once, so callers pass a context that can
        // show UI.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static float spToPx(Context context, float sp) {
        // scaledDensity includes the user's font-size setting. For example, 14sp at a
        // scaledDensity of 3.0 gives 42px.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static void showUpdateDialog(Context context, CheckUpdateResp resp,
                                        DialogInterface.OnClickListener downloadListener,
                                        DialogInterface.OnClickListener ignoreListener) {
        // This dialog stays cancelable, so back or an outside tap closes it without calling either
        // listener.
        buildUpdateDialog(context, resp, downloadListener)
                .setNegativeButton("忽略此版本", ignoreListener)
                .show();
    }

    public static void showForceUpdateDialog(Context context, CheckUpdateResp resp,
                                             DialogInterface.OnClickListener downloadListener,
                                             DialogInterface.OnClickListener exitListener) {
        // With setCancelable(false), back and outside taps do nothing, and the user must pick
        // download or exit.
        buildUpdateDialog(context, resp, downloadListener)
                .setNegativeButton("退出", exitListener)
                .setCancelable(false)
                .show();
    }

    private static AlertDialog.Builder buildUpdateDialog(Context context, CheckUpdateResp resp,
                                                         DialogInterface.OnClickListener downloadListener) {
        // The title, message and download button are shared by both dialogs. Each caller adds its
        // own negative button and shows the dialog.
        return new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(resp.getUpdateInfo())
                .setPositiveButton("立即下载", downloadListener);
    }
}
