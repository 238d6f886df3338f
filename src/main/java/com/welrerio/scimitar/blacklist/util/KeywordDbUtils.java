/*
 * Writes keyword rows through the keyword content provider and keeps KeywordBlockList's memory
 * copy in step with them. That copy changes only after the provider reports a row inserted,
 * updated or deleted. insertKeyword and updateKeyword reject empty keywords and keywords already
 * stored, and for a stored keyword reportKeywordExists also shows a toast. Writes that touch both
 * stores run under the KeywordDbUtils class lock.
 */
package com.welrerio.scimitar.blacklist.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistFlags;
import com.welrerio.scimitar.blacklist.databases.KeywordUris;
import com.welrerio.scimitarlb.util.CommonUtils;

import java.util.LinkedList;

public class KeywordDbUtils
{
	
	/**
	 * An empty keyword leaves the column unset. type is always FLAG_BLOCK_SMS, and n_set is always
	 * 1.
	 */
	public static ContentValues fillKeywordValues(ContentValues values, String keyword, String note, int type)
	{
        values.put("type", BlacklistFlags.FLAG_BLOCK_SMS);
        if(!TextUtils.isEmpty(keyword))
        	values.put("keyword", keyword);
        values.put("date", System.currentTimeMillis());
        values.put("note", note);
        // Callers here pass 1, the n_type that KeywordBlockList loads, so new and updated keywords
        // are picked up on a reload.
        values.put("n_type", type);
        values.put("n_set", 1);
        return values;
	}
	
	/**
	 * Returns keywordUri unchanged when the keyword is empty or already stored; otherwise it
	 * returns the provider's insert result. The memory list gains the keyword only when that
	 * result is not null.
	 */
	public static final Uri insertKeyword(Context context, String keyword, String note, Uri keywordUri)
	{
		if (TextUtils.isEmpty(keyword)) return keywordUri;
		if(reportKeywordExists(context, keyword)) 
			return keywordUri;
		// Locks the class, as updateKeyword and the static synchronized delete methods do.
		synchronized(KeywordDbUtils.class)
		{
			ContentValues values = null;
			values = fillKeywordValues(new ContentValues(), keyword, note, 1);
			keywordUri = context.getContentResolver().insert(KeywordUris.keywordUri(), values);
        	if(keywordUri != null)
        		KeywordBlockList.addKeyword(context, keyword);
		}
        return keywordUri; 
	}

	private static final String buildEqualsClause(final String columnName)
	{
		return new StringBuilder(columnName).append("=?").toString();
	}	
	
	/**
	 * Deletes by row id and updates the memory list only if a row was removed; the result is the
	 * memory removal's result, which is true when the keyword was not in the list.
	 */
	public static final synchronized boolean deleteKeywordById(final Context context, final long id, String keyword)
	{
		boolean result = false;
		int rows = context.getContentResolver().delete(KeywordUris.keywordUriWithId(id), null, null);
        if(rows > 0)
        	result = KeywordBlockList.removeKeyword(context, keyword);
        return result;
    }

	/**
	 * Fails when the new keyword is empty or already stored, which includes saving a keyword
	 * unchanged. Exactly one updated row is needed before oldKeyword is swapped for keyword in
	 * memory.
	 */
	public static final boolean updateKeyword(final Context context, final Uri uri, final String keyword,
											  final String note, String oldKeyword)
	{		
		if (TextUtils.isEmpty(keyword)) return false;
		if(reportKeywordExists(context, keyword)) return false;
		boolean result = false;
		synchronized(KeywordDbUtils.class)
		{
			int rows = context.getContentResolver().update(uri, fillKeywordValues(new ContentValues(), keyword, note, 1),
														   null, null);
			if(rows == 1)
				result = KeywordBlockList.replaceKeyword(context, oldKeyword, keyword);
		}
        return result;
	}
	
	/**
	 * Shows a toast naming the keyword when it is already stored; keywordExists checks for an
	 * exact keyword match.
	 */
	public static final boolean reportKeywordExists(final Context context, final String keyword)
	{
		boolean result = false;
		if(keywordExists(context, keyword))
		{
			CommonUtils.showToast(context, context.getString(R.string.toast_keyword_exsit, keyword));
			result = true;
		}
		return result;
	}

	/**
	 * where is passed with no selection arguments. Keywords leave the memory list only if at least
	 * one row was deleted, and keywords is not compared with the rows actually deleted.
	 */
	public static final synchronized boolean deleteKeywords(final Context context, final String where,
														final LinkedList keywords)
	{
		boolean result = false;
		int rows = context.getContentResolver().delete(KeywordUris.keywordUri(), where, null);
        if(rows > 0)
        	result = KeywordBlockList.removeKeywords(context, keywords);
        return result;
    }
		
	/**
	 * Any exception during the query is swallowed and reported as not existing.
	 */
	private static final boolean keywordExists(Context context, String keyword)
	{
		Cursor cursor = null;
		boolean result = false;
		ContentResolver contentResolver = context.getContentResolver();
		
		try
		{
			cursor = contentResolver.query(KeywordUris.keywordUri(), new String[] { "_id" },
											buildEqualsClause("keyword"), new String[] { keyword }, null);

			if(null != cursor)
			{
				result = cursor.getCount() > 0;
			}
		}
		catch(Exception e)
		{
		}
		finally
		{
			if(null != cursor)
			{
				cursor.close();
			}
		}
		
		return result;
	}	
}
