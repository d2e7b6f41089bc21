/*
 * Binds MainActivity's layout views to its fields and wires drawer taps to its handlers through
 * ButterKnife's Utils lookups. The constructor finds each view by id under the source view. A
 * missing id or a view of the wrong type throws an exception naming the field or method. Clickable
 * views are also kept in private fields so unbind can detach their listeners later. unbind clears
 * the activity's fields and those listeners, and it can run only once per binding.
 */
package com.sytatro.sarcinamea.features.main;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.SarcinaMeaToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind() can remove the listener; the drawer picture is also stored on
   * target.ivDrawerPicture, while the other clickable views have no field on the activity.
   */
  private View ivDrawerPictureView;

  private View tvDrawerProfileView;

  private View tvDrawerBirthPackagesView;

  private View tvDrawerStemPackagesView;

  private View tvDrawerLocationsView;

  private View tvDrawerDoctorsView;

  private View tvDrawerTermsView;

  private View tvDrawerFeedbackView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs, or the required lookups throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the quoted text is used
    // only in that error message.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SarcinaMeaToolbar.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    // One lookup serves both the field and the click handler, so the view is fetched untyped here
    // and cast on the next line.
    view = Utils.findRequiredView(source, R.id.ivDrawerPicture, "field 'ivDrawerPicture' and method 'onDrawerPictureClicked'");
    target.ivDrawerPicture = Utils.castView(view, R.id.ivDrawerPicture, "field 'ivDrawerPicture'", CircleImageView.class);
    ivDrawerPictureView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap calls onDrawerPictureClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerPictureClicked();
      }
    });
    target.tvDrawerName = Utils.findRequiredViewAsType(source, R.id.tvDrawerName, "field 'tvDrawerName'", TextView.class);
    // The seven drawer items all call onDrawerItemClicked with the tapped view, which lets the
    // handler tell the items apart by the view's id.
    view = Utils.findRequiredView(source, R.id.tvDrawerProfile, "method 'onDrawerItemClicked'");
    tvDrawerProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDrawerBirthPackages, "method 'onDrawerItemClicked'");
    tvDrawerBirthPackagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDrawerStemPackages, "method 'onDrawerItemClicked'");
    tvDrawerStemPackagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDrawerLocations, "method 'onDrawerItemClicked'");
    tvDrawerLocationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDrawerDoctors, "method 'onDrawerItemClicked'");
    tvDrawerDoctorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDrawerTerms, "method 'onDrawerItemClicked'");
    tvDrawerTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDrawerFeedback, "method 'onDrawerItemClicked'");
    tvDrawerFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerItemClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first call, so a second call lands here and throws; unbind is
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the binding itself stops holding the activity.
    this.target = null;

    target.drawerLayout = null;
    target.toolbar = null;
    target.bottomNavigationView = null;
    target.ivDrawerPicture = null;
    target.tvDrawerName = null;

    // Each anonymous listener captured target, so removing the listeners means the views no longer
    // keep the activity reachable.
    ivDrawerPictureView.setOnClickListener(null);
    ivDrawerPictureView = null;
    tvDrawerProfileView.setOnClickListener(null);
    tvDrawerProfileView = null;
    tvDrawerBirthPackagesView.setOnClickListener(null);
    tvDrawerBirthPackagesView = null;
    tvDrawerStemPackagesView.setOnClickListener(null);
    tvDrawerStemPackagesView = null;
    tvDrawerLocationsView.setOnClickListener(null);
    tvDrawerLocationsView = null;
    tvDrawerDoctorsView.setOnClickListener(null);
    tvDrawerDoctorsView = null;
    tvDrawerTermsView.setOnClickListener(null);
    tvDrawerTermsView = null;
    tvDrawerFeedbackView.setOnClickListener(null);
    tvDrawerFeedbackView = null;
  }
}
