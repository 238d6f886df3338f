/*
 * Builds the main blacklist settings screen in onCreate. It holds the blocking switch, the alert
 * and add-to-blacklist switches, the log-removal list, a row that opens ActivityBlacklistRulesSet,
 * and update options; on KitKat or later it adds an app ops row. The alert, add, remove-logs and
 * block mode rows depend on the blacklist_feature switch. Feature and remove-logs changes go
 * through onPreferenceChange, which starts or stops BlacklistService with a fixed action, while
 * the update rows use separate listener classes. onResume refreshes the block mode summary from
 * the current blocking status.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.welrerio.scimitar.blacklist.monitor.BlacklistService;
import com.welrerio.scimitarlb.base.BasePreferenceActivity;
import com.welrerio.scimitarlb.preference.CheckBoxIconPreference;
import com.welrerio.scimitarlb.preference.IconListPreference;
import com.welrerio.scimitarlb.preference.IconPreference;
import com.welrerio.scimitarlb.preference.PlainListPreference;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.PreferenceHelper;

public class ActivityBlacklistSet extends BasePreferenceActivity implements Preference.OnPreferenceChangeListener {
    /**
     * Kept as a field so onResume can refresh its summary.
     */
    private IconPreference blockModePref;
    /**
     * The update frequency row this screen built.
     */
    private PlainListPreference updateFrequencyPref;

    /**
     * Create frequency list for check application update
     *
     * @return a <code>PlainListPreference</code> object
     */
    private PlainListPreference createUpdateFrequencyPref() {
        // The code reads entries[0], entries[4] and entryValues[0], so these arrays need at least
        // five items.
        String[] entries = getResources().getStringArray(2131427328);
        String[] entryValues = getResources().getStringArray(2131427329);

        PlainListPreference updateFrequency = new PlainListPreference(this);

        updateFrequency.setKey("check_update_frequency");
        updateFrequency.setEntries(2131427328);
        updateFrequency.setEntryValues(2131427329);
        // The first value is the default when nothing has been saved.
        updateFrequency.setDefaultValue(entryValues[0]);

        updateFrequency.setTitle(2131296296);
        updateFrequency.setDialogTitle(2131296296);

        // get label of the saved update frequency
        String summary = CommonUtils.getUpdateFrequencyLabel(this, PreferenceHelper.getCheckUpdateFrequency(this));
        // When the label lookup returns null, the first entry is shown instead.
        if (PreferenceHelper.isAutoCheckUpdate(this)) { // set summary
            if (summary != null) updateFrequency.setSummary(summary);
            else updateFrequency.setSummary(entries[0]);
        } else {
            updateFrequency.setSummary(entries[4]); // summary when auto check is off
        }

        // Receives entryValues so UpdateFrequencyChangeListener can compare new values against
        // entryValues[4].
        updateFrequency.setOnPreferenceChangeListener(new UpdateFrequencyChangeListener(this, entryValues));

        updateFrequencyPref = updateFrequency;

        return updateFrequency;
    }

    private CheckBoxIconPreference createFeaturePref(PreferenceScreen prefScreen) {
        // The activity is passed both as the owning activity and as the Context.
        CheckBoxIconPreference pref = new BlacklistFeaturePreference(this, this);
        pref.setKey("blacklist_feature");
        // parseBoolean("true") gives true, so the switch is on by default.
        pref.setDefaultValue(Boolean.parseBoolean("true"));
        pref.setSummaryOn(2131296464);
        pref.setSummaryOff(2131296465);
        pref.setTitle(2131296463);
        // The feature row and the remove-logs row are the two rows that use this activity as their
        // change listener.
        pref.setOnPreferenceChangeListener(this);
        return pref;
    }

    private CheckBoxIconPreference createAlertPref(PreferenceScreen prefScreen) {
        CheckBoxIconPreference pref = new AlertPreference(this, this);
        pref.setKey("blacklist_alert");
        pref.setDefaultValue(Boolean.parseBoolean("true"));
        pref.setSummaryOn(2131296468);
        pref.setSummaryOff(2131296469);
        pref.setTitle(2131296467);
        return pref;
    }

    private CheckBoxIconPreference createAddBlacklistPref(PreferenceScreen prefScreen) {
        CheckBoxIconPreference pref = new AddBlacklistPreference(this, this);
        pref.setKey("blacklist_add_blacklist");
        pref.setDefaultValue(Boolean.parseBoolean("true"));
        pref.setSummaryOn(2131296471);
        pref.setSummaryOff(2131296472);
        pref.setTitle(2131296470);
        return pref;
    }

    private IconListPreference createRemoveLogsPref(PreferenceScreen prefScreen) {
        IconListPreference pref = new RemoveLogsPreference(this, this);
        // The default "3" also acts as an index into the entries.
        pref.setDefaultValue("3");
        pref.setKey("blacklist_rm_logs");
        pref.setEntries(2131427339);
        pref.setEntryValues(2131427340);
        // The saved day count is used directly as an index: 3 shows entries[3]. A count outside
        // the entries throws.
        pref.setSummary(pref.getEntries()[BlacklistPreferences.getRemoveLogsDays(this)]);
        pref.setTitle(2131296474);
        pref.setDialogTitle(2131296474);
        pref.setOnPreferenceChangeListener(this);
        return pref;
    }

    private IconPreference createBlockModePref(PreferenceScreen prefScreen) {
        IconPreference pref = new BlockModePreference(this, this);
        pref.setKey("blacklist_blockmode");
        pref.setSummary(2131296476);
        pref.setTitle(2131296475);
        // Clicking the row launches the rules screen through this intent.
        pref.setIntent(new Intent(this, ActivityBlacklistRulesSet.class));
        return pref;
    }

    /**
     * Create <code>Preference</code> for about application
     *
     * @param prefScreen the given <code>PreferenceScreen</code>
     * @return a <code>Preference</code> object
     */
    private Preference createAboutPref(PreferenceScreen prefScreen) {
        Preference about = new AboutPreference(this, this);

        about.setTitle(2131296291);
        // Formats the installed version name into the summary string.
        about.setSummary(getString(2131296292, CommonUtils.getPackageInfo(this).versionName));
        about.setOnPreferenceClickListener(new CheckUpdateClickListener(this));
        return about;
    }

    /**
     * Create Preference for only wifi updated
     *
     * @param prefScreen the main <code>PreferenceScreen</code>
     * @return a <code>CheckBoxIconPreference</code> object
     */
    private CheckBoxIconPreference createWifiOnlyPref(PreferenceScreen prefScreen) {
        CheckBoxIconPreference wifiOnly = new WifiOnlyPreference(this, this);

        wifiOnly.setTitle(2131296324);
        // The first summary comes from the saved setting. Once the row is checked or unchecked,
        // summaryOn and summaryOff take over.
        wifiOnly.setSummary(PreferenceHelper.isUpdateOnlyByWifi(this) ?
                2131296325 : 2131296326);

        wifiOnly.setKey("update_only_by_wifi");
        wifiOnly.setDefaultValue(Boolean.parseBoolean("true"));
        wifiOnly.setSummaryOn(2131296325);
        wifiOnly.setSummaryOff(2131296326);

        wifiOnly.setOnPreferenceChangeListener(new WifiOnlyChangeListener(this));

        return wifiOnly;
    }

    /**
     * Create preference that shows the app ops dialog
     */
    private IconPreference createShowAppOpsPref(PreferenceScreen prefScreen) {
        // Built with a null AttributeSet.
        IconPreference pref = new AppOpsPreference(this, this, null);
        pref.setKey("show_init_app_ops");
        pref.setTitle(2131296575);
        pref.setOnPreferenceClickListener(new ShowAppOpsClickListener(this));
        return pref;
    }

    /* (non-Javadoc)
     * @see android.preference.PreferenceActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreferenceScreen blacklistSet = getPreferenceManager().createPreferenceScreen(this);

        // Each category is added just before its rows, and everything appears in the order added.
        blacklistSet.addPreference(PreferenceHelper.createCategory(this, 2131296462));
        blacklistSet.addPreference(createFeaturePref(blacklistSet));

        blacklistSet.addPreference(PreferenceHelper.createCategory(this, 2131296466));
        blacklistSet.addPreference(createAlertPref(blacklistSet));
        blacklistSet.addPreference(createAddBlacklistPref(blacklistSet));

        blacklistSet.addPreference(PreferenceHelper.createCategory(this, 2131296473));
        blacklistSet.addPreference(createRemoveLogsPref(blacklistSet));

        blacklistSet.addPreference(PreferenceHelper.createCategory(this, 2131296475));
        blockModePref = createBlockModePref(blacklistSet);
        blacklistSet.addPreference(blockModePref);

        blacklistSet.addPreference(PreferenceHelper.createCategory(this, 2131296290));
        blacklistSet.addPreference(createWifiOnlyPref(blacklistSet));
        blacklistSet.addPreference(createAboutPref(blacklistSet));

        // The update frequency row follows the about row inside the same category.
        blacklistSet.addPreference(createUpdateFrequencyPref());

        // The app ops category and row are added only on KitKat or later.
        if (BlacklistPreferences.isKitKatOrLater()) {
            blacklistSet.addPreference(PreferenceHelper.createCategory(this, 2131296574));
            blacklistSet.addPreference(createShowAppOpsPref(blacklistSet));
        }
        blacklistSet.addPreference(PreferenceHelper.createCategory(this, 0));
        setPreferenceScreen(blacklistSet);

        // findPreference finds rows only after setPreferenceScreen, so these calls come last. Each
        // row listed is disabled while blacklist_feature is unchecked.
        findPreference("blacklist_alert").setDependency("blacklist_feature");
        findPreference("blacklist_add_blacklist").setDependency("blacklist_feature");
        findPreference("blacklist_rm_logs").setDependency("blacklist_feature");
        findPreference("blacklist_blockmode").setDependency("blacklist_feature");
    }

    /* (non-Javadoc)
     * @see android.preference.Preference.OnPreferenceChangeListener#onPreferenceChange(android.preference.Preference, java.lang.Object)
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The Blocking row starts or stops the service. The remove-logs row, which is enabled only
        // while Blocking is on, has the service set its alarm anew; newValue is an entry index.
        Intent service = new Intent(this, BlacklistService.class).setAction("com.welrerio.scimitar.blacklist.rmlogs.alarm");
        // The remove-logs row is the only list row with this listener. newValue is a string index,
        // so "2" shows entries[2].
        if (preference instanceof IconListPreference) {
            IconListPreference pref = (IconListPreference)preference;
            pref.setSummary(pref.getEntries()[Integer.parseInt((String) newValue)]);
            startService(service);
        } else if (Boolean.TRUE.equals(newValue)) {
            startService(service);
        } else {
            stopService(service);
        }

        // Returning true lets the row store the new value.
        return true;
    }

    /* (non-Javadoc)
     * @see android.preference.PreferenceActivity#onResume()
     */
    @Override
    public void onResume() {
        // Coming back from the rules screen runs onResume, so the summary reflects any rule
        // changes made there.
        blockModePref.setSummary(BlacklistPreferences.getStatusTextRes(BlacklistPreferences.isBlockingAllCalls(this)));
        super.onResume();
    }
}
