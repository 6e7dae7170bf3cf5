/*
 * Update check at start: the dialog, the APK download with progress and the install intent, and
 * no install intent when the download fails; the dialog's conditions (newer or older version,
 * ignored version, forced update whose refusal clears the cached data and closes the app).
 */
package com.jalnotro.zundai.invest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.jalnotro.zundai.ServerTestCase;
import com.jalnotro.zundai.more.bean.CheckUpdateResp;
import com.jalnotro.zundai.util.PrefsStore;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateCheckTest extends ServerTestCase {

    /**
     * Set by startWithUpdateDialog, which each test calls first. The anonymous Callables and reply
     * read it from here.
     */
    MainActivity main;

    /**
     * Setting up MainActivity triggers the update check, and the dialog appears only once the
     * server answers, hence the wait.
     */
    AlertDialog startWithUpdateDialog() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void downloadsApkAndOpensInstaller() throws Exception {
        AlertDialog dialog = startWithUpdateDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle());
        assertEquals("1. 优化投资列表\n2. 修复已知问题", shadowOf(dialog).getMessage());
        // The positive button starts the download. The install intent is started only after it
        // completes, so the test waits for it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The progress message reached 100%, and the dialog was dismissed before the installer
        // opened.
        assertEquals("下载中100%", ((ShadowProgressDialog) shadowOf(main.progressDialog)).getMessage());
        assertFalse(main.progressDialog.isShowing());

        // A download from this address fails. The progress dialog must still close, with a failure
        // toast and no install intent. The earlier install intent was already taken by
        // getNextStartedActivity, so the null check sees only this attempt.
        main.downloadApk("http://www.lendingapp.example/apk/gone.apk");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !main.progressDialog.isShowing();
            }
        });
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void dialogConditions() throws Exception {
        AlertDialog first = startWithUpdateDialog();
        // An answer with version 1 raises no new dialog; the latest one is still the first.
        reply(main, "{\"code\":\"0\",\"newVersion\":1,\"force\":false}");
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
        // After the negative button, an answer with version 2 and no force still raises no new
        // dialog.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reply(main, "{\"code\":\"0\",\"newVersion\":2,\"force\":false}");
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());

        // Login info is saved first so the test can see that refusing the forced update clears it.
        PrefsStore.saveLoginInfo(main, "someone", "secret");
        reply(main, "{\"code\":\"0\",\"newVersion\":3,\"force\":true}");
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        // A forced dialog cannot be cancelled. Its negative button wipes the saved login and
        // finishes the activity.
        assertFalse(shadowOf(forced).isCancelable());
        forced.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(PrefsStore.getLoginInfo(main));
        assertTrue(main.isFinishing());
    }

    /**
     * Feeds a reply straight into a new CheckUpdateCallback, without a request. Idling the main
     * looper then runs the UI work it posted, such as showing a dialog, before the caller asserts.
     */
    private static void reply(MainActivity main, String json) throws Exception {
        new CheckUpdateCallback(main, CheckUpdateResp.class, main).onResponse(new JSONObject(json));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
