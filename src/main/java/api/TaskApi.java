package api;

import io.reactivex.rxjava3.core.Single;

import net.http.Route;

import net.ellazo.ResultBody;

/**
 * Task details for the current session; takes no parameters.
 */
public interface TaskApi {
    @Route("apitask_detail")
    Single<ResultBody<Object>> getTaskDetail();
}
