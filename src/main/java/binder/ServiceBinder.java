package binder;

import android.os.Binder;

import com.gartelix.app.service.OnlineServiceTask;

/**
 * Binder handed out by OnlineServiceTask.onBind: gives the bound client the service itself.
 */
public final class ServiceBinder extends Binder {
    /**
     * The client calls the service object directly, so this works only for a client in the same
     * process.
     */
    private final OnlineServiceTask service;

    public ServiceBinder(OnlineServiceTask service) {
        this.service = service;
    }

    public final OnlineServiceTask getService() {
        return this.service;
    }
}
