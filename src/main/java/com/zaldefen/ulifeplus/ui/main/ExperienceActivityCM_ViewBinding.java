/*
 * Extends the base binding for ExperienceActivityCM. After the parent constructor has bound all
 * fields and listeners, it looks up item_one again and sets a new click listener, replacing the
 * parent's. unbind clears its own state first and then calls the parent's unbind.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class ExperienceActivityCM_ViewBinding extends ExperienceActivity_ViewBinding {
    private ExperienceActivityCM target3;

    private View itemOneView2;

    @UiThread
    public ExperienceActivityCM_ViewBinding(final ExperienceActivityCM target, View source) {
        super(target, source);
        this.target3 = target;

        View view;
        view = Utils.findRequiredView(source, R.id.item_one, "method 'onViewClicked'");
        itemOneView2 = view;
        view.setOnClickListener(new ExperienceActivityCmClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws here, because target3 is already null.
        if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
        target3 = null;

        itemOneView2.setOnClickListener(null);
        itemOneView2 = null;

        super.unbind();
    }
}
