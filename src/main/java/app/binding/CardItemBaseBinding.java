package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.entity.Measurement;
import app.model2.ScaledItem;
import app.viewmodel.RecordViewModel2;

public abstract class CardItemBaseBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final TextView title;
    public final AppCompatTextView subtitle;
    public final TextView detailText;
    public final TextView extraText;
    public Measurement detail;
    public ScaledItem item;
    public RecordViewModel2 host;

    public CardItemBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView icon, TextView title, AppCompatTextView subtitle, TextView detailText, TextView extraText) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.detailText = detailText;
        this.extraText = extraText;
    }

    public abstract void setItem(ScaledItem item);

}
