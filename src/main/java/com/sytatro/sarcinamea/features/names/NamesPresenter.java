package com.sytatro.sarcinamea.features.names;

import com.sytatro.sarcinamea.data.model.NameGroup;
import com.sytatro.sarcinamea.data.model.response.ToolItem;
import com.sytatro.sarcinamea.data.repositories.ToolItemRepository;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.features.common.ToolType;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the names of one type (or the favourites) and groups them by their first letter.
 */
@ConfigPersistent
public class NamesPresenter extends BasePresenter<NamesMvpView> {

    private final ToolItemRepository toolItemRepository;

    @Inject
    public NamesPresenter(ToolItemRepository toolItemRepository) {
        this.toolItemRepository = toolItemRepository;
    }

    /**
     * Favourites are the names marked with the check box (the DAO's favourite query); the other
     * types load all their names.
     */
    public void getNameGroups(ToolType toolType) {
        checkViewAttached();
        Single<List<ToolItem>> names = toolType == ToolType.TYPE_FAVOURITE_NAMES
                ? toolItemRepository.getAllToolItemsFavorite()
                : toolItemRepository.getAllToolItemsForType(toolType.getKey());
        names.map(NamesPresenter::groupByFirstLetter)
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe(this::addDisposable)
                .subscribe(groups -> getView().showNameGroups(groups),
                        error -> getView().showError(error));
    }

    /**
     * Sorted names, one group per upper-cased first letter, groups in the names' order.
     * ToolListActivity reloads a group with this same upper-cased letter.
     */
    static List<NameGroup> groupByFirstLetter(List<ToolItem> items) {
        List<ToolItem> sorted = new ArrayList<>(items);
        Collections.sort(sorted);
        Map<String, ArrayList<ToolItem>> byLetter = new LinkedHashMap<>();
        for (ToolItem item : sorted) {
            String letter = item.getName().substring(0, 1).toUpperCase(Locale.getDefault());
            ArrayList<ToolItem> names = byLetter.get(letter);
            if (names == null) {
                names = new ArrayList<>();
                byLetter.put(letter, names);
            }
            names.add(item);
        }
        List<NameGroup> groups = new ArrayList<>();
        for (Map.Entry<String, ArrayList<ToolItem>> entry : byLetter.entrySet()) {
            groups.add(new NameGroup(entry.getValue(), entry.getKey()));
        }
        return groups;
    }
}
