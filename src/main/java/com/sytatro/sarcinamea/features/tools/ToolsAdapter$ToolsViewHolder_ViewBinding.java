/*
 * Binds a tools list row's views into its holder and later releases them. The constructor looks up
 * the title text, background image and "read more" text by id inside the row view and stores them
 * in the holder's fields. unbind nulls those fields and may run only once.
 */
package com.sytatro.sarcinamea.features.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class ToolsAdapter$ToolsViewHolder_ViewBinding implements Unbinder {
  private ToolsAdapter.ToolsViewHolder target;

  public ToolsAdapter$ToolsViewHolder_ViewBinding(ToolsAdapter.ToolsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that message.
    target.tvCardViewTitle = Utils.findRequiredViewAsType(source, R.id.tvCardViewTitle, "field 'tvCardViewTitle'", TextView.class);
    target.ivCardViewBackground = Utils.findRequiredViewAsType(source, R.id.ivCardViewBackground, "field 'ivCardViewBackground'", ImageView.class);
    target.tvReadMore = Utils.findRequiredViewAsType(source, R.id.tvReadMore, "field 'tvReadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolsAdapter.ToolsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardViewTitle = null;
    target.ivCardViewBackground = null;
    target.tvReadMore = null;
  }
}
