package androidx.databinding;

/**
 * What the data binding compiler would have generated (no compiler runs in this build): the
 * component passed to the bindings. It would hold a getter for each class with instance binding
 * adapters; the app has none, so it has no members.
 */
public interface DataBindingComponent {
}
