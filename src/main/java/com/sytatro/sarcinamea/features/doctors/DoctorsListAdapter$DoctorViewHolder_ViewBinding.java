/*
 * Binds a doctor row's holder to its layout: the constructor looks up five required views by id,
 * stores them in the holder's fields, and routes a click on the row container to the holder's
 * onDoctorItemClicked. unbind clears the fields and the listener and may run only once per
 * binding; a second call throws.
 */
package com.sytatro.sarcinamea.features.doctors;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorsListAdapter$DoctorViewHolder_ViewBinding implements Unbinder {
  private DoctorsListAdapter.DoctorViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same container view it was set on.
   */
  private View view7f0a0093;

  public DoctorsListAdapter$DoctorViewHolder_ViewBinding(final DoctorsListAdapter.DoctorViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so a layout change shows up as soon as a row is bound.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvDoctoName, "field 'tvName'", TextView.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tvDoctorSpeciality, "field 'tvSpeciality'",
        TextView.class);
    target.tvRatingValue = Utils.findRequiredViewAsType(source, R.id.tvRatingValue, "field 'tvRatingValue'",
        TextView.class);
    target.tvRatingNo = Utils.findRequiredViewAsType(source, R.id.tvRatingNo, "field 'tvRatingNo'", TextView.class);
    target.ivDoctorIcon = Utils.findRequiredViewAsType(source, R.id.ivDoctorIcon, "field 'ivDoctorIcon'",
        CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.doctorListContainer, "method 'onDoctorItemClicked'");
    view7f0a0093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoctorItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorsListAdapter.DoctorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSpeciality = null;
    target.tvRatingValue = null;
    target.tvRatingNo = null;
    target.ivDoctorIcon = null;

    view7f0a0093.setOnClickListener(null);
    view7f0a0093 = null;
  }
}
