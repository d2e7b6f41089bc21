/*
 * Lists three tools as cards and opens the matching feature screen when one is tapped. initViews
 * sets up a vertical list with the injected ToolsAdapter, loads the three cards, then subscribes
 * to the adapter's taps; detachPresenter drops that subscription. A tap's position is mapped to a
 * fragment that replaces the one in the fragment container, so the card order in buildTools and
 * the cases in openTool must stay in step.
 */
package com.sytatro.sarcinamea.features.tools;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.CardViewItem;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.calculator.WeightCalculatorFragment;
import com.sytatro.sarcinamea.features.names.BabyNamesFragment;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment;
import com.sytatro.sarcinamea.features.shopping.ShoppingFragment;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ToolsFragment extends BaseFragment {

    public static final String TAG = "ToolsFragment";

    @Inject
    ToolsAdapter toolsAdapter;

    @BindView(R.id.rvTools)
    RecyclerView rvTools;

    private CompositeDisposable compositeDisposable;

    public static ToolsFragment newInstance() {
        return new ToolsFragment();
    }

    @Override
    protected void initViews() {
        initRecyclerView();
        // A fresh container is made on each initViews call before subscribing, since
        // subscribeToAdapter adds to it and detachPresenter only clears it.
        compositeDisposable = new CompositeDisposable();
        subscribeToAdapter();
    }

    @Override
    public void onBackPressed() {
        switchToNewFragment(new PregnancyFragment(), PregnancyFragment.TAG);
    }

    private void subscribeToAdapter() {
        Disposable disposable = toolsAdapter.getToolClick().subscribe(this::openTool);
        compositeDisposable.add(disposable);
    }

    private void openTool(Integer position) {
        if (getActivity() == null) {
            return;
        }
        // Positions follow the buildTools order: 0 is baby names, 1 is the scale card leading to
        // the weight calculator, and 2 is shopping. Any other value, such as -1 from a detached
        // row, does nothing.
        switch (position) {
            case 0:
                replaceFragment(R.id.fragmentContainer, new BabyNamesFragment(), BabyNamesFragment.TAG, BabyNamesFragment.TAG);
                break;
            case 1:
                replaceFragment(R.id.fragmentContainer, new WeightCalculatorFragment(), WeightCalculatorFragment.TAG, WeightCalculatorFragment.TAG);
                break;
            case 2:
                replaceFragment(R.id.fragmentContainer, new ShoppingFragment(), ShoppingFragment.TAG, ShoppingFragment.TAG);
                break;
        }
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tools;
    }

    @Override
    protected void detachPresenter() {
        // clear disposes the tap subscription but keeps the container usable, so taps stop driving
        // navigation once the view is detached.
        compositeDisposable.clear();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.tools_screen_title);
    }

    private void initRecyclerView() {
        if (getActivity() == null) {
            return;
        }
        rvTools.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rvTools.setAdapter(toolsAdapter);
        // LEVEL_1 gives each card the details label; holders read the level when they are created,
        // so it is set here together with the items.
        toolsAdapter.setTools(buildTools(), ToolsAdapter.LevelType.LEVEL_1);
    }

    private List<CardViewItem> buildTools() {
        List<CardViewItem> tools = new ArrayList<>();
        // Without an activity there is no context to load the drawables from, so the list stays
        // empty and the adapter shows no cards.
        if (getActivity() == null) {
            return tools;
        }
        tools.add(new CardViewItem(
            getString(R.string.tools_baby_names),
            ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bg_tools_baby_names))
        );
        tools.add(new CardViewItem(
            getString(R.string.tools_scale),
            ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bg_tools_scale))
        );
        tools.add(new CardViewItem(
            getString(R.string.tools_shopping),
            ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.bg_tools_shopping))
        );
        return tools;
    }

}
