package com.sytatro.sarcinamea.util.rx.scheduler;

public class SchedulerUtils {

    /**
     *  Observable that should run on IO thread and obtain results on main thread.
     * @param <T> The type of the element of the observable
     * @return A {@link IoMainScheduler} scheduler that can be used to compose an observable
     */
    public static <T> IoMainScheduler<T> ioToMain() {
        // Returns a new instance on every call rather than sharing one across streams.
        return new IoMainScheduler<>();
    }
}
