/*
 * Acts as a one-argument Kotlin callback that ignores its argument and calls updateDisplayText on
 * the bound schedule view model, whatever the kind, returning Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.viewmodel.ScheduleViewModel;

public final class RefreshFunction implements Function1 {
    public final ScheduleViewModel owner;
    /**
     * Both branches in invoke do the same work, so this value does not change the result.
     */
    public final int kind;

    public RefreshFunction(ScheduleViewModel viewModel, int n) {
        this.kind = n;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                this.owner.updateDisplayText();
                return Unit.INSTANCE;
            default:
                this.owner.updateDisplayText();
                return Unit.INSTANCE;
        }
    }
}
