/*
 * Caches caller information for each phone number or email address, and refreshes it from the
 * app's blacklist table, falling back to the system contacts provider. getContact goes through
 * resolveContact, which finds or creates the shared entry in getOrCreateContact. When that entry
 * is stale and no one is refreshing it, resolveContact runs a ContactUpdateTask either on the
 * calling thread or on the single worker thread. refreshContact looks the number up, copies
 * changed fields into the entry, tells the listeners in NumberInfo.pendingNumbers and wakes
 * waiting callers, while invalidate marks every entry stale and notifies the telephony and contact
 * URIs.
 */
package com.welrerio.scimitar.blacklist.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.BlacklistApplication;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.databases.CallLogCompat;
import com.welrerio.scimitar.blacklist.databases.CallLogUris;
import com.welrerio.scimitar.blacklist.databases.ContactUris;
import com.welrerio.scimitar.blacklist.databases.MmsUris;
import com.welrerio.scimitar.blacklist.databases.SmsUris;
import com.welrerio.scimitar.blacklist.databases.TelephonyUris;
import com.welrerio.scimitarlb.util.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

class ContactInfoCache {
	private final Context context;
	/**
	 * One background thread; tasks passed to post run there one at a time, in the order they were
	 * posted.
	 */
	private final WorkerQueue worker = new WorkerQueue();
	/**
	 * Maps a key (an email address as it is, or the trailing digits from lastDigits) to the list
	 * of entries sharing that key; read and written under this object's monitor.
	 */
	private final HashMap cache = new HashMap();

	private static final Uri dataUri = android.provider.ContactsContract.Data.CONTENT_URI;
	/**
	 * Column indexes read by fillFromCursor: 0 is the contact id, 2 the display name and 3 the
	 * data4 value stored as region; the number at index 1 is not read.
	 */
	private static final String[] contactProjection = new String[] { Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME, "data4" };

	private static final String numberSelection = NumberInfo.buildNumberEqualsParam("number");
	/**
	 * Indexes read by loadBlacklistContact: 0 is _id, 2 is note and 3 is n_type; the number at
	 * index 1 is not read.
	 */
	private static final String[] blacklistProjection = new String[] { "_id", "number", "note", "n_type" };

	ContactInfoCache(Context context) {
		this.context = context;
	}

	/**
	 * Copies only the first matching blacklist row: note becomes name, _id becomes personId and
	 * n_type becomes kind. It always returns an entry, and with no row or a null cursor the fields
	 * stay as the NumberInfo constructor left them.
	 */
	private NumberInfo loadBlacklistContact(String number) {
		number = CommonUtils.stripPhoneSeparators(number);

		NumberInfo toReturn = new NumberInfo(number);

		NumberInfo.traceCall("getContactInfoFromBlackList: number=" + number);

		Cursor cursor = context.getContentResolver().query(BlacklistUris.blacklistUri(), blacklistProjection, numberSelection, new String[] { number }, null);
		if (cursor == null) {
			NumberInfo.traceCall("getContactInfoFromBlackList(" + number + ") returned NULL cursor!");
		} else {
			try {
				if (cursor.moveToFirst()) {
					synchronized (toReturn) {
						toReturn.name = cursor.getString(2);
						toReturn.personId = cursor.getLong(0);
						toReturn.kind = cursor.getInt(3);
						// fromContacts is false for blacklist results and true for contacts results
						// (see fillFromCursor).
						toReturn.fromContacts = false;

						NumberInfo.traceCall("getContactInfoFromBlackList: name=" + toReturn.name + ", number=" + number + ", type=" + toReturn.kind);
					}
				}
			} finally {
				cursor.close();
			}
		}
		return toReturn;
	}

	/**
	 * Null or empty numbers share the "" entry. While updating is set, another caller is already
	 * refreshing the entry.
	 */
	private NumberInfo resolveContact(String number, boolean append, boolean canBlock) {
		if (TextUtils.isEmpty(number)) {
			number = "";
		}

		Runnable updateTask = null;

		// Entries are shared, so concurrent callers for the same number lock and flag the same
		// object.
		NumberInfo numberInfo = getOrCreateContact(number, append);
		synchronized (numberInfo) {
			// A blocking caller waits for that refresh to finish; after an interrupt it waits
			// again if the entry is still updating.
			while (canBlock && numberInfo.updating) {
				try {
					numberInfo.wait();
				} catch (InterruptedException e) {
				}
			}

			// Here stale is set when invalidate() marked the entry. Clearing it and
			// setting updating lets only one caller start the refresh.
			if (numberInfo.stale && !numberInfo.updating) { // not uptodate
															// and no one
															// else working
															// on it?
				numberInfo.stale = false;
				NumberInfo.traceCall("async update for " + numberInfo.toString() + " canBlock: " + canBlock + " isStale: " + numberInfo.stale);
				updateTask = new ContactUpdateTask(this, numberInfo);
				numberInfo.updating = true;
			} else {
				updateTask = null;
			}
		}

		// The task runs outside the entry lock, because refreshContact takes that lock itself and
		// clears updating when it is done.
		if (updateTask != null) {
			if (canBlock) {
				// A blocking caller refreshes on its own thread, so the entry it gets back already
				// holds the refreshed data; otherwise the entry is returned as it stands and
				// filled in later on the worker thread.
				updateTask.run();
			} else {
				post(updateTask);
			}
		}

		return numberInfo;
	}

	/**
	 * Builds the cache key from up to five digits read from the end of the number, in reverse
	 * order, skipping non-digits. For "555-1234" it reads 4, 3, 2, 1, 5 and returns "43215"; a
	 * string with no digits, such as "" or "abc", is returned unchanged.
	 */
	private String lastDigits(String number, CharBuffer digitBuffer) {
		digitBuffer.clear();
		int indexREV = number.length();
		int last = 5;
		digitBuffer.mark();
		boolean okay = false;
		for (int j = 0; --indexREV >= 0 && j < last;) {
			char c = number.charAt(indexREV);
			if (Character.isDigit(c)) {
				digitBuffer.put(c);
				++j;
				okay = true;
			}
		}
		// Only the digits just put count, not what an earlier call left in the buffer.
		digitBuffer.flip();
		return okay ? digitBuffer.toString() : number;
	}

	/**
	 * Runs once for each refresh that resolveContact starts. Entry fields are overwritten only
	 * when hasContactChanged reports a difference, and listeners are told only in that case and
	 * only when the refreshed number is not empty.
	 */
	protected void refreshContact(NumberInfo ni) {
		if (ni == null) {
			return;
		}

		NumberInfo ci = findContactFor(ni);

		synchronized (ni) {
			if (hasContactChanged(ni, ci)) {
				NumberInfo.traceCall("updateContact: contact changed for " + ci.name);
				ni.number = ci.number;
				ni.personId = ci.personId;
				ni.photoBytes = ci.photoBytes;
				ni.photo = ci.photo;
				ni.region = ci.region;
				ni.name = ci.name;
				ni.kind = ci.kind;
				ni.fromContacts = ci.fromContacts;

				ni.refreshNameAndNumber();
				if (!TextUtils.isEmpty(ni.number)) {
					HashSet<ContactListener> pn_set = null;
					synchronized (NumberInfo.pendingNumbers) {
						// Listeners are called on a copy taken under the set's lock, so the set is
						// not locked while the callbacks run.
						pn_set = (HashSet<ContactListener>) NumberInfo.pendingNumbers.clone();
					}
					for (ContactListener l : pn_set) {
						NumberInfo.traceCall("updating " + l);
						l.onContactChanged(ni);
					}
				}
			}

			synchronized (ni) {
				// Clearing updating and waking every waiter lets blocked resolveContact callers
				// return; this runs whether or not anything changed.
				ni.updating = false;
				ni.notifyAll();
			}
		}
	}

	/**
	 * kind is forced to 0 for contacts results, so a number that moves between blacklist and
	 * contacts results can register as a kind change. The avatar is loaded while the entry lock is
	 * held.
	 */
	private void fillFromCursor(NumberInfo numberInfo, Cursor cursor) {
		synchronized (numberInfo) {
			numberInfo.name = cursor.getString(2);
			numberInfo.personId = cursor.getLong(0);
			numberInfo.region = cursor.getString(3);
			numberInfo.kind = 0;
			numberInfo.fromContacts = true;
			NumberInfo.traceCall("fillPhoneTypeContact: name=" + numberInfo.name + ", number=" + numberInfo.number + "," + numberInfo.fromContacts);
			byte[] data = loadAvatar(numberInfo);
			synchronized (numberInfo) {
				numberInfo.photoBytes = data;
			}
		}
	}

	/**
	 * Compares only person id, name (null counts as empty) and kind; a change in region or photo
	 * alone is therefore never copied by refreshContact.
	 */
	private boolean hasContactChanged(NumberInfo ni, NumberInfo ci) {
		if (ni.personId != ci.personId) {
			NumberInfo.traceCall("person id changed");
			return true;
		}

		String oldName = NumberInfo.nullToEmpty(ni.name);
		String newName = NumberInfo.nullToEmpty(ci.name);
		if (!oldName.equals(newName)) {
			NumberInfo.traceCall(String.format("name changed: %s -> %s", oldName, newName));
			return true;
		}

		if (ni.kind != ci.kind) {
			NumberInfo.traceCall(String.format("number type changed: %s -> %s", ni.kind, ci.kind));
			return true;
		}
		return false;
	}

	private NumberInfo findContactFor(NumberInfo numberInfo) {
		// prefer the blacklist entry, fall back to the contacts provider
		NumberInfo blacklisted = loadBlacklistContact(numberInfo.number);
		// A blacklist row counts only when its _id gave a positive personId; otherwise the
		// contacts lookup decides, even if it fills no fields.
		return blacklisted == null || blacklisted.personId <= 0L ? this.queryContactByNumber(numberInfo.number) : blacklisted;
	}

	/**
	 * Finds a contacts data row whose phone_lookup entry shares the number's min_match key and
	 * whose normalized number either equals its E.164 form or is no longer than the dialable
	 * number. If the dialable form or min_match is empty, no query runs and an entry holding only
	 * the number is returned.
	 */
	private NumberInfo queryContactByNumber(String number) {
		number = CommonUtils.stripPhoneSeparators(number);
		NumberInfo toReturn = new NumberInfo(number);

		String strippedNumber = CommonUtils.extractDialableNumber(number);
		String minMatch = CommonUtils.getCallerIdMinMatch(strippedNumber);
		if (TextUtils.isEmpty(strippedNumber) || TextUtils.isEmpty(minMatch)) {
			return toReturn;
		}

		// Example: a dialable number of 10 characters gives number_len "10", so lookup rows with
		// normalized numbers of at most 10 characters pass the length test.
		final String number_len = String.valueOf(strippedNumber.length());
		final String norm_number = CommonUtils.formatToE164(number, BlacklistApplication.getInstance().getCountryIso());
		final String normalizedNumberPart0 = " Data._ID IN ";
		StringBuilder codeBuilder = new StringBuilder(normalizedNumberPart0);

		String[] selectionArgs = null;

		String toQuery = null;

		// On every SDK the subquery filters on min_match (phone_lookup has had the column since
		// before SDK 8). selectionArgs must follow the order of the ? placeholders: min_match, then
		// the E.164 form if there is one, then the length.
		if (CommonUtils.getSdkVersion() > 9) {
			codeBuilder.append(lookupByMinMatchSelection);
			if (TextUtils.isEmpty(norm_number)) {
				codeBuilder.append(lengthSelection);
				selectionArgs = new String[] { minMatch, number_len };
			} else {
				codeBuilder.append(normalizedNumberOrLengthSelection);
				selectionArgs = new String[] { minMatch, norm_number, number_len };
			}
			toQuery = codeBuilder.toString();
		} else {
			codeBuilder.append(lookupByMinMatchSelection);
			if (TextUtils.isEmpty(norm_number)) {
				codeBuilder.append(lengthSelection);
				selectionArgs = new String[] { minMatch, number_len };
			} else {
				codeBuilder.append(normalizedNumberOrLengthSelection);
				selectionArgs = new String[] { minMatch, norm_number, number_len };
			}

			toQuery = codeBuilder.toString();
		}

		Cursor cursor = context.getContentResolver().query(dataUri, contactProjection, toQuery, selectionArgs, null);
		if (cursor == null) {
			NumberInfo.traceCall("queryContactInfoByNumber(" + number + ") returned NULL cursor! contact uri used " + dataUri);
		} else {
			try {
				// Only the first row is used, in the provider's default order, since no sort order
				// is given.
				if (cursor.moveToFirst()) {
					fillFromCursor(toReturn, cursor);
				}
			} finally {
				cursor.close();
			}
		}

		return toReturn;
	}

	/**
	 * Email addresses must match exactly. Other strings are keyed by lastDigits and matched with
	 * comparePhoneNumbers. When nothing matches, a new entry is stored, so later callers get the
	 * same object.
	 */
	private NumberInfo getOrCreateContact(String number, boolean append) {
		NumberInfo toReturn = null;
		synchronized (this) {
			boolean isEmail = NumberInfo.isEmailAddress(number);
			// Email addresses are their own key; phone numbers share a bucket with every number
			// ending in the same digits, and comparePhoneNumbers picks the one that matches.
			String key = isEmail ? number : lastDigits(number, ContactInfoCache.digitBuffer);
			ArrayList list = (ArrayList) this.cache.get(key);
			if (list == null) {
				list = new ArrayList();
				this.cache.put(key, list);
			} else {
				int N = list.size();
				for (int i = 0; i < N; ++i) {
					toReturn = (NumberInfo) list.get(i);
					if (isEmail) {
						if (number.equals(toReturn.number)) {
							return toReturn;
						}
					} else {
						if (CommonUtils.comparePhoneNumbers(number, toReturn.number)) {
							return toReturn;
						}
					}
				}
			}

			toReturn = new NumberInfo(number);
			list.add(toReturn);

			return toReturn;
		}
	}

	/**
	 * Opens the contact photo only when there is a person id and no photo yet; with no photo
	 * stream it returns null, and the stream is closed whenever it was opened.
	 */
	private byte[] loadAvatar(NumberInfo number) {
		byte[] avatarData = null;

		if (number.personId != 0L && number.photo == null) {
			NumberInfo.traceCall("loadAvatarData: name=" + number.name + ", number=" + number.number);
			Uri uri = ContentUris.withAppendedId(Contacts.CONTENT_URI, number.personId);
			InputStream input = Contacts.openContactPhotoInputStream(context.getContentResolver(), uri);
			try {
				if (input != null) {
					avatarData = new byte[input.available()];
					input.read(avatarData, 0, avatarData.length);
				}
			} catch (final IOException ex) {
			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException ex) {
					}
				}
			}
		}
		return avatarData;
	}

	/**
	 * background is passed as canBlock: true waits for any running refresh and refreshes on the
	 * calling thread, while false posts the refresh to the worker.
	 */
	public NumberInfo getContact(String number, boolean background) {
		return resolveContact(number, false, background);
	}

	/**
	 * The closing parentheses of this subquery are supplied by normalizedNumberOrLengthSelection
	 * and lengthSelection.
	 */
	private static final String findLenIdSelection = (" (SELECT DISTINCT lookup.data_id " + " FROM  (SELECT data_id, normalized_number, " + "length(normalized_number) as len " + " FROM phone_lookup ");

	private static final String findLenIdSelectionWithoutMinMatch = (" (SELECT DISTINCT lookup.data_id " + " FROM  (SELECT data_id, normalized_number, " + "length(normalized_number) as len " + " FROM phone_lookup ");

	private static final String lookupWithoutMinMatchSelection = findLenIdSelectionWithoutMinMatch + " ) AS lookup " + " WHERE ";

	/**
	 * Puts the min_match placeholder inside the inner query and opens the outer WHERE clause.
	 */
	private static final String lookupByMinMatchSelection = findLenIdSelection + " WHERE min_match = ?) AS lookup " + " WHERE ";

	/**
	 * Adds two placeholders, an exact normalized number or a length limit, and closes both open
	 * parentheses.
	 */
	private static final String normalizedNumberOrLengthSelection = "lookup.normalized_number = ? OR (lookup.len <= ?))";

	private static final String lengthSelection = " (lookup.len <= ?))";

	/**
	 * The capacity of 5 matches the five-digit limit in lastDigits.
	 */
	static CharBuffer digitBuffer = CharBuffer.allocate(5);

	/**
	 * Marks every cached entry stale so the next resolveContact for it starts a refresh. It then
	 * notifies observers of the call log, conversation, phone, SMS and MMS URIs so they query
	 * again.
	 */
	void invalidate() {
		synchronized (this) {
			for (Iterator infoIter = this.cache.values().iterator(); infoIter.hasNext();) {
				ArrayList<NumberInfo> list = (ArrayList<NumberInfo>) infoIter.next();
				for (NumberInfo numberInfo : list) {
					synchronized (numberInfo) {
						numberInfo.stale = true;
					}
				}
			}
			context.getContentResolver().notifyChange(CallLogCompat.getCallLogUri(), null);
			context.getContentResolver().notifyChange(TelephonyUris.conversationsUri, null);
			context.getContentResolver().notifyChange(CallLogCompat.getCallLogUri(), null);
			context.getContentResolver().notifyChange(ContactUris.phoneUri, null);
			context.getContentResolver().notifyChange(SmsUris.smsUri(), null);
			context.getContentResolver().notifyChange(SmsUris.smsMmsUri(), null);
			context.getContentResolver().notifyChange(MmsUris.mmsUri(), null);
			context.getContentResolver().notifyChange(CallLogUris.callLogUri(), null);
		}
	}

	/**
	 * Queues work for the worker thread and returns at once.
	 */
	public void post(Runnable work) {
		this.worker.enqueue(work);
	}
}
