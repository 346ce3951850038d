/*
 * Connects an ExperienceActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and attaches click listeners to item_one and item_two.
 * unbind reverses all of this. The binding keeps its own references to the two clickable views, so
 * it can detach their listeners after the activity's fields have been nulled.
 * Utils.findRequiredView throws when an id is absent from source, so the layout must contain all
 * four ids.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class ExperienceActivity_ViewBinding implements Unbinder {
    private ExperienceActivity target;

    private View itemOneView;
    private View itemTwoView;

    @UiThread
    public ExperienceActivity_ViewBinding(final ExperienceActivity target, View source) {
        this.target = target;

        View view;
        target.mItemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mItemImage'", ImageView.class);
        // A single lookup serves both the mItemOne field and the click listener, so both refer to
        // the same view.
        view = Utils.findRequiredView(source, R.id.item_one, "field 'mItemOne' and method 'onViewClicked'");
        target.mItemOne = Utils.castView(view, R.id.item_one, "field 'mItemOne'", RelativeLayout.class);
        itemOneView = view;
        view.setOnClickListener(new ExperienceActivityClickListener(this, target));
        target.mItemImageTwo = Utils.findRequiredViewAsType(source, R.id.item_image_two, "field 'mItemImageTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.item_two, "field 'mItemTwo' and method 'onViewClicked'");
        target.mItemTwo = Utils.castView(view, R.id.item_two, "field 'mItemTwo'", RelativeLayout.class);
        itemTwoView = view;
        view.setOnClickListener(new ExperienceActivityTapListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ExperienceActivity target = this.target;
        // Bindings can be cleared only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemImage = null;
        target.mItemOne = null;
        target.mItemImageTwo = null;
        target.mItemTwo = null;

        itemOneView.setOnClickListener(null);
        itemOneView = null;
        itemTwoView.setOnClickListener(null);
        itemTwoView = null;
    }
}
