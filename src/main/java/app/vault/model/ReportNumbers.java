/*
 * A mutable set of ten integer counters for a vault report, covering duplicated passwords, events,
 * folders, tags, custom icons, accounts, unique usernames and missing usernames, passwords and
 * URLs. equals compares all ten counters. hashCode folds them in declaration order with the usual
 * multiplier 31. toString lists them by name.
 */
package app.vault.model;

import app.util.UtilsKt;

public final class ReportNumbers {
    public int duplicatedPasswords;
    public int events;
    public int folders;
    public int tags;
    public int customIcons;
    public int accounts;
    public int uniqueUsernames;
    public int missingUsernames;
    public int missingPasswords;
    public int missingUrls;

    /**
     * Compares the counters one by one in declaration order and returns false at the first
     * difference.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportNumbers)) {
            return false;
        }
        ReportNumbers reportNumbers = (ReportNumbers) obj;
        if (this.duplicatedPasswords != reportNumbers.duplicatedPasswords) {
            return false;
        }
        if (this.events != reportNumbers.events) {
            return false;
        }
        if (this.folders != reportNumbers.folders) {
            return false;
        }
        if (this.tags != reportNumbers.tags) {
            return false;
        }
        if (this.customIcons != reportNumbers.customIcons) {
            return false;
        }
        if (this.accounts != reportNumbers.accounts) {
            return false;
        }
        if (this.uniqueUsernames != reportNumbers.uniqueUsernames) {
            return false;
        }
        if (this.missingUsernames != reportNumbers.missingUsernames) {
            return false;
        }
        if (this.missingPasswords != reportNumbers.missingPasswords) {
            return false;
        }
        if (this.missingUrls != reportNumbers.missingUrls) {
            return false;
        }
        return true;
    }

    /**
     * The counters are folded from first to last, multiplying by 31 between each. For example,
     * with missingPasswords 1, missingUrls 2 and the rest 0, the result is 1*31 + 2 = 33. Large
     * values wrap around silently, as int arithmetic does.
     */
    public final int hashCode() {
        return ((((((((this.duplicatedPasswords * 31 + this.events) * 31 + this.folders) * 31 + this.tags) * 31 + this.customIcons) * 31 + this.accounts) * 31 + this.uniqueUsernames) * 31 + this.missingUsernames) * 31 + this.missingPasswords) * 31 + this.missingUrls;
    }

    /**
     * The field order here matches equals and hashCode, so a counter added to the class must be
     * added in all three places.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReportNumbers(duplicatedPasswords=");
        sb.append(this.duplicatedPasswords);
        sb.append(", events=");
        sb.append(this.events);
        sb.append(", folders=");
        sb.append(this.folders);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", customIcons=");
        sb.append(this.customIcons);
        sb.append(", accounts=");
        sb.append(this.accounts);
        sb.append(", uniqueUsernames=");
        sb.append(this.uniqueUsernames);
        sb.append(", missingUsernames=");
        sb.append(this.missingUsernames);
        sb.append(", missingPasswords=");
        sb.append(this.missingPasswords);
        sb.append(", missingUrls=");
        return UtilsKt.appendAndBuild(sb, this.missingUrls, ")");
    }
}
