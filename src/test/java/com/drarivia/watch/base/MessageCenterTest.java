/*
 * The message center shows MessageLog rows for one watch at a time. The test writes two alarms for
 * the first watch: a fence push, then a battery report. It then opens the center from home and
 * checks the order, the detail screen and a delete. Finally it switches the title-bar choice to
 * the second watch, which has no messages and shows the empty state.
 */
package com.drarivia.watch.base;

import static com.drarivia.watch.AppDriver.click;
import static com.drarivia.watch.AppDriver.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarivia.watch.AppDriver;
import com.drarivia.watch.R;
import com.drarivia.watch.activity.MainWatchActivity;
import com.drarivia.watch.activity.MessageCenterActivity;
import com.drarivia.watch.activity.MessageDetailActivity;
import com.drarivia.watch.database.op.MessageLogOperater;
import com.drarivia.watch.transport.MProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The message center: the alarms written for the selected watch, newest first; open, delete, switch watch. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

	@After
	public void tearDown() {
		// Resets MProxy after the test, passed or failed.
		MProxy.deinitial();
	}

	/**
	 * Reads a view's text; every view passed here is a TextView.
	 */
	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void listsTheWatchsMessagesNewestFirstOpensDeletesAndSwitches() throws Exception {
		BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
		MainWatchActivity home = AppDriver.watchHome("message.center@example.com", "Tom", "Amy");
		String tom = app.deviceList.get(0).eqId;
		// The fence push comes before the battery report, so the battery message is newer and
		// expected in row 0.
		AppDriver.push("{\"type\":\"fence-warn\",\"eqId\":\"" + tom + "\",\"warnType\":\"in\",\"t\":\"20161212120000\"}");
		AlarmTest.battery(tom, 20);
		// Drops any activity starts queued by the two alarms, so next(home) below returns the
		// message center.
		shadowOf(app).clearNextStartedActivities();

		click(home, R.id.message_layout);
		MessageCenterActivity center = (MessageCenterActivity) AppDriver.next(home);
		picture(center, "MessageCenterActivity");
		ListView list = (ListView) center.findViewById(R.id.list_messages);
		assertEquals("Tom", text(center.findViewById(R.id.view_titlebar_relative_right_text)));
		assertEquals(2, list.getChildCount());
		assertEquals("Watch " + tom + " battery is below 30% (now 20%)", text(list.getChildAt(0).findViewById(R.id.contentView)));
		assertTrue(text(list.getChildAt(1).findViewById(R.id.contentView)).startsWith("Tom entered the safety zone at 20"));

		list.getChildAt(0).findViewById(R.id.detailLayout).performClick();
		MessageDetailActivity detail = (MessageDetailActivity) AppDriver.next(center);
		assertEquals(text(list.getChildAt(0).findViewById(R.id.contentView)), text(detail.findViewById(R.id.text_content)));

		// Deletes row 1, the older fence message. The looper must run before the list and the
		// database show a single row.
		list.getChildAt(1).findViewById(R.id.deleteButton).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, list.getChildCount());
		assertEquals(1, MessageLogOperater.listMessageLogByEqId(center, tom).size());

		click(center, R.id.view_titlebar_relative_right_text);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView choices = (ListView) popup.getContentView().findViewById(R.id.id_ListView);
		// Lets the popup's list lay out its rows, so getChildAt(0) is not null when clicked.
		ShadowLooper.idleMainLooper();
		// Row 0 selects Amy, as the title check below shows.
		choices.performItemClick(choices.getChildAt(0), 0, 0);
		ShadowLooper.idleMainLooper();
		picture(center, "MessageCenterActivity-empty");
		assertEquals("Amy", text(center.findViewById(R.id.view_titlebar_relative_right_text)));
		// Amy has no messages: the empty text shows and the list hides.
		assertEquals(View.VISIBLE, center.findViewById(R.id.text_empty).getVisibility());
		assertEquals(View.GONE, list.getVisibility());
	}
}
