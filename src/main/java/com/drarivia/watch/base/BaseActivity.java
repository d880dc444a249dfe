/*
 * Base activity for the app's screens: it hides the title bar and keeps the application and the
 * activity context. It also reports foreground and background changes through a static flag that
 * every subclass shares. onStart sends a ForegroundJson(true) through MProxy only while the flag
 * is false. onStop sends false only when the top running task's top activity belongs to another
 * package, so moving between the app's own screens sends nothing. Message 1001 is posted to
 * ActivityHandler 5 seconds after resume, re-armed on each user interaction and removed on pause.
 */
package com.drarivia.watch.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.drarivia.watch.activity.ForegroundJson;
import com.drarivia.watch.transport.MMessageUtil;
import com.drarivia.watch.transport.MProxy;
import com.drarivia.watch.util.AppConfig;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.tracer.Tracer;
import com.zenbeza.util.CommonUtil;

import java.util.List;

@SuppressLint("NewApi")
public class BaseActivity extends Activity {
    protected boolean paused = false;

    public BaseApplication app;

    public Context activityContext;

    /**
     * Static, so when one screen stops and the next starts inside the app, the second onStart
     * already sees true and sends no repeat report.
     */
    public static boolean isForeground = false;

    /**
     * 发送程序是否在前台运行的状态
     */
    public void sendForegroundState(boolean isForeground) {
        // Wraps the user id, the state and the tag "foreground" into a TCP message.
        MProxy.sendMessage(MMessageUtil.getTcpJson(new ForegroundJson(this, LoginAccountInfo.getUserIdString(),
                isForeground, "foreground")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        app = (BaseApplication) getApplication();
        activityContext = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the pending 1001 here means the timeout cannot fire while the screen is paused.
        timeoutHandler.removeMessages(1001);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resuming any screen clears all notifications posted by the application.
        app.cancelNotifications();

        // Arms the 5000 ms countdown for message 1001.
        timeoutHandler.sendEmptyMessageDelayed(1001, 1000 * 5);
    }

    private Handler timeoutHandler = new ActivityHandler(this);

    @Override
    protected void onStart() {
        super.onStart();

        Tracer.log(AppConfig.debug, "log", CommonUtil.formatTime("yyyy-MM-dd HH:mm:ss") + "onStart");

        if (!isForeground) {
            sendForegroundState(true);

            Tracer.log(AppConfig.debug, "log",
                    CommonUtil.formatTime("yyyy-MM-dd HH:mm:ss") + "onStart=====" + "isForeground"
                            + isForeground);
            isForeground = true;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        Tracer.log(AppConfig.debug, "log", CommonUtil.formatTime("yyyy-MM-dd HH:mm:ss") + "onStop");

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);

        boolean pushFlg = false;
        // An empty task list leaves pushFlg false, so no background state is sent.
        if (!runningTaskInfos.isEmpty()) {

            if (!runningTaskInfos.get(0).topActivity.getPackageName().equals(getPackageName())) {
                pushFlg = true;
            } else {
                pushFlg = false;
            }
        }

        if (pushFlg) {
            sendForegroundState(false);

            Tracer.log(AppConfig.debug, "log",
                    CommonUtil.formatTime("yyyy-MM-dd HH:mm:ss") + "false");
            isForeground = false;
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Both branches end with exactly one 1001 pending, due 5 s after this interaction.
        if (timeoutHandler.hasMessages(1001)) {
            timeoutHandler.removeMessages(1001);
            timeoutHandler.sendEmptyMessageDelayed(1001, 1000 * 5);
        } else {
            timeoutHandler.sendEmptyMessageDelayed(1001, 1000 * 5);
        }
    }

}
