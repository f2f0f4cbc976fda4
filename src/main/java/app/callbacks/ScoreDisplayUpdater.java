/*
 * Coroutine body that writes a score percentage and a count into the security report fragment's
 * binding, then picks an icon and a description by percent band. The bands are below 70 for poor,
 * 70 to 84 for good, and 85 and up for excellent. create copies the captured fragment, percent and
 * count into a new instance for a given continuation, and invoke runs that instance's body once.
 * The binding is read again before every write, and an unset binding throws an
 * uninitialized-property exception that stops the remaining updates.
 */
package app.callbacks;

import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.fragment.SecurityReportFragment;

import kotlin.coroutines.Continuation;
import bindings.ViewBindingHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ScoreDisplayUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SecurityReportFragment fragment;
    public final int percent;
    public final int count;

    public ScoreDisplayUpdater(SecurityReportFragment fragment, int percent, int count, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failure result is rethrown before any view is touched.
        ResultKt.throwOnFailure(value);
        SecurityReportFragment fragment = this.fragment;
        ViewBindingHelper binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int percent = this.percent;
        // The value is shown as is, so 72 becomes "72%"; nothing clamps it to 0 to 100.
        binding.percentText.setText(percent + "%");

        ViewBindingHelper binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int count = this.count;
        // String.valueOf is required because TextView.setText with an int would look up a string
        // resource id.
        binding2.countText.setText(String.valueOf(count));

        // For example, 69 falls in the poor band and 70 in the good band; a negative percent also
        // lands here.
        if (percent < 70) {
            ViewBindingHelper binding3 = fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.scoreIcon.setImageResource(R.drawable.icon_report_poor);
            ViewBindingHelper binding4 = fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The description is the score label, a space, then the band label.
            String description = fragment.getResources().getString(R.string.text_account_score) + " " + fragment.getResources().getString(R.string.text_account_poor);
            binding4.scoreDescription.setText(description);
        } else if (percent < 85) {
            ViewBindingHelper binding3 = fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.scoreIcon.setImageResource(R.drawable.icon_report_good);
            ViewBindingHelper binding4 = fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String description = fragment.getResources().getString(R.string.text_account_score) + " " + fragment.getResources().getString(R.string.text_account_good);
            binding4.scoreDescription.setText(description);
        } else {
            ViewBindingHelper binding3 = fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.scoreIcon.setImageResource(R.drawable.icon_report_excellent);
            ViewBindingHelper binding4 = fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String description = fragment.getResources().getString(R.string.text_account_score) + " " + fragment.getResources().getString(R.string.text_account_excellent);
            binding4.scoreDescription.setText(description);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation value2) {
        // Each new continuation gets its own instance carrying the same captured values.
        return new ScoreDisplayUpdater(this.fragment, this.percent, this.count, value2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The body's result is ignored, so invoke always returns Unit.
        ScoreDisplayUpdater updater = (ScoreDisplayUpdater) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        updater.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
