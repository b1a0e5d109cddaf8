/*
 * Contract for starting downloads; enqueueRequest does nothing unless an implementation overrides
 * it.
 */
package app.download.db;

import com.gartelix.platform.work.download.GameDownloadBody;

import app.request.Resource;

public interface GameDownloadService {

  void startDownload(GameDownloadBody body);

  default void enqueueRequest(Resource<String> request) {
  }
}
