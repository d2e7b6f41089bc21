/*
 * Shows a pageable list of doctors in a RecyclerView. The trailing loading footer is a placeholder
 * entry in the same list as the doctors, and the footerAdded flag tells it apart from a real row.
 * Callers append pages with addData or add, show paging progress with addLoadingFooter and
 * removeLoadingFooter, and reset with clear. A row tap is sent out as that doctor's page details
 * string on a PublishSubject, which subscribers reach through getDoctorItemClick.
 */
package com.sytatro.sarcinamea.features.doctors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.DoctorInfoResponse;
import com.sytatro.sarcinamea.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DoctorsListAdapter extends RecyclerView.Adapter {

  private List<DoctorInfoResponse> doctors;

  private static final int VIEW_TYPE_ITEM = 0;
  private static final int VIEW_TYPE_FOOTER = 1;
  private static final int EXTRA_ITEMS = 1;
  private boolean footerAdded = false;
  /**
   * A PublishSubject does not replay, so only subscribers present at the time of a tap receive it.
   */
  private PublishSubject<String> doctorItemClick = PublishSubject.create();

  @Inject
  DoctorsListAdapter() {
    this.doctors = new ArrayList<>();
  }

  /**
   * A null list is ignored; otherwise the whole list is refreshed instead of being announced as a
   * range insert.
   */
  void addData(List<DoctorInfoResponse> doctors) {
    if (doctors == null) {
      return;
    }
    this.doctors.addAll(doctors);
    notifyDataSetChanged();
  }

  public void clear() {
    footerAdded = false;
    int size = doctors.size();
    doctors.clear();
    // The footer, when present, is already one of the entries counted in size.
    notifyItemRangeRemoved(0, size);
  }

  public void add(DoctorInfoResponse doctor) {
    doctors.add(doctor);
    notifyItemInserted(doctors.size() - 1);
  }

  /**
   * The footer is an empty DoctorInfoResponse appended as the last entry, so getItemCount already
   * counts it without extra arithmetic.
   */
  public void addLoadingFooter() {
    footerAdded = true;
    add(new DoctorInfoResponse());
  }

  /**
   * Treats the last entry as the footer, so it must follow addLoadingFooter with no other add in
   * between, and the list must not be empty or get throws.
   */
  public void removeLoadingFooter() {
    footerAdded = false;

    int position = doctors.size() - 1;
    DoctorInfoResponse result = doctors.get(position);

    if (result != null) {
      doctors.remove(position);
      notifyItemRemoved(position);
    }
  }

  public boolean isFooterAdded() {
    return footerAdded;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    View view = null;
    if (viewType == VIEW_TYPE_ITEM) {
      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_doctor, parent, false);
      viewHolder = new DoctorsListAdapter.DoctorViewHolder(view);
    } else if (viewType == VIEW_TYPE_FOOTER) {
      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.view_progressbar, parent, false);
      viewHolder = new DoctorsListAdapter.ProgressViewHolder(view);
    }
    return viewHolder;
  }

  /**
   * Footer holders need no data, so only doctor rows are bound, and a null entry is skipped.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof DoctorsListAdapter.DoctorViewHolder) {
      DoctorInfoResponse doctor = doctors.get(position);
      if (doctor != null) {
        ((DoctorsListAdapter.DoctorViewHolder) holder).onBind(doctor);
      }
    }
  }

  // The last entry is the loading footer while one is added.
  @Override public int getItemViewType(int position) {
    // With three doctors plus a footer the size is 4, so position 3 gives VIEW_TYPE_FOOTER and
    // positions 0 to 2 give items; with footerAdded false, position 3 would be an item.
    return (position == doctors.size() - 1 && footerAdded) ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
  }

  @Override public int getItemCount() {
    return doctors == null ? 0 : doctors.size();
  }


  class DoctorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvDoctoName) TextView tvName;
    @BindView(R.id.tvDoctorSpeciality) TextView tvSpeciality;
    @BindView(R.id.tvRatingValue) TextView tvRatingValue;
    @BindView(R.id.tvRatingNo) TextView tvRatingNo;
    @BindView(R.id.ivDoctorIcon) CircleImageView ivDoctorIcon;

    DoctorViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Reads the doctor at the holder's current adapter position and emits its page details only
     * when that string is non-empty.
     */
    @OnClick(R.id.doctorListContainer) public void onDoctorItemClicked() {
      if (!doctors.get(getAdapterPosition()).getPageDetails().isEmpty()) {
        doctorItemClick.onNext(doctors.get(getAdapterPosition()).getPageDetails());
      }
    }

    /**
     * getName() already puts the title in front of the name. The vote count is passed as a string
     * to doctors_rating_no.
     */
    void onBind(DoctorInfoResponse doctorInfoResponse) {
      tvName.setText(doctorInfoResponse.getName());
      tvSpeciality.setText(doctorInfoResponse.getSpecialties());
      tvRatingValue.setText(String.valueOf(doctorInfoResponse.getGrade()));
      tvRatingNo.setText(String.format(tvRatingNo.getContext().getResources().getString(R.string.doctors_rating_no),
          String.valueOf(doctorInfoResponse.getNoOfVotes())));
      // The photo is loaded through the shared ImageLoader instance into the circular image view,
      // using the row's context.
      ImageLoader.getInstance().loadDoctorImage(itemView.getContext(), ivDoctorIcon, doctorInfoResponse.getPhotoUrl());
    }
  }

  public class ProgressViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.progressBar) public ProgressBar progressBar;

    public ProgressViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public PublishSubject<String> getDoctorItemClick() {
    return doctorItemClick;
  }
}
