// Stand-in for android.databinding.ViewDataBinding (data-binding runtime, not served by Maven
// Central): base of the generated binding classes. The app's mappers bind no layout, so no binding
// is ever made and the class declares nothing.
package android.databinding;

public abstract class ViewDataBinding {
}
