/*
 * View contract for the packages screen; adds nothing to the nested categories contract.
 */
package com.sytatro.sarcinamea.features.packages;

import com.sytatro.sarcinamea.features.info.NestedCategoriesMvpView;

public interface PackagesMvpView extends NestedCategoriesMvpView {

}
