/*
 * For one number, moves matching records out of three stores, queried at CallLogUris, SmsUris and
 * MmsUris, while a spinner dialog is shown. Each matching row is passed to a helper insert, and
 * the matching delete helper runs with its id and the number only when that insert returns
 * non-null. After the background work, finishTask dismisses the dialog and tells the hosting
 * activity to show its action dialog, refresh its list, or both.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.databases.CallLogUris;
import com.welrerio.scimitar.blacklist.databases.MmsUris;
import com.welrerio.scimitar.blacklist.databases.SmsUris;
import com.welrerio.scimitar.blacklist.ui.item.AddressRecord;
import com.welrerio.scimitar.blacklist.ui.item.BlockLogRecord;
import com.welrerio.scimitar.blacklist.ui.item.CallLogEntry;
import com.welrerio.scimitar.blacklist.util.CallLogHelper;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitarlb.util.Logger;

public class RemoveBlockLogsTask
  extends AsyncTask
{
  private Activity activity;
  private final ProgressDialog progressDialog;
  
  public RemoveBlockLogsTask(Activity activity)
  {
    this.activity = activity;
    this.progressDialog = new ProgressDialog(activity);
    this.progressDialog.setMessage(activity.getString(2131296545));
  }
  
  /**
   * Matches rows whose "number" column equals the number by NumberInfo.buildNumberEquals. A failed
   * insert leaves its record in place, and an exception stops the loop; the cursor is closed
   * either way.
   */
  private void removeCallLogRecords(String number)
  {
    Cursor cursor = null;
    try
    {
      String[] projection = CallLogEntry.getProjection(true);
      cursor = this.activity.getContentResolver().query(CallLogUris.callLogUri(), projection, NumberInfo.buildNumberEquals("number", number), null, null);
      while ((cursor != null) && (cursor.moveToNext()))
      {
        CallLogEntry entry = CallLogEntry.fromCursor(this.activity, cursor);
        if (CallLogHelper.insertCallLogItem(this.activity, new ContentValues(), entry) != null) {
          CallLogHelper.deleteCallLogWithSelection(this.activity, entry.getId(), number);
        }
      }
    }
    catch (Exception e)
    {
      Logger.error("RemoveBlacklistBlockLogDialog", e.toString());
    }
    finally
    {
      if (cursor != null) {
        cursor.close();
      }
    }
  }
  
  /**
   * Same flow as the call-log pass, but it matches on the "address" column and passes type 2 to
   * deleteByIdWhere.
   */
  private void removeSmsRecords(String number)
  {
    Cursor cursor = null;
    try
    {
      cursor = this.activity.getContentResolver().query(SmsUris.smsUri(), AddressRecord.PROJECTION, NumberInfo.buildNumberEquals("address", number), null, null);
      while ((cursor != null) && (cursor.moveToNext()))
      {
        AddressRecord record = AddressRecord.fromCursor(this.activity, cursor);
        if (SmsMmsUtils.insertSmsItem(this.activity, new ContentValues(), record) != null) {
          SmsMmsUtils.deleteByIdWhere(this.activity, record.getId(), 2, number);
        }
      }
    }
    catch (Exception e)
    {
      Logger.error("RemoveBlacklistBlockLogDialog", e.toString());
    }
    finally
    {
      if (cursor != null) {
        cursor.close();
      }
    }
  }
  
  /**
   * Same flow again with the "number" column and type 4 for deleteByIdWhere.
   */
  private void removeRecordsByNumber(String number)
  {
    Cursor cursor = null;
    try
    {
      cursor = this.activity.getContentResolver().query(MmsUris.mmsUri(), BlockLogRecord.PROJECTION, NumberInfo.buildNumberEquals("number", number), null, null);
      while ((cursor != null) && (cursor.moveToNext()))
      {
        BlockLogRecord record = BlockLogRecord.fromCursor(this.activity, cursor);
        if (SmsMmsUtils.insertMms(this.activity, new ContentValues(), record) != null) {
          SmsMmsUtils.deleteByIdWhere(this.activity, record.getId(), 4, number);
        }
      }
    }
    catch (Exception e)
    {
      Logger.error("RemoveBlacklistBlockLogDialog", e.toString());
    }
    finally
    {
      if (cursor != null) {
        cursor.close();
      }
    }
  }
  
  protected void finishTask(Void result)
  {
    if (this.progressDialog.isShowing()) {
      try
      {
        this.progressDialog.dismiss();
      }
      catch (Exception e) {}
    }
    // The two checks are independent, so an activity that is both types gets both calls.
    if ((this.activity instanceof ActivityBlacklistDetails)) {
      ((ActivityBlacklistDetails)this.activity).showActionDialog();
    }
    if ((this.activity instanceof BlacklistManager)) {
      ((BlacklistManager)this.activity).refreshList();
    }
  }
  
  /**
   * The number is params[0]; a null or empty number skips all three passes, which otherwise run in
   * order call log, SMS, then the third store.
   */
  protected Void processParams(String... params)
  {
    String number;
    try
    {
      number = params[0];
    }
    catch (NumberFormatException e)
    {
      return null;
    }
    if (!TextUtils.isEmpty(number))
    {
      removeCallLogRecords(number);
      removeSmsRecords(number);
      removeRecordsByNumber(number);
    }
    return null;
  }
  
  /**
   * No progress is published by this task; the values are only passed to the base method.
   */
  protected void updateProgress(Integer... values)
  {
    super.onProgressUpdate(values);
  }
  
  @Override
  protected Object doInBackground(Object... params)
  {
    // The task has to be executed with the number as its first argument.
    return processParams((String[])params);
  }
  
  @Override
  protected void onPostExecute(Object result)
  {
    finishTask((Void)result);
  }
  
  @Override
  protected void onPreExecute()
  {
    // A spinner is used because no progress counts are published.
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.progressDialog.show();
  }
  
  @Override
  protected void onProgressUpdate(Object... values)
  {
    updateProgress((Integer[])values);
  }
}
