/*
 * Writes numbers under one name into the block list in the background while a horizontal progress
 * dialog is shown, then returns the resulting Uri to ActivityAddWhitelist or cancels it. params[0]
 * holds the number or numbers and params[1] the name. actionType 40 inserts every number in a
 * String[], and 41 updates the single entry at the constructor's uri. The uri field is shared
 * state: each insert receives it and replaces it, and a null value at the end makes the activity
 * cancel.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

public class AddNumbersTask
  extends AsyncTask
{
  private ActivityAddWhitelist activity;
  private int actionType;
  private final ProgressDialog progressDialog;
  private Uri uri;
  
  public AddNumbersTask(ActivityAddWhitelist activity, Uri uri, int actionType)
  {
    this.activity = activity;
    this.uri = uri;
    this.actionType = actionType;
    this.progressDialog = new ProgressDialog(activity);
    this.progressDialog.setTitle(2131296547);
  }
  
  /**
   * A null or empty array returns without touching the dialog. Each number is normalized and
   * inserted, the returned Uri is fed into the next insert, and progress goes up by one per
   * number, e.g. three numbers give max 3 and end at 3. An exception stops the loop, so earlier
   * inserts stay.
   */
  private void addNumbers(Context context, String[] numbers, String name)
  {
    if (numbers == null) {
      return;
    }
    int count = numbers.length;
    if (count < 1) {
      return;
    }
    this.progressDialog.setMax(count);
    this.progressDialog.setProgress(0);
    try
    {
      int length = numbers.length;
      for (int i = 0; i < length; i++)
      {
        this.uri = BlacklistUtils.insertBlockedContact(context, name, CommonUtils.normalizePhoneNumber(numbers[i]), this.uri);
        publishProgress(new Integer[] { Integer.valueOf(1) });
      }
    }
    catch (Exception e)
    {
      Logger.error("OtherNumberAddDialog", e.toString());
    }
  }
  
  protected void finishTask(Void result)
  {
    if (this.progressDialog.isShowing()) {
      try
      {
        // Waits 300 ms before dismissing, on the UI thread.
        Thread.sleep(300L);
        this.progressDialog.dismiss();
      }
      catch (Exception e) {}
    }
    // A null uri, whether passed in, left by a failed update or returned by an insert, cancels the
    // activity instead of returning a result.
    if (this.uri == null)
    {
      this.activity.cancel();
      return;
    }
    this.activity.returnResult(this.uri);
  }
  
  protected Void processParams(Object... params)
  {
    // A non-String name skips all work, so finishTask sees the uri as it was.
    if ((params[1] instanceof String))
    {
      String name = (String)params[1];
      switch (this.actionType)
      {
      // several numbers at once
      case 40:
        if ((params[0] instanceof String[]))
        {
          String[] numbers = (String[])params[0];
          addNumbers(this.activity, numbers, name);
        }
        break;
      // a single number
      case 41:
        if ((params[0] instanceof String))
        {
          String number = (String)params[0];
          if (!BlacklistUtils.updateBlockedContact(this.activity, this.uri, number, name)) {
            this.uri = null;
          }
        }
        break;
      default:
        break;
      }
    }
    return null;
  }
  
  protected void updateProgress(Integer... values)
  {
    // Adds the published increment to the current progress.
    this.progressDialog.setProgress(this.progressDialog.getProgress() + values[0].intValue());
    super.onProgressUpdate(values);
  }
  
  @Override
  protected Object doInBackground(Object... params)
  {
    return processParams(params);
  }
  
  @Override
  protected void onPostExecute(Object result)
  {
    finishTask((Void)result);
  }
  
  @Override
  protected void onPreExecute()
  {
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    this.progressDialog.setProgress(0);
    if (!this.progressDialog.isShowing()) {
      this.progressDialog.show();
    }
  }
  
  @Override
  protected void onProgressUpdate(Object... values)
  {
    updateProgress((Integer[])values);
  }
}
