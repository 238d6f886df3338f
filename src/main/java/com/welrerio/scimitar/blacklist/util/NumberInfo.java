/*
 * Describes one phone number or email address as the blacklist UI shows it: a formatted number, a
 * name, the combined name-and-number text, an optional photo, and whether it is a blacklist entry,
 * a whitelist entry or a contact. Lookups go through a static ContactInfoCache, which initCache
 * must create before lookup or invalidateCache is called. The class also builds the
 * PHONE_NUMBERS_EQUAL selection clauses that the provider helpers use. Accessors are synchronized
 * on the instance, and setNumber keeps nameAndNumber in step with the number and name.
 */
package com.welrerio.scimitar.blacklist.util;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.BlacklistApplication;
import com.welrerio.scimitarlb.util.CommonUtils;

import java.util.HashSet;
import java.util.regex.Pattern;

public class NumberInfo
{
  String region;
  long personId;
  int kind;
  String number;
  String name;
  private String nameAndNumber;
  byte[] photoBytes;
  BitmapDrawable photo;
  boolean stale;
  boolean updating;
  boolean fromContacts;
  private boolean resolved;
  /**
   * Splits a "name <number>" string: group 1 is the quoted or unquoted name part, and group 2 is
   * the text inside the angle brackets.
   */
  public static final Pattern NAME_NUMBER_PATTERN = Pattern.compile("\\s*(\"[^\"]*\"|[^<>\"]+)\\s*<([^<>]+)>\\s*");
  /**
   * Created when the class loads; its change callbacks run on the main thread.
   */
  public static final ContentObserver CACHE_OBSERVER = new CacheObserver(new Handler(Looper.getMainLooper()));
  /**
   * Null until initCache runs.
   */
  private static ContactInfoCache cache;
  static final HashSet pendingNumbers = new HashSet();


  /**
   * Returns the cached info for the given number.
   */
  public static NumberInfo lookup(final String number, final boolean isContactPhoto)
  {
    // Delegates to the cache, so initCache must have run first.
    return cache.getContact(number, isContactPhoto);
  }
  public static final String buildNumberEquals(final String col, final String number)
  {
    // PHONE_NUMBERS_EQUAL(number, '4634521661332')
    return "PHONE_NUMBERS_EQUAL(" + col + ",'" + String.valueOf(number).replace("'", "''") + "')";
  }

  /**
   * Formats the number unless it is an email address. The name is prefixed only when it is
   * non-empty and differs from the raw number: name "Ann", number "123" gives "Ann (123)".
   */
  public static String formatNameAndNumber(final String name, final String number, final String region)
  {
    String num = number;
    boolean isEmail = isEmailAddress(number);
    if (!isEmail)
    {
      num = CommonUtils.formatPhoneNumber(number, region, BlacklistApplication.getInstance().getCountryIso());
    }
    String result = num;
    if (!TextUtils.isEmpty(name) && !name.equals(number))
    {
      result = name + " (" + num + ")";
    }
    return result;
  }

  public static void invalidateCache()
  {
    traceCall("invalidateCache");
    cache.invalidate();
  }

  public static void initCache(Context context)
  {
    cache = new ContactInfoCache(context);
  }
  public static synchronized boolean isEmailAddress(final String str)
  {
    return CommonUtils.isEmailAddress(str);
  }

  public static final String buildNumberEqualsParam(final String col)
  {
    return "PHONE_NUMBERS_EQUAL(" + col + ",?)";
  }
  /**
   * Order matters here: setNumber marks the info resolved, and resolved is reset to false right
   * after. stale starts as true.
   */
  private void initialize(String num, String customLabel)
  {
    name = customLabel;
    setNumber(num);
    resolved = false;
    personId = 0;
    stale = true;
    fromContacts = false;
  }

  static String nullToEmpty(String str){
    return str == null ? "" : str;
  }
  // Tracing hook, intentionally empty.
  static void traceCall(String method)
  {

  }

  final void refreshNameAndNumber()
  {
    nameAndNumber = formatNameAndNumber(name, number, region);
  }

  // Decodes the stored photo bytes on first use; falls back to the given drawable.
  public synchronized Drawable getPhoto(final Context context, final Drawable fallback)
  {
    // The photo is decoded at most once; later calls reuse the cached drawable.
    if (photo == null && photoBytes != null)
    {
      Bitmap bitmap = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
      photo = new BitmapDrawable(context.getResources(), bitmap);
    }
    return (photo != null) ? photo : fallback;
  }
  
  NumberInfo(String number) {
        initialize(number, "");
    }
  
  public synchronized String getNumber()
  {
    return number;
  }
  public synchronized String getName()
  {
    return name;
  }
  /**
   * Email addresses are kept as given. Other numbers are formatted with the current region and the
   * application's country ISO before nameAndNumber is rebuilt.
   */
  public synchronized void setNumber(String number)
  {
    if (!isEmailAddress(number))
    {
      number = CommonUtils.formatPhoneNumber(number, region, BlacklistApplication.getInstance().getCountryIso());
    }
    this.number = number;
    refreshNameAndNumber();
    resolved = true;
  }

  public synchronized String getNameAndNumber()
  {
    return nameAndNumber;
  }
  
  public synchronized boolean isBlacklisted()
  {
    // kind 1 is a blacklist entry and kind 2 a whitelist entry. Both require a positive personId
    // and fromContacts to be false.
    return !(fromContacts) && (personId > 0) && kind == 1;
  }

  /**
   * Same rule as isBlacklisted, with kind 2.
   */
  public synchronized boolean isWhitelisted()
  {
    return !fromContacts && (personId > 0) && kind == 2;
  }
  
  /**
   * The reverse case: fromContacts is set and personId is positive, whatever value kind holds.
   */
  public synchronized boolean isContact(){
    return fromContacts && (personId > 0);
  }
  
  @Override
  public String toString()
  {
    // Null fields print as the text null.
    return String.format("{ number=%s, name=%s, nameAndNumber=%s, person_id=%d, hash=%d }",
        new Object[] { (number != null ? number : "null"), (name != null) ? name : "null",
            (nameAndNumber != null) ? nameAndNumber : "null",
            Long.valueOf(personId), Integer.valueOf(hashCode()) });
  }
}
