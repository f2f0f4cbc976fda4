package app.core;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import j1.InsertionAdapter;
import j1.RowAdapter;

/**
 * One class for several roles, chosen by the constructor, as the callers use it: the Account DAO
 * (database and its adapters), the icons screen's view binding, and the tag-list listener holder
 * (fragment, list and preferences). The no-argument form is the pending-response holder of the
 * bundled HTTP requestor (q, s, D).
 */
public final class AccountDao {
    public Object database;
    public Object insertionAdapter;
    public Object deletionAdapter;

    public Object root;
    public Object adContainer;
    public Object tabLayout;
    public Object viewPager;
    /** The ad container, under the name the ad code reads. */
    public Object adViewContainer;

    public Object fragment;
    public Object recyclerView;
    public Object preferences;

    public Object q;
    public Object s;
    public Object D;

    /**
     * Every field stays null in this form.
     */
    public AccountDao() {
    }

    /** Account DAO: insert, and update by id (the adapter built with 1 is not kept). */
    public AccountDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(database, 7);
        // Building this adapter has no kept result; the update-by-id adapter is the one held in
        // deletionAdapter.
        new RowAdapter(database, 1);
        this.deletionAdapter = new RowAdapter(database, 2);
    }

    /** The icons screen's binding. */
    public AccountDao(View root, View adContainer, View tabLayout, View viewPager) {
        this.root = root;
        this.adContainer = adContainer;
        // Both fields hold the same view, and reassigning one does not change the other.
        this.adViewContainer = adContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** The listener holder of a tag's item list. */
    public AccountDao(Fragment fragment, RecyclerView recyclerView, SharedPreferences preferences) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.preferences = preferences;
    }
}
