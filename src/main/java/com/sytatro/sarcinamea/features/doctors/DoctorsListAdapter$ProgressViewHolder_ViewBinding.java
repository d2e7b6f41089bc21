/*
 * Binds the footer holder's progress bar from its layout by id, and clears it again in unbind,
 * which throws if called a second time.
 */
package com.sytatro.sarcinamea.features.doctors;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class DoctorsListAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private DoctorsListAdapter.ProgressViewHolder target;

  public DoctorsListAdapter$ProgressViewHolder_ViewBinding(DoctorsListAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'",
        ProgressBar.class);
  }

  @Override
  public void unbind() {
    DoctorsListAdapter.ProgressViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
