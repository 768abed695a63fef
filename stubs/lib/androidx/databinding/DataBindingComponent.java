// Stand-in for the androidx.databinding runtime (androidx.databinding:databinding-runtime), which no
// registry serves here: the component type the generated bindings take. The project declares no
// binding adapters that need an instance, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
