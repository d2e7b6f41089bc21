/*
 * Binds the four view fields of PackagesFragment to views found by id under a given root, and
 * clears them again on unbind.
 */
package com.sytatro.sarcinamea.features.packages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.ErrorView;

public class PackagesFragment_ViewBinding implements Unbinder {

    private PackagesFragment target;

    public PackagesFragment_ViewBinding(PackagesFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has the wrong type, naming the
        // field in the message.
        target.errorView = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'errorView'", ErrorView.class);
        target.rvPackages = Utils.findRequiredViewAsType(source, R.id.rvPackages, "field 'rvPackages'",
            RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'",
            SwipeRefreshLayout.class);
        target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tvSubHeader, "field 'tvSubHeader'",
            TextView.class);
    }

    @Override
    public void unbind() {
        PackagesFragment target = this.target;
        // A second unbind throws, since the first one has already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, which marks this binding as spent for later
        // calls.
        this.target = null;

        target.errorView = null;
        target.rvPackages = null;
        target.loadingView = null;
        target.tvSubHeader = null;
    }
}
