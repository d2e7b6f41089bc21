/*
 * Binds a diary row's image and description views into the holder's fields and sends clicks on the
 * delete icon to onDeleteDiaryClick through a debouncing listener. unbind reverses this exactly
 * once: it nulls the fields, detaches the click listener and throws if it is called a second time.
 */
package com.sytatro.sarcinamea.features.diary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class DiaryAdapter$DiaryViewHolder_ViewBinding implements Unbinder {
  private DiaryAdapter.DiaryViewHolder target;

  /**
   * Kept so that unbind can remove the listener from the delete view.
   */
  private View view7f0a00de;

  public DiaryAdapter$DiaryViewHolder_ViewBinding(final DiaryAdapter.DiaryViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time, naming the field, if the id is absent or the view has
    // another type.
    target.ivDiary = Utils.findRequiredViewAsType(source, R.id.ivDiary, "field 'ivDiary'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDiaryDescription, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onDeleteDiaryClick'");
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteDiaryClick();
      }
    });
  }

  @Override
  public void unbind() {
    DiaryAdapter.DiaryViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDiary = null;
    target.tvDescription = null;

    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
  }
}
