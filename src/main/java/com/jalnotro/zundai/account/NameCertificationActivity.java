/*
 * Collects a real name and an ID number and submits them for real-name certification, or shows an
 * already certified identity read-only. onCreate reads the "name" and "number" extras before
 * binding the inputs. When both are non-empty, it fills the inputs, disables editing and hides the
 * confirm button. Otherwise NameCertClickListener stays on the button, and submit validates the
 * fields and sends them through certifyRealName with a waiting dialog.
 */
package com.jalnotro.zundai.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.jalnotro.zundai.R;
import com.jalnotro.zundai.base.BaseActivity;
import com.jalnotro.zundai.base.BaseResp;
import com.jalnotro.zundai.config.ApiRequests;
import com.jalnotro.zundai.config.ErrorMessages;
import com.jalnotro.zundai.util.DialogUtil;
import com.jalnotro.zundai.view.EditTextWithClearBtn;

public class NameCertificationActivity extends BaseActivity {
    EditTextWithClearBtn nameInput;
    EditTextWithClearBtn idCardInput;

    Button confirmButton;
    /**
     * Read-only mode needs both presets to be non-empty; a name without a number, or the reverse,
     * leaves the form editable and empty.
     */
    private String presetName;
    private String presetNumber;

    final void submit() {
        String realName = nameInput.getText().toString().trim();
        String idCard = idCardInput.getText().toString().trim();
        // The name is checked before the ID, so only the first missing field is reported and
        // nothing is sent.
        if (TextUtils.isEmpty(realName)) {
            DialogUtil.showToast(this, getString(R.string.hint_real_name));
        } else if (TextUtils.isEmpty(idCard)) {
            DialogUtil.showToast(this, getString(R.string.hint_id_card));
        } else {
            // Both values are sent trimmed; the realNameMessages table goes with the callback.
            ApiRequests.certifyRealName(realName, idCard, new NameCertCallback(this,
                    BaseResp.class, this, ErrorMessages.realNameMessages()));
            showWaitingDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_certification);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs before the views are bound, so the presets are known when onCreate chooses
        // read-only mode.
        readIntent();
        nameInput = (EditTextWithClearBtn) findViewById(R.id.name);
        idCardInput = (EditTextWithClearBtn) findViewById(R.id.id_card);
        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new NameCertClickListener(this));
        if(!TextUtils.isEmpty(presetName)&&!TextUtils.isEmpty(presetNumber)){
            nameInput.setText(presetName);
            idCardInput.setText(presetNumber);
            nameInput.setTextEnabled(false);
            idCardInput.setTextEnabled(false);
            confirmButton.setVisibility(View.GONE);
        }
    }

    public void readIntent() {
        Intent intent = getIntent();
        // With no intent both presets stay null, which keeps the form editable.
        if(intent!=null){
            presetName = intent.getStringExtra("name");
            presetNumber  = intent.getStringExtra("number");
        }
    }
}
