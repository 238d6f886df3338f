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

/**
 * Static helpers over the blacklist provider, plus a shared cache of block-type options.
 */
public class BlacklistUtils {
	/**
	 * Only getBlockTypeItems fills this list. getBlockTypesSummary reads it without refreshing, so
	 * the summary lists nothing until getBlockTypeItems has run.
	 */
	private static ArrayList blockTypeItems = new ArrayList();
	
	/**
	 * The number is written only when non-empty, so an update passing null leaves the stored
	 * number as it is. The date is reset to the current time on every call.
	 */
	public static ContentValues fillValues(ContentValues values, String number, String note, int blockType, int n_type, int n_set){
		values.put("type", blockType);
		if(!TextUtils.isEmpty(number)){
			values.put("number", number);
		}
		
		long now = System.currentTimeMillis();
		values.put("date", now);
		values.put("note", note);
		values.put("n_type", n_type);
		values.put("n_set", n_set);
		
		return values;
	}
	
	/**
	 * Inserts only when the number is non-empty and not already blocked; a duplicate shows a
	 * toast. Otherwise the given uri is returned unchanged. Number entries use n_type 1.
	 */
	public static final Uri insertBlockedNumber(Context paramContext1, String name, String number, int blockType, int nSet, Uri uri){

		if (!TextUtils.isEmpty(number) && !notifyBlacklistNumberExists(paramContext1, number)){
			ContentResolver cr = paramContext1.getContentResolver();
			
			return cr.insert(BlacklistUris.blacklistUri(), fillValues(new ContentValues(), number, name, blockType, 1, nSet));
				
			}
		return uri;
	}
	
	/**
	 * Same as insertBlockedNumber, but with n_type 2 and the contact block type and n_set; a
	 * duplicate gets the number-exists message.
	 */
	public static final android.net.Uri insertBlockedContact(Context paramContext, String name, String number, Uri uri) {
		if ((!TextUtils.isEmpty(number))&&!notifyNumberExists(paramContext,number)) {
			ContentResolver localContentResolver = paramContext.getContentResolver();
			return localContentResolver.insert(BlacklistUris.blacklistUri(),
					fillValues(new ContentValues(), number, name, BlacklistFlags.TYPE_LIMIT, 2, BlacklistFlags.MOVE_EXISTING_MASK));
		}

		return uri;
	}

	/**
	 * Returns true, after showing a toast, only when the value passed is 0.
	 */
	public static final boolean notifyNoBlockType(Context paramContext, int paramInt){
		boolean flag = true;

		if(paramInt == 0){
			CommonUtils.showToast(paramContext, R.string.toast_no_block_type);
		}else
			flag = false;


		return flag;
	}
	
	
	 /**
	  * The check goes by number through isNumberBlocked, whatever the parameter is called. True
	  * means the value already exists and a toast was shown.
	  */
	 private static final boolean notifyBlacklistNumberExists(Context paramContext, String name){
	        boolean flag = true;
	        if(isNumberBlocked(paramContext, name))
	        	CommonUtils.showToast(paramContext, paramContext.getString(R.string.toast_number_exsit_blacklist, new Object[] {
	                name
	            }));
	        else
	            flag = false;
	        return flag;     
	    }
	 
	 public static String getBlockTypeLabel(Context paramContext, int paramInt){

		 StringBuffer localStringBuffer = new StringBuffer();

		 String[] blockTypes = paramContext.getResources().getStringArray(R.array.blklst_blacklist_block_types);

		 // Any set bit of NO_LOG_MASK yields the second label of the block-type array; with none
		 // set the result is null.
		 if((paramInt & BlacklistFlags.NO_LOG_MASK) > 0)
			 return localStringBuffer.append(blockTypes[1]).toString();

		 return null;
	 }
	
	/**
	 * Contacts get a label for their kind. Other numbers get a location lookup, and the
	 * private-number string when the lookup comes back empty.
	 */
	public static String getDisplayName(Context paramContext, NumberInfo paramContactContent) {
		String name = null;
		if ((paramContactContent == null) || (paramContext == null))
			name = paramContext.getString(R.string.description_stranger);
		else if (paramContactContent.isBlacklisted())
			name = paramContext.getString(R.string.description_blacklist);
		else if (paramContactContent.isWhitelisted())
			name = paramContext.getString(R.string.description_whitelist);
		else if (paramContactContent.isContact())
			name = paramContext.getString(R.string.description_contact);
		else{
			name = DialerNative.lookupNumberLocation(paramContactContent.getNumber());
			if (TextUtils.isEmpty(name))
				name = paramContext.getString(R.string.description_stranger);
		}

		return name;
	}

	/**
	 * Two steps: find a stored entry of this type, then build the equality on the number as
	 * stored, so later queries match that stored form. Returns null on an empty number, on no
	 * match, or on a query error, which is logged.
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
	 * The multi-number form of buildNumberSelection. For {"a","b"} and type 1 the query is
	 * "n_type=1 AND (PHONE_NUMBERS_EQUAL(number,'a') OR PHONE_NUMBERS_EQUAL(number,'b'))"; the
	 * result is then rebuilt as an OR over the numbers found.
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
	 * Contacts show name and number together; any other entry shows only its number.
	 */
	public static String getReadableNumber(NumberInfo paramContactContent){
	    String str = null;
	    if((paramContactContent.isBlacklisted()) || (paramContactContent.isWhitelisted()) || (paramContactContent.isContact()))
	     str = paramContactContent.getNameAndNumber();
	    else{
	     str = paramContactContent.getNumber();
	    }
	    return str;
	}

	
	
	/**
	 * Synchronized because the list is shared. It is rebuilt only on refresh or when empty; with a
	 * null context the current list comes back untouched. Each item's blockType is the sum of its
	 * group's flags.
	 */
	public static synchronized ArrayList getBlockTypeItems(Context context,
			boolean isRefresh) {
		if ((isRefresh) || (blockTypeItems == null)
				|| (blockTypeItems.size() == 0)) {
			if (blockTypeItems == null)
				blockTypeItems = new ArrayList();
			if (context != null) {
				blockTypeItems.clear();
				String[] blockTypeLabels = (String[]) null;

				int[][] blockTypes = (int[][]) null;
				if (BlacklistCapabilities.useBlockTypesWithSettings()) {
					blockTypeLabels = context.getResources().getStringArray(
							R.array.blklst_blacklist_block_types_with_settings);
					blockTypes = (int[][]) new int[][] { { BlacklistFlags.FLAG_BLOCK_CALL }, {
							BlacklistFlags.FLAG_BLOCK_VIDEO_CALL, },
							{ BlacklistFlags.FLAG_BLOCK_SMS, BlacklistFlags.FLAG_BLOCK_MMS } };
				} else if (BlacklistCapabilities.useBasicBlockTypes()) {
					blockTypeLabels = context.getResources().getStringArray(
							R.array.blklst_blacklist_block_types);
					blockTypes = (int[][]) new int[][] {
							{ BlacklistFlags.FLAG_BLOCK_CALL, BlacklistFlags.FLAG_BLOCK_VIDEO_CALL, },
							{ BlacklistFlags.FLAG_BLOCK_SMS, BlacklistFlags.FLAG_BLOCK_MMS } };
				}

				// The label array drives the loop, so it must not be longer than the flag groups:
				// three with settings, two for basic. With neither capability set, the list stays
				// empty.
				int blockTypesSize = blockTypeLabels == null ? 0 : blockTypeLabels.length;
				int blockType = 0;
				int bType = 0;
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
	 * invalidateCache throws while the static cache has not been created yet. The catch then
	 * creates it from the context and invalidates it.
	 */
	public static void initCache(Context paramContext) {
		try {
			NumberInfo.invalidateCache();
		} catch (Exception exception) {
			if(paramContext!=null){
				NumberInfo.initCache(paramContext);
				NumberInfo.invalidateCache();
			}
			
		}
	}
	
	/**
	 * The fallback icon depends on the contact kind, and for other numbers on whether a contact
	 * exists. A stored contact photo takes precedence over that icon.
	 */
	public static void setContactImage(Context context,ImageView imageView, NumberInfo info, String telnum){		
		final Resources resources = context.getResources();
		Drawable drawable = null;
		String stringId = info.getNumber();
		if (info.isBlacklisted())
			drawable = resources
					.getDrawable(R.drawable.blacklist_common_icon_head);
		else if (info.isWhitelisted())
			drawable = resources
					.getDrawable(R.drawable.blacklist_ic_in_call_sip_calllog);
		else {
			if (CommonUtils.hasContact(context, stringId))
				drawable = resources
						.getDrawable(R.drawable.blacklist_ic_contact_call_log_unsigned);
			else
				drawable = resources
						.getDrawable(R.drawable.blacklist_ic_unsigned_call_log);
		}
		imageView.setImageDrawable(info
				.getPhoto(context, drawable));
		
		
	}
	
	
	
	public static final boolean deleteBlockedNumberById(Context context, long id){
		boolean result = false;
		
		if(context.getContentResolver().delete(BlacklistUris.blacklistUriWithId(id), null, null) > 0){
			result =  true;
		}	
		
		return result;
	}
	
	public static boolean keepsLog(int paramInt){
	    int i = BlacklistFlags.NO_LOG_MASK;
	    boolean j = false;
	    if((i & paramInt) == 0)
	     j = true;
	    return j;
	   }
	
	
	/**
	 * A null number keeps the stored number. True only when exactly one row was updated.
	 */
	public static final boolean updateBlockedNumber(Context paramContext, Uri paramUri, String paramString, int paramInt1, int paramInt2){
	    return 1 == paramContext.getContentResolver().update(paramUri, fillValues(new ContentValues(), null, paramString, paramInt1, 1, paramInt2), null, null);
	}
	
	public static final boolean updateBlockedContact(Context paramContext, Uri paramUri, String paramString1, String paramString2){
	    return 1 == paramContext.getContentResolver().update(paramUri, fillValues(new ContentValues(), paramString1, paramString2, BlacklistFlags.TYPE_LIMIT, 2, BlacklistFlags.MOVE_EXISTING_MASK), null, null);
	}
	
	/**
	 * Uses a bound parameter, so the number needs no manual quoting. A query error is swallowed
	 * and reported as not blocked.
	 */
	public static final boolean isNumberBlocked(Context paramContext, String paramString){
		Object localObject1 = null;

		boolean localObject2 = false;
		ContentResolver localContentResolver = paramContext.getContentResolver();
		try {
			localObject1 = localContentResolver.query(BlacklistUris.blacklistUri(), new String[] { "_id" }, NumberInfo.buildNumberEqualsParam("number"), new String[] { paramString }, null);

			if (localObject1 != null)
				if (((Cursor) localObject1).getCount() > 0) {
					localObject2 = true;
				} else {
					localObject2 = false;
				}

		} catch (Exception ex) {

		} finally {

			if (localObject1 != null)
				((Cursor) localObject1).close();
		}
		return localObject2;
	}
	
/**
 * paramString1 is the where clause. True only when exactly one row matched.
 */
public static final boolean updateBlockedNumbers(Context paramContext, String paramString1, String paramString2, String paramString3){
	    return 1 == paramContext.getContentResolver().update(BlacklistUris.blacklistUri(), fillValues(new ContentValues(), paramString2, paramString3, BlacklistFlags.TYPE_LIMIT, 2, BlacklistFlags.MOVE_EXISTING_MASK), paramString1, null);
	}
	
	/**
	 * Each cached item whose flags overlap paramInt adds its label and a separator. The item at
	 * index size-2 takes the closing separator.
	 */
	public static String getBlockTypesSummary(Context paramContext, int paramInt){

		StringBuffer localStringBuffer = new StringBuffer();
		int i = -2 + blockTypeItems.size();
		String str1 = paramContext.getString(R.string.blocktype_separator_1);
		String str2 = paramContext.getString(R.string.blocktype_separator_2);
		Iterator localIterator = blockTypeItems.iterator();
		while (localIterator.hasNext()) {
			BlockTypeItem localBlockTypeItem = (BlockTypeItem) localIterator
					.next();
			if ((paramInt & localBlockTypeItem.getBlockType()) > 0) {
				localStringBuffer.append(localBlockTypeItem.getLabel());
				if (localBlockTypeItem.getIndex() == i)
					localStringBuffer.append(str2);
				else
					localStringBuffer.append(str1);
			}
		}

		int j = localStringBuffer.length();
		String str3 = null;
		// With no match the empty-type message is shown; otherwise the final character, the tail
		// of the last separator, is dropped before formatting.
		if (j == 0)
			str3 = paramContext
					.getString(R.string.toast_null_blocktype);
		else
			str3 = paramContext
					.getString(
							R.string.blocktype_block,
							new Object[] { localStringBuffer.deleteCharAt(
									localStringBuffer.length() - 1).toString() });

		return str3;

	}
	
	/**
	 * Contacts give their name, or the empty string resource when the name is blank; other entries
	 * give the unknown-name string.
	 */
	public static String getContactName(Context paramContext, NumberInfo paramContactContent){
	    String str = null;
	    if(paramContactContent == null || paramContext == null)
	     str = paramContext.getString(R.string.toast_stranger);
	    else if(paramContactContent.isBlacklisted() || paramContactContent.isWhitelisted() || paramContactContent.isContact()){
	     str = paramContactContent.getName();
	     if(TextUtils.isEmpty(str))
	      str = paramContext.getString(R.string.toast_name_empty);
	    }else{
	     str = paramContext.getString(R.string.toast_stranger);
	    }
	    return str;
	}
	
	public static final boolean deleteBlockedNumbersWhere(Context paramContext, String paramString){
		boolean result = false;
	    if(paramContext.getContentResolver().delete(BlacklistUris.blacklistUri(), paramString, null) > 0){
	        result = true;
	    }
	    return result;
	}
	
	/**
	 * Values below the array length are 1-based, so 1 maps to the first entry; any other value
	 * gets the entry at index 4.
	 */
	public static String getBlockTypeName(Context paramContext, int paramInt){

		String[] arrayOfString = paramContext.getApplicationContext()
				.getResources().getStringArray(R.array.blklst_block_type_names);
		if (paramInt < arrayOfString.length)
			return arrayOfString[(paramInt - 1)];
		return arrayOfString[4];

	}
	
	/**
	 * True means the number is already blocked and a toast was shown.
	 */
	private static final boolean notifyNumberExists(Context paramContext, String paramString){
	    boolean flag = true;
	    if(isNumberBlocked(paramContext, paramString))
	    	CommonUtils.showToast(paramContext, paramContext.getString(R.string.toast_number_exsit_whitelist, new Object[] {
	            paramString
	        }));
	    else
	        flag = false;
	    return flag;
	}
}
