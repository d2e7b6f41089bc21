/*
 * Binds the views of the profile layout to UserProfileFragment's fields and wires its click
 * handlers. The constructor looks up each id in the source view, casts it to the field's type, and
 * stores each clickable view in a field of this class so that unbind can later detach its
 * listener. unbind nulls the fragment's view fields and listeners and drops the target, so a
 * second call throws.
 */
package com.sytatro.sarcinamea.features.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The four container rows have no field on the fragment; they are looked up only to attach clicks,
 * and each passes the clicked view to onContainerClicked so that method can tell them apart by id.
 */
public class UserProfileFragment_ViewBinding implements Unbinder {
  private UserProfileFragment target;

  private View ivUserProfilePictureView;

  private View tvRhView;

  private View llNameContainerView;

  private View llPregnancyWeekContainerView;

  private View llHeightContainerView;

  private View llWeightContainerView;

  private View btSaveView;

  /**
   * Each lookup fails with the given description if the layout lacks the id or the view has the
   * wrong type, so a renamed id or changed widget type surfaces here, when the fragment's views
   * are bound.
   */
  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivUserProfilePicture, "field 'ivUserProfilePicture' and method 'onUserProfileImageClicked'");
    target.ivUserProfilePicture = Utils.castView(view, R.id.ivUserProfilePicture, "field 'ivUserProfilePicture'", CircleImageView.class);
    ivUserProfilePictureView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat taps, so a
    // double tap on Save or the picture does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserProfileImageClicked();
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUserProfileName, "field 'tvUsername'", TextView.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etFullName'", EditText.class);
    target.tvPregnancyWeek = Utils.findRequiredViewAsType(source, R.id.tvPregnancyWeek, "field 'tvPregnancyWeek'", TextView.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.etHeight, "field 'etHeight'", EditText.class);
    target.etCurrentWeight = Utils.findRequiredViewAsType(source, R.id.etCurrentWeight, "field 'etCurrentWeight'", EditText.class);
    target.etInitialWeight = Utils.findRequiredViewAsType(source, R.id.etInitialWeight, "field 'etInitialWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvRh, "field 'tvRh' and method 'onRhClicked'");
    target.tvRh = Utils.castView(view, R.id.tvRh, "field 'tvRh'", TextView.class);
    tvRhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRhClicked();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llNameContainer, "method 'onContainerClicked'");
    llNameContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPregnancyWeekContainer, "method 'onContainerClicked'");
    llPregnancyWeekContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHeightContainer, "method 'onContainerClicked'");
    llHeightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeightContainer, "method 'onContainerClicked'");
    llWeightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSave, "method 'saveData'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData();
      }
    });
  }

  /**
   * Reads and clears target first, so the state check makes a repeated unbind fail fast instead of
   * nulling fields twice.
   */
  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserProfilePicture = null;
    target.tvUsername = null;
    target.etFullName = null;
    target.tvPregnancyWeek = null;
    target.etHeight = null;
    target.etCurrentWeight = null;
    target.etInitialWeight = null;
    target.tvRh = null;
    target.loadingView = null;

    // Listeners are removed before the references are dropped so the views, which may outlive this
    // binding, no longer call back into the fragment.
    ivUserProfilePictureView.setOnClickListener(null);
    ivUserProfilePictureView = null;
    tvRhView.setOnClickListener(null);
    tvRhView = null;
    llNameContainerView.setOnClickListener(null);
    llNameContainerView = null;
    llPregnancyWeekContainerView.setOnClickListener(null);
    llPregnancyWeekContainerView = null;
    llHeightContainerView.setOnClickListener(null);
    llHeightContainerView = null;
    llWeightContainerView.setOnClickListener(null);
    llWeightContainerView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
