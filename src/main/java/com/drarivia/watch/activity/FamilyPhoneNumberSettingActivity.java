/*
 * Lets the user view and edit the device's family numbers and whitelist numbers on two swipeable
 * pages, then submit both lists together. onCreate builds both pages, wires their add and item
 * listeners, and posts a load request for the device given by the seq extra. The reply is split by
 * type into phoneNumbers and whiteListNumbers, and messages 1 and 2 are then sent to
 * FamilyPhoneNumberHandler. The title-bar submit merges both lists into numberList and posts them,
 * and the screen closes when the server answers error "0".
 */
package com.drarivia.watch.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.http.json.FamilyPhoneNumberHttp;
import com.drarivia.watch.http.json.FamilyPhoneNumberJson;
import com.drarivia.watch.http.json.FamilyPhoneNumberJsonModel;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.ItemDeviceFamilyPhoneView;
import com.drarivia.watch.view.ItemDeviceFamilyWhiteListView;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.zenbeza.account.share.LoginAccountInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FamilyPhoneNumberSettingActivity extends BaseActivity implements
		View.OnClickListener {

	ItemDeviceFamilyPhoneView devicePhoneView;// 设备亲情号码
	private TextView firstTabView, secondTabView;
	private ViewPager viewPager;
	private TitleBarRelativeLayout titleBar;
	ItemDeviceFamilyWhiteListView whiteListView;// 白名单号码列表
	private List<View> pageViews = new ArrayList<View>();// 滑动页面视图
	FamilyPhonePagerAdapter adapter;
	private FamilyPhoneNumberHttp familyPhoneNumberHttp;// http请求类
	FamilyPhoneNumberJson familyPhoneNumberJson;// 亲情号码请求结果
	private InputMethodManager inputMethodManager;// 键盘管理
	private String seq;

	/**
	 * Passed to the page views' constructors as their limits: 5 family numbers and 10 whitelist
	 * numbers.
	 */
	int phoneMaxCount = 5;// 亲情号码可添加数量
	int whiteListMaxCount = 10; // 白名单可添加数量
	/**
	 * Holds the reply's list after a successful load and the merged payload on submit. It starts
	 * empty, so submit still has a list if no load ever succeeds.
	 */
	List<FamilyPhoneNumberJsonModel> numberList = new LinkedList<FamilyPhoneNumberJsonModel>();// 请求成功集合数据

	/**
	 * Family numbers are the reply items of type "0"; every other type goes to whiteListNumbers.
	 */
	LinkedList<FamilyPhoneNumberJsonModel> phoneNumbers = new LinkedList<FamilyPhoneNumberJsonModel>();// 设备亲情号码
	LinkedList<FamilyPhoneNumberJsonModel> whiteListNumbers = new LinkedList<FamilyPhoneNumberJsonModel>();// 白名单

	/**
	 * Replaced in onCreate by the intent extra, which may be null there; only "1" counts as admin.
	 */
	String isAdmin = "";// 是否管理员

	// 验证手机
	public static boolean isMobileNumber(String mobiles) {
		// Matches exactly 11 digits: a 1, then a digit from 3 to 8, then nine more digits. For
		// example "13812345678" matches, but "12812345678" (second digit 2) and any 10-digit
		// string do not. The pattern is compiled again on every call.
		Pattern p = Pattern
				.compile("((^(1[3-8])[0-9]{9}$))");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	/**
	 * 是否可编辑状态
	 */
	boolean canEdit = true;

	/**
	 * 消息处理
	 */
	Handler handler = new FamilyPhoneNumberHandler(this);

	/**
	 * 设置页面2被选中
	 */
	final void highlightSecondTab() {
		// The two tab methods mirror each other: the selected tab gets its hover background and
		// textColor, and the other tab gets its normal background and orangeColor.
		firstTabView.setBackgroundResource(R.drawable.tab1_normal);
		firstTabView
				.setTextColor(getResources().getColor(R.color.orangeColor));
		secondTabView.setBackgroundResource(R.drawable.tab2_hover);
		secondTabView.setTextColor(getResources().getColor(R.color.textColor));

	}

	/**
	 * 设置页面1被选中
	 */
	final void highlightFirstTab() {
		firstTabView.setBackgroundResource(R.drawable.tab1_hover);
		firstTabView.setTextColor(getResources().getColor(R.color.textColor));
		secondTabView.setBackgroundResource(R.drawable.tab2_normal);
		secondTabView.setTextColor(getResources().getColor(R.color.orangeColor));
	}

	/**
	 * 隐藏键盘
	 */
	public final void hideKeyboard() {
		// Does nothing when no manager was obtained or it reports inactive; flag 0 asks for a
		// plain hide.
		if ((this.inputMethodManager != null)
				&& (this.inputMethodManager.isActive())) {
			// The window's own view, since getCurrentFocus() is null when no view has focus.
			IBinder windowToken = getWindow().getDecorView().getApplicationWindowToken();
			// The token is null while the decor view is not attached to a window, and the hide is
			// then skipped.
			if (windowToken != null)
				this.inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
		}

	}

	/**
	 * 适配亲情号码数据到view
	 */
	public final void bindPhoneView(ItemDeviceFamilyPhoneView view,
			FamilyPhoneNumberJsonModel model) {

		// Each bound item gets its own listener that holds that item's model, so a remove click
		// acts on that model; isAdmin goes along to the view.
		FamilyPhoneRemoveClickListener removeClickListener = new FamilyPhoneRemoveClickListener(
				this, model);
		view.addPhoneItem(model, removeClickListener, isAdmin);

	}

	/**
	 * 白名单数据适配
	 */
	public final void bindWhiteListView(ItemDeviceFamilyWhiteListView view,
			FamilyPhoneNumberJsonModel model) {

		// Same pattern as bindPhoneView, using the whitelist's delete listener and view.
		FamilyPhoneDeleteClickListener removeClickListener = new FamilyPhoneDeleteClickListener(
				this, model);
		view.addPhoneNumber(model, removeClickListener, isAdmin);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.family_phone_tab_1:
			// 设置第一个按钮被选中
			highlightFirstTab();
			// Page indices follow the order pageViews was filled in onCreate: 0 is the
			// family-number page and 1 the whitelist page.
			viewPager.setCurrentItem(0);
			break;

		case R.id.family_phone_tab_2:
			// 设置第二个按钮被选中
			highlightSecondTab();
			viewPager.setCurrentItem(1);
			break;

		case R.id.view_titlebar_relative_right_text:
			// After a successful load, numberList refers to the reply's own list, so this clear
			// empties that list before refilling it. The payload always puts family numbers first,
			// then whitelist numbers.
			numberList.clear();
			numberList.addAll(phoneNumbers);// 设备亲情号码添加
			numberList.addAll(whiteListNumbers);// 白名单号码添加

			// 立即提交
			familyPhoneNumberHttp.httpPostUpdateFamilyPhoneNumber(
					activityContext, new BaseHttpResponseListenerInterface() {

						@Override
						public void onSuccess(Object response) {
							// A reply of another type is ignored. An error code other than "0"
							// shows the server message and keeps the screen open with the edited
							// lists.
							if (response instanceof CommonJson) {
								CommonJson commonJson = (CommonJson) response;
								if (commonJson.getError().equals("0")) {
									// 成功时退出页面
									finish();
								} else {
									ToastUtil.show(activityContext,
											commonJson.getMessage());
								}
							}
						}

						@Override
						public void onFailure(Object error) {
							ToastUtil.show(activityContext,
									getString(R.string.string_request_fail));
						}
					}, LoginAccountInfo.getUserIdString(), seq, numberList,
					CommonJson.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_family_phone_number_setting);
		// getStringExtra returns null when the caller sets no extra, so seq and isAdmin can be
		// null from here on. The null check below keeps a missing isAdmin from throwing and hides
		// submit.
		seq = getIntent().getStringExtra("seq");
		isAdmin = getIntent().getStringExtra("isAdmin");// 是否管理员

		// 得到键盘控制器
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// 标题栏
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		firstTabView = (TextView) findViewById(R.id.family_phone_tab_1);
		secondTabView = (TextView) findViewById(R.id.family_phone_tab_2);

		viewPager = (ViewPager) findViewById(R.id.family_phone_tabpager);

		// 设置标题栏
		titleBar.setTitle(getString(R.string.family_phone_numbers));
		titleBar.setRightText(getString(R.string.general_submit));
		titleBar.setRightClickListener(this);
		if (isAdmin != null && isAdmin.equals("1")) {// 1是管理员
			// 立即提交按钮
			titleBar.setRightVisibility(0);
		} else {
			// 立即提交按钮
			titleBar.setRightVisibility(8);
		}

		// 为两个标签设置单击监听器
		firstTabView.setOnClickListener(this);
		secondTabView.setOnClickListener(this);

		// 滑动视图
		pageViews.clear();

		// 设备亲情号码
		devicePhoneView = new ItemDeviceFamilyPhoneView(activityContext,
				phoneMaxCount, isAdmin);

		// 白名单
		whiteListView = new ItemDeviceFamilyWhiteListView(activityContext,
				whiteListMaxCount, isAdmin);

		// 添加滑动视图
		pageViews.add(devicePhoneView);// 设备亲情号码

		pageViews.add(whiteListView);// 白名单

		devicePhoneView
				.setAddClickListener(new FamilyPhoneAddClickListener(this,
						devicePhoneView));// 设置亲情号码添加点击监听
		whiteListView
				.setAddClickListener(new AddFamilyNumberClickListener(this,
						whiteListView));

		// Set before the load request is sent, so the view receives the same still-empty list
		// object that a successful reply later fills in place.
		devicePhoneView.setData(phoneNumbers);

		// 亲情号码列表项点击监听
		devicePhoneView
				.setGridItemClickListeners(
						new FamilyPhoneUpClickListener(this),
						new FamilyPhoneDownClickListener(this));

		// 适配滑动views
		adapter = new FamilyPhonePagerAdapter(this, pageViews);
		viewPager.setAdapter(adapter);

		// 网络请求对象
		familyPhoneNumberHttp = new FamilyPhoneNumberHttp();
		// Sent after the adapter is attached, so both pages already exist when the reply's handler
		// messages arrive.
		familyPhoneNumberHttp.httpPostGetFamilyPhoneNumberList(
				activityContext, new BaseHttpResponseListenerInterface() {

					@Override
					public void onSuccess(Object response) {
						if (response instanceof FamilyPhoneNumberJson) {
							familyPhoneNumberJson = (FamilyPhoneNumberJson) response;
							if (familyPhoneNumberJson.getError().equals("0")) {
								// Each successful load adds to phoneNumbers and whiteListNumbers
								// without clearing them first.
								// A reply without a list keeps the empty one, which add and submit use.
								if (familyPhoneNumberJson.getNumbers() != null)
									numberList = familyPhoneNumberJson.getNumbers();// 获取数据

								// When the reply carried no list, numberList is still the empty
								// initial one. Both lists then stay unchanged, but messages 1 and
								// 2 are still sent.
								if (numberList != null && numberList.size() > 0) {

									for (FamilyPhoneNumberJsonModel item : numberList) {
										// getType() must not be null here; any value other than
										// "0" is treated as a whitelist number.
										if (item.getType().equals("0")) {// 设备亲情号码
											phoneNumbers.add(item);

										} else {// 白名单
											whiteListNumbers.add(item);
										}
									}
								}

								// 设备
								handler.sendEmptyMessage(1);
								// 白名单
								handler.sendEmptyMessage(2);

							} else {
								// 错误
								ToastUtil.show(activityContext,
										familyPhoneNumberJson.getMessage());
							}
						}
					}

					@Override
					public void onFailure(Object error) {
						ToastUtil.show(activityContext,
								getString(R.string.string_request_fail_2));
					}

				}, LoginAccountInfo.getUserIdString(), seq,
				FamilyPhoneNumberJson.class);

		viewPager.setOnPageChangeListener(new FamilyPhonePageChangeListener(
				this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears messages 1 and 2 still queued from a late reply, so they are not delivered after
		// the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

}
