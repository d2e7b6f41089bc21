// Stand-in for PickImage (vansuita): IPickResult, told the outcome of a pick.
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

public interface IPickResult {

    void onPickResult(PickResult result);
}
