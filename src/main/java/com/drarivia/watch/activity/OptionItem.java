package com.drarivia.watch.activity;

/**
 * One entry in an options menu: its title, its content text and whether it can be chosen.
 */
public final class OptionItem {
    final MainWatchActivity activity;

    public String title;

    public String content;

    public boolean enabled;

    public OptionItem(MainWatchActivity mainWatchActivity, String title, boolean enabled, String content) {
        this.activity = mainWatchActivity;
        this.title = title;
        this.content = content;
        this.enabled = enabled;
    }
}
