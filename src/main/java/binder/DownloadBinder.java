package binder;

import android.os.Binder;

import com.gartelix.platform.work.download.GameDownloadService;

/**
 * Binder handed out by GameDownloadService.onBind: gives the bound client the service itself.
 */
public final class DownloadBinder extends Binder {
    /**
     * The client calls the service object directly, so this works only for a client in the same
     * process.
     */
    private final GameDownloadService service;

    public DownloadBinder(GameDownloadService service) {
        this.service = service;
    }

    public final GameDownloadService getService() {
        return this.service;
    }
}
