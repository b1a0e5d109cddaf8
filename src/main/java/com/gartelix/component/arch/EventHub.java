package com.gartelix.component.arch;

import android.os.Looper;

/**
 * App-wide event channels. Integer codes posted to the task channel (7 nickname changed, 8 real
 * name verified) make the task center reload its tasks; the page channel reloads the collection
 * list; the main-tab channel selects a tab of the main page.
 */
public final class EventHub {

    public static final EventHub INSTANCE = new EventHub();

    /**
     * This is an alias of INSTANCE; both names refer to the same object.
     */
    public static final EventHub instance = INSTANCE;

    public final LiveEvent<Integer> taskEvent = new LiveEvent<>();

    public final LiveEvent<Integer> pageEvent = new LiveEvent<>();

    public final LiveEvent<Integer> mainTabEvent = new LiveEvent<>();

    public LiveEvent<Integer> getTaskEvent() {
        return taskEvent;
    }

    public LiveEvent<Integer> getPageEvent() {
        return pageEvent;
    }

    public LiveEvent<Integer> getMainTabEvent() {
        return mainTabEvent;
    }

    /** Posts a task code. */
    public void update(int code) {
        post(taskEvent, code);
    }

    /**
     * This has the same effect as update: the code is posted to the task channel.
     */
    public void gPost(int code) {
        post(taskEvent, code);
    }

    /**
     * Checks the calling thread so that setValue runs only on the main looper, while other threads
     * use postValue.
     */
    private static void post(LiveEvent<Integer> event, int value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }
}
