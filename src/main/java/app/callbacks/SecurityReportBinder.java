/*
 * A one-argument Kotlin function object whose index decides what the argument is. Index 0 expects
 * a Boolean and passes it to the fragment's setPremiumUser; any other index expects a
 * ReportNumbers and copies its ten counts into the matching text views of the fragment's binding
 * as decimal text. Either way it returns Unit. The binding is read again before each write, and an
 * unset binding throws an uninitialized-property exception, leaving earlier counts shown and later
 * ones unchanged.
 */
package app.callbacks;

import com.lanlaria.passwordmanager.fragment.SecurityReportFragment;

import app.vault.model.ReportNumbers;
import bindings.ViewBindingHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SecurityReportBinder extends Lambda implements Function1 {
    public final int index;
    public final SecurityReportFragment fragment;

    public SecurityReportBinder(SecurityReportFragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch(this.index) {
            // default comes before case 0 in the source, but a Java switch still sends index 0 to
            // case 0, so only other indexes run this branch.
            default:
                // The argument must be a ReportNumbers here; anything else throws
                // ClassCastException.
                ReportNumbers reportNumbers = (ReportNumbers) obj;
                SecurityReportFragment fragment = this.fragment;
                ViewBindingHelper binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int duplicatedPasswords = reportNumbers.duplicatedPasswords;
                // Converting to String is needed because setText with an int would be read as a
                // resource id; 3 is shown as "3".
                binding.duplicatedPasswordsText.setText(String.valueOf(duplicatedPasswords));

                binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int events = reportNumbers.events;
                binding.eventsText.setText(String.valueOf(events));

                binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int folders = reportNumbers.folders;
                binding.foldersText.setText(String.valueOf(folders));

                binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int tags = reportNumbers.tags;
                binding.tagsText.setText(String.valueOf(tags));

                binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int customIcons = reportNumbers.customIcons;
                binding.customIconsText.setText(String.valueOf(customIcons));

                binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int accounts = reportNumbers.accounts;
                binding.accountsText.setText(String.valueOf(accounts));

                binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int uniqueUsernames = reportNumbers.uniqueUsernames;
                binding.uniqueUsernamesText.setText(String.valueOf(uniqueUsernames));

                binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int missingUsernames = reportNumbers.missingUsernames;
                binding.missingUsernamesText.setText(String.valueOf(missingUsernames));

                binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int missingPasswords = reportNumbers.missingPasswords;
                binding.missingPasswordsText.setText(String.valueOf(missingPasswords));

                binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int missingUrls = reportNumbers.missingUrls;
                binding.missingUrlsText.setText(String.valueOf(missingUrls));

                // Without this break, control would fall into case 0 and cast the ReportNumbers to
                // Boolean, which throws.
                break;
            case 0:
                // Unboxing a null argument throws NullPointerException.
                boolean state = ((Boolean) obj).booleanValue();
                this.fragment.setPremiumUser(state);
                break;
        }
        return Unit.INSTANCE;
    }
}
