/*
 * Shows a blocked MMS log record that is loaded from the intent's data URI. loadFromIntent queries
 * the record and, if a row is found, bindDetails shows the subject, the avatar, and the download
 * button and time line depending on message type. onCreate then shows a toast and finishes if
 * nothing was loaded; otherwise bindText fills in sender, received time, expiry and size, and the
 * details fragment is attached. The download button starts ParserMmsService for this record.
 * updateMenu shows or hides three pairs of entries (blacklist, whitelist, save to contact) based
 * on the record's number.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.monitor.logic.ParserMmsService;
import com.welrerio.scimitar.blacklist.ui.item.BlockLogRecord;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.CallLogHelper;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitar.blacklist.util.SizeUtils;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welrerio.scimitarlb.base.BaseActionBarActivity;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

public class ActivityBlockMmsDetails extends BaseActionBarActivity
  implements View.OnClickListener
{
  private TextView nameView;
  private TextView numberView;
  private TextView extraView;
  private TextView timeView;
  private TextView dateView;
  private Button actionButton;
  private ImageView avatarView;
  /**
   * Stays null until loadFromIntent finds a row; onCreate uses this to decide whether to close.
   */
  BlockLogRecord item;
  private BlockMmsDetailsFragment detailsFragment;

  /**
   * A query that throws is logged and treated like a missing row, and bindDetails runs only when a
   * record was built.
   */
  void loadFromIntent(Intent intent)
  {
	Cursor cursor = null;
    try {
      cursor = getContentResolver().query(intent.getData(), BlockLogRecord.PROJECTION, null, null, null);
      if ((cursor != null) && (cursor.moveToFirst()))
        item = BlockLogRecord.fromCursor(this, cursor);
    } catch (Exception e) {
      Logger.error("ActivityBlockMmsDetails", e.toString(), e);
    } finally {
      if (cursor != null)
        cursor.close();
    }
    if (item != null)
      bindDetails();
  }

  private void addDetailsFragment(Bundle savedInstanceState) {
    // The fragment is added only once: a recreated activity keeps the one the manager restored.
    detailsFragment = (BlockMmsDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.activity_fragment);
    if (detailsFragment == null) {
      android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      detailsFragment = new BlockMmsDetailsFragment();
      transaction.add(R.id.activity_fragment, detailsFragment);
      transaction.commit();
    }
  }

  private void bindText() {
    nameView.setText(getString(R.string.title_sender, new Object[] { BlacklistUtils.getReadableNumber(item.getNumberInfo()) }));
    // numberView shows the received time, and dateView below shows the size.
    numberView.setText(getString(R.string.title_receive_time, new Object[] { CallLogHelper.formatDateTime(this, item.getDate()) }));
    // The expiry is multiplied by 1000 before formatting but getDate() is not, e.g. an expiry of
    // 1800 becomes 1,800,000.
    timeView.setText(getString(R.string.title_expired_time, new Object[] { CallLogHelper.formatDateTime(this, item.getExpiry() * 1000) }));
    dateView.setText(getString(R.string.title_size, new Object[] { SizeUtils.formatSize(item.getMessageSize()) }));
  }

  private void initViews() {
    nameView = ((TextView)findViewById(android.R.id.button1));
    numberView = ((TextView)findViewById(android.R.id.button2));
    timeView = ((TextView)findViewById(android.R.id.text1));
    dateView = ((TextView)findViewById(android.R.id.button3));
    extraView = ((TextView)findViewById(android.R.id.text2));
    actionButton = ((Button)findViewById(R.id.download_mms));
    actionButton.setOnClickListener(this);
    avatarView = ((ImageView)findViewById(R.id.avatar));
  }

  private void bindDetails() {
    String subject = SmsMmsUtils.formatText(4, item.getSubject(), item.getSubjectCharset());
    if (TextUtils.isEmpty(subject)) {
      extraView.setVisibility(View.GONE);
    } else {
      // The subject line shows only when formatting yields non-empty text.
      extraView.setVisibility(View.VISIBLE);
      extraView.setText(getString(R.string.title_subject, new Object[] { subject }));
    }
    // 类型 132 的彩信不显示下载按钮及时间
    if (item.getMessageType() == 132) {
      actionButton.setVisibility(View.GONE);
      timeView.setVisibility(View.GONE);
    } else {
      // Every type other than 132 shows the button and the time; both are set each time because
      // bindDetails may bind over an earlier state.
      actionButton.setVisibility(View.VISIBLE);
      timeView.setVisibility(View.VISIBLE);
    }
    BlacklistUtils.setContactImage(this, avatarView, item.getNumberInfo(), item.getNumber());
  }

  /**
   * Refreshes the menu and shows dialog 25 from the fragment, which must already exist.
   */
  public void showActionDialog() {
    supportInvalidateOptionsMenu();
    Bundle args = new Bundle();
    args.putInt("dialog_id", 25);
    detailsFragment.onCreateDialog(args).show();
  }

  public void updateMenu(Menu menu, BlockLogRecord record)
  {
    MenuItem addToBlacklist = menu.findItem(R.id.sub_menu_savenumber_toblacklist);
    MenuItem addToBlacklistTwin = menu.findItem(R.id.bt_menu_savenumber_toblacklist);
    NumberInfo numberInfo = item.getNumberInfo();
    // Numbers that belong to a contact cannot be offered for the blacklist, so both blacklist
    // entries are hidden.
    if (numberInfo.isContact()) {
      addToBlacklist.setVisible(false);
      addToBlacklistTwin.setVisible(false);
    } else {
      addToBlacklist.setVisible(true);
      addToBlacklistTwin.setVisible(true);
    }
    MenuItem addToWhitelist = menu.findItem(R.id.sub_menu_savenumber_towhitelist);
    MenuItem addToWhitelistTwin = menu.findItem(R.id.bt_menu_savenumber_towhitelist);
    if (numberInfo.isWhitelisted()) {
      addToWhitelist.setVisible(false);
      addToWhitelistTwin.setVisible(false);
    } else {
      addToWhitelist.setVisible(true);
      addToWhitelistTwin.setVisible(true);
    }
    MenuItem saveToContact = menu.findItem(R.id.sub_menu_savenumber_tocontact);
    MenuItem saveToContactTwin = menu.findItem(R.id.bt_menu_savenumber_tocontact);
    if (CommonUtils.hasContact(this, item.getNumber())) {
      saveToContact.setVisible(false);
      saveToContactTwin.setVisible(false);
    } else {
      saveToContact.setVisible(true);
      saveToContactTwin.setVisible(true);
    }
    // Without a menu key all three bt_ entries are hidden, which overrides the choices above.
    if (!CommonUtils.hasMenuKey(this)) {
      addToBlacklistTwin.setVisible(false);
      addToWhitelistTwin.setVisible(false);
      saveToContactTwin.setVisible(false);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the fragment gets the result; it is null when no record loaded, because onCreate then
    // skips adding it.
    detailsFragment.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View view) {
    if (view == actionButton) {
      // Only the label changes here, and the download itself runs in the service.
      actionButton.setText(R.string.button_downloading);
      Intent intent = new Intent(this, ParserMmsService.class);
      intent.putExtra("cl", item.getContentLocation());
      intent.putExtra("addr", item.getNumber());
      // The service gets the same data URI this activity was opened with, together with content
      // location and sender.
      intent.setData(getIntent().getData());
      intent.putExtra("key", 13);
      startService(intent);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_blockmessage_details_mms_fragment);
    initViews();
    loadFromIntent(getIntent());
    // On failure bindText and the fragment are skipped, so detailsFragment stays null and
    // onCreateDialog falls back to the base class.
    if (item == null) {
      CommonUtils.showToast(this, R.string.toast_error_blockmms);
      finish();
    } else {
      bindText();
      addDetailsFragment(savedInstanceState);
    }
  }

  @Override
  protected Dialog onCreateDialog(int id, Bundle args) {
    if (detailsFragment == null) {
      return super.onCreateDialog(id, args);
    }
    return detailsFragment.onCreateDialog(args);
  }
}
