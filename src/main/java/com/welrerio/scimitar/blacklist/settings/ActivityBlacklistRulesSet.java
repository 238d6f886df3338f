/*
 * Builds the call-blocking rules screen: a status category, a list row for unknown callers per
 * block type item, blacklist and whitelist switches, a contact switch per block type item, and a
 * no-number switch. Stranger and contact rows send each change through onPreferenceChange, which
 * writes the new value under one key per id in the row's group. The status title is recomputed
 * when a rule key changes in the default SharedPreferences, while the listener is registered
 * between onResume and onPause. The reset button restores defaults only when isActive, captured at
 * the last status refresh, is false.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.Button;

import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.BlockTypeItem;
import com.welrerio.scimitarlb.base.BasePreferenceActivity;
import com.welrerio.scimitarlb.preference.CheckBoxIconPreference;
import com.welrerio.scimitarlb.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.LinkedList;

public class ActivityBlacklistRulesSet extends BasePreferenceActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceChangeListener, View.OnClickListener {
    private static final String KEY_BLACKLIST = "r_blacklist";
    private static final String KEY_WHITELIST = "r_whitelist";
    private static final String KEY_NONE_NUMBER_CALL = "r_none_number_call";
    private static final String KEY_CONTACT_PREFIX = "contact_";
    private static final String KEY_STRANGER_PREFIX = "stranger_";
    /**
     * Filled in onCreate from BlacklistUtils. createStrangerPrefs, bindStrangerPref and
     * createContactPrefs all index into it, so it must be loaded before they run. Being static, it
     * is shared across instances of this activity and replaced on each onCreate.
     */
    private static ArrayList blockTypeItems;

    private SharedPreferences prefs;
    private PreferenceCategory statusCategory;
    private CheckBoxIconPreference blacklistPref;
    private CheckBoxIconPreference whitelistPref;
    private CheckBoxIconPreference noneNumberCallPref;
    private LinkedList strangerPrefs;
    private LinkedList contactPrefs;

    private Button resetButton;

    /**
     * Written as a side effect of getStatusText and read by onClick.
     */
    private boolean isActive; // If blocking status is active

    /**
     * Get call blocking status summary.
     *
     * @return a summary
     */
    private String getStatusText() {
        // Each title refresh also updates isActive, so it also changes whether the reset button
        // does anything.
        isActive = BlacklistPreferences.isBlockingAllCalls(this);
        return getString(BlacklistPreferences.getStatusTextRes(isActive));
    }

    /**
     * Create stranger related preferences
     *
     * @param prefScreen the main <code>PreferenceScreen</code>
     * @return the created stranger preferences
     */
    private LinkedList createStrangerPrefs(PreferenceScreen prefScreen) {
        // Replaces the field and returns the same list, which onCreate assigns back.
        strangerPrefs = new LinkedList();

        int size = blockTypeItems.size();

        for (int i = 0; i < size; i++) {
            StrangerRulePreference pref;
            // The first item gets the primary row (style 0) and the rest get secondary rows (style
            // 1). For example, three items give one primary row followed by two secondary rows.
            if (i == 0) {
                pref = new PrimaryStrangerRulePreference(this, ((BlockTypeItem)blockTypeItems.get(i)).getBlockTypes(), KEY_STRANGER_PREFIX);
            } else {
                pref = new SecondaryStrangerRulePreference(this, ((BlockTypeItem)blockTypeItems.get(i)).getBlockTypes(), KEY_STRANGER_PREFIX);
            }
            // Binding before addPreference means the key and default are in place when the row is
            // attached and reads its stored value.
            bindStrangerPref(pref, i);
            strangerPrefs.add(pref);
            prefScreen.addPreference(pref);
        }

        return strangerPrefs;
    }

    private void setResetButton(Button button) {
        // findViewById returns null when the layout has no such view, and the reset action then
        // stays unwired.
        if (null != button) {
            resetButton = button;
            resetButton.setOnClickListener(this);
        }
    }

    /**
     * Bind stranger preference objects
     *
     * @param stranger the <code>StrangerRulePreference</code> object
     * @param index the index of entries
     */
    private void bindStrangerPref(StrangerRulePreference stranger, int index) {
        stranger.setDefaultValue("0");
        // The row's own key is the prefix plus the item's block type. The ids from getBlockTypes
        // get their own keys only when the value changes.
        stranger.setKey(stranger.getKeyPrefix() + ((BlockTypeItem)blockTypeItems.get(index)).getBlockType());
        stranger.setEntries(2131427338);
        // Each value equals its position, so a stored value also serves as an index into the
        // entries.
        stranger.setEntryValues(new String[]{"0", "1", "2"});
        // The stored string is parsed and used as an index: "2" shows entries[2]. A stored value
        // that is not a number from 0 to 2 throws here.
        stranger.setSummary(stranger.getEntries()[Integer.parseInt(BlacklistPreferences.getPreferenceString(
                this, stranger.getKey()))]);
        stranger.setTitle(getString(2131296481, ((BlockTypeItem)blockTypeItems.get(index)).getLabel()));
        // Copied after setTitle so the dialog shows the same formatted title.
        stranger.setDialogTitle(stranger.getTitle());

        stranger.setOnPreferenceChangeListener(this);
    }

    /**
     * Create blacklist preference object.
     *
     * @param prefScreen the main <code>PreferenceScreen</code>
     * @return a <code>CheckBoxIconPreference</code> object
     */
    private CheckBoxIconPreference createBlacklistPref(PreferenceScreen prefScreen) {
        // The activity is passed both as the owning activity and as the Context.
        CheckBoxIconPreference blacklist = new BlacklistRulePreference(this, this);

        blacklist.setKey(KEY_BLACKLIST);
        // The default is true, the same value the reset button restores.
        blacklist.setDefaultValue(true);
        blacklist.setSummaryOn(2131296488);
        blacklist.setSummaryOff(2131296490);

        blacklist.setTitle(2131296482);

        prefScreen.addPreference(blacklist);

        return blacklist;
    }

    /**
     * Update current stranger preference's summary text
     *
     * @param preference the <code>StrangerRulePreference</code> object
     * @param index the index of entries
     */
    private void updateStrangerSummary(StrangerRulePreference preference, int index) {
        // index must lie within the entries, which holds for the three values 0 to 2.
        preference.setSummary(preference.getEntries()[index]);
    }

    /**
     * Create whitelist rule preference.
     *
     * @param prefScreen the main <code>PreferenceScreen</code> object
     * @return a <code>CheckBoxIconPreference</code> object
     */
    private CheckBoxIconPreference createWhitelistPref(PreferenceScreen prefScreen) {
        CheckBoxIconPreference whitelist = new WhitelistRulePreference(this, this);

        whitelist.setKey(KEY_WHITELIST);
        whitelist.setDefaultValue(true);

        whitelist.setSummaryOn(2131296489);
        whitelist.setSummaryOff(2131296490);

        whitelist.setTitle(2131296483);

        prefScreen.addPreference(whitelist);

        return whitelist;
    }

    /**
     * Create contact related preferences
     *
     * @param prefScreen the main <code>PreferenceScreen</code>
     * @return the created contact preferences
     */
    private LinkedList createContactPrefs(PreferenceScreen prefScreen) {
        contactPrefs = new LinkedList();

        int size = blockTypeItems.size();

        for (int i = 0; i < size; i++) {
            // Each row takes its item's block type array as the ids whose keys it writes on
            // change.
            RuleGroupPreference pref = new ContactRulePreference(this, this, ((BlockTypeItem)blockTypeItems.get(i)).getBlockTypes(), KEY_CONTACT_PREFIX);
            pref.setKey(pref.getKeyPrefix() + ((BlockTypeItem)blockTypeItems.get(i)).getBlockType());
            // The default is false, which matches what the reset button sets.
            pref.setDefaultValue(false);
            pref.setSummaryOn(2131296486);
            pref.setSummaryOff(2131296487);
            pref.setTitle(getString(2131296484, ((BlockTypeItem)blockTypeItems.get(i)).getLabel()));
            contactPrefs.add(pref);
            prefScreen.addPreference(pref);
            pref.setOnPreferenceChangeListener(this);
        }

        return contactPrefs;
    }

    /**
     * Create non-number caller rule preference.
     *
     * @param prefScreen the main <code>PreferenceScreen</code> object
     * @return a <code>CheckBoxIconPreference</code> object
     */
    private CheckBoxIconPreference createNoneNumberCallPref(PreferenceScreen prefScreen) {
        CheckBoxIconPreference pref = new NoneNumberCallPreference(this, this);

        pref.setKey(KEY_NONE_NUMBER_CALL);
        pref.setDefaultValue(false);
        pref.setSummaryOn(2131296486);
        pref.setSummaryOff(2131296487);
        pref.setTitle(2131296485);

        prefScreen.addPreference(pref);

        return pref;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override public void onClick(View v) {
        if (v == resetButton) {
            // isActive comes from the last getStatusText call. While it is true, clicks leave
            // every rule unchanged.
            if (!isActive) {
                // Reset rules
                if (null != strangerPrefs) {
                    int[] ids;
                    for (StrangerRulePreference strangerRulePreference : (LinkedList<StrangerRulePreference>) strangerPrefs) {
                        ids = strangerRulePreference.getIds();
                        for (int i : ids) {
                            // Writes "0" under stranger_ plus each id in the row's group.
                            BlacklistPreferences.putPreference(this, KEY_STRANGER_PREFIX + i, "0");
                        }
                        // setValue stores the row's own key, but the summary is a fixed string set
                        // earlier. onPreferenceChange is therefore called to show entries[0] and
                        // write the per-id keys.
                        strangerRulePreference.setValue("0");
                        this.onPreferenceChange(strangerRulePreference, "0");
                    }
                }
                // Reset Blacklist & Whitelist 
                if (null != blacklistPref) blacklistPref.setChecked(true);
                if (null != whitelistPref) whitelistPref.setChecked(true);
                // Reset contact
                if (null != contactPrefs) {
                    for (RuleGroupPreference contactRulePreference : (LinkedList<RuleGroupPreference>) contactPrefs) {
                        contactRulePreference.setChecked(false);
                        // setChecked calls no listener, so the per-id keys are reset here.
                        this.onPreferenceChange(contactRulePreference, false);
                    }
                }
                // Reset none number call preference 
                if (null != noneNumberCallPref) noneNumberCallPref.setChecked(false);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.welrerio.scimitarlb.base.BasePreferenceActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setResetButton looks up the button in it.
        setContentView(2130903101);

        PreferenceScreen rules = getPreferenceManager().createPreferenceScreen(this);

        // Must run before the stranger and contact rows are created, because both read this list.
        blockTypeItems = BlacklistUtils.getBlockTypeItems(this, false);

        // The first getStatusText call happens here, so isActive is set before any click can reach
        // onClick.
        statusCategory = PreferenceHelper.createCategoryWithTitle(this, getString(2131296479, getStatusText()));
        rules.addPreference(statusCategory);

        // Rows appear in the order they are added: stranger rows, blacklist, whitelist, contact
        // rows, then no-number.
        strangerPrefs = createStrangerPrefs(rules);

        blacklistPref = createBlacklistPref(rules);

        whitelistPref = createWhitelistPref(rules);

        contactPrefs = createContactPrefs(rules);

        noneNumberCallPref = createNoneNumberCallPref(rules);

        setPreferenceScreen(rules);

        // onResume registers the change listener on these preferences, and onPause removes it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        setResetButton((Button) findViewById(2130968667));
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        // Removed while paused so the status title is not updated off-screen. onResume adds it
        // back.
        if (prefs != null) prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    /*
     * (non-Javadoc)
     * @see android.preference.Preference.OnPreferenceChangeListener#onPreferenceChange(android.preference.Preference, java.lang.Object)
     */
    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Stranger rows carry a String index as newValue, and rule group rows carry a Boolean.
        if (preference instanceof StrangerRulePreference) {
            StrangerRulePreference strangerRulePreference = (StrangerRulePreference)preference;
            // For example, newValue "1" shows entries[1].
            updateStrangerSummary(strangerRulePreference, Integer.parseInt((String) newValue));

            int[] ids = strangerRulePreference.getIds();
            for (int i : ids) {
                // For example, ids {3, 5} with newValue "1" writes "1" under stranger_3 and
                // stranger_5.
                BlacklistPreferences.putPreference(this, strangerRulePreference.getKeyPrefix() + i, (String) newValue);
            }
        } else if (preference instanceof RuleGroupPreference) { // Apply rules for Contacts and Block Types
            RuleGroupPreference ruleGroupPreference = (RuleGroupPreference)preference;
            int[] ids = ruleGroupPreference.getIds(); 
            for (int i : ids) {
                // The same fan-out as above, but storing a boolean under prefix plus each id.
                BlacklistPreferences.putBooleanPreference(this, ruleGroupPreference.getKeyPrefix() + i, (Boolean)newValue);
            }
        }

        // Returning true accepts the change, so the row also stores newValue under its own key.
        return true;
    }

    /* (non-Javadoc)
     * @see com.welrerio.scimitarlb.base.BasePreferenceActivity#onResume()
     */
    @Override
    public void onResume() {
        if (prefs != null) prefs.registerOnSharedPreferenceChangeListener(this);
        super.onResume();
    }

    /* (non-Javadoc)
     * @see android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged(android.content.SharedPreferences, java.lang.String)
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
        // Matches the three fixed keys and any key starting with stranger_ or contact_. Other keys
        // leave the title as it is.
        if (key.startsWith(KEY_STRANGER_PREFIX) || KEY_BLACKLIST.equals(key) || KEY_WHITELIST.equals(key)
                || key.startsWith(KEY_CONTACT_PREFIX) || KEY_NONE_NUMBER_CALL.equals(key)) {
            // Recomputing the title also refreshes isActive.
            statusCategory.setTitle(getString(2131296479, getStatusText()));
        }
    }
}
