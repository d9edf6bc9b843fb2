/*
 * Stores an auto-reply rule in Realm and lets data binding observe it. Each setter of a bindable
 * property writes the field and then reports that property's BR id to the registered callbacks,
 * which a binding watching the rule uses to redraw. Callbacks live only in memory, and the
 * registry is created on the first add, so a rule nobody observes notifies nothing.
 */
package com.jalvirix.wazzap.model.realm;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.jalvirix.wazzap.BR;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * The auto-reply rule. Times of day are in ms, courtesy times in seconds; daysEnabled holds the
 * Calendar day ids that are on; replyStyle is 0 normal, 1 italic, 2 bold, 3 both.
 */
public class RealmRule extends RealmObject implements Observable {

    /**
     * Unique per stored rule.
     */
    @PrimaryKey
    private long id;
    private String ruleName;
    private boolean enabled;
    private long startTime;
    private long finishTime;
    private byte[] daysEnabled;
    private long creationTime;
    private boolean enabledForGroups;
    private long groupsCourtesyTime;
    private long contactCourtesyTime;
    private String replyText;
    private int replyStyle;

    // Created on the first listener, not stored.
    @Ignore
    private transient PropertyChangeRegistry mCallbacks;

    /**
     * Realm builds instances through this no-argument constructor.
     */
    public RealmRule() {
    }

    /**
     * Assigns the fields directly and notifies no one; no callbacks can be registered yet.
     */
    public RealmRule(long id, String ruleName, boolean enabled, long startTime, long finishTime, byte[] daysEnabled,
                     long creationTime, boolean enabledForGroups, long groupsCourtesyTime, long contactCourtesyTime,
                     String replyText, int replyStyle) {
        this.id = id;
        this.ruleName = ruleName;
        this.enabled = enabled;
        this.startTime = startTime;
        this.finishTime = finishTime;
        this.daysEnabled = daysEnabled;
        this.creationTime = creationTime;
        this.enabledForGroups = enabledForGroups;
        this.groupsCourtesyTime = groupsCourtesyTime;
        this.contactCourtesyTime = contactCourtesyTime;
        this.replyText = replyText;
        this.replyStyle = replyStyle;
    }

    public long getId() {
        return id;
    }

    @Bindable
    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
        notifyPropertyChanged(BR.ruleName);
    }

    /**
     * Read-only here: enabled, like creationTime and id, has no setter.
     */
    public boolean isEnabled() {
        return enabled;
    }

    @Bindable
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(BR.startTime);
    }

    @Bindable
    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
        notifyPropertyChanged(BR.finishTime);
    }

    /**
     * Returns the stored array itself, so changes made to it are not reported.
     */
    public byte[] getDaysEnabled() {
        return daysEnabled;
    }

    public void setDaysEnabled(byte[] daysEnabled) {
        this.daysEnabled = daysEnabled;
        // The days have no bindable getter, so the change is reported as _all, which observers
        // treat as every property having changed.
        notifyPropertyChanged(BR._all);
    }

    public long getCreationTime() {
        return creationTime;
    }

    @Bindable
    public boolean isEnabledForGroups() {
        return enabledForGroups;
    }

    public void setEnabledForGroups(boolean enabledForGroups) {
        this.enabledForGroups = enabledForGroups;
        notifyPropertyChanged(BR.enabledForGroups);
    }

    @Bindable
    public long getGroupsCourtesyTime() {
        return groupsCourtesyTime;
    }

    public void setGroupsCourtesyTime(long groupsCourtesyTime) {
        this.groupsCourtesyTime = groupsCourtesyTime;
        notifyPropertyChanged(BR.groupsCourtesyTime);
    }

    @Bindable
    public long getContactCourtesyTime() {
        return contactCourtesyTime;
    }

    public void setContactCourtesyTime(long contactCourtesyTime) {
        this.contactCourtesyTime = contactCourtesyTime;
        notifyPropertyChanged(BR.contactCourtesyTime);
    }

    @Bindable
    public String getReplyText() {
        return replyText;
    }

    public void setReplyText(String replyText) {
        this.replyText = replyText;
        notifyPropertyChanged(BR.replyText);
    }

    @Bindable
    public int getReplyStyle() {
        return replyStyle;
    }

    /**
     * Values are stored as given; nothing limits them to 0 to 3.
     */
    public void setReplyStyle(int replyStyle) {
        this.replyStyle = replyStyle;
        notifyPropertyChanged(BR.replyStyle);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // The registry is created only when the first callback arrives.
        if (mCallbacks == null) mCallbacks = new PropertyChangeRegistry();
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Removing when none was ever added does nothing.
        if (mCallbacks != null) mCallbacks.remove(callback);
    }

    private void notifyPropertyChanged(int fieldId) {
        // With no callbacks registered, changes go unreported. The null is the optional argument
        // passed to each callback.
        if (mCallbacks != null) mCallbacks.notifyCallbacks(this, fieldId, null);
    }
}
