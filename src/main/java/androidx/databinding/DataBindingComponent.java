package androidx.databinding;

// The component a normal build generates for binding adapters held in instances. Every adapter
// this app's bindings call is static, so it declares nothing.
public interface DataBindingComponent {
}
