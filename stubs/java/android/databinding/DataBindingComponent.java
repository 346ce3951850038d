// Stand-in for android.databinding.DataBindingComponent (data-binding runtime, not served by Maven
// Central): the per-app component that supplies binding adapters; it declares nothing itself.
package android.databinding;

public interface DataBindingComponent {
}
