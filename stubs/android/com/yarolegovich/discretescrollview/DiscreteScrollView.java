// Stand-in for DiscreteScrollView (yarolegovich): a horizontal RecyclerView carousel whose items
// snap to the centre (side padding of half the free width lets every item reach it). It keeps the
// current item: scrollToPosition / smoothScrollToPosition set it, and a user scroll that settles
// makes the centred item current; either way the OnItemChangedListeners are told (the holder is
// null when that item is not laid out yet). The item transformer is applied on every layout and
// scroll.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener<?>> listeners = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private SnapHelper snapHelper;
    private DiscreteScrollItemTransformer transformer;
    private int currentItem;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(getContext(), HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    View centred = snapHelper.findSnapView(layoutManager);
                    int position = centred == null ? NO_POSITION : getChildAdapterPosition(centred);
                    if (position != NO_POSITION && position != currentItem) {
                        changeCurrentItem(position);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }
        });
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    /** true: a fling may pass several items; false: a fling moves one item. */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        transformItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void scrollToPosition(int position) {
        stopScroll();
        layoutManager.scrollToPositionWithOffset(position, 0);
        changeCurrentItem(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START; // the start of the padded area centres the item
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
        changeCurrentItem(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            if (side != getPaddingLeft()) {
                post(() -> {
                    setPadding(side, getPaddingTop(), side, getPaddingBottom());
                    layoutManager.scrollToPositionWithOffset(currentItem, 0);
                });
            }
        }
        transformItems();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeCurrentItem(int position) {
        currentItem = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void transformItems() {
        if (transformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            // Unlike DiscreteScrollView, which clamps the position it gives the transformer to
            // -1..1, this stub passes the raw offset, so an item two widths right of the centre
            // gets 2.
            transformer.transformItem(child,
                    child.getWidth() == 0 ? 0 : (childCentre - centre) / child.getWidth());
        }
    }
}
