/*
 * Builds and launches the intents for the blacklist, whitelist, keyword, block-detail, messaging,
 * dialing, contact and settings screens. Two builders, createBlockDetailsIntent and
 * createAddBlacklistIntent, only return an Intent for the caller to start, and
 * startAddBlacklistForResult reuses the latter. Each of the other methods wraps building and
 * launching in a try block, logs any exception through Logger and returns false. So true means
 * only that the launch call returned without throwing, not that the target screen accepted or
 * finished. Several targets are reached only by action and data URI scheme, so they depend on some
 * activity declaring a matching filter.
 */
package com.welrerio.scimitar.blacklist.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceActivity;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.databases.MmsUris;
import com.welrerio.scimitar.blacklist.databases.SmsUris;
import com.welrerio.scimitar.blacklist.ui.ActivityBlacklistDetails;
import com.welrerio.scimitar.blacklist.ui.ActivityBlockMmsDetails;
import com.welrerio.scimitar.blacklist.ui.ActivityBlockSmsDetails;
import com.welrerio.scimitarlb.util.Logger;

public class StartActivityUtils {
    
    /**
     * Chooses the screen by type alone: 4 pairs the MMS screen with the MMS URI for id, and any
     * other value, including 0 or negative, falls to the SMS screen and URI. Nothing is started
     * and no exception is caught here.
     */
    public static Intent createBlockDetailsIntent(Context context, long id, int numberType) {
        Intent intent = new Intent();
        // number type 4 is MMS
        if (numberType == 4) {
            intent.setClass(context, ActivityBlockMmsDetails.class);
            intent.setData(MmsUris.mmsUriWithId(id));
        } else {
            intent.setClass(context, ActivityBlockSmsDetails.class);
            intent.setData(SmsUris.smsUriWithId(id));
        }

        return intent;
    }
    
    public static Intent createAddBlacklistIntent(String number, String accountName) {
        // VIEW with the addblacklist: URI, with number and account name under the data1 and
        // display_name keys; null arguments are stored as given.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("addblacklist:"));
        intent.putExtra("data1", number);
        intent.putExtra("display_name", accountName);
        
        return intent;
    }

    public static boolean startEditBlacklistForResult(Activity activity, long rowId){
        boolean result = true;
        
        try{
            Intent intent = new Intent("android.intent.action.EDIT");
            intent.setData(Uri.parse("editblacklist:"));
            intent.putExtra("_id", rowId);
            // The row is named only by _id, and number_noedit is passed as true for the receiving
            // screen to read.
            intent.putExtra("number_noedit", true);
        
            // The calling activity must match request code 20 in onActivityResult; the whitelist
            // edit uses 26, so keep the codes distinct.
            activity.startActivityForResult(intent, 20);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }
        
        return result;
    }
    
    public static boolean startAddBlacklistForResult(Activity activity, String number, String accountName){
        boolean result = true;
        
        try{
            Intent intent = createAddBlacklistIntent(number, accountName);
            // Reuses createAddBlacklistIntent, so changes there also change this launch; the
            // result returns under request code 21.
            activity.startActivityForResult(intent, 21);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }
        
        return result;
    }
    
    public static boolean openAddBlacklist(Context context){
        boolean result = true;
        
        try{
            // MAIN with the same addblacklist: URI but no extras, unlike the VIEW form used for
            // results, so the screen receives no number or account name.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setData(Uri.parse("addblacklist:"));
            context.startActivity(intent);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }
        
        return result;
    }
    
    public static boolean openBlacklistDetails(Context context, long rowId) {
        boolean result = true;
        
        try{
            // Explicit component plus a row URI built from rowId; started without a request code,
            // so nothing returns to the caller.
            Intent intent = new Intent(context, ActivityBlacklistDetails.class);
            intent.setData(BlacklistUris.blacklistUriWithId(rowId));
            context.startActivity(intent);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }
        
        return result;
    }
    
    public static boolean startActivityWithNumberType(Context context, Class activityClazz, int numbertype){
        boolean result = true;
        
        try{
            Intent intent = new Intent(context, activityClazz);
            // The type travels under the numbertype key; no NEW_TASK flag is set, so a launch from
            // a non-Activity context may throw, which shows here only as false.
            intent.putExtra("numbertype", numbertype);
            context.startActivity(intent);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }

        return result;
    }
    
    public static boolean sendSmsTo(Context context, String number){
        boolean result = true;
        
        try{
            // String concatenation turns a null number into the text null, so a null argument does
            // not throw here and yields smsto:null.
            Uri mUri = Uri.parse(("smsto:" + number));
            Intent intent = new Intent(Intent.ACTION_SENDTO, mUri);
            context.startActivity(intent);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }
        
        return result;
    }
    
    public static boolean addToContactsForResult(Context context, String number, int requestCode){
        boolean result = true;
        
        try{
            Intent addIntent = new Intent("android.intent.action.INSERT_OR_EDIT");
            // INSERT_OR_EDIT with the contact item type lets the user pick an existing contact or
            // create one, with the number stored as a mobile phone.
            addIntent.setType("vnd.android.cursor.item/contact");
            addIntent.putExtra("phone", number);
            // The cast on the next line makes a non-Activity context throw ClassCastException,
            // which the catch turns into false; the result returns under the caller's requestCode.
            addIntent.putExtra("phone_type", Phone.TYPE_MOBILE);
            ((Activity)context).startActivityForResult(addIntent, requestCode);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }
        
        return result;
    }
    
    public static boolean startEditWhitelistForResult(Activity activity, long rowId){
        boolean result = true;
        
        try{
            Intent intent = new Intent("android.intent.action.EDIT");
            intent.setData(Uri.parse("editwhitelist:"));
            intent.putExtra("_id", rowId);
            intent.putExtra("number_noedit", true);
            
            // Mirrors the blacklist edit launch, but with the editwhitelist: URI and request code
            // 26.
            activity.startActivityForResult(intent, 26);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }
        
        return result;
    }
    
    public static boolean startAddWhitelistForResult(Activity activity, String number, String accountName){
        boolean result = true;
        
        try{
            // Same extras as createAddBlacklistIntent, but with the addwhitelist: URI and built
            // inline rather than through a shared builder; the result returns under request code
            // 27.
            Intent newIntent = new Intent("android.intent.action.VIEW");
            newIntent.setData(Uri.parse("addwhitelist:"));
            newIntent.putExtra("data1", number);
            newIntent.putExtra("display_name", accountName);
            activity.startActivityForResult(newIntent, 27);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }
        
        return result;
    }
    
    public static boolean openAddWhitelist(Context context){
        boolean result = true;
        
        try{
            Intent newIntent = new Intent("android.intent.action.MAIN");
            newIntent.setData(Uri.parse("addwhitelist:"));
            context.startActivity(newIntent);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }
        
        return result;
    }
    
    public static boolean openEditKeyword(Context context, long rowId){
        boolean result = true;

        try {
            Intent intent = new Intent("android.intent.action.EDIT");
            intent.setData(Uri.parse("editkeyword:"));
            intent.putExtra("_id", rowId);

            // Launched with startActivity, so unlike the list edits no request code comes back to
            // the caller.
            context.startActivity(intent);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }
        
        return result;
    }
    
    public static final boolean dialNumber(Context context, String number){
        boolean result = true;
        
        try{
            // ACTION_CALL places the call without a dialer step and needs the CALL_PHONE
            // permission; without it the SecurityException is caught and false returned. fromParts
            // encodes the number, so characters such as # stay part of it.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
            // NEW_TASK lets a non-Activity context start the call screen, and EXCLUDE_FROM_RECENTS
            // keeps that task out of the recents list.
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK
                     | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
            
            intent.setFlags(flags);
            context.startActivity(intent);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }

        return result;
    }
    
    public static boolean openAddKeyword(Context context){
        boolean result = true;
        
        try {
            // Uses VIEW and the addkeyword: URI with no extras, unlike the EDIT form with _id used
            // by openEditKeyword.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("addkeyword:"));

            context.startActivity(intent);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }
        
        return result;
    }
    
    public static boolean addContactFromNumber(Context context, String number){
        // Fixed request code 25; the context must be an Activity, otherwise the cast fails and
        // this returns false.
        return addToContactsForResult(context, number, 25);
    }
    
    public static boolean openAppOpsSettings(Context context){
        boolean result = true;
        
        try{
            Intent intent = new Intent();
            // Names the system Settings activity explicitly, so where that class is absent the
            // ActivityNotFoundException becomes false.
            intent.setClassName("com.android.settings", "com.android.settings.Settings");
                   intent.setAction(Intent.ACTION_MAIN);
                   // CLEAR_TASK with NEW_TASK clears any existing Settings task first, so the
                   // screen starts fresh at the requested fragment.
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                 | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                         | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                   // EXTRA_SHOW_FRAGMENT asks the PreferenceActivity-based Settings to open the
                   // fragment with this class name directly instead of its top-level list.
                   intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, "com.android.settings.applications.AppOpsSummary");

            context.startActivity(intent);
        }
        catch(Exception e){
            Logger.error("StartActivityUtils", e.toString());
            result = false;
        }
        
        return result;
    }
}
