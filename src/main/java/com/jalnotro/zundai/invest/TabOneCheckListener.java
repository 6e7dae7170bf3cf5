/*
 * Bottom bar handler for tab one. When the tab becomes checked, it shows fragment slot 1, sets the
 * recommend title and records the tab id.
 */
package com.jalnotro.zundai.invest;

import android.widget.CompoundButton;

import com.jalnotro.zundai.R;

class TabOneCheckListener implements CompoundButton.OnCheckedChangeListener {
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking also fires this callback; only the checked event acts.
		if (isChecked) {
			activity.fragmentSwitcher.selectTab(1);
			activity.setTitle(R.string.recommend);
			activity.checkedIndex = R.id.tab_one;
		}
	}

	final MainActivity activity;

	TabOneCheckListener(MainActivity activity) {
		this.activity = activity;
	}
}
