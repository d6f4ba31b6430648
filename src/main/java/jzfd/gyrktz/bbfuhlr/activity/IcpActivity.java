/*
 * Screen with the activity_icp layout under a top bar titled from icp_title, whose back button
 * finishes it.
 */
package jzfd.gyrktz.bbfuhlr.activity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import cleaner.tool.app.ad.AdActivity;
import jzfd.gyrktz.bbfuhlr.R;

/**
 * Shows the app's ICP filing record.
 */
public class IcpActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(R.string.icp_title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
}
