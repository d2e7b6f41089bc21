/*
 * Butter Knife binding that looks up the splash container view and clears it again on unbind.
 */
package com.sytatro.sarcinamea.features.splash;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // Without an explicit source view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    // A required lookup: a layout lacking this id fails here rather than leaving the field null.
    target.container = Utils.findRequiredViewAsType(source, R.id.splashscreenContainer, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
