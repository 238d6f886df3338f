/*
 * Static helpers for an Android app: phone-number cleanup built on PhoneNumberUtils, e-mail
 * checks, styling and sizing of list rows from theme attributes, sharing and starting activities,
 * and package and telephony lookups. Toasts are shown from a fresh background thread per call,
 * each driven by its own task runnable and looper. The wake lock and the telephony manager are
 * created once, on first use, and kept in static fields shared by every caller.
 * normalizePhoneNumber, extractDialableNumber and getNormalizedCallerId chain together, so the
 * caller-ID helpers see only dialable characters.
 */
package com.welrerio.scimitarlb.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welrerio.scimitarlb.R;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
	
	/**
	 * Used only below FROYO, in place of the platform pattern: a local part of 1 to 256 allowed
	 * characters, then a domain needing at least one dot-separated label.
	 */
	private static final Pattern EMAIL_PATTERN = Pattern.compile(
			"[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@"
					+ "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\."
					+ "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");
	/**
	 * Optional "+digits" prefix, optional parenthesised group, then a body of at least four
	 * characters that starts and ends with a digit, such as "+1 (555) 123-4567".
	 */
	public static final Pattern PHONE_PATTERN = Pattern
			.compile("(\\+[0-9]+[\\- \\.]*)?"
					+ "(\\([0-9]+\\)[\\- \\.]*)?"
					+ "([0-9][0-9\\- \\.][0-9\\- \\.]+[0-9])");
	
	/**
	 * Created on the first acquireWakeLock call, so the tag of that first call is the one kept.
	 */
	private static PowerManager.WakeLock wakeLock;

	/**
	 * Holds the manager from the first context passed in; later contexts are not consulted.
	 */
	private static TelephonyManager telephonyManager;
	
	/**
	 * Build.VERSION.SDK is a string, so it is parsed to compare against VERSION_CODES.
	 */
	public static int getSdkVersion() {
		return Integer.parseInt(Build.VERSION.SDK);
	}
	
	public static String toDescOrder(String ascOrder) {
		return String.valueOf(ascOrder) + " DESC";
	}
	
	/**
	 * An empty selection returns existingSelection unchanged, even if null; otherwise "a=1" with
	 * existing "b=2" gives "b=2 AND a=1".
	 */
	public static String combineSelection(String selection,
			String existingSelection) {
		if (!TextUtils.isEmpty(selection))
			existingSelection = TextUtils.isEmpty(existingSelection) ? selection
					: (String.valueOf(existingSelection) + " AND " + selection);
		return existingSelection;
	}
	
	public static String formatPhoneNumber(String number, String countryIso, String defCountryIso) {
		return PhoneNumberUtils.formatNumber(number);
	}
	
	/**
	 * Returns at once; the toast is shown on a new thread that prepares its own looper.
	 */
	public static void showToast(Context context, int resourceId) {
		new Thread(new ToastResourceTask(context, resourceId)).start();
	}

	public static void showToast(Context context, int resourceId, int duration)
	{
		new Thread(new ToastResourceDurationTask(context, resourceId, duration)).start();
	}
	
	/**
	 * Every call acquires the same static lock again, each with its own timeout.
	 */
	public static void acquireWakeLock(Context context, long timeout,
			String tag) {
		if (wakeLock == null)
			wakeLock = ((PowerManager) context
					.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
					tag);
		wakeLock.acquire(timeout);
	}
	
	public static void notifyChange(Context context, Uri uri) {
		// A null uri is ignored; the null observer means no observer is skipped.
		if (uri != null)
			context.getContentResolver().notifyChange(uri, null);
	}
	
	public static void styleListItem(final Context context, final View v,
			final TextView text, int maxLine, boolean bg, boolean first,
			boolean last) {
		// Index order matters: setItemBackground reads 0, 1 or 2 from this array.
		TypedArray styledAttrs = context
				.getTheme()
				.obtainStyledAttributes(
						new int[] { R.attr.listChoiceBackgroundIndicator,
								R.attr.img_list_item_expand_group_bg,
								R.attr.img_list_multichoice_bg });
		// Index 0 is the one-line colour and index 1 the two-line colour, chosen by bg below.
		TypedArray textStyledAttrs = context
				.getTheme()
				.obtainStyledAttributes(
						new int[] { R.attr.color_oneline_text_color,
								R.attr.color_twoline_text_color });
		if (bg) {
			// With bg set, middle items use index 1, and text wraps freely with no ellipsis.
			setItemBackground(styledAttrs, v, first, last, 1);

			if (text != null) {
				text.setSingleLine(false);
				text.setEllipsize(null);
				text.setTextColor(textStyledAttrs.getColorStateList(0));
			}
		} else {
			setItemBackground(styledAttrs, v, first, last, 0);

			if (text != null) {
				// maxLine 0 means unlimited wrapping, above 1 a fixed line count with end
				// ellipsis, and 1 or below a single ellipsized line.
				if (maxLine == 0)
					text.setSingleLine(false);
				else if (maxLine > 1) {
					text.setSingleLine(false);
					text.setLines(maxLine);
					text.setEllipsize(TruncateAt.END);
				} else {
					text.setSingleLine(true);
					text.setEllipsize(TruncateAt.END);
				}
				text.setTextColor(textStyledAttrs.getColorStateList(1));
			}
		}
		// Both arrays must be recycled after the reads above.
		styledAttrs.recycle();
		textStyledAttrs.recycle();
	}
	
	public static void showToast(Context context, String message) {
		new Thread(new ToastMessageTask(context, message)).start();
	}
	
	public static void shareContent(Context context, String title,
			String subject, String content, String imagePath) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// An image is attached as a PNG stream only when the path names an existing regular file;
		// otherwise the text goes as plain text.
		if (TextUtils.isEmpty(imagePath))
			intent.setType("text/plain");
		else {
			File file = new File(imagePath);
			if (file != null && file.exists() && file.isFile()) {
				intent.setType("image/png");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			} else
				intent.setType("text/plain");
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, content);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, title));
	}
	
	private static void setItemBackground(TypedArray styledAttrs,
			View view, boolean first, boolean last, int defaultIndex) {
		// first and last gives index 2, first only gives index 0, and any other item gives
		// defaultIndex.
		if (first)
			if (last)
				view.setBackgroundDrawable(styledAttrs.getDrawable(2));
			else
				view.setBackgroundDrawable(styledAttrs.getDrawable(0));
		else
			view.setBackgroundDrawable(styledAttrs.getDrawable(defaultIndex));
	}
	
	/**
	 * The list height is set to the sum of measured item heights plus spacing between each pair
	 * of items. step is the index step when summing. For example, 3 items of 50 px with step
	 * 1 and spacing of 2 give 154.
	 */
	public static void adjustListViewHeight(AbsListView listView,
			int spacing, int step) {
		// Without an adapter the height is left as it was.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null)
			return;
		int itemCount = listAdapter.getCount();
		int listItemHeight = 0;
		// step must be 1 or more, or i never reaches itemCount; step 2 sums only items 0, 2, 4 and
		// so on.
		for (int i = 0 ; i < itemCount ; i+= step){
			
			View listItem = listAdapter.getView(i, null, listView);
			// Zero specs are UNSPECIFIED, so each row reports its natural height.
			listItem.measure(0, 0);
			listItemHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
		// Spacing is counted for every gap between all items, whatever step is.
		layoutParams.height = ((listAdapter.getCount() - 1) * spacing + listItemHeight);
		listView.setLayoutParams(layoutParams);
	}

	public static boolean isHardKey(int keyCode) {
		return keyCode == KeyEvent.KEYCODE_MENU 
				|| keyCode == KeyEvent.KEYCODE_SEARCH 
				|| keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP;
	}
	
	public static boolean hasMenuKey(Context context) {
		// Before ICE_CREAM_SANDWICH a menu key is assumed present.
		if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			return ViewConfiguration.get(context).hasPermanentMenuKey();
		return true;
	}
	
	/**
	 * 安全的启动activity，如果失败toast提示
	 */
	public static boolean startActivitySafely(Context context, Intent intent) {
		boolean succeed = false;
		try {
			context.startActivity(intent);
			succeed = true;
		} catch (Exception ex) {
			// With no explicit component the toast shows an empty class name.
			String className = intent.getComponent() == null ? ""
					: intent.getComponent().getClassName();
			showToast(context, context.getString(
					R.string.toast_startactivity_error, new Object[] { className }));
			Logger.error("Utils", ex.toString());
		}
		return succeed;
	}
	
	/**
	 * 安全的启动activity，如果失败toast提示
	 */
	public static boolean startActivitySafely(Context context,
			Class<?> activityClass) {
		// Starts as true and is cleared only when startActivity throws.
		boolean succeed = true;
		try {
			context.startActivity(new Intent(context, activityClass));
		} catch (Exception ex) {
			showToast(
					context,
					context.getString(R.string.toast_startactivity_error,
							new Object[] { activityClass.getName() }));
			Logger.error("Utils", ex.toString());
			succeed = false;
		}
		return succeed;
	}
	
	public static TelephonyManager getTelephonyManager(Context context) {
		if (telephonyManager == null)
			telephonyManager = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE));
		return telephonyManager;
	}
	
	// Returns null when packageName is empty; it is otherwise unused.
	public static final String getVersionName(Context context, String packageName) {
		String versionName = null;
		if (!TextUtils.isEmpty(packageName))
			try {
				// The package queried is the caller's own, from context.
				versionName = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException ex) {
				Logger.error("Utils", "Failed to get package information.");
			}
		return versionName;
	}
	
	public static String getCallerIdMinMatch(String callerId) {
		return PhoneNumberUtils.toCallerIDMinMatch(callerId);
	}
	
	public static String formatToE164(String phoneNumber, String countryIso) {
		return getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB ? PhoneNumberUtils.formatNumberToE164(phoneNumber, countryIso) : PhoneNumberUtils.formatNumber(phoneNumber);
	}
	
	public static PackageInfo getPackageInfo(Context context) {
		// Returns null, after logging, when the lookup throws.
		PackageInfo packageInfo = null;
		PackageManager packageManager = context.getPackageManager();
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException ex) {
			Logger.debug("Utils", ex.toString(), ex);
		}
		return packageInfo;
	}
	
	public static String stripPhoneSeparators(String phoneNumber) {
		return PhoneNumberUtils.stripSeparators(phoneNumber);
	}
	
	public static final boolean hasContact(Context context, String phoneNumber) {
		boolean found = false;
		if (!TextUtils.isEmpty(phoneNumber)) {
			Cursor cursor = null;
			try {
				// The number is URI-encoded into the PhoneLookup filter path; any returned row
				// counts as a match.
				cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
						Uri.encode(phoneNumber)), new String[] { ContactsContract.PhoneLookup.NUMBER }, null, null, null);
				if (cursor != null && cursor.getCount() > 0)
					found = true;
			} catch (Exception ex) {
				Logger.error("Utils", ex.toString());
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		return found;
	}
	
	public static boolean comparePhoneNumbers(String phoneNumber1, String phoneNumber2) {
		return PhoneNumberUtils.compare(phoneNumber1, phoneNumber2);
	}
	
	public static String getUpdateFrequencyLabel(Context context,
			String value) {
		if (!TextUtils.isEmpty(value)) {
			// The two arrays run in parallel: the label at index i belongs to the value at index
			// i. An empty or unmatched value gives null.
			String[] labels = context.getResources()
					.getStringArray(R.array.check_update_frequency);
			String[] values = context.getResources()
					.getStringArray(R.array.check_update_frequency_value);
			for (int i = 0; i < values.length; i++)
				if (value.equals(values[i]))
					return labels[i];
		}
		return null;
	}
	
	public static String getNormalizedCallerId(String callerId) {
		// Normalizing first lets numbers written with letters or separators reduce to the same
		// min-match key.
		return PhoneNumberUtils.toCallerIDMinMatch(normalizePhoneNumber(callerId));
	}
	
	public static boolean isChinaLocale(Context context) {
	    // Compares only the configuration locale's country code, ignoring case.
	    return "CN".equalsIgnoreCase(context.getResources().getConfiguration().locale.getCountry());
	}
	
	public static String getDeviceId(Context context) {
		return getTelephonyManager(context).getDeviceId();
	}
	
	public static String normalizePhoneNumber(String phoneNumber) {
		// Letters become keypad digits before separators are stripped, so "1-800-FLOWERS" gives
		// "18003569377".
		return TextUtils.isEmpty(phoneNumber) ? "" : extractDialableNumber(PhoneNumberUtils.stripSeparators(
				PhoneNumberUtils.convertKeypadLettersToDigits(phoneNumber)));
	}
	
	public static String getSubscriberId(Context context) {
	    return getTelephonyManager(context).getSubscriberId();
	}
	
	/**
	 * Keeps a '+' only at index 0 and the digits 0-9, dropping every other character. On the first
	 * ASCII letter it starts over on the keypad-converted string, which has no letters, so the
	 * recursion runs once; "+1 (800) AB" becomes "+180022".
	 */
	public static String extractDialableNumber(String originNumber) {
		StringBuilder builder = new StringBuilder();
		int strLength = originNumber.length();
		for (int i = 0 ; i < strLength ; i++) {
			char charCode = originNumber.charAt(i);
			if ((i == 0 && charCode == '+')
					|| PhoneNumberUtils.isISODigit(charCode))
				builder.append(charCode);
			else if ((charCode >= 'a' && charCode <= 'z')
					|| (charCode >= 'A' && charCode <= 'Z'))
				return extractDialableNumber(PhoneNumberUtils
						.convertKeypadLettersToDigits(originNumber));
		}
		return builder.toString();
	}

	// Returns the text inside the parentheses of the version history, or "".
	public static String getCarrierCode(Context context) {
		String history = VersionHistory.readVersionHistory(context);
		String code = "";
		// "(" must come after the first character; "1.0(xyz)" gives "xyz", while a history
		// starting with "(" gives "".
		if ((!TextUtils.isEmpty(history)) && (history.indexOf("(") > 0))
			code = history.substring(1 + history.indexOf("("), history.indexOf(")"));
		return code;
	}
	
	public static boolean isEmailAddress(String email) {
		if (TextUtils.isEmpty(email))
			return false;
		// A display name followed by the address in angle brackets is reduced to the address alone
		// before matching.
		String extract = extractEmailAddress(email);
		Pattern pattern = EMAIL_PATTERN;
		if (getSdkVersion() >= Build.VERSION_CODES.FROYO)
			pattern = Patterns.EMAIL_ADDRESS;
		// matches() requires the whole string to fit the pattern, not just part of it.
		return pattern.matcher(extract).matches();
	}
	
	private static String extractEmailAddress(String email) {
		Matcher matcher = Telephony.Mms.NAME_ADDR_EMAIL_PATTERN.matcher(email);
		// Group 2 is the bracketed address; input not in name-addr form is returned unchanged.
		return matcher.matches() ? matcher.group(2) : email;
	}
}
