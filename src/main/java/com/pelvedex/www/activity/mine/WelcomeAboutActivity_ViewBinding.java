/*
 * Binds WelcomeAboutActivity's bannerGuideBackground field to the BGABanner with id
 * banner_guide_background. By default it searches the activity's decor view and fails with the
 * field description if the view is missing. unbind nulls that field and throws if called a second
 * time.
 */
package com.pelvedex.www.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelvedex.www.R;

public class WelcomeAboutActivity_ViewBinding implements Unbinder {
  private WelcomeAboutActivity target;

  public WelcomeAboutActivity_ViewBinding(WelcomeAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeAboutActivity_ViewBinding(WelcomeAboutActivity target, View source) {
    this.target = target;

    target.bannerGuideBackground = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'bannerGuideBackground'", BGABanner.class);
  }

  @Override
  public void unbind() {
    WelcomeAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGuideBackground = null;
  }
}
