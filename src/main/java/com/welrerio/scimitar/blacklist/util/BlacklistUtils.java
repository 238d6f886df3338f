/*
 * Helpers around the blacklist content provider and a cached list of block types. Inserts and
 * updates all build their row through fillValues, which stamps the current time. Inserts first
 * check isNumberBlocked and show a toast instead of adding a duplicate. Selections use
 * NumberInfo's PHONE_NUMBERS_EQUAL clauses, so differently formatted copies of a number still
 * match. The static blockTypeItems list is filled by getBlockTypeItems and read by
 * getBlockTypesSummary, so a summary depends on that list having been built first.
 */
package com.welrerio.scimitar.blacklist.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welrerio.scimitar.blacklist.BlacklistCapabilities;
import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistFlags;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.numberlocation.DialerNative;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public class BlacklistUtils {
	/**
	 * Shared cache of BlockTypeItem objects: getBlockTypeItems writes it and getBlockTypesSummary
	 * reads it.
	 */
	private static ArrayList blockTypeItems = new ArrayList();
	
	/**
	 * Fills the columns common to blacklist inserts and updates. n_type tells entry kinds apart: 1
	 * from insertBlockedNumber and updateBlockedNumber, 2 from the contact paths.
	 */
	public static ContentValues fillValues(ContentValues values, String number, String note, int blockType, int n_type, int n_set){
		values.put("type", blockType);
		// A null or empty number leaves the number column out, so an update built without a number
		// keeps the stored one.
		if(!TextUtils.isEmpty(number)){
			values.put("number", number);
		}
		
		// Every insert or update rewrites date with the current time in milliseconds.
		long now = System.currentTimeMillis();
		values.put("date", now);
		values.put("note", note);
		values.put("n_type", n_type);
		values.put("n_set", n_set);
		
		return values;
	}
	
	/**
	 * Returns the provider's new row URI. It returns the passed-in uri unchanged when the number
	 * is empty or already stored; in the stored case a toast names the number.
	 */
	public static final Uri insertBlockedNumber(Context context, String name, String number, int blockType, int nSet, Uri uri){

		if (!TextUtils.isEmpty(number) && !notifyBlacklistNumberExists(context, number)){
			ContentResolver cr = context.getContentResolver();
			
			// The name is stored in the note column, and n_type is 1.
			return cr.insert(BlacklistUris.blacklistUri(), fillValues(new ContentValues(), number, name, blockType, 1, nSet));
				
			}
		return uri;
	}
	
	/**
	 * Uses the same duplicate check as insertBlockedNumber but shows the whitelist toast. The row
	 * is stored with TYPE_LIMIT, n_type 2 and MOVE_EXISTING_MASK.
	 */
	public static final android.net.Uri insertBlockedContact(Context context, String name, String number, Uri uri) {
		if ((!TextUtils.isEmpty(number))&&!notifyNumberExists(context,number)) {
			ContentResolver cr = context.getContentResolver();
			return cr.insert(BlacklistUris.blacklistUri(),
					fillValues(new ContentValues(), number, name, BlacklistFlags.TYPE_LIMIT, 2, BlacklistFlags.MOVE_EXISTING_MASK));
		}

		return uri;
	}

	/**
	 * Returns true, after showing a toast, only when blockType is 0, meaning no block type was
	 * chosen. Any non-zero value returns false without a toast.
	 */
	public static final boolean notifyNoBlockType(Context context, int blockType){
		boolean flag = true;

		if(blockType == 0){
			CommonUtils.showToast(context, R.string.toast_no_block_type);
		}else
			flag = false;


		return flag;
	}
	
	
	 /**
	  * The check goes by number through isNumberBlocked. True
	  * means the value already exists and a toast was shown.
	  */
	 private static final boolean notifyBlacklistNumberExists(Context context, String number){
	        boolean flag = true;
	        if(isNumberBlocked(context, number))
	        	CommonUtils.showToast(context, context.getString(R.string.toast_number_exsit_blacklist, new Object[] {
	                number
	            }));
	        else
	            flag = false;
	        return flag;     
	    }
	 
	 public static String getBlockTypeLabel(Context context, int nSet){

		 StringBuffer buffer = new StringBuffer();

		 String[] blockTypes = context.getResources().getStringArray(R.array.blklst_blacklist_block_types);

		 // Any set bit of NO_LOG_MASK yields the second label of the block-type array; with none
		 // set the result is null.
		 if((nSet & BlacklistFlags.NO_LOG_MASK) > 0)
			 return buffer.append(blockTypes[1]).toString();

		 return null;
	 }
	
	/**
	 * Uses the first description that applies, in this order: blacklist, whitelist, contact.
	 * Otherwise it uses the number's location from DialerNative, and falls back to the stranger
	 * text when that location is empty.
	 */
	public static String getDisplayName(Context context, NumberInfo info) {
		String name = null;
		if ((info == null) || (context == null))
			name = context.getString(R.string.description_stranger);
		else if (info.isBlacklisted())
			name = context.getString(R.string.description_blacklist);
		else if (info.isWhitelisted())
			name = context.getString(R.string.description_whitelist);
		else if (info.isContact())
			name = context.getString(R.string.description_contact);
		else{
			name = DialerNative.lookupNumberLocation(info.getNumber());
			if (TextUtils.isEmpty(name))
				name = context.getString(R.string.description_stranger);
		}

		return name;
	}

	/**
	 * Finds the first stored row of the given n_type whose number equals the argument. It returns
	 * a clause matching that stored number, so later queries hit the exact stored form; the
	 * returned clause no longer carries the n_type condition. Returns null for an empty number, no
	 * match, or a failed query (the failure is logged).
	 */
	public static String buildNumberSelection(Context context, String number, int type) {
		if (TextUtils.isEmpty(number))
			return null;

		StringBuffer buffer = new StringBuffer();
		buffer.append("n_type="+type+" AND ").append(NumberInfo.buildNumberEquals("number", number));

		ContentResolver cr = context.getContentResolver();
		Cursor cursor = null;
		try {
			cursor = cr.query(
					BlacklistUris.blacklistUri(),
					new String[] { "number" }, buffer.toString(),
					null, null);
			if ((cursor != null) && (cursor.moveToFirst())) {
				// Reuses the buffer: the search clause is cleared and replaced by one built from
				// the stored value.
				buffer.delete(0, buffer.length()).append(
						NumberInfo.buildNumberEquals("number",
								cursor.getString(0)));
				return buffer.toString();
			}
		} catch (Exception exception) {
			Logger.error("BlacklistUtils", exception.toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * Multi-number form of buildNumberSelection. For numbers {a, b} and type 1 it queries n_type=1
	 * AND (eq(a) OR eq(b)). It then rebuilds the buffer as an OR of clauses made from every stored
	 * number returned, without the n_type part. Null or empty input, no rows, or a failed query
	 * give null.
	 */
	public static String buildNumbersSelection(Context context,
			String[] numbers, int type) {
		if ((numbers == null) || (numbers.length == 0))
			return null;

		int len = numbers.length;
				StringBuffer buffer = new StringBuffer();
				buffer.append("n_type="+type+" AND (").append(NumberInfo.buildNumberEquals("number", numbers[0]));
				for (int i = 1; i < len; i++) {
					buffer.append(" OR ").append(
							NumberInfo.buildNumberEquals("number", numbers[i]));
				}
				buffer.append(")");

		ContentResolver cr = context.getContentResolver();
		Cursor cursor = null;

		try {
			cursor = cr.query(
					BlacklistUris.blacklistUri(),
					new String[] { "number" }, buffer.toString(),
					null, null);
			if ((cursor != null) && (cursor.getCount() > 0)) {
				if (cursor.moveToFirst()) {
					buffer.delete(0, buffer.length()).append(
							NumberInfo.buildNumberEquals("number",
									cursor.getString(0)));
				}

				while (cursor.moveToNext()) {
					buffer.append(" OR ").append(
							NumberInfo.buildNumberEquals("number",
									cursor.getString(0)));
				}
				buffer.replace(buffer.length() - 1, buffer.length(), ")");

				return buffer.toString();
			}
		} catch (Exception exception) {
			Logger.error("BlacklistUtils", exception.toString());

		} finally {

			if (cursor != null)
				cursor.close();
		}

		return null;
	}
	
	/**
	 * Known entries (blacklist, whitelist or contact) show the formatted name and number. Anything
	 * else shows just the number.
	 */
	public static String getReadableNumber(NumberInfo info){
	    String str = null;
	    if((info.isBlacklisted()) || (info.isWhitelisted()) || (info.isContact()))
	     str = info.getNameAndNumber();
	    else{
	     str = info.getNumber();
	    }
	    return str;
	}

	
	
	/**
	 * Rebuilds the cached list when isRefresh is set or the list is empty; otherwise it returns
	 * the same list object. Label i pairs with flag group i, and each item's blockType is the sum
	 * of its group's flags. With neither capability enabled, or with a null context, no items are
	 * added. The method is synchronized because the list is static and shared.
	 */
	public static synchronized ArrayList getBlockTypeItems(Context context,
			boolean isRefresh) {
		if ((isRefresh) || (blockTypeItems == null)
				|| (blockTypeItems.size() == 0)) {
			if (blockTypeItems == null)
				blockTypeItems = new ArrayList();
			if (context != null) {
				blockTypeItems.clear();
				String[] blockTypeLabels = null;

				int[][] blockTypes = null;
				// With settings, calls and video calls are separate groups, giving three groups.
				// The basic set merges them, giving two groups.
				if (BlacklistCapabilities.useBlockTypesWithSettings()) {
					blockTypeLabels = context.getResources().getStringArray(
							R.array.blklst_blacklist_block_types_with_settings);
					blockTypes = new int[][] { { BlacklistFlags.FLAG_BLOCK_CALL }, {
							BlacklistFlags.FLAG_BLOCK_VIDEO_CALL, },
							{ BlacklistFlags.FLAG_BLOCK_SMS, BlacklistFlags.FLAG_BLOCK_MMS } };
				} else if (BlacklistCapabilities.useBasicBlockTypes()) {
					blockTypeLabels = context.getResources().getStringArray(
							R.array.blklst_blacklist_block_types);
					blockTypes = new int[][] {
							{ BlacklistFlags.FLAG_BLOCK_CALL, BlacklistFlags.FLAG_BLOCK_VIDEO_CALL, },
							{ BlacklistFlags.FLAG_BLOCK_SMS, BlacklistFlags.FLAG_BLOCK_MMS } };
				}

				int blockTypesSize = blockTypeLabels == null ? 0 : blockTypeLabels.length;
				int blockType = 0;
				int bType = 0;
				// The label array length drives this loop, so it must not exceed the number of
				// flag groups chosen above.
				for (int i = 0; i < blockTypesSize; i++) {
					 bType=blockTypes[i].length;
					 blockType = 0;
					for (int j = 0; j < bType; j++) {
						blockType += blockTypes[i][j];
					}
					blockTypeItems.add(new BlockTypeItem(i, blockType,
							blockTypeLabels[i], blockTypes[i]));
				}
			}
		}

		return blockTypeItems;
	}
	
	/**
	 * invalidateCache fails while NumberInfo's static cache has never been created. In that case
	 * the cache is built from the context and then invalidated. With a null context the cache
	 * stays uncreated.
	 */
	public static void initCache(Context context) {
		try {
			NumberInfo.invalidateCache();
		} catch (Exception exception) {
			if(context!=null){
				NumberInfo.initCache(context);
				NumberInfo.invalidateCache();
			}
			
		}
	}
	
	/**
	 * The fallback icon reflects the number's state: blacklist, whitelist, contact or unknown.
	 * getPhoto returns the stored photo when there is one and the fallback otherwise.
	 */
	public static void setContactImage(Context context,ImageView imageView, NumberInfo info, String telnum){		
		final Resources resources = context.getResources();
		Drawable drawable = null;
		String number = info.getNumber();
		if (info.isBlacklisted())
			drawable = resources
					.getDrawable(R.drawable.blacklist_common_icon_head);
		else if (info.isWhitelisted())
			drawable = resources
					.getDrawable(R.drawable.blacklist_ic_in_call_sip_calllog);
		else {
			if (CommonUtils.hasContact(context, number))
				drawable = resources
						.getDrawable(R.drawable.blacklist_ic_contact_call_log_unsigned);
			else
				drawable = resources
						.getDrawable(R.drawable.blacklist_ic_unsigned_call_log);
		}
		imageView.setImageDrawable(info
				.getPhoto(context, drawable));
		
		
	}
	
	
	
	/**
	 * True when the provider reports at least one deleted row.
	 */
	public static final boolean deleteBlockedNumberById(Context context, long id){
		boolean result = false;
		
		if(context.getContentResolver().delete(BlacklistUris.blacklistUriWithId(id), null, null) > 0){
			result =  true;
		}	
		
		return result;
	}
	
	/**
	 * True only when none of the NO_LOG_MASK bits are set in nSet. getBlockTypeLabel keys its
	 * result on the same mask.
	 */
	public static boolean keepsLog(int nSet){
	    int mask = BlacklistFlags.NO_LOG_MASK;
	    boolean keepsLog = false;
	    if((mask & nSet) == 0)
	     keepsLog = true;
	    return keepsLog;
	   }
	
	
	/**
	 * Passes a null number to fillValues, so the stored number is kept. The name goes to note and
	 * n_type becomes 1. Returns true only when exactly one row changed.
	 */
	public static final boolean updateBlockedNumber(Context context, Uri uri, String name, int blockType, int nSet){
	    return 1 == context.getContentResolver().update(uri, fillValues(new ContentValues(), null, name, blockType, 1, nSet), null, null);
	}
	
	/**
	 * Rewrites the row as a contact entry (TYPE_LIMIT, n_type 2, MOVE_EXISTING_MASK). Returns true
	 * only when exactly one row changed.
	 */
	public static final boolean updateBlockedContact(Context context, Uri uri, String number, String name){
	    return 1 == context.getContentResolver().update(uri, fillValues(new ContentValues(), number, name, BlacklistFlags.TYPE_LIMIT, 2, BlacklistFlags.MOVE_EXISTING_MASK), null, null);
	}
	
	/**
	 * Matches any row whose number is PHONE_NUMBERS_EQUAL to the argument, passed as a bound
	 * parameter, whatever its n_type. A null cursor or any query exception yields false.
	 */
	public static final boolean isNumberBlocked(Context context, String number){
		Cursor cursor = null;

		boolean blocked = false;
		ContentResolver cr = context.getContentResolver();
		try {
			cursor = cr.query(BlacklistUris.blacklistUri(), new String[] { "_id" }, NumberInfo.buildNumberEqualsParam("number"), new String[] { number }, null);

			if (cursor != null)
				if (cursor.getCount() > 0) {
					blocked = true;
				} else {
					blocked = false;
				}

		} catch (Exception ex) {

		} finally {

			if (cursor != null)
				cursor.close();
		}
		return blocked;
	}
	
/**
 * selection is the where clause. True only when exactly one row matched.
 */
public static final boolean updateBlockedNumbers(Context context, String selection, String number, String name){
	    return 1 == context.getContentResolver().update(BlacklistUris.blacklistUri(), fillValues(new ContentValues(), number, name, BlacklistFlags.TYPE_LIMIT, 2, BlacklistFlags.MOVE_EXISTING_MASK), selection, null);
	}
	
	/**
	 * Each cached item whose flags overlap blockType adds its label and a separator. The item at
	 * index size-2 takes the closing separator.
	 */
	public static String getBlockTypesSummary(Context context, int blockType){

		StringBuffer buffer = new StringBuffer();
		// Relies on getBlockTypeItems having filled the cache; an empty cache gives the
		// no-block-type text. With three items, index 1 takes lastSeparator, so a type overlapping
		// all three builds label0 sep label1 lastSep label2 sep before trimming.
		int lastIndex = -2 + blockTypeItems.size();
		String separator = context.getString(R.string.blocktype_separator_1);
		String lastSeparator = context.getString(R.string.blocktype_separator_2);
		Iterator iterator = blockTypeItems.iterator();
		while (iterator.hasNext()) {
			BlockTypeItem item = (BlockTypeItem) iterator
					.next();
			if ((blockType & item.getBlockType()) > 0) {
				buffer.append(item.getLabel());
				if (item.getIndex() == lastIndex)
					buffer.append(lastSeparator);
				else
					buffer.append(separator);
			}
		}

		int length = buffer.length();
		String summary = null;
		// The trailing separator is removed by deleting the single last character appended.
		if (length == 0)
			summary = context
					.getString(R.string.toast_null_blocktype);
		else
			summary = context
					.getString(
							R.string.blocktype_block,
							new Object[] { buffer.deleteCharAt(
									buffer.length() - 1).toString() });

		return summary;

	}
	
	/**
	 * Known entries give their stored name, or the name-empty text when that name is blank.
	 * Anything else gives the stranger text.
	 */
	public static String getContactName(Context context, NumberInfo info){
	    String str = null;
	    if(info == null || context == null)
	     str = context.getString(R.string.toast_stranger);
	    else if(info.isBlacklisted() || info.isWhitelisted() || info.isContact()){
	     str = info.getName();
	     if(TextUtils.isEmpty(str))
	      str = context.getString(R.string.toast_name_empty);
	    }else{
	     str = context.getString(R.string.toast_stranger);
	    }
	    return str;
	}
	
	/**
	 * True when at least one row matched the selection and was deleted.
	 */
	public static final boolean deleteBlockedNumbersWhere(Context context, String selection){
		boolean result = false;
	    if(context.getContentResolver().delete(BlacklistUris.blacklistUri(), selection, null) > 0){
	        result = true;
	    }
	    return result;
	}
	
	/**
	 * A type below the array length maps to names[type - 1], so type 1 gives the first name. Any
	 * larger type falls back to names[4].
	 */
	public static String getBlockTypeName(Context context, int type){

		String[] names = context.getApplicationContext()
				.getResources().getStringArray(R.array.blklst_block_type_names);
		if (type < names.length)
			return names[(type - 1)];
		return names[4];

	}
	
	/**
	 * Same check as notifyBlacklistNumberExists, but the toast uses the whitelist message. True
	 * means the number is already stored.
	 */
	private static final boolean notifyNumberExists(Context context, String number){
	    boolean flag = true;
	    if(isNumberBlocked(context, number))
	    	CommonUtils.showToast(context, context.getString(R.string.toast_number_exsit_whitelist, new Object[] {
	            number
	        }));
	    else
	        flag = false;
	    return flag;
	}
}
