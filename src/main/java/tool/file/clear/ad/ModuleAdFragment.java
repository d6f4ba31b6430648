/*
 * Fragment counterpart of the ad-aware activity. It listens on the default EventBus between
 * onCreate and onDestroy, and on a main-thread ad-close event calls onAdClosed only when
 * ModuleAdActivity.activeAdClass names this fragment's class.
 */
package tool.file.clear.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.file.clear.base.BaseFragment;

public abstract class ModuleAdFragment extends BaseFragment {

    private boolean adDialogShowing = false;

    protected void onAdClosed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(ModuleAdActivity.activeAdClass)) {
            // The static is cleared before the hook runs, so only the first matching subscriber to
            // receive the event runs onAdClosed; later instances of the same class see null.
            ModuleAdActivity.activeAdClass = null;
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
