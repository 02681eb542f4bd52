package android.databinding;

/**
 * The component the bindings pass around. Data binding 1.3.1 leaves this interface to the app; it
 * has a getter only for each class with instance binding adapters, and all of the app's adapters
 * are static, so it is empty.
 */
public interface DataBindingComponent {
}
