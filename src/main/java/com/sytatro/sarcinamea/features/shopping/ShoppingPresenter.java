/*
 * Loads, adds, deletes and toggles tool items of a given type through ToolItemRepository, and
 * pushes the resulting lists to the attached ShoppingMvpView. Each public method first checks that
 * a view is attached. The repository work runs on the IO scheduler, and results are handled on the
 * main thread via SchedulerUtils.ioToMain. After each change, the list is reloaded: filtered by
 * the name group's upper-cased letter and sorted when a group is given, otherwise all items of the
 * type. Errors from the public methods are only logged.
 */
package com.sytatro.sarcinamea.features.shopping;

import android.util.Log;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.model.NameGroup;
import com.sytatro.sarcinamea.data.model.response.ToolItem;
import com.sytatro.sarcinamea.data.repositories.ToolItemRepository;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.features.common.ErrorCode;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.NetworkUtil;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class ShoppingPresenter extends BasePresenter<ShoppingMvpView> {
	public static final String TAG = ShoppingPresenter.class.getSimpleName();

	private final DataManager dataManager;
	private final UserRepository userRepository;
	private final ToolItemRepository toolItemRepository;

	@Inject
	public ShoppingPresenter(DataManager dataManager, UserRepository userRepository,
			ToolItemRepository toolItemRepository) {
		this.dataManager = dataManager;
		this.userRepository = userRepository;
		this.toolItemRepository = toolItemRepository;
	}

	/**
	 * The list is shown in the order the repository returns it.
	 */
	public void getAllToolItemsForType(String type) {
		checkViewAttached();
		toolItemRepository.getAllToolItemsForType(type)
				.compose(SchedulerUtils.ioToMain())
				.subscribe(toolItems -> getView().showShoppingItems(toolItems),
						throwable -> Log.d(TAG, "getAllToolItemsForType: "));
	}

	public void getAllToolItemsForTypeAndLetter(String type, String letter) {
		checkViewAttached();
		// The repository takes the letter first and the type second, the reverse of this method's
		// parameters.
		toolItemRepository.getNamesWithLetter(letter, type)
				.compose(SchedulerUtils.ioToMain())
				.subscribe(toolItems -> {
					// Sorting in place uses ToolItem's natural ordering before the list reaches
					// the view.
					Collections.sort(toolItems);
					getView().showShoppingItems(toolItems);

				}, throwable -> Log.d(TAG, "getAllToolItemsForTypeAndLetter: "));
	}

	/**
	 * Deletes using a ToolItem that carries only the id. On completion, the screen the user was on
	 * is reloaded: the letter-filtered list when nameGroup is non-null, otherwise the whole list
	 * for the type.
	 */
	public void removeTool(int id, NameGroup nameGroup, String type) {
		checkViewAttached();

		toolItemRepository.deleteToolItem(new ToolItem(id))
				.compose(SchedulerUtils.ioToMain())
				.subscribe(() -> {
					if (nameGroup != null) {
						getAllToolItemsForTypeAndLetter(type, nameGroup.getLetter().toUpperCase());
					} else {
						getAllToolItemsForType(type);
					}

				}, throwable -> Log.d(TAG, "removeTool: "));
	}

	/**
	 * isFavourite is the new value to store, not a toggle. fromAction wraps the synchronous
	 * repository call so that it runs on the IO scheduler. The reload then follows the same rule
	 * as in removeTool.
	 */
	public void editTool(int id, boolean isFavourite, NameGroup nameGroup, String type) {
		checkViewAttached();

		Completable.fromAction(() -> toolItemRepository
				.updateNameFavoriteStatus(isFavourite, id))
				.compose(SchedulerUtils.ioToMain())
				.subscribe(() -> {
					if (nameGroup != null) {
						getAllToolItemsForTypeAndLetter(type, nameGroup.getLetter().toUpperCase());
					} else {
						getAllToolItemsForType(type);
					}
				}, throwable -> Log.e(TAG, "editTool: " + throwable.getMessage()));
	}

	public void addTool(String itemName, String type, NameGroup nameGroup) {
		checkViewAttached();

		// The new item is built with false as its boolean argument, and the reload after insert
		// follows the same group-or-type rule as removeTool.
		toolItemRepository.insertToolItem(new ToolItem(itemName, false, type))
				.compose(SchedulerUtils.ioToMain())
				.subscribe(() -> {
					if (nameGroup != null) {
						getAllToolItemsForTypeAndLetter(type, nameGroup.getLetter().toUpperCase());
					} else {
						getAllToolItemsForType(type);
					}
				}, throwable -> Log.d(TAG, "addName: "));
	}

	private void onError(Throwable error) {
		getView().showProgress(false);

		// An HTTP status equal to ErrorCode.NOT_ACCEPTABLE is shown as an empty list; any other
		// error switches the view to its error state.
		if (NetworkUtil.isHttpStatusCode(error, ErrorCode.NOT_ACCEPTABLE.getValue())) {
			getView().showShoppingItems(Collections.emptyList());
		} else {
			getView().showError(error);
		}
	}

	private void onSuccess(List<ToolItem> response) {
		getView().showProgress(false);
		getView().showShoppingItems(response);
	}

	private void onSuccessWithBack() {
		getView().showProgress(false);
		getView().returnToPrevScreen();
	}

}
