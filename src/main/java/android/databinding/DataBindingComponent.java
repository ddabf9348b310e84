package android.databinding;

/**
 * The app's data-binding component. No layout uses a binding adapter that needs an instance, so it
 * declares no getters; the bindings only pass it through (and it is null unless a caller sets one).
 */
public interface DataBindingComponent {
}
