/*
 * More tab on MainActivity: feedback reaches the server, the update check shows the update
 * dialog; an empty feedback only gets a toast.
 */
package com.jalnotro.zundai.more;

import android.app.AlertDialog;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.account.AccountTestCase;
import com.jalnotro.zundai.invest.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.LendingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreFragmentTest extends AccountTestCase {

    /**
     * Shared by both tests: waits for the first alert dialog MainActivity shows and dismisses it,
     * then switches to tab_four and waits until the feedback button exists.
     */
    private static MainActivity openMoreTab() throws Exception {
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        main.findViewById(R.id.tab_four).findViewById(R.id.radio_button).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.btn_feedback) != null;
            }
        });
        return main;
    }

    @Test
    public void sendsFeedbackAndChecksForUpdates() throws Exception {
        MainActivity main = openMoreTab();
        type(main, R.id.et_feedback, "希望增加更多产品");
        type(main, R.id.et_contact, "13800000000");
        click(main, R.id.btn_feedback);
        waitToast("感谢您的反馈");
        // After the thanks toast the feedback field is emptied; the contact field is not checked.
        assertEquals("", text(main, R.id.et_feedback));
        // The server keeps feedback in a private list, read here by reflection; each entry is the
        // message, " / ", then the contact.
        Field stored = LendingServer.class.getDeclaredField("feedback");
        stored.setAccessible(true);
        assertTrue(((List<?>) stored.get(server)).contains("希望增加更多产品 / 13800000000"));

        // The dialog seen so far is remembered so that the wait below ends only when the update
        // check shows a new one.
        final AlertDialog startDialog = ShadowAlertDialog.getLatestAlertDialog();
        click(main, R.id.ll_check_update);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != startDialog;
            }
        });
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        // The update dialog is told apart by its title "发现新版本".
        assertEquals("发现新版本", shadowOf(update).getTitle());
    }

    @Test
    public void emptyFeedbackOnlyToasts() throws Exception {
        MainActivity main = openMoreTab();
        click(main, R.id.btn_feedback);
        // The toast is read right after the click with no wait, so the empty check runs at once,
        // before any server call.
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
    }
}
