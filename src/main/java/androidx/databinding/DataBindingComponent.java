package androidx.databinding;

/**
 * What the data-binding compiler writes into an app with no binding adapters: the (empty) component
 * interface that ViewDataBinding and the bindings of base_app_bar take.
 */
public interface DataBindingComponent {
}
