/*
 * Record type that LitePal can persist through its LitePalSupport base class, and that can also be
 * passed around with Java serialization. Its pos field also serves as the item type for a
 * multi-item list adapter, so one list can show several layouts.
 */
package jzfd.gyrktz.bbfuhlr.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable, MultiItemEntity {
    public long id;
    public String img;
    public String title;
    public String des;
    public String num;
    public String rating;
    public String directors;
    public String actors;
    public String content;
    public String movieUrl;
    public String movieType;
    public String firstPing;
    public String duanPing;
    public String movieContentType;
    public String core;
    public String locationName;
    public int pos;

    @Override
    public int getItemType() {
        // Returns pos directly, so a record with pos 2 asks the adapter for the layout registered
        // under type 2. A value with no registered layout is left to the adapter to handle.
        return pos;
    }
}
