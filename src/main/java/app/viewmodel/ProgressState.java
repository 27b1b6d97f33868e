/*
 * A view model holding a single integer progress value, with no change notification.
 */
package app.viewmodel;

import app.ui2.IntentViewModel;

public final class ProgressState extends IntentViewModel {
    public int progress;
}
