package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.passwordmanager.R;

/**
 * One class for several roles, chosen by the constructor, as the callers use it: the CustomIcon
 * DAO (database, adapters and the two icon-rename statements), the Azure account screen's view
 * binding, and the view binding of the list bottom sheets (history and report lists).
 */
public final class ActivityBinding {
    public Object database;
    public Object insertionAdapter;
    public Object deletionAdapter;
    public Object updateAdapter;
    public Object timestampStatement;
    public Object altTimestampStatement;

    public Object root;
    public Object accountKey;
    public Object accountName;
    public Object saveButton;
    public Object containerName;
    public Object folderPath;
    public Object accountTypeSpinner;

    public Object titleText;
    public Object recyclerView;
    public View emptyView;
    public Object firstButton;
    public Object secondButton;
    public Object actionButton;
    public Object secondaryButton;

    /** The CustomIcon DAO; AppDatabase_Impl fills its fields. */
    public ActivityBinding() {
    }

    /** The Azure account screen. */
    public ActivityBinding(View root, View accountKey, View accountName, View saveButton, View containerName,
            View folderPath, View accountTypeSpinner) {
        this.root = root;
        this.accountKey = accountKey;
        this.accountName = accountName;
        this.saveButton = saveButton;
        this.containerName = containerName;
        this.folderPath = folderPath;
        this.accountTypeSpinner = accountTypeSpinner;
    }

    /** A list bottom sheet: its title, list, empty view and two buttons. */
    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params and the caller adds the view
        // itself.
        View view = inflater.inflate(R.layout.sheet_list, parent, false);
        // This uses the no-argument form, so the DAO and Azure fields stay null here.
        ActivityBinding binding = new ActivityBinding();
        binding.root = view;
        binding.titleText = view.findViewById(R.id.sheet_title);
        binding.recyclerView = view.findViewById(R.id.sheet_list);
        // Lookups are not checked: a missing id leaves the field null instead of throwing.
        binding.emptyView = view.findViewById(R.id.sheet_empty);
        // firstButton and actionButton hold one view, and so do secondButton and secondaryButton.
        binding.firstButton = binding.actionButton = view.findViewById(R.id.sheet_first_button);
        binding.secondButton = binding.secondaryButton = view.findViewById(R.id.sheet_second_button);
        return binding;
    }
}
