/*
 * The recommend tab's pager with its indicator, the reload from the local cache on the
 * recommend_change broadcast, and the invest button through the login and open-account gates.
 */
package com.jalnotro.zundai.recommend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.db.RecommendInvestAdapter;
import com.jalnotro.zundai.db.RecommendInvestStore;
import com.jalnotro.zundai.invest.InvestNowActivity;
import com.jalnotro.zundai.invest.InvestorTestCase;
import com.jalnotro.zundai.invest.MainActivity;
import com.jalnotro.zundai.invest.bean.InvestInfo;
import com.jalnotro.zundai.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecommendFragmentTest extends InvestorTestCase {

    @Test
    public void pagerReloadsFromCacheAndInvestPassesTheGates() throws Exception {
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final ViewPager pager = (ViewPager) main.findViewById(R.id.vp);
        // The wait ends when the pager holds three pages, one per item in the recommend list,
        // which only holds products whose status is 3.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getAdapter().getCount() == 3;
            }
        });
        // Drawing the indicator onto a 300x30 bitmap and counting painted circles checks that it
        // draws one dot per page, here 3.
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 30, Bitmap.Config.ARGB_8888));
        main.findViewById(R.id.vp_indicator).draw(canvas);
        assertEquals(3, ((ShadowLegacyCanvas) Shadow.extract(canvas)).getCirclePaintHistoryCount());

        ArrayList<InvestInfo> cached = new ArrayList<InvestInfo>();
        cached.add(new InvestInfo("1002", "缓存的产品", "6", "200000", "150000", "11", "", "6", 3));
        // One cached product is written to the local cache; the recommend_change broadcast then
        // makes the tab reload from there, so the pager drops to a single page.
        new RecommendInvestAdapter(new RecommendInvestStore(main)).saveAll(cached);
        main.sendBroadcast(new Intent("recommend_change"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both the adapter count and the child count are awaited because the page view is
                // read through getChildAt(0) right after.
                return pager.getAdapter().getCount() == 1 && pager.getChildCount() == 1;
            }
        });
        View page = pager.getChildAt(0);
        assertEquals("缓存的产品", ((TextView) page.findViewById(R.id.rec_title)).getText().toString());

        // Without a login the invest button leads to LoginActivity.
        page.findViewById(R.id.btn_invest).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After investor(true, true, null) the same button opens InvestNowActivity, passing the
        // product as the "info" extra, whose id is the "1002" cached above.
        investor(true, true, null);
        page.findViewById(R.id.btn_invest).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InvestNowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", ((InvestInfo) next.getSerializableExtra("info")).getId());
    }
}
