/*
 * Keeps an in-memory copy of the keyword table rows whose n_type is 1 and tests message text
 * against it. loadKeywords fills the shared static list from the provider while it is empty. The
 * add, replace and remove methods call loadKeywords first, then edit only the memory copy;
 * KeywordDbUtils calls them after each successful database write. matchesKeyword reads only what
 * is already loaded, so it sees stored keywords only after one of the other methods has run.
 */
package com.welrerio.scimitar.blacklist.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.welrerio.scimitarlb.util.Logger;
import com.welrerio.scimitar.blacklist.databases.KeywordUris;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.regex.Pattern;

public class KeywordBlockList
{	
	/**
	 * Shared by all callers; loadKeywords replaces it whole, and the other methods edit it in
	 * place.
	 */
	private static LinkedList keywords = new LinkedList();
	
	/**
	 * Queries only while the list is empty, so an empty table is queried again on every call. A
	 * null cursor leaves the list empty, so the next call queries again.
	 */
	public static void loadKeywords(final Context context)
	{
		try
		{
			if(keywords.isEmpty() || keywords.size() < 1)
				keywords = queryKeywords(context);
		}
		catch(Exception e)
		{
			Logger.error("KeywordBlockUtils", e.toString(), e);
		}
	}
	
	/**
	 * Returns true when the keyword is already present, so the list never gets a duplicate.
	 */
	public static final boolean addKeyword(Context context, String keyword)
	{
		loadKeywords(context);
		boolean result = true;
				
		if(keywords != null)
		{
			if(!keywords.contains(keyword))
				result &= keywords.add(keyword);
		}
		
		return result;
	}
	
	/**
	 * When oldKeyword is not in the list, nothing changes and true is returned, so newKeyword is
	 * not added.
	 */
	public static final boolean replaceKeyword(Context context, String oldKeyword, String newKeyword)
	{
		loadKeywords(context);
		
		boolean result = true;
		
		if(keywords != null)
		{
			if(keywords.contains(oldKeyword))
				result &= keywords.remove(oldKeyword) && keywords.add(newKeyword);
		}
		
		return result;
	}
	
	/**
	 * Returns false when none of the given keywords was in the list; a null list leaves the list
	 * unchanged and returns true.
	 */
	public static final boolean removeKeywords(Context context, LinkedList keywordList)
	{
		loadKeywords(context);
		
		boolean result = true;
		
		if(keywordList != null)
			result &= keywords.removeAll(keywordList);
		
		return result;
	}
		
	/**
	 * A query exception passes up to loadKeywords, which logs it and keeps the current list.
	 */
	private static LinkedList queryKeywords(final Context context)
	{
		Cursor cursor = null;
		LinkedList result = new LinkedList();
		String[] projection = new String[] { "keyword" };
		ContentResolver resolver = context.getContentResolver();
		
		try
		{
			cursor = resolver.query(KeywordUris.keywordUri(), projection, "n_type=1", 
													   null, null);
			if(cursor != null)
			{
				result = new LinkedList();
				while (cursor.moveToNext())
				{
					String keyword = cursor.getString(0);
					result.add(keyword);
				}
			}
		}
		finally
		{
			if(cursor != null)
				cursor.close();
		}
		return result;
	}
	
	public static final boolean removeKeyword(Context context, String keyword)
	{
		loadKeywords(context);
		
		boolean result = true;
		
		if(keywords != null)
		{
			if(keywords.contains(keyword))
				result &= keywords.remove(keyword);
		}
		return result;
	}
	
	/**
	 * True when any non-empty keyword occurs anywhere in text, case-sensitively; (?s) lets the
	 * match span line breaks, so the keyword "win" matches "You win\nnow". Empty text never
	 * matches, and any exception gives false.
	 */
	public static final boolean matchesKeyword(Context context, String text)
	{
		try
		{
			String keyword = null;
			if(keywords.size() > 0)
			{
				Iterator i = keywords.iterator();
				while(i.hasNext())
				{
					keyword = (String) i.next();
					if(!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(text)) {
						// keywords are matched literally, not as regular expressions
						if(text.matches("(?s).*" + Pattern.quote(keyword) + ".*")) return true;
					} else {
						continue;
					}
				}
			}
		}
		catch(Exception e)
		{
			Logger.error("KeywordBlockUtils", e.toString(), e);
		}
        return false;
	}
}
