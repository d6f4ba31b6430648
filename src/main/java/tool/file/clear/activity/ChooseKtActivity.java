/*
 * Screen built on the ad-aware base activity that supplies its layout resource and does no extra
 * data setup.
 */
package tool.file.clear.activity;

import java.util.LinkedHashMap;

import tool.file.clear.R;
import tool.file.clear.ad.ModuleAdActivity;

public final class ChooseKtActivity extends ModuleAdActivity {

    public ChooseKtActivity() {
        new LinkedHashMap<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a;
    }

    @Override
    protected void initData() {
    }
}
