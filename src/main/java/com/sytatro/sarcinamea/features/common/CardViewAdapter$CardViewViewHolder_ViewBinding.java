/*
 * Fills the three views of a CardViewAdapter card holder from its item layout, and unbind sets
 * them back to null; a second unbind throws because target is already null. The holder's onBind
 * uses all three fields, so the layout returned by createView must contain each id.
 */
package com.sytatro.sarcinamea.features.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class CardViewAdapter$CardViewViewHolder_ViewBinding implements Unbinder {
  private CardViewAdapter.CardViewViewHolder target;

  public CardViewAdapter$CardViewViewHolder_ViewBinding(CardViewAdapter.CardViewViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view has another class.
    target.tvCardViewTitle = Utils.findRequiredViewAsType(source, R.id.tvCardViewTitle, "field 'tvCardViewTitle'", TextView.class);
    target.ivCardViewBackground = Utils.findRequiredViewAsType(source, R.id.ivCardViewBackground, "field 'ivCardViewBackground'", ImageView.class);
    target.tvReadMore = Utils.findRequiredViewAsType(source, R.id.tvReadMore, "field 'tvReadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    CardViewAdapter.CardViewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardViewTitle = null;
    target.ivCardViewBackground = null;
    target.tvReadMore = null;
  }
}
