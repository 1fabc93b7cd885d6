package androidx.databinding;

/**
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served).
 * The component the binding classes pass around; this app binds no adapters, so it has no members.
 */
public interface DataBindingComponent {
}
