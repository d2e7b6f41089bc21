/*
 * Looks up the tools RecyclerView by id in the fragment's root view and stores it in rvTools,
 * failing if it is absent or not a RecyclerView. unbind nulls the field and throws if it is called
 * a second time.
 */
package com.sytatro.sarcinamea.features.tools;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class ToolsFragment_ViewBinding implements Unbinder {
  private ToolsFragment target;

  @UiThread
  public ToolsFragment_ViewBinding(ToolsFragment target, View source) {
    this.target = target;

    target.rvTools = Utils.findRequiredViewAsType(source, R.id.rvTools, "field 'rvTools'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToolsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTools = null;
  }
}
