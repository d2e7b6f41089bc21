package com.sytatro.sarcinamea.features.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the user scrolls down close to the end of a linear list, unless a
 * page is already loading or the caller said no more data is available.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /** How many items before the end the next page is requested. */
    private static final int VISIBLE_THRESHOLD = 5;

    private boolean isLoading = false;
    private boolean moreDataAvailable = true;

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a downward scroll may ask for more; layout passes report dy == 0.
        if (dy <= 0 || isLoading || !moreDataAvailable) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (totalItemCount > 0 && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
            isLoading = true;
            onLoadMore();
        }
    }

    /**
     * Back to the first-page state: nothing loading and more data assumed.
     */
    public void resetState() {
        isLoading = false;
        moreDataAvailable = true;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.moreDataAvailable = moreDataAvailable;
    }
}
