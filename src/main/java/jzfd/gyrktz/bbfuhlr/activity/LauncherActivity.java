package jzfd.gyrktz.bbfuhlr.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import jzfd.gyrktz.bbfuhlr.R;
import jzfd.gyrktz.bbfuhlr.fragment.ArticleFragment;
import jzfd.gyrktz.bbfuhlr.fragment.DemoFragment;
import jzfd.gyrktz.bbfuhlr.fragment.HomeFragment;
import jzfd.gyrktz.bbfuhlr.fragment.MineFragment;
import jzfd.gyrktz.bbfuhlr.fragment.Tab2Fragment;
import jzfd.gyrktz.bbfuhlr.fragment.Tab3Fragment;
import jzfd.gyrktz.bbfuhlr.fragment.TestFragment;
import jzfd.gyrktz.bbfuhlr.fragment.tool_fileclear.WjFragment;
import tool.file.clear.base.BaseActivity;

/**
 * Main screen: one tab per page; a page is added when its tab is first chosen.
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Entry i is tab i, tagged "page" + i, and must match entry i of launcher_tabs. After a
     * restart the restored fragments found by tag are shown, not these.
     */
    private final Fragment[] pages = {new HomeFragment(), new ArticleFragment(), new Tab2Fragment(),
            new Tab3Fragment(), new WjFragment(0), new DemoFragment(), new TestFragment(), new MineFragment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        TabLayout tabs = findViewById(R.id.tabs);
        for (String title : getResources().getStringArray(R.array.launcher_tabs)) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        // After a restart the restored page that was showing keeps its tab; selected before the listener, so it is shown once.
        int current = 0;
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // "page3" gives substring(4) = "3", so tab 3. If several pages are visible, the last
            // one wins.
            if (!restored.isHidden() && restored.getTag() != null && restored.getTag().startsWith("page")) {
                current = Integer.parseInt(restored.getTag().substring(4));
            }
        }
        // getTabAt returns null when launcher_tabs has fewer entries than current needs.
        tabs.getTabAt(current).select();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Called directly because the listener was added after the selection and did not fire.
        showPage(current);
    }

    /** Pages are tagged, so the ones the system restores after a restart are shown again, not added twice. */
    private void showPage(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment added : manager.getFragments()) {
            // Hides every added fragment, so exactly one page is visible afterwards.
            transaction.hide(added);
        }
        Fragment page = manager.findFragmentByTag("page" + index);
        if (page == null) {
            transaction.add(R.id.container, pages[index], "page" + index);
        } else {
            transaction.show(page);
        }
        // commitNow applies the change at once, so the next findFragmentByTag already sees the
        // added page.
        transaction.commitNow();
    }
}
