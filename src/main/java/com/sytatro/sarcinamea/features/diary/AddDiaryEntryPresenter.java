/*
 * Presenter for the add-entry screen, with two jobs: building a preview thumbnail and saving an
 * entry through DiaryRepository. Both require an attached view and check for it first. Both add
 * their subscription through addDisposable as they subscribe, and report back on the main thread
 * through the view callbacks.
 */
package com.sytatro.sarcinamea.features.diary;

import android.graphics.Bitmap;
import android.util.Log;

import com.sytatro.sarcinamea.data.model.response.Diary;
import com.sytatro.sarcinamea.data.repositories.DiaryRepository;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.util.ViewUtil;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AddDiaryEntryPresenter extends BasePresenter<AddDiaryEntryMvpView> {

    public static final String TAG = AddDiaryEntryPresenter.class.getSimpleName();

    private DiaryRepository diaryRepository;

    @Inject
    public AddDiaryEntryPresenter(DiaryRepository diaryRepository) {
        this.diaryRepository = diaryRepository;
    }

    /**
     * The progress dialog is shown before the work starts and hidden in both the success and the
     * error callback.
     */
    public void getThumbnail(Bitmap bitmap) {
        checkViewAttached();
        getView().showProgress(true);
        // ViewUtil.getThumbnailFromBitmap is called with 320 and 240 inside fromCallable, so it
        // runs only on subscription, on a new thread, and any exception it throws reaches
        // onGetThumbnailError.
        Observable<Bitmap> observable = Observable.fromCallable(
                () -> ViewUtil.getThumbnailFromBitmap(bitmap, 320, 240));

        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(
                        this::onGetThumbnailSuccess,
                        this::onGetThumbnailError);
    }

    private void onGetThumbnailError(Throwable error) {
        getView().showProgress(false);
        getView().showError(error);
    }

    private void onGetThumbnailSuccess(final Bitmap bitmap) {
        getView().showProgress(false);
        getView().showPreview(bitmap);
    }

    /**
     * No progress is shown while saving; the repository call runs through SchedulerUtils.ioToMain,
     * so the result callbacks run where that composer places them.
     */
    public void addDiary(Diary diary) {
        checkViewAttached();
        // A failure is logged and shown by the view, and the screen stays as it is.
        diaryRepository.addDiary(diary)
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe(this::addDisposable)
                .subscribe(
                        () -> getView().addDiarySuccess(),
                        e -> {
                            Log.d(TAG, "addDiary: " + e.getMessage(), e);
                            getView().showError(e);
                        }
                );
    }
}
