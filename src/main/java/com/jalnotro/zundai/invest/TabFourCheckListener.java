/*
 * Bottom bar handler for tab four. When the tab becomes checked, it shows fragment slot 4, sets
 * the more title and records the tab id.
 */
package com.jalnotro.zundai.invest;

import android.widget.CompoundButton;

import com.jalnotro.zundai.R;

class TabFourCheckListener implements CompoundButton.OnCheckedChangeListener {
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking also fires this callback; only the checked event acts.
		if (isChecked) {
			activity.fragmentSwitcher.selectTab(4);
			activity.setTitle(R.string.more);
			activity.checkedIndex = R.id.tab_four;
		}
	}

	final MainActivity activity;

	TabFourCheckListener(MainActivity activity) {
		this.activity = activity;
	}
}
