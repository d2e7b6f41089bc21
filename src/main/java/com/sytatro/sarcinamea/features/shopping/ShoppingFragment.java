/*
 * Shows a fixed menu of three shopping categories in a list and opens ToolListActivity for the one
 * tapped. initViews fills the list from the injected ToolsAdapter, then subscribes to the toolbar
 * back button and to the adapter's click stream. Both subscriptions are held in one
 * CompositeDisposable that is cleared when the view is destroyed and again when the fragment is
 * destroyed. A tapped row's position is mapped to a ToolType, so the order of rows built for the
 * list must match the positions checked on click.
 */
package com.sytatro.sarcinamea.features.shopping;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.CardViewItem;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.common.ToolType;
import com.sytatro.sarcinamea.features.tools.ToolsAdapter;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShoppingFragment extends BaseFragment {
    public static final String TAG = ShoppingFragment.class.getSimpleName();

    @BindView(R.id.rvShopping)
    RecyclerView rvShopping;

    @Inject
    ToolsAdapter toolsAdapter;

    private CompositeDisposable compositeDisposable;

    @Override
    protected int getLayout() {
        return R.layout.fragment_shopping;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initViews() {
        initRecyclerView();
        // The container must exist before the two subscribe methods below add to it;
        // initRecyclerView runs earlier because it adds nothing to it.
        compositeDisposable = new CompositeDisposable();
        subscribeToBackBtn();
        subscribeToAdapter();
    }

    @Override
    public void onDestroy() {
        // Clearing again after onDestroyView is harmless, since a cleared CompositeDisposable can
        // be cleared again and stays usable.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    private void subscribeToAdapter() {
        Disposable toolClick = toolsAdapter.getToolClick()
                .subscribe(position
                        -> handleSelection(position));
        compositeDisposable.add(toolClick);
    }

    /**
     * Positions 0, 1 and 2 follow the row order of buildShoppingTypes. Any other position leaves
     * toolType null, and the method returns without starting anything. For example, tapping the
     * second row gives position 1, which maps to TYPE_FOOD and opens the tool list for food.
     */
    private void handleSelection(int position) {
        ToolType toolType = null;
        switch (position) {
            case 0:
                toolType = ToolType.TYPE_BABY_ROOM;
                break;
            case 1:
                toolType = ToolType.TYPE_FOOD;
                break;
            case 2:
                toolType = ToolType.TYPE_FOR_MOTHER;
                break;
        }

        if (toolType == null) {
            return;
        }

        startActivity(ToolListActivity.getStartIntentForShopping(getContext(), toolType));
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.shopping_list);
    }

    @Override
    public boolean shouldShowBackIcon() {
        return true;
    }

    private void subscribeToBackBtn() {
        Disposable disposable = getToolbar().getBackClickSubject()
                .subscribe(aBoolean -> onBackPressed());
        compositeDisposable.add(disposable);
    }

    private void initRecyclerView() {
        rvShopping.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShopping.setAdapter(toolsAdapter);
        toolsAdapter.setTools(buildShoppingTypes(), ToolsAdapter.LevelType.LEVEL_2);
    }

    /**
     * Row order here defines the positions that handleSelection maps to tool types, so adding or
     * reordering rows needs a matching change there.
     */
    private List<CardViewItem> buildShoppingTypes() {
        List<CardViewItem> shoppingTypes = new ArrayList<>();
        shoppingTypes.add(new CardViewItem(getString(R.string.shopping_baby_room),
                ContextCompat.getDrawable(getContext(), R.drawable.bg_shopping_baby_room)));
        shoppingTypes.add(new CardViewItem(getString(R.string.shopping_food),
                ContextCompat.getDrawable(getContext(), R.drawable.bg_shopping_food)));
        shoppingTypes.add(new CardViewItem(getString(R.string.shopping_for_mother),
                ContextCompat.getDrawable(getContext(), R.drawable.bg_shopping_for_mother)));
        return shoppingTypes;
    }

    @Override
    public void onDestroyView() {
        // Disposing the click subscriptions here stops them from firing for a view that no longer
        // exists.
        compositeDisposable.clear();
        toolsAdapter.clear();
        super.onDestroyView();
    }
}
