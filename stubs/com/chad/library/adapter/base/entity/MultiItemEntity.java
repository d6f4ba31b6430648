// Stand-in for the BaseRecyclerViewAdapterHelper library: an item that reports its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
