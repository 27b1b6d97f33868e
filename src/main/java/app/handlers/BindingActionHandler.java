/*
 * Reacts to banner ad outcomes for one of four screen layouts, chosen once by the kind given to
 * the constructor. Both callbacks switch on kind to cast the stored binding to the matching layout
 * type and reach its toggle item: kinds 0, 1 and 2 pick the BMI record, color picker form and
 * pager layouts, and any other value picks the wheel picker layout. When a banner loads, the
 * placement is attached into that toggle item's container. When an ad fails, the toggle's checked
 * state is set from the feature flag. Each path first logs an analytics event whose label tells
 * the layouts apart.
 */
package app.handlers;

import app.binding.ToggleItemBinding;
import app.binding.PagerBinding;
import app.binding.WheelPickerBinding;
import app.binding.BmiRecordActivityBinding;
import app.binding.ColorPickerFormBinding;
import app.ad.model.AdUnitInfo;
import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.analytics.EventLabel;
import app.binding2.AppUtilsKt;
import app.strings.StringDecoder;
import mirevel.BannerPlacement;

import androidx.databinding.ViewDataBinding;

import app.callbacks.ResultCallback;

public final class BindingActionHandler extends ResultCallback {
    /**
     * Selects the layout branch in both callbacks. It must agree with the concrete type of the
     * binding, or the cast in the chosen branch throws ClassCastException.
     */
    public final int kind;
    public final ViewDataBinding binding;

    public BindingActionHandler(ViewDataBinding viewDataBinding, int i) {
        this.kind = i;
        this.binding = viewDataBinding;
    }

    @Override // app.callbacks.ResultCallback
    public final void onBannerLoaded(BannerPlacement bannerPlacement) {
        int i = this.kind;
        ViewDataBinding viewDataBinding = this.binding;
        switch (i) {
            case 0:
                AnalyticsLogger.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.TIME);
                // The other branches repeat this pattern and differ only in the event label and in
                // which binding field holds the container.
                bannerPlacement.attachTo(((BmiRecordActivityBinding) viewDataBinding).timeHeader.container);
                return;
            case 1:
                AnalyticsLogger.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.PREVIEW);
                bannerPlacement.attachTo(((ColorPickerFormBinding) viewDataBinding).previewView.container);
                return;
            case 2:
                AnalyticsLogger.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.HEADER);
                bannerPlacement.attachTo(((PagerBinding) viewDataBinding).header.container);
                return;
            // Any kind other than 0, 1 or 2 lands here, so an unexpected kind is handled as the
            // wheel picker layout.
            default:
                AnalyticsLogger.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.TITLE);
                bannerPlacement.attachTo(((WheelPickerBinding) viewDataBinding).headerBinding.container);
                return;
        }
    }

    @Override // app.callbacks.ResultCallback
    public final void onAdFailed(AdUnitInfo adUnitInfo) {
        boolean isFeatureEnabled;
        int i = this.kind;
        ViewDataBinding viewDataBinding = this.binding;
        switch (i) {
            case 0:
                AnalyticsLogger.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.TIME);
                ToggleItemBinding toggleItemBinding = ((BmiRecordActivityBinding) viewDataBinding).timeHeader;
                isFeatureEnabled = AppUtilsKt.isFeatureEnabled();
                // The toggle is checked exactly when the feature flag is off: isFeatureEnabled()
                // returning false gives setChecked(true), and true gives setChecked(false).
                toggleItemBinding.setChecked(!isFeatureEnabled);
                return;
            case 1:
                AnalyticsLogger.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.PREVIEW);
                ToggleItemBinding toggleItemBinding2 = ((ColorPickerFormBinding) viewDataBinding).previewView;
                isFeatureEnabled = AppUtilsKt.isFeatureEnabled();
                toggleItemBinding2.setChecked(!isFeatureEnabled);
                return;
            case 2:
                AnalyticsLogger.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.HEADER);
                ToggleItemBinding toggleItemBinding3 = ((PagerBinding) viewDataBinding).header;
                isFeatureEnabled = AppUtilsKt.isFeatureEnabled();
                toggleItemBinding3.setChecked(!isFeatureEnabled);
                return;
            // The flag is read again on every failure, so a change to it between failures shows up
            // in the toggle.
            default:
                AnalyticsLogger.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.TITLE);
                ToggleItemBinding toggleItemBinding4 = ((WheelPickerBinding) viewDataBinding).headerBinding;
                isFeatureEnabled = AppUtilsKt.isFeatureEnabled();
                toggleItemBinding4.setChecked(!isFeatureEnabled);
                return;
        }
    }
}
