/*
 * Holds the icon, title, subtitle and value views of a header layout, plus BodyMetrics and
 * PagedViewModel variables whose setters are left abstract for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PagedViewModel;
import app.entity.BodyMetrics;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatTextView valueView;
    /**
     * Both variables start null; nothing in this class assigns them.
     */
    public BodyMetrics detail;
    public PagedViewModel header;

    /**
     * The parameter order differs from the field order: the value view comes third and the
     * subtitle view fourth, so callers must pass them in that order.
     */
    public ProfileHeaderBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView iconView, TextView titleView, AppCompatTextView valueView, TextView subtitleView) {
        // No observable local fields are reserved.
        super((Object) dataBindingComponent, view, 0);
        this.icon = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
    }

    public abstract void setDetailModel(BodyMetrics bmiRecordModel);

    public abstract void setHeaderModel(PagedViewModel bmiRecordItem);
}
