package com.drarivia.watch.activity;

import com.drarivia.watch.base.BaseActivity;

/**
 * The "foreground" TCP message: the user id, whether the app is in front, and its content text.
 * The sending activity is kept out of the JSON.
 */
public final class ForegroundJson {
    /**
     * transient also drops it under Java serialization, so it is null after a round trip.
     */
    final transient BaseActivity activity;

    public String title;

    public String content;

    public boolean enabled;

    public ForegroundJson(BaseActivity activity, String title, boolean enabled, String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.enabled = enabled;
    }
}
