// Stand-in for androidx.databinding:databinding-runtime (not served): the binding component type
// the generated bindings pass along (the app declares no adapters on it).
package androidx.databinding;

public interface DataBindingComponent {
}
