// Stand-in for the BaseRecyclerViewAdapterHelper library: listener for item and child-view clicks.
package com.chad.library.adapter.base.d;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface d_2 {
    void b(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
