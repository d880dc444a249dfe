/*
 * Robolectric tests of the family phone numbers screen, run against the WatchPlatform test
 * platform through AppDriver. Each test makes a new account and watch with settings, which also
 * checks that an offline watch keeps the screen closed, then opens the screen with family or
 * reopen, and loaded waits for its load before any check. Entries go in through add, rows and
 * tapKey read back what the pages show, and submit with WatchPlatform.familyNumbers checks the
 * JSON that reached the platform.
 */
package com.drarivia.watch;

import static com.drarivia.watch.AppDriver.click;
import static com.drarivia.watch.AppDriver.type;
import static com.drarivia.watch.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivia.watch.activity.FamilyPhoneNumberSettingActivity;
import com.drarivia.watch.activity.MyDevicesActivity;
import com.drarivia.watch.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import platform.WatchPlatform;

@RunWith(RobolectricTestRunner.class)
public class FamilyNumbersTest {

	/**
	 * Container of the family page rows; FAMILY_FORM is the family add form, hidden once the page
	 * is full, and SUBMIT is the title bar text that saves.
	 */
	private static final int FAMILY_ROWS = R.id.item_device_family_phone_view_layout_family_phone_number_linearlayout;
	private static final int FAMILY_FORM = R.id.item_device_family_phone_view_layout_toggle_linearlayout_off_linearlayout;
	private static final int SUBMIT = R.id.view_titlebar_relative_right_text;

	/** Signs a new user in, binds a watch and opens its settings from the watch list. */
	private static Activity settings(String email, String eqId) throws Exception {
		// Binding first, with the same password, means the login's watch list already holds this
		// watch, which the next wait relies on.
		AppDriver.bindWatch(email, "secret1", eqId, "Tom", "13500000000");
		BaseApplication app = (BaseApplication) AppDriver.signIn(email, "secret1").getApplication();
		waitFor(() -> app.deviceList != null && app.deviceList.size() == 1);
		MyDevicesActivity devices = AppDriver.start(MyDevicesActivity.class, new Intent());
		// Gives the watch list time to fill before its first row is read.
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		ListView list = (ListView) devices.findViewById(R.id.list_devices);
		// A click on row 0 with a freshly built row view opens the settings of the one bound
		// watch.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Activity settings = AppDriver.next(devices);
		// an offline watch keeps the numbers closed
		click(settings, R.id.setting_device_phone_item);
		// No status has been reported yet, so the tap only toasts the offline text and starts no
		// screen.
		assertEquals(settings.getString(R.string.offline_tag), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(settings).getNextStartedActivity());
		// the watch comes online
		AppDriver.push("{\"type\":\"eq_stat\",\"id\":\"" + eqId + "\",\"eqp\":\"80\",\"ol\":\"on\"}");
		return settings;
	}

	/** Taps the family numbers row of the watch settings and waits for the numbers to load. */
	private static FamilyPhoneNumberSettingActivity family(Activity settings) throws Exception {
		click(settings, R.id.setting_device_phone_item);
		return loaded((FamilyPhoneNumberSettingActivity) AppDriver.next(settings));
	}

	private static FamilyPhoneNumberSettingActivity open(String email, String eqId) throws Exception {
		return family(settings(email, eqId));
	}

	/** Opens the screen as the settings row does for a watch with the given admin flag. */
	private static FamilyPhoneNumberSettingActivity reopen(Activity from, String eqId, String isAdmin) throws Exception {
		// isAdmin goes as a string; in these tests "1" gives the editable screen and "0" the
		// read-only one.
		return loaded(AppDriver.start(FamilyPhoneNumberSettingActivity.class, new Intent(from,
				FamilyPhoneNumberSettingActivity.class).putExtra("seq", eqId).putExtra("isAdmin", isAdmin)));
	}

	/** Waits until the screen's load has answered (its wait dialog is gone). */
	private static FamilyPhoneNumberSettingActivity loaded(FamilyPhoneNumberSettingActivity screen) throws Exception {
		// Takes the most recent dialog to be this screen's wait dialog, so it is called right
		// after the screen starts.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return screen;
	}

	/**
	 * The input checks run on the tap, so a refused entry leaves only a toast and no row.
	 */
	private static void add(Activity screen, int name, int number, int button, String n, String no) {
		type(screen, name, n);
		type(screen, number, no);
		click(screen, button);
	}

	private static void addFamily(Activity screen, String name, String number) {
		add(screen, R.id.item_device_family_phone_view_layout_name_et, R.id.item_device_family_phone_view_layout_number_et,
				R.id.item_device_family_phone_view_layout_add_tv, name, number);
	}

	private static void addWhite(Activity screen, String name, String number) {
		add(screen, R.id.view_family_white_list_name_edit, R.id.view_family_white_list_number_edit,
				R.id.view_family_white_list_add_button, name, number);
	}

	/** The rows of a page as "name number", with "x" after those that show their delete control. */
	private static List<String> rows(Activity screen, int list) {
		// Each row becomes e.g. "Mum 13800000001 x" when its delete control shows, or "Mum
		// 13800000001" when it is hidden.
		List<String> out = new ArrayList<String>();
		ViewGroup rows = (ViewGroup) screen.findViewById(list);
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			out.add(((TextView) row.findViewById(R.id.setting_family_phone_layout_name_tv)).getText() + " "
					+ ((TextView) row.findViewById(R.id.setting_family_phone_layout_number_tv)).getText()
					+ (row.findViewById(R.id.setting_family_phone_layout_delete_tv).getVisibility() == View.VISIBLE ? " x" : ""));
		}
		return out;
	}

	/** Taps the name at position in a key grid and tells which names carry that grid's flag. */
	private static String tapKey(Activity screen, int grid, int position) {
		GridView view = (GridView) screen.findViewById(grid);
		// A negative position only reads the flags without tapping.
		if (position >= 0) {
			view.performItemClick(null, position, 0);
			ShadowLooper.idleMainLooper();
		}
		String flagged = "";
		for (int i = 0; i < view.getChildCount(); i++) {
			View cell = view.getChildAt(i);
			if (cell.findViewById(R.id.id_TypeFlag).getVisibility() == View.VISIBLE) {
				// Flagged names are joined with no separator; the tests expect one flagged name
				// per grid, as a tap moves the flag.
				flagged += ((TextView) cell.findViewById(R.id.id_Name)).getText();
			}
		}
		return flagged;
	}

	private static void submit(final Activity screen) throws Exception {
		click(screen, SUBMIT);
		// Waits until the save has answered and the screen has finished itself.
		waitFor(() -> screen.isFinishing());
	}

	@Test
	public void adminSavesFamilyAndWhiteListNumbers() throws Exception {
		Activity settings = settings("family1@example.com", "860000000000081");
		FamilyPhoneNumberSettingActivity screen = family(settings);
		AppDriver.picture(screen, "family-empty");
		addFamily(screen, "Mum", "13800000001");
		addFamily(screen, "Dad", "13800000002");
		// Tapping row 1 of the first grid flags Dad and row 0 of the second flags Mum; the saved
		// JSON below shows the first grid as key_up and the second as key_down.
		assertEquals("Dad", tapKey(screen, R.id.item_device_family_phone_view_layout_mygridview1, 1));
		assertEquals("Mum", tapKey(screen, R.id.item_device_family_phone_view_layout_mygridview2, 0));
		AppDriver.picture(screen, "family-added");
		((ViewPager) screen.findViewById(R.id.family_phone_tabpager)).setCurrentItem(1);
		// The page change animates, so the looper runs a second before the tab colour is read.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(screen.getColor(R.color.textColor),
				((TextView) screen.findViewById(R.id.family_phone_tab_2)).getCurrentTextColor());
		addWhite(screen, "School", "13900000003");
		AppDriver.picture(screen, "white-list-added");
		submit(screen);
		// Family entries go out with type 0 and white list entries with type 1, in the order they
		// were added.
		assertEquals("[{\"name\":\"Mum\",\"number\":\"13800000001\",\"type\":\"0\",\"key_up\":\"0\",\"key_down\":\"1\"},"
				+ "{\"name\":\"Dad\",\"number\":\"13800000002\",\"type\":\"0\",\"key_up\":\"1\",\"key_down\":\"0\"},"
				+ "{\"name\":\"School\",\"number\":\"13900000003\",\"type\":\"1\",\"key_up\":\"0\",\"key_down\":\"0\"}]",
				WatchPlatform.familyNumbers("860000000000081"));

		FamilyPhoneNumberSettingActivity again = family(settings);
		AppDriver.picture(again, "family-reopened");
		// Reopened by an admin, each saved row shows its delete control and the key flag comes
		// back from the platform.
		assertEquals("[Mum 13800000001 x, Dad 13800000002 x]", rows(again, FAMILY_ROWS).toString());
		assertEquals("Dad", tapKey(again, R.id.item_device_family_phone_view_layout_mygridview1, -1));
		assertEquals("[School 13900000003 x]", rows(again, R.id.family_white_list_lin).toString());
	}

	private static void delete(Activity screen, int list, int row) {
		((ViewGroup) screen.findViewById(list)).getChildAt(row).findViewById(R.id.setting_family_phone_layout_delete_tv).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static int shown(Activity screen, int id) {
		return screen.findViewById(id).getVisibility();
	}

	@Test
	public void limitsKeyFlagsAndAdminGating() throws Exception {
		FamilyPhoneNumberSettingActivity screen = open("family2@example.com", "860000000000082");
		for (int i = 0; i < 5; i++) {
			addFamily(screen, "F" + i, "1380000000" + i);
		}
		// Five family numbers fill the page, so its add form hides.
		assertEquals(View.GONE, shown(screen, FAMILY_FORM));
		assertEquals("F3", tapKey(screen, R.id.item_device_family_phone_view_layout_mygridview1, 3));
		// Tapping F3 and then F1 leaves only F1 flagged: the flag moves rather than adds.
		assertEquals("F1", tapKey(screen, R.id.item_device_family_phone_view_layout_mygridview1, 1));
		// Deleting F0 leaves four rows and brings the form back.
		delete(screen, FAMILY_ROWS, 0);
		assertEquals(4, rows(screen, FAMILY_ROWS).size());
		assertEquals(View.VISIBLE, shown(screen, FAMILY_FORM));
		for (int i = 0; i < 10; i++) {
			addWhite(screen, "W" + i, "1390000000" + i);
		}
		// Ten white list numbers hide its add form; deleting the last, W9, shows it again.
		assertEquals(View.GONE, shown(screen, R.id.view_family_white_list_rel));
		delete(screen, R.id.family_white_list_lin, 9);
		assertEquals(View.VISIBLE, shown(screen, R.id.view_family_white_list_rel));
		// F5 is appended after F1 to F4, so the family page is full again when saved.
		addFamily(screen, "F5", "13800000005");
		submit(screen);

		FamilyPhoneNumberSettingActivity admin = reopen(screen, "860000000000082", "1");
		// As admin, five family numbers keep that form hidden while nine white list numbers leave
		// room for a tenth.
		assertEquals(View.GONE, shown(admin, FAMILY_FORM));
		assertEquals(View.VISIBLE, shown(admin, R.id.view_family_white_list_rel));
		FamilyPhoneNumberSettingActivity user = reopen(screen, "860000000000082", "0");
		AppDriver.picture(user, "family-not-admin");
		// Without admin rights the rows show no delete control, both add forms and the save text
		// are hidden, and the saved flag still shows on F1.
		assertEquals("[F1 13800000001, F2 13800000002, F3 13800000003, F4 13800000004, F5 13800000005]",
				rows(user, FAMILY_ROWS).toString());
		assertEquals("F1", tapKey(user, R.id.item_device_family_phone_view_layout_mygridview1, -1));
		assertEquals("W8 13900000008", rows(user, R.id.family_white_list_lin).get(8));
		assertEquals(View.GONE, shown(user, FAMILY_FORM));
		assertEquals(View.GONE, shown(user, R.id.view_family_white_list_rel));
		assertEquals(View.GONE, shown(user, SUBMIT));
	}

	@Test
	public void inputChecksRefuseBadEntries() throws Exception {
		FamilyPhoneNumberSettingActivity screen = open("family3@example.com", "860000000000083");
		// Each try is name, number and the string resource the toast should show, or null for the
		// one valid entry; in order: no name, a blank number, seven digits, an eleven-digit number
		// starting 128, a valid number, then that number under another name.
		String[][] tries = {{"", "13800000001", "prompt_number_name_is_null"}, {"Mum", " ", "prompt_number_is_null"},
				{"Mum", "1380000", "prompt_number_less"}, {"Mum", "12800000001", "family_number_is_not_mobile_number"},
				{"Mum", "13800000001", null}, {"Aunt", "13800000001", "prompt_number_already_exist"}};
		for (String[] t : tries) {
			addFamily(screen, t[0], t[1]);
			if (t[2] != null) {
				// The resource name serves as the assertion message; the check compares that
				// resource's text with the latest toast.
				assertEquals(t[2], screen.getString(screen.getResources().getIdentifier(t[2], "string", screen.getPackageName())),
						ShadowToast.getTextOfLatestToast());
			}
		}
		for (String[] t : tries) {
			// The same tries with 138 turned to 139, e.g. "1380000" becomes "1390000" while
			// "12800000001" stays as it is.
			addWhite(screen, t[0], t[1].replace("138", "139"));
			// The duplicate try is left unchecked here; the call after the loop checks a duplicate
			// across the two pages.
			if (t[2] != null && !t[2].equals("prompt_number_already_exist")) {
				assertEquals(t[2], screen.getString(screen.getResources().getIdentifier(t[2], "string", screen.getPackageName())),
						ShadowToast.getTextOfLatestToast());
			}
		}
		// 13800000001 is already on the family page, so the white list refuses it too.
		addWhite(screen, "Aunt", "13800000001");
		assertEquals(screen.getString(R.string.prompt_number_already_exist), ShadowToast.getTextOfLatestToast());
		// Only the valid Mum entry made it onto each page.
		assertEquals("[Mum 13800000001 x]", rows(screen, FAMILY_ROWS).toString());
		assertEquals("[Mum 13900000001 x]", rows(screen, R.id.family_white_list_lin).toString());
	}

	@Test
	public void emptyAndFailedLoads() throws Exception {
		// a new watch has no list yet: the page is empty and a submit sends an empty list
		FamilyPhoneNumberSettingActivity screen = open("family4@example.com", "860000000000084");
		assertEquals(0, rows(screen, FAMILY_ROWS).size());
		submit(screen);
		assertEquals("[]", WatchPlatform.familyNumbers("860000000000084"));
		// a watch the user has not bound: the platform's message shows
		reopen(screen, "860000000000099", "1");
		assertEquals("This watch is not bound to you", ShadowToast.getTextOfLatestToast());
	}
}
