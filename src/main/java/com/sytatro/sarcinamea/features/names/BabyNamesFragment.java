/*
 * Shows one tab of baby-name groups and lets the user switch tabs and open a group. initViews sets
 * up the list and the subscriptions, then loads the default tab. Each tab click, and each group
 * screen that reports changes, goes through loadSelectedType. That method highlights the tab and
 * asks NamesPresenter for the data, which comes back through showNameGroups or showError.
 * selectedType is shared by loading, opening a group and choosing the empty message, so it must be
 * set before loadSelectedType runs. The subscriptions are held in compositeDisposable and cleared
 * in detachPresenter.
 */
package com.sytatro.sarcinamea.features.names;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.NameGroup;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.common.ToolType;
import com.sytatro.sarcinamea.features.shopping.ToolListActivity;
import com.sytatro.sarcinamea.features.shopping.ToolListAdapter;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Baby names with three tabs (girl, boy, favourite names), each grouped by first letter. A group
 * opens ToolListActivity (add, delete, favourite toggle); when it reports changes the current tab
 * is reloaded.
 */
public class BabyNamesFragment extends BaseFragment implements NamesMvpView {

    public static final String TAG = "BabyNamesFragment";

    /**
     * Ties onActivityResult to the group screen; results with any other request code go only to
     * super.
     */
    private static final int REQUEST_NAME_GROUP = 1;

    @Inject
    NamesPresenter namesPresenter;

    // Injected with the others (the component sets it); the rows themselves live in ToolListActivity.
    @Inject
    ToolListAdapter toolListAdapter;

    @Inject
    NameListAdapter nameListAdapter;

    @BindView(R.id.tvGirlNames)
    TextView tvGirlNames;

    @BindView(R.id.tvBoyNames)
    TextView tvBoyNames;

    @BindView(R.id.tvFavouriteNames)
    TextView tvFavouriteNames;

    @BindView(R.id.rvNames)
    RecyclerView rvNames;

    @BindView(R.id.tvNoNames)
    TextView tvNoNames;

    /**
     * Tab used for the first load; it also picks which list a group screen edits and which empty
     * message appears.
     */
    private ToolType selectedType = ToolType.TYPE_GIRL_NAMES;
    /**
     * Created in initViews, so detachPresenter relies on initViews having run; clear() disposes
     * the subscriptions but leaves the container reusable.
     */
    private CompositeDisposable compositeDisposable;

    public BabyNamesFragment() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_baby_names;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        namesPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        // Cleared before detaching so that toolbar and row-click events can no longer reach the
        // fragment once its presenter is detached.
        compositeDisposable.clear();
        namesPresenter.detachView();
    }

    @Override
    protected void initViews() {
        compositeDisposable = new CompositeDisposable();
        rvNames.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNames.setAdapter(nameListAdapter);
        // The toolbar back arrow is shown because shouldShowBackIcon returns true, and its clicks
        // trigger onBackPressed.
        compositeDisposable.add(getToolbar().getBackClickSubject()
                .subscribe(clicked -> onBackPressed()));
        compositeDisposable.add(nameListAdapter.getNameGroupClick()
                .subscribe(this::openNameGroup));
        // First load. getNameGroups calls checkViewAttached, so attachView must already have run.
        loadSelectedType();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.tools_baby_names);
    }

    @Override
    public boolean shouldShowBackIcon() {
        return true;
    }

    @OnClick({R.id.tvGirlNames, R.id.tvBoyNames, R.id.tvFavouriteNames})
    public void onTabClicked(View view) {
        // An id outside the three tabs leaves selectedType unchanged, so the current tab simply
        // reloads.
        switch (view.getId()) {
            case R.id.tvGirlNames:
                selectedType = ToolType.TYPE_GIRL_NAMES;
                break;
            case R.id.tvBoyNames:
                selectedType = ToolType.TYPE_BOY_NAMES;
                break;
            case R.id.tvFavouriteNames:
                selectedType = ToolType.TYPE_FAVOURITE_NAMES;
                break;
        }
        loadSelectedType();
    }

    private void loadSelectedType() {
        // setSelected marks only the current tab and clears the other two.
        tvGirlNames.setSelected(selectedType == ToolType.TYPE_GIRL_NAMES);
        tvBoyNames.setSelected(selectedType == ToolType.TYPE_BOY_NAMES);
        tvFavouriteNames.setSelected(selectedType == ToolType.TYPE_FAVOURITE_NAMES);
        namesPresenter.getNameGroups(selectedType);
    }

    private void openNameGroup(NameGroup nameGroup) {
        // A detached fragment has no context to build the intent, so the tap is dropped.
        if (getContext() == null) {
            return;
        }
        // Passes the current tab type along with the group, so the opened screen edits the same
        // list.
        startActivityForResult(
                ToolListActivity.getStartIntentForNames(getContext(), selectedType, nameGroup),
                REQUEST_NAME_GROUP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ToolListActivity answers RESULT_OK only when names of the group were changed.
        if (requestCode == REQUEST_NAME_GROUP && resultCode == Activity.RESULT_OK) {
            loadSelectedType();
        }
    }

    @Override
    public void showNameGroups(List<NameGroup> nameGroups) {
        nameListAdapter.setNameGroups(nameGroups);
        // An empty favourites tab shows names_no_favourites, while an empty girl or boy tab shows
        // names_empty.
        showEmpty(nameGroups.isEmpty(), selectedType == ToolType.TYPE_FAVOURITE_NAMES
                ? R.string.names_no_favourites : R.string.names_empty);
    }

    @Override
    public void showError(Throwable error) {
        // Any load failure hides the list and puts the general error text in the empty-state view;
        // the throwable itself is not shown.
        showEmpty(true, R.string.error_general);
    }

    /**
     * The list and the message are mutually exclusive: exactly one of them is VISIBLE after each
     * call.
     */
    private void showEmpty(boolean isEmpty, int messageId) {
        tvNoNames.setText(messageId);
        tvNoNames.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvNames.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
