/*
 * Turns a report list's live-query result into ItemForReport rows and pushes them into the
 * fragment's list. Kinds 0 and 1 wrap each username or event; other kinds copy the rows as they
 * are. The adapter gets the new list and a full refresh. ListVisibilityTask then switches between
 * the list and its empty text.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

import app.vault.model.ItemForReport;
import app.vault.model2.SecurityEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the rows of a report list's live query and shows them. Kind 0: unique usernames
 * (strings); kind 1: activity-log events; kinds 2 to 5: items without username, without password,
 * without URL, and with a duplicated password.
 */
public final class ReportCallback extends Lambda implements Function1 {
    public final ReportListFragment fragment;
    public final int kind;

    public ReportCallback(ReportListFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null result is treated as no rows, so the list ends up empty instead of failing.
        List source = obj == null ? new ArrayList() : (List) obj;
        List rows;
        switch (this.kind) {
            case 0:
                // Presized to the source count, since each source entry makes exactly one row,
                // e.g. ["a","b"] gives two username rows.
                rows = new ArrayList(source.size());
                for (Object username : source) {
                    rows.add(ItemForReport.forUsername((String) username));
                }
                break;
            case 1:
                rows = new ArrayList(source.size());
                for (Object event : source) {
                    rows.add(ItemForReport.forEvent((SecurityEvent) event));
                }
                break;
            default:
                // A new list copied from the query's, so the adapter never holds the query's own
                // list.
                rows = new ArrayList(source);
                break;
        }
        ReportListFragment fragment = this.fragment;
        // Adapter or binding may be null when the view is gone; each step is then skipped on its
        // own.
        if (fragment.adapter != null) {
            fragment.adapter.items = rows;
            fragment.adapter.notifyDataSetChanged();
        }
        if (fragment.binding != null) {
            // Calls the task body directly here rather than launching it as a coroutine.
            new ListVisibilityTask(null, fragment, rows).invokeSuspend(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
