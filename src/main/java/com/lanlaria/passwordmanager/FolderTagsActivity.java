/*
 * Lists the non-system tags of one folder, given by the "folder_id" and "folder_name" intent
 * extras. onCreate checks the layout, builds a RequestHandler binding, secures the window, titles
 * the toolbar with the folder name and connects the floating button to ClickHandler. It sets up a
 * vertical RecyclerView with an OverviewTagAdapter, then observes a Room query on the folder's
 * tags, passing each result to ActionLambda with this activity. The Up button finishes the
 * activity.
 */
package com.lanlaria.passwordmanager;

import app.ui.TagActionListener;

import app.items.OverviewTagAdapter;

import analytics.AnalyticsProvider;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ActionLambda;
import app.callbacks.ClickHandler;
import app.callbacks.DelegatingObserver;

import androidx.core.content.ContextCompat;

import app.core.RequestHandler;
import app.core.ActionHandler;

import app.tasks.ResultHandler;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.lifecycle.ViewModelProvider;

import request.QueryCallable;

import app.ui.AutoLockStartObserver;

import app.viewmodel.CategoryViewModel;
import app.viewmodel.TagViewModel;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class FolderTagsActivity extends AppCompatActivity {

    /**
     * Holds the layout views: client is the ConstraintLayout root, payload the floating action
     * button and owner the RecyclerView.
     */
    public RequestHandler binding;

    public CategoryViewModel viewModel;

    /**
     * Firebase Analytics instance used for tracking user events.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Bound into the tag query; both folderId and folderName are non-null once onCreate has passed
     * its checks.
     */
    public String folderId;
    public String folderName;

    /**
     * Adapter for displaying tags associated with a folder.
     */
    public OverviewTagAdapter tagAdapter;
    /**
     * Provides access to tag data for the current folder.
     */
    public TagViewModel tagViewModel;

    public Toolbar toolbar;

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Android creates activities through a public no-argument constructor.
     */
    public FolderTagsActivity() {
    }

    /**
     * Looks up a required child view and fails the same way a generated view binding does.
     */
    private static View requireView(View root, int id) {
        // Searches the descendants of root for the id and yields null when no such view exists.
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    /**
     * Initializes the UI, loads the folder's tags, and binds events.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false; the root becomes the content view
        // through the binding.
        View view = getLayoutInflater().inflate(2131492895, null, false);
        FloatingActionButton floatingActionButton = (FloatingActionButton) requireView(view, 2131296341);
        ProgressBar progressBar = (ProgressBar) requireView(view, 2131296618);
        // Result discarded: the lookup only asserts that this view exists.
        requireView(view, 2131296713);
        LinearLayout linearLayout = (LinearLayout) requireView(view, 2131296714);
        RecyclerView recyclerView = (RecyclerView) requireView(view, 2131296793);
        requireView(view, R.id.toolbar);

        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        this.binding = new RequestHandler(constraintLayout, floatingActionButton, progressBar, linearLayout, recyclerView, 1);

        viewModel = (CategoryViewModel) new ViewModelProvider(this).get(CategoryViewModel.class);

        // client is the inflated ConstraintLayout, so the checked layout becomes the screen.
        setContentView((ConstraintLayout)this.binding.client);

        // FLAG_SECURE keeps the tag list out of screenshots and the recent-apps preview.
        getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);

        // Unlike DetailActivity, any mode that is not night, including undefined, takes the else
        // color.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099705));
        } else {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099732));
        }

        AutoLockStartObserver handler = new AutoLockStartObserver(this);
        getLifecycle().addObserver(handler);

        firebaseAnalytics = AnalyticsProvider.getAnalytics();

        folderId = getIntent().getStringExtra("folder_id");
        // A missing extra throws here, so the activity cannot open without a folder id; the folder
        // name below is checked the same way.
        Objects.requireNonNull(folderId);

        folderName = getIntent().getStringExtra("folder_name");
        Objects.requireNonNull(folderName);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(2131230901);
        toolbar.setTitle(this.folderName);
        toolbar.setContentInsetStartWithNavigation(0);

        setSupportActionBar(toolbar);

        ((FloatingActionButton) this.binding.payload).setOnClickListener(new ClickHandler(this, 9));

        var recyclerView2 = (RecyclerView) this.binding.owner;
        recyclerView2.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, with reverseLayout false, so tags run top
        // to bottom.
        recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 1, false));

        OverviewTagAdapter overviewTagAdapter = new OverviewTagAdapter(new TagActionListener(recyclerView2, 10, this));

        // The adapter is stored in tagAdapter and attached in one step.
        recyclerView2.setAdapter(tagAdapter = overviewTagAdapter);

        tagViewModel = (TagViewModel) new ViewModelProvider(this).get(TagViewModel.class);

        // Observe the non-system tags of this folder
        ResultHandler repository = tagViewModel.repository;
        ActionHandler tagDao = (ActionHandler) repository.dao;
        // The join on Folder and the isSystem = 0 filter leave out system tags; SQLite table names
        // ignore case, so folder.id refers to Folder.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT Tag.* FROM Tag INNER JOIN Folder On Folder.id = Tag.folderId WHERE folder.id = ? and Tag.isSystem = 0", 1);
        // Index 1 binds the single placeholder to the folder id.
        statement.bindString(1, folderId);
        // The query reruns whenever the Tag or Folder table changes, because both are listed as
        // observed tables.
        LiveData tagsLiveData = ((RoomDatabase) tagDao.database).getInvalidationTracker()
                .createLiveData(new String[]{"Tag", "Folder"}, false, new QueryCallable(tagDao, statement, 20, false));
        // Results are passed to ActionLambda with this activity and index 14; owner this stops
        // delivery once the activity is destroyed.
        tagsLiveData.observe(this, new DelegatingObserver(15, new ActionLambda(this, 14)));
    }

    /**
     * Handles navigation-related menu items.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        // android.R.id.home is the toolbar's Up button; finish closes the activity without the
        // fade used in DetailActivity.
        if (menuItem.getItemId() == android.R.id.home) {

            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
