/*
 * Wires FormActivity's layout to its fields and click handlers. The constructor looks up each view
 * by id, casts it, stores it on the activity, and attaches debouncing listeners that forward to
 * onSentBtnClicked or onContainerClicked. The clicked views are kept so that unbind can detach
 * their listeners and clear every field, and a binding can be unbound only once.
 */
package com.sytatro.sarcinamea.features.form;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class FormActivity_ViewBinding implements Unbinder {
  private FormActivity target;

  private View btSendView;

  private View llFullNameContainerView;

  private View llEmailContainerView;

  private View llTelephoneContainerView;

  /**
   * With no explicit root, views are searched under the activity window's decor view, which holds
   * the whole layout.
   */
  public FormActivity_ViewBinding(FormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormActivity_ViewBinding(final FormActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type;
    // the quoted text is used in that error message.
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.etTelephone, "field 'etTelephone'", EditText.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btSend, "field 'btSend' and method 'onSentBtnClicked'");
    target.btSend = Utils.castView(view, R.id.btSend, "field 'btSend'", Button.class);
    btSendView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits double
    // taps on Send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSentBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFullNameContainer, "method 'onContainerClicked'");
    llFullNameContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEmailContainer, "method 'onContainerClicked'");
    llEmailContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTelephoneContainer, "method 'onContainerClicked'");
    llTelephoneContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FormActivity target = this.target;
    // Clearing target first means a second unbind call finds null and throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullName = null;
    target.etEmail = null;
    target.etTelephone = null;
    target.constraintLayout = null;
    target.btSend = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    btSendView.setOnClickListener(null);
    btSendView = null;
    llFullNameContainerView.setOnClickListener(null);
    llFullNameContainerView = null;
    llEmailContainerView.setOnClickListener(null);
    llEmailContainerView = null;
    llTelephoneContainerView.setOnClickListener(null);
    llTelephoneContainerView = null;
  }
}
