/*
 * Maps the build's channel name, read from the string resource R.string.channel, to a numeric
 * channel id through a fixed table of nine entries. The object has no instance state; all work is
 * done through static members.
 */
package jzfd.gyrktz.bbfuhlr.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import app.photo.album.App;

import game.guide.app.R;

public final class ChannelIdConfig {
    /**
     * Only instance, since the constructor is private; getValue is static, so callers do not need
     * it.
     */
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    // Distribution channel name -> numeric channel id
    private static final HashMap<String, Integer> values;

    static {
        values = MapsKt.hashMapOf(
                TuplesKt.to("huawei", 8),
                TuplesKt.to("vivo", 9),
                TuplesKt.to("xiaomi", 11),
                TuplesKt.to("oppo", 12),
                TuplesKt.to("tecent", 13),
                TuplesKt.to("wandoujia", 14),
                TuplesKt.to("three", 15),
                TuplesKt.to("baidu", 16),
                TuplesKt.to("meizu", 17));
    }

    private ChannelIdConfig() {
    }

    /**
     * Looks up the channel name in the table, so "xiaomi" gives 11. A name that is not in the
     * table gives null rather than a default, so unboxing the result to int can throw. It needs
     * App.getContext() to be available.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
