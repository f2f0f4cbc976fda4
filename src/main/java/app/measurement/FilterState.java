/*
 * Holds per-filter results for one app id: two BitSets indexed by filter id, a map of the newest
 * timestamp per filter, and a map of timestamp lists per filter, all in seconds. addFilter merges
 * one FilterResult into these, checking the owning FilterRunner's service config to decide whether
 * event timestamp lists clear on exclusive results and drop duplicates.
 */
package app.measurement;

import app.base.ServiceComponent;

import com.google.android.gms.internal.measurement.D3_2;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

public final class FilterState {
    public final FilterRunner owner;
    public final String appId;
    /**
     * True only for the two-argument constructor, which starts from empty state; the other
     * constructor restores earlier state.
     */
    public final boolean hasNewFilter;
    public final BitSet boolValues;
    public final BitSet boolPresent;
    public final Map timestamps;
    public final ArrayMap timestampLists;
    public com.google.android.gms.internal.measurement.u1_2 config;

    public FilterState(FilterRunner owner, String appId, com.google.android.gms.internal.measurement.u1_2 config, BitSet boolValues, BitSet boolPresent, ArrayMap timestamps, ArrayMap timestampMap) {
        this.owner = owner;
        this.appId = appId;
        this.boolValues = boolValues;
        this.boolPresent = boolPresent;
        this.timestamps = timestamps;
        this.timestampLists = new ArrayMap();
        // Each restored entry seeds a one-element list, so an existing filter's list starts with
        // its stored timestamp.
        for (Integer filterId : (Iterable<Integer>) timestampMap.keySet()) {
            ArrayList list = new ArrayList();
            list.add((Long) timestampMap.getOrDefault(filterId, null));
            this.timestampLists.put(filterId, list);
        }
        this.hasNewFilter = false;
        this.config = config;
    }

    public final void addFilter(FilterResult filter) {
        Long timestamp;
        int filterId = filter.filterId();
        Boolean present = filter.present;
        if (present != null) {
            this.boolPresent.set(filterId, present.booleanValue());
        }
        Boolean value = filter.value;
        if (value != null) {
            this.boolValues.set(filterId, value.booleanValue());
        }
        if (filter.latestTimestamp != null) {
            Integer key = Integer.valueOf(filterId);
            Map map = this.timestamps;
            Long previous = (Long) map.get(key);
            // Milliseconds are floored to seconds before comparing: with 1500 stored as 1, a later
            // 1999 also gives 1 and is not written, since only a strictly larger second replaces
            // it.
            long seconds = filter.latestTimestamp.longValue() / 1000;
            if (previous == null || seconds > previous.longValue()) {
                map.put(Integer.valueOf(filterId), Long.valueOf(seconds));
            }
        }
        if (filter.eventTimestamp != null) {
            SimpleArrayMap lists = this.timestampLists;
            List list = (List) lists.getOrDefault(Integer.valueOf(filterId), null);
            if (list == null) {
                list = new ArrayList();
                lists.put(Integer.valueOf(filterId), list);
            }
            // A reset result empties the list before its own timestamp is added.
            if (filter.isReset()) {
                list.clear();
            }
            D3_2.a();
            ServiceComponent component = this.owner;
            if (((MeasurementService) component.service).config.isEnabled(this.appId, ConfigFlags.timestampListDedup) && filter.isExclusive()) {
                list.clear();
            }
            D3_2.a();
            if (((MeasurementService) component.service).config.isEnabled(this.appId, ConfigFlags.timestampListDedup)) {
                // With dedup on, a repeated second is dropped: event times 2000 and 2999 both give
                // 2, so only the first is kept; returning early is harmless because this is the
                // method's last step.
                long eventSeconds = filter.eventTimestamp.longValue() / 1000;
                if (list.contains(Long.valueOf(eventSeconds))) {
                    return;
                } else {
                    timestamp = Long.valueOf(eventSeconds);
                }
            } else {
                timestamp = Long.valueOf(filter.eventTimestamp.longValue() / 1000);
            }
            list.add(timestamp);
        }
    }

    /**
     * config is not set by this constructor and stays null.
     */
    public FilterState(FilterRunner owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        this.hasNewFilter = true;
        this.boolValues = new BitSet();
        this.boolPresent = new BitSet();
        this.timestamps = new ArrayMap();
        this.timestampLists = new ArrayMap();
    }
}
