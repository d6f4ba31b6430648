/*
 * Shows the privacy agreement when needed and then hands over to LauncherActivity, or closes if
 * the user disagrees.
 */
package jzfd.gyrktz.bbfuhlr.activity;

import android.content.Intent;

import tool.file.clear.base.BaseActivity;
import cleaner.tool.app.view.PrivacyAgreement;

import media.manager.res.R;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        PrivacyAgreement.PrivacyAgreementListener listener = new PrivacyAgreement.PrivacyAgreementListener() {
            @Override
            public void onDisagree() {
                finish();
            }

            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }
        };

        // A false result starts LauncherActivity at once; otherwise the listener decides: agreeing
        // opens it, disagreeing only finishes.
        boolean status = PrivacyAgreement.showIfNeeded(this, listener);
        if (!status) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
