/*
 * Binds the two text views of PrivacypolicyServiceagreementActivity by id into its fields, and
 * unbind clears them again, only once.
 */
package com.pelvedex.www.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class PrivacypolicyServiceagreementActivity_ViewBinding implements Unbinder {
    private PrivacypolicyServiceagreementActivity target;

    public PrivacypolicyServiceagreementActivity_ViewBinding(PrivacypolicyServiceagreementActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacypolicyServiceagreementActivity_ViewBinding(PrivacypolicyServiceagreementActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or is not a TextView; both views must exist even though
        // the activity shows only one of them.
        target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tvYszc'", TextView.class);
        target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    }

    @Override
    public void unbind() {
        PrivacypolicyServiceagreementActivity target = this.target;
        // Calling unbind twice throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYszc = null;
        target.tvYhxy = null;
    }
}
