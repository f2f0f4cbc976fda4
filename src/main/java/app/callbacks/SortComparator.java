/*
 * Holds many orderings in one Comparator class, chosen by the kind given to the constructor, so
 * one class can sort folders, item and export records, tags, icons, views, strings, numbers and
 * other entries. Each call casts both arguments to the type its kind expects and returns a
 * negative, zero or positive int. If an argument is not the type its kind expects, the cast throws
 * ClassCastException. Any kind above 17 falls to the default branch.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlaria.passwordmanager.database.entity.PasswordHistory;

import java.util.Comparator;
import java.util.Locale;
import java.util.WeakHashMap;

import F0.r_2;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;
import V.T_2;
import app.vault.model.DataExport;
import app.vault.model.Icon;
import app.vault.model.ItemOverview;
import app.vault.model.ItemToExport;
import app.vault.model2.FolderEntity;
import app.vault.model2.ItemRecord;
import app.vault.model2.Tag;
import kotlin.comparisons.ComparisonsKt;
import app.util2.b_2;
import app.solver.f_2;

// Shared comparator; kind selects which values are compared
public final class SortComparator implements Comparator {
    /**
     * Fixed per instance; kind 0 is what the folder list sorting passes.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Defaults for the branches that set only some outcomes: 1 means left sorts after right,
        // and 0 means a tie.
        int result = 1;
        int tieResult = 0;
        switch (this.kind) {
            case 0:
                FolderEntity folderEntity = (FolderEntity) left;
                String firstName = folderEntity.getName();
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                // Lowercasing with Locale.ROOT keeps the order the same on every device locale,
                // and "Work" and "work" compare equal.
                String lowerCase = firstName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                FolderEntity folderEntity2 = (FolderEntity) right;
                String secondName = folderEntity2.getName();
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                String lowerCase2 = secondName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 1:
                // compareValues puts a null sortKey before any non-null one, and the order is
                // ascending.
                return ComparisonsKt.compareValues(((ItemOverview) left).sortKey, ((ItemOverview) right).sortKey);
            case 2:
                return ComparisonsKt.compareValues(((DataExport) left).sortKey, ((DataExport) right).sortKey);
            case 3:
                return ComparisonsKt.compareValues(((ItemToExport) left).sortKey, ((ItemToExport) right).sortKey);
            case 4:
                r_2 firstEntry = (r_2) left;
                r_2 secondEntry = (r_2) right;
                RecyclerView firstView = firstEntry.d;
                // Entries with a view come first, then flagged ones, then by the int fields
                if (((firstView == null) ? 1 : 0) != (secondEntry.d == null ? 1 : 0)) {
                    if (firstView != null) {
                        result = -1;
                    }
                } else {
                    boolean firstFlag = firstEntry.a;
                    if (firstFlag != secondEntry.a) {
                        if (firstFlag) {
                            result = -1;
                        }
                    } else {
                        // Larger b sorts first: b of 5 against 2 gives -3, so left goes ahead;
                        // equal b falls through to c in ascending order.
                        int delta = secondEntry.b - firstEntry.b;
                        if (delta != 0) {
                            return delta;
                        }
                        int secondDelta = firstEntry.c - secondEntry.c;
                        if (secondDelta != 0) {
                            tieResult = secondDelta;
                        }
                        return tieResult;
                    }
                }
                return result;
            case 5:
                View firstChild = (View) left;
                View secondChild = (View) right;
                WeakHashMap viewMap = T_2.a;
                // Higher Z goes first, so a view at Z 8 sorts before one at Z 2; equal Z returns
                // 0.
                float firstValue = ViewCompat.getZ(firstChild);
                float secondValue = ViewCompat.getZ(secondChild);
                if (firstValue > secondValue) {
                    result = -1;
                } else if (!(firstValue < secondValue)) {
                    result = 0;
                }
                return result;
            case 6:
                View view = (View) left;
                View otherView = (View) right;
                // Orders views top to bottom: a view at top 10 sorts before one at 40 because 10 -
                // 40 is negative.
                return view.getTop() - otherView.getTop();
            case 7:
                int[] firstArray = (int[]) left;
                int[] secondArray = (int[]) right;
                // Only the first element of each array is compared, so [2, 9] and [2, 1] tie.
                return firstArray[0] - secondArray[0];
            case 8:
                String firstText = (String) left;
                String secondText = (String) right;
                // When b_2.v returns true the pair is a tie; otherwise a null sorts before any
                // string, and two strings use String.compareTo.
                if (b_2.v(firstText, secondText)) {
                    return 0;
                }
                if (firstText == null) {
                    return -1;
                }
                return secondText == null ? 1 : firstText.compareTo(secondText);
            case 9:
                // Uses the natural order of the left value, so both values must be mutually
                // Comparable.
                return ((Comparable) left).compareTo((Comparable) right);
            case 10:
                Long l = (Long) left;
                Long l2 = (Long) right;
                // Unboxing a null Long here throws NullPointerException.
                return Long.compare(l, l2);
            case 11:
                // The arguments are swapped, so later dates come first, and because compareValues
                // puts null lowest, a null date comes last.
                return ComparisonsKt.compareValues(((PasswordHistory) right).getDate(), ((PasswordHistory) left).getDate());
            case 12:
                return ComparisonsKt.compareValues(((ItemRecord) left).sortKey, ((ItemRecord) right).sortKey);
            case 13:
                return ComparisonsKt.compareValues(((Tag) left).getSortKey(), ((Tag) right).getSortKey());
            case 14:
                return ComparisonsKt.compareValues(((Tag) left).getSortKey(), ((Tag) right).getSortKey());
            case 15:
                return ComparisonsKt.compareValues(((Icon) left).sortKey, ((Icon) right).sortKey);
            case 16:
                // Swapped like kind 11, giving icons in descending sortKey order.
                return ComparisonsKt.compareValues(((Icon) right).sortKey, ((Icon) left).sortKey);
            case 17:
                // String.valueOf turns a null into the text "null", so a null sorts as that word
                // instead of throwing.
                String firstString = String.valueOf((String) left);
                Locale locale2 = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
                String lowerCase3 = firstString.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(locale)");
                String secondString = String.valueOf((String) right);
                Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
                String lowerCase4 = secondString.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase(locale)");
                return ComparisonsKt.compareValues(lowerCase3, lowerCase4);
            default:
                f_2 firstVariable = (f_2) left;
                f_2 secondVariable = (f_2) right;
                // Ascending by field s: s of 3 against 7 gives -4.
                return firstVariable.s - secondVariable.s;
        }
    }
}
