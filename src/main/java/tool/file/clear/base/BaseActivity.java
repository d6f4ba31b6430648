/*
 * Subclasses supply only a layout resource and optional setup hooks; onCreate fixes the order, so
 * the hooks always run against views that are already bound.
 */
package tool.file.clear.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Shows getLayoutId(), binds the views, then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, before any hook runs.
     */
    protected Activity activity;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        // ButterKnife looks views up in the content just set, so binding before setContentView
        // would fail to find them.
        ButterKnife.bind(this);
        initView();
        initData();
    }
}
