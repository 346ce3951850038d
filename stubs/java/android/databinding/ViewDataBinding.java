// Stand-in for android.databinding.ViewDataBinding (data-binding runtime, not served by Maven
// Central): base of the generated binding classes, holding the root view of the bound layout.
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final DataBindingComponent bindingComponent;
    private final View root;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        this.bindingComponent = bindingComponent;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected DataBindingComponent getBindingComponent() {
        return bindingComponent;
    }
}
