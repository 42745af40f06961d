package androidx.databinding;

/**
 * The component type that Android's Gradle plugin would generate, with a getter per binding
 * adapter; the app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
