// Stand-in for the Android data-binding runtime (com.android.databinding:library, not served on Maven Central): the component that the generated bindings are handed; no binding adapter of the tree needs an instance, so it
// has no members.
package android.databinding;

public interface DataBindingComponent {
}
