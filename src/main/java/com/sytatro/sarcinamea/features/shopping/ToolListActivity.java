/*
 * Lists the tool items of one ToolType, either a shopping category or a group of names sharing a
 * first letter. The user can add items, delete them after a yes/no prompt, and toggle their
 * checkbox. The start intent must carry a ToolType; if it also carries a NameGroup, that group's
 * names are shown directly, otherwise ShoppingPresenter loads all items of the type. Toolbar,
 * adapter and dialog clicks become presenter calls, whose subscriptions are handed to the
 * presenter through addDisposable. The presenter answers through the ShoppingMvpView methods. When
 * the activity was started for a result, changes inside a name group make back return RESULT_OK.
 */
package com.sytatro.sarcinamea.features.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.NameGroup;
import com.sytatro.sarcinamea.data.model.response.ToolItem;
import com.sytatro.sarcinamea.features.base.BaseActivity;
import com.sytatro.sarcinamea.features.common.AddNewItemDialogFragment;
import com.sytatro.sarcinamea.features.common.SarcinaMeaToolbar;
import com.sytatro.sarcinamea.features.common.ToolType;
import com.sytatro.sarcinamea.features.common.YesNoDialogFragment;
import com.sytatro.sarcinamea.injection.component.ActivityComponent;
import com.sytatro.sarcinamea.util.DialogFactory;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ToolListActivity extends BaseActivity implements ShoppingMvpView {

    /**
     * The key for the Parcelable NameGroup; BUNDLE_TOOL_TYPE holds the Serializable ToolType.
     */
    private static final String BUNDLE_TOOL_LIST = "bundle_tool_list";
    private static final String BUNDLE_TOOL_TYPE = "bundle_tool_type";

    @Inject
    ToolListAdapter toolListAdapter;

    @Inject
    ShoppingPresenter shoppingPresenter;

    @BindView(R.id.loadingView)
    SwipeRefreshLayout loadingView;

    @BindView(R.id.view_error)
    View errorView;

    @BindView(R.id.rvShopping)
    RecyclerView rvTools;

    @BindView(R.id.toolbar)
    SarcinaMeaToolbar toolbar;

    @BindView(R.id.llEmptyShoppingList)
    LinearLayout llEmptyList;

    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigationView;

    /**
     * Both dialogs are created on first use, and their positive-button subscriptions are made only
     * at that moment, so each dialog gets one subscriber however often it is shown.
     */
    private YesNoDialogFragment yesNoDialogFragment;
    private AddNewItemDialogFragment addNewItemDialogFragment;

    /**
     * The item from the most recent delete or checkbox click. The delete dialog acts on whatever
     * is stored here when its positive button fires.
     */
    private ToolItem selectedToolItemForUpdate;
    private ToolType toolType;

    // Tracks whether an item in the name group changed,
    // so that a result is returned to the calling activity on back
    private NameGroup nameGroup;
    /**
     * Set to true only on paths where nameGroup is non-null, and never reset afterwards.
     */
    private boolean isItemChanged = false;

    /**
     * Only the type is stored, so getBundle asks the presenter to load all items of that type.
     */
    public static Intent getStartIntentForShopping(Context context, ToolType toolType) {
        Intent intent = new Intent(context, ToolListActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TOOL_TYPE, toolType);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * The group's names are shown as passed, without a first load, and later reloads filter by the
     * group's letter.
     */
    public static Intent getStartIntentForNames(Context context, ToolType toolType, NameGroup nameGroup) {
        Intent intent = new Intent(context, ToolListActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_TOOL_LIST, nameGroup);
        bundle.putSerializable(BUNDLE_TOOL_TYPE, toolType);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shopping_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list and the click subscriptions are set up before getBundle, which may show a list
        // at once or start a load that calls back into showShoppingItems.
        initRecyclerView();
        initLoadingView();

        subscribeToObservables();

        getBundle();

        // Marks the tools tab as the current bottom navigation item.
        bottomNavigationView.getMenu().findItem(R.id.nav_tools).setChecked(true);
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void attachView() {
        shoppingPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        shoppingPresenter.detachView();
    }

    @Override
    public SarcinaMeaToolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected BottomNavigationView getBottomNavigation() {
        return bottomNavigationView;
    }

    @Override
    public void showProgress(boolean isLoading) {
        // The error and empty views are hidden both when loading starts and when it stops.
        errorView.setVisibility(View.GONE);
        llEmptyList.setVisibility(View.GONE);

        loadingView.setRefreshing(isLoading);
    }

    @Override
    public void showError(Throwable error) {
        llEmptyList.setVisibility(View.GONE);
        rvTools.setVisibility(View.GONE);

        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShoppingItems(List<ToolItem> toolItems) {
        // The adapter always receives the list, even an empty one, so old rows are replaced.
        // toolType is passed along, so it must be set before the first list arrives; getBundle
        // assigns it before showing or loading anything.
        if (toolItems.size() == 0) {
            llEmptyList.setVisibility(View.VISIBLE);
            rvTools.setVisibility(View.GONE);
        } else {
            rvTools.setVisibility(View.VISIBLE);
            llEmptyList.setVisibility(View.GONE);
        }
        toolListAdapter.setTools(toolItems, toolType);
    }

    @Override
    public void returnToPrevScreen() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // If items have been changed, result OK and finish the activity
        if (getCallingActivity() != null && isItemChanged) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // Reached when the activity was not started for a result, or when nothing changed
            // inside a name group.
            super.onBackPressed();
        }
    }

    private void subscribeToObservables() {
        subscribeToBackBtn();
        subscribeToAddBtn();
        subscribeToDeleteBtn();
        subscribeToCheckedButton();
    }

    /**
     * Throws IllegalArgumentException when the type key is missing. If the NameGroup extra is
     * present but is null or has a null names list, nameGroup stays unset and nothing is shown or
     * loaded.
     */
    private void getBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(BUNDLE_TOOL_TYPE)) {
            toolType = (ToolType) extras.get(BUNDLE_TOOL_TYPE);
            if (toolType != null) {
                toolbar.setTitle(toolType.getNameIdRes());
            }

            if (extras.containsKey(BUNDLE_TOOL_LIST)) {
                NameGroup group = extras.getParcelable(BUNDLE_TOOL_LIST);
                if (group != null && group.getNames() != null) {
                    nameGroup = group;
                    showShoppingItems(group.getNames());
                }
            } else {
                shoppingPresenter.getAllToolItemsForType(toolType.getKey());
            }
        } else {
            throw new IllegalArgumentException("The shopping type must be specified");
        }
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(toolbar);

        // A generic title; getBundle sets the type's own title from its string resource.
        toolbar.setTitle(R.string.shopping_list);
        toolbar.enableAddIcon(true);
        toolbar.enableBurgerIcon(false);
    }

    private void subscribeToBackBtn() {
        Disposable disposable = toolbar.getBackClickSubject()
                .subscribe(executed -> onBackPressed());
        shoppingPresenter.addDisposable(disposable);
    }

    private void subscribeToAddBtn() {
        Disposable disposable = toolbar.getAddClickSubject()
                .subscribe(executed -> showAddItemDialog());
        shoppingPresenter.addDisposable(disposable);
    }

    private void subscribeToDeleteBtn() {
        Disposable disposable = toolListAdapter.getDeleteClick()
                .subscribe(toolItem -> {
                    // The item is stored before the dialog opens, because the dialog's
                    // positive-button handler reads it later.
                    selectedToolItemForUpdate = toolItem;
                    showDeleteDialog();
                });
        shoppingPresenter.addDisposable(disposable);
    }

    private void showDeleteDialog() {
        if (yesNoDialogFragment == null) {
            yesNoDialogFragment = DialogFactory.createYesNoDialog(getResources().getString(R.string.dialog_delete_shopping_item));
            subscribeToDeletePositiveButton();
        }
        yesNoDialogFragment.show(getSupportFragmentManager(), YesNoDialogFragment.TAG);
    }

    private void showAddItemDialog() {
        if (addNewItemDialogFragment == null) {
            addNewItemDialogFragment = DialogFactory.createAddItemDialogFragment(null, null);
            subscribeToAddItemPositiveButton();
        }
        addNewItemDialogFragment.show(getSupportFragmentManager(), AddNewItemDialogFragment.TAG);
    }

    private void subscribeToDeletePositiveButton() {
        Disposable disposable = yesNoDialogFragment.getPositiveButtonClick()
                .subscribe(o -> {
                    if (selectedToolItemForUpdate != null) {
                        // The group path is taken only for the three name types with a group
                        // present. It reloads the list filtered by the group's letter and marks
                        // the screen as changed. For example, deleting from a girl-names group
                        // with letter "A" calls removeTool with that group, and the list is
                        // reloaded for letter "A". Every other case reloads the whole list for the
                        // type and leaves isItemChanged as it was.
                        if ((toolType == ToolType.TYPE_BOY_NAMES || toolType == ToolType.TYPE_GIRL_NAMES || toolType == ToolType.TYPE_FAVOURITE_NAMES) && nameGroup != null) {
                            shoppingPresenter.removeTool(selectedToolItemForUpdate.getId(), nameGroup, toolType.getKey());
                            isItemChanged = true;
                        } else {
                            shoppingPresenter.removeTool(selectedToolItemForUpdate.getId(), null, toolType.getKey());
                        }

                    }
                });
        shoppingPresenter.addDisposable(disposable);
    }

    private void subscribeToAddItemPositiveButton() {
        Disposable disposable = addNewItemDialogFragment.getPositiveButtonClick()
                .subscribe(itemName -> {
                    if (nameGroup != null) {
                        shoppingPresenter.addTool(itemName, toolType.getKey(), nameGroup);
                        isItemChanged = true;
                        // The new name's first character is compared with the group's letter using
                        // equals. For example, adding "Maria" while in group "A" gives "M", which
                        // does not equal "A", so the screen closes. Because isItemChanged is
                        // already true, a caller waiting for a result gets RESULT_OK.
                        if (!nameGroup.getLetter().equals(itemName.substring(0, 1))) {
                            onBackPressed();
                        }
                    } else {
                        shoppingPresenter.addTool(itemName, toolType.getKey(), null);
                    }
                });
        shoppingPresenter.addDisposable(disposable);
    }

    private void subscribeToCheckedButton() {
        Disposable disposable = toolListAdapter.getCheckBoxClick()
                .subscribe(toolItem -> {
                    selectedToolItemForUpdate = toolItem;
                    if (selectedToolItemForUpdate != null) {
                        if (nameGroup != null) {
                            // The new favourite value is the negation of the item's current
                            // checked state, so a checked item is sent as false.
                            shoppingPresenter.editTool(selectedToolItemForUpdate.getId(), !selectedToolItemForUpdate.isChecked(), nameGroup, toolType.getKey());
                            isItemChanged = true;
                        } else {
                            shoppingPresenter.editTool(selectedToolItemForUpdate.getId(), !selectedToolItemForUpdate.isChecked(), null, toolType.getKey());
                        }
                    }
                }, throwable -> Log.e("qqq", "subscribeToCheckedButton: ", throwable));
        shoppingPresenter.addDisposable(disposable);
    }

    private void initRecyclerView() {
        rvTools.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvTools.setAdapter(toolListAdapter);
    }

    private void initLoadingView() {
        // The swipe gesture is disabled; the layout serves only as a progress spinner, driven by
        // setRefreshing in showProgress.
        loadingView.setEnabled(false);
        loadingView.setColorSchemeResources(R.color.red_dark);
    }

    @Override
    public void initBottomNavigation() {
        super.initBottomNavigation();
        // Each selected item is passed on with false as the second argument. Returning true lets
        // the navigation view show the item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(menuItem -> {
            handleSelectedBottomNavigationItem(menuItem, false);
            return true;
        });
    }
}
