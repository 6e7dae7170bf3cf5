/*
 * Bottom bar handler for tab three, the account tab. With an empty token it hands the previously
 * checked tab back to the bar and opens login. Otherwise it switches to fragment slot 3 and
 * records the tab.
 */
package com.jalnotro.zundai.invest;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.App;
import com.jalnotro.zundai.util.SessionManager;

class TabThreeCheckListener implements CompoundButton.OnCheckedChangeListener {
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (TextUtils.isEmpty(App.getInstance().getToken())) {
				// checkedIndex is not updated in this branch, so it still holds the earlier tab's
				// id when it is passed back to the bar.
				activity.bottomBar.notifyChecked(activity.checkedIndex);
				SessionManager.openLoginScreen(activity);
			} else {
				activity.fragmentSwitcher.selectTab(3);
				activity.setTitle(R.string.my_account);
				activity.checkedIndex = R.id.tab_three;
			}
		}
	}

	final MainActivity activity;

	TabThreeCheckListener(MainActivity activity) {
		this.activity = activity;
	}
}
