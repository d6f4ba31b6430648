/*
 * Base activity that reacts to ad-close events posted on the default EventBus, registering in
 * onCreate and unregistering in onDestroy. On the main thread, its onAdClosed hook runs only when
 * activeAdClass equals the concrete subclass name, and resetting the static to null consumes that
 * match.
 */
package tool.file.clear.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.file.clear.base.BaseActivity;

public abstract class ModuleAdActivity extends BaseActivity {
    /**
     * Shared by every ad-aware activity and fragment; it holds a fully qualified class name, and
     * null means no subscriber will react.
     */
    public static String activeAdClass = null;

    protected boolean adDialogShowing = false;

    protected void onAdClosed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(activeAdClass)) {
            activeAdClass = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
