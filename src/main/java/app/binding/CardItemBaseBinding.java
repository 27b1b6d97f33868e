/*
 * Defines the shared base for a data-binding card item: a subclass passes in five views, and the
 * base stores each under two field names. It also holds three bound values (`detail`, `item`,
 * `host`) that subclasses fill in. `setItem` is left abstract, so each concrete binding decides
 * how a `ScaledItem` is stored and how the views are rebound.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.entity.Measurement;
import app.model2.ScaledItem;
import app.viewmodel.GlucoseChartViewModel;

public abstract class CardItemBaseBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final AppCompatImageView editContainer;
    public final TextView detailHistoryView;
    public final AppCompatTextView levelHistoryView;
    public final TextView unitView;
    public final TextView levelCurrentView;
    public final AppCompatImageView icon;
    public final TextView title;
    public final AppCompatTextView subtitle;
    public final TextView detailText;
    public final TextView extraText;
    public Measurement detail;
    public ScaledItem item;
    public GlucoseChartViewModel host;

    public CardItemBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView icon, TextView title, AppCompatTextView subtitle, TextView detailText, TextView extraText) {
        // The third argument is the count of observable fields the binding watches; zero means
        // this base registers no observers of its own.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.detailText = detailText;
        this.extraText = extraText;
        // The aliases are assigned after the primary fields, so each alias holds the same view
        // instance; for example, `editContainer == icon`, and a null parameter leaves both names
        // null.
        this.editContainer = this.icon;
        this.detailHistoryView = this.title;
        this.levelHistoryView = this.subtitle;
        this.unitView = this.detailText;
        this.levelCurrentView = this.extraText;
    }

    /**
     * Subclasses must implement this to store the item and schedule a rebind; nothing in the base
     * calls it.
     */
    public abstract void setItem(ScaledItem item);

}
