/*
 * Runs a two-step area pick: onCreate loads the top-level list, a choice at level 0 requests its
 * sub-list, and a choice at level 1 returns the selected areas with RESULT_OK. selectedAreas and
 * currentLevel are shared between selection and back handling, so each level's entry is added on
 * selection and removed when back leaves the level it led to. showSubAreaList pushes each sub-list
 * onto the fragment back stack, which onBackPressed pops.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.other.AreaChoose.AreaChooseFragment;
import com.jalnotro.zundai.other.AreaChoose.OnAreaSelectedListener;
import com.jalnotro.zundai.other.AreaChoose.bean.AreaInfo;
import com.jalnotro.zundai.other.AreaChoose.bean.AreaInfoResp;

import java.util.ArrayList;

public class AreaChooseActivity extends BaseActivity implements OnAreaSelectedListener {

    String TAG = AreaChooseActivity.class.getSimpleName();

    final int LEVEL_PROVINCE = 0;
    final int LEVEL_CITY = 1;
    final int LEVEL_DISTRICT = 2;

    /**
     * Holds one entry per chosen level, with the index equal to the level; the whole list is
     * returned as the result.
     */
    ArrayList<AreaInfo> selectedAreas = new ArrayList<AreaInfo>();

    @Override
    public void onAreaSelected(AreaInfo info, int level) {
        // add(level, ...) inserts rather than replaces, so the list must hold exactly level
        // entries first; onBackPressed removes the entry that led to the level being left.
        selectedAreas.add(level, info);
        if (level == LEVEL_PROVINCE) {
            // The callback is given the chosen level; the waiting dialog covers the fetch.
            ApiRequests.fetchCityList(info.getId(), new AreaListCallback(this, AreaInfoResp.class, this, level));
            showWaitingDialog();
        }
        if (level == LEVEL_CITY) {
            finishWithResult();
        }

    }

    /**
     * Added with no back-stack entry, so popBackStack in onBackPressed stops at this list.
     */
    void showProvinceList(ArrayList<AreaInfo> areas) {
        AreaChooseFragment fragment = AreaChooseFragment.newInstance(areas, LEVEL_PROVINCE);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    /**
     * Records the level for onBackPressed before the swap; the back-stack entry lets a pop restore
     * the previous list with the reverse animations.
     */
    void showSubAreaList(ArrayList<AreaInfo> areas, int level) {
        currentLevel = level;
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
                .replace(R.id.container, AreaChooseFragment.newInstance(areas, level)).addToBackStack(null).commit();
    }

    int currentLevel = LEVEL_PROVINCE;

    /**
     * At this point the list holds the level-0 choice at index 0 and the level-1 choice at index
     * 1, the order AddBankCardActivity reads.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("info", selectedAreas);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // At the top level back leaves the screen; deeper levels drop the choice that led to that level and pop
        // the fragment back stack.
        if (currentLevel == LEVEL_PROVINCE) {
            super.onBackPressed();
        } else {
            // E.g. on the level-1 list with one entry, currentLevel 1 removes index 0, which
            // leaves the list empty again at level 0.
            if (selectedAreas.size() >= currentLevel) {
                selectedAreas.remove(currentLevel - 1);
            }
            currentLevel--;
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_choose);

        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ApiRequests.fetchAreaList(new AreaChooseCallback(this, AreaInfoResp.class, this));
        showWaitingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_area_choose, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
