/*
 * Connects the fragment's layout views to its fields and methods. The constructor looks up each
 * view by id, casts it to the field's type and stores it on the fragment. It also attaches a text
 * watcher to the description field and click listeners to four views, and each listener forwards
 * to a fragment method. The views with listeners are also kept here so that unbind can detach
 * their listeners, clear every bound field on the fragment and drop the fragment reference.
 */
package com.sytatro.sarcinamea.features.diary;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;

public class AddDiaryEntryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AddDiaryEntryFragment target;

  /**
   * Holds the description field, so its watcher can be removed in unbind.
   */
  private View view2131361955;

  private TextWatcher view2131361955TextWatcher;

  /**
   * The four view fields that follow hold the views with click listeners: view2131362278 is the
   * upload text, view2131361876 the add button, view2131362039 the date container and
   * view2131362015 the delete icon.
   */
  private View view2131362278;

  private View view2131361876;

  private View view2131362039;

  private View view2131362015;

  public AddDiaryEntryFragment_ViewBinding(final AddDiaryEntryFragment target, View source) {
    this.target = target;

    View view;
    // A view looked up with findRequiredView must be present in the layout, and the description
    // text is passed on for the lookup and cast calls.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etDescription, "field 'etDescription' and method 'afterDescriptionChanged'");
    target.etDescription = Utils.castView(view, R.id.etDescription, "field 'etDescription'", EditText.class);
    view2131361955 = view;
    // Of the three callbacks, only afterTextChanged forwards to the fragment, and it passes the
    // full Editable to afterDescriptionChanged.
    view2131361955TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterDescriptionChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131361955TextWatcher);
    view = Utils.findRequiredView(source, R.id.tvUploadPicture, "field 'tvUploadPicture' and method 'onUploadImageBtnClicked'");
    target.tvUploadPicture = Utils.castView(view, R.id.tvUploadPicture, "field 'tvUploadPicture'", TextView.class);
    view2131362278 = view;
    // Each click listener is a DebouncingOnClickListener that forwards to one fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImageBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAddEntry, "field 'btAddEntry' and method 'onAddBtnClicked'");
    target.btAddEntry = Utils.castView(view, R.id.btAddEntry, "field 'btAddEntry'", Button.class);
    view2131361876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBtnClicked();
      }
    });
    target.flThumbnailContainer = Utils.findRequiredViewAsType(source, R.id.flThumbnail, "field 'flThumbnailContainer'", FrameLayout.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", ImageView.class);
    target.coordinatorContainer = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorContainer'", RelativeLayout.class);
    // The date container and the delete icon are bound for clicks only and have no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.llDateContainer, "method 'onDateContainerClicked'");
    view2131362039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteThumbnail, "method 'onDeleteThumbnailClicked'");
    view2131362015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteThumbnailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddDiaryEntryFragment target = this.target;
    // A second call to unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.etDescription = null;
    target.tvUploadPicture = null;
    target.btAddEntry = null;
    target.flThumbnailContainer = null;
    target.ivThumbnail = null;
    target.coordinatorContainer = null;

    ((TextView) view2131361955).removeTextChangedListener(view2131361955TextWatcher);
    view2131361955TextWatcher = null;
    view2131361955 = null;

    view2131362278.setOnClickListener(null);
    view2131362278 = null;
    view2131361876.setOnClickListener(null);
    view2131361876 = null;
    view2131362039.setOnClickListener(null);
    view2131362039 = null;
    view2131362015.setOnClickListener(null);
    view2131362015 = null;
  }
}
