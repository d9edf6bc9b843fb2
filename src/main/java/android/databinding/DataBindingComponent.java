package android.databinding;

/**
 * generated
 *
 * Every binding adapter of the app is static, so the component holds no adapter instances.
 */
public interface DataBindingComponent {
}
