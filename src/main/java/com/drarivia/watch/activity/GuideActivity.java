/*
 * Shows a three-page introduction with a row of position dots and a start button. The page images
 * depend on whether the Baidu or the Google map build is in use. Each image becomes one inflated
 * page, and one dot is added per page. Page changes and the start button are handled by
 * GuidePageChangeListener and GuideClickListener, which both receive this activity. The static
 * helpers record that the guide was seen and open MainWatchActivity.
 */
package com.drarivia.watch.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.util.MapServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends Activity {

    private List<View> pageViews;
    LinearLayout dotsContainer;// 滑动指示点容器
    private ViewPager viewPager;

    TextView startButton;

    boolean isFirstIn = false;

    /**
     * 添加滑动指示黑点
     * 
     * @param count
     *            页面数量
     */
    private void addDots(int count) {
        // count must be at least 1, because getChildAt(0) would otherwise return null when the
        // first dot is selected.
        for (int i = 0; i < count; i++) {
            // 加载点
            dotsContainer.addView(LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.layout_dot, null));
        }
        dotsContainer.getChildAt(0).setSelected(true);// 设置第一个点被选中
    }

    /**
     * 进入主页面并关闭引导页
     */
    static void goToMainWatch(GuideActivity activity) {
        activity.startActivity(new Intent(activity, MainWatchActivity.class));
        // Finishing after starting the main screen removes the guide from the back stack.
        activity.finish();
    }

    /**
     * 记录已不是首次开启
     */
    static void saveNotFirstIn(GuideActivity activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("first_pref",
                MODE_PRIVATE).edit();
        // commit writes synchronously, so the flag is stored before the method returns. The file
        // name and key match the read in onCreate.
        editor.putBoolean("isFirstIn", false);
        editor.commit();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        viewPager = (ViewPager) findViewById(R.id.guide_view_pager);

        dotsContainer = (LinearLayout) findViewById(R.id.guide_dots);

        startButton = (TextView) findViewById(R.id.guide_button);

        pageViews = new ArrayList<View>();
        // 加载图片,百度和谷歌不一样
        int rs[];

        if (MapServiceUtil.useBaiduMap()) {
            rs = new int[] {
                    R.drawable.guide_view_1_baidu,
                    R.drawable.guide_view_2_baidu,
                    R.drawable.guide_view_3_baidu,
            };
        } else {
            rs = new int[] {
                    R.drawable.guide_view_1_google,
                    R.drawable.guide_view_2_google,
                    R.drawable.guide_view_3_google
            };
        }
        for (int i = 0; i < rs.length; i++) {
            // 每页一张引导图片
            View view = LayoutInflater.from(getApplicationContext()).inflate(
                    R.layout.item_guide, null);
            ((ImageView) view.findViewById(R.id.guide_image)).setImageResource(rs[i]);
            pageViews.add(view);
        }

        addDots(rs.length);

        // 加载适配器
        viewPager.setAdapter(new GuidePagerAdapter(this, pageViews));

        // 获取信息是不是首次开启
        SharedPreferences preferences = getSharedPreferences("first_pref",
                MODE_PRIVATE);

        // Defaults to true while the preference has never been written, which holds until
        // saveNotFirstIn runs.
        isFirstIn = preferences.getBoolean("isFirstIn", true);

        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
        startButton.setOnClickListener(new GuideClickListener(this));
    }
}
