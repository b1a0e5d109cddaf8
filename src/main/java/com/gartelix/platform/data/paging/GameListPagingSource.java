/*
 * Pages through the games of one list via GameApi, using the page number as the key and starting
 * at 1. Each load requests that page, replaces a request failure with an error body, and maps the
 * body with a new GameListPageResultMapper that holds the same page number.
 */
package com.gartelix.platform.data.paging;

import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagingState;
import androidx.paging.rxjava3.RxPagingSource;

import com.gartelix.platform.data.model.Game;

import app.errors.ApiException;

import io.reactivex.rxjava3.core.Single;

import net.ellazo.ResultBody;

import api.GameApi;

public final class GameListPagingSource extends RxPagingSource<Integer, Game> {

  public final LifecycleOwner owner;
  public final GameApi service;
  public final int listId;

  public GameListPagingSource(
      LifecycleOwner owner,
      GameApi service,
      int listId
  ) {
    super();
    this.owner = owner;
    this.service = service;
    this.listId = listId;
  }

  public static final ResultBody toErrorResult(Throwable throwable) {
    // An ApiException keeps its own code and message; any other throwable gets code -202, a null
    // message becomes a fixed fallback text, and the empty data makes the mapper produce an Error.
    int code = throwable instanceof ApiException ? ((ApiException)throwable).getCode() : -202;
    String msg = throwable instanceof ApiException ? ((ApiException)throwable).getMsg() : null;
    if (msg == null) {
      msg = "暂无数据!";
    }

    return ResultBody.Companion.create(code, msg, "");
  }

  @Override
  public Single<LoadResult<Integer, Game>> loadSingle(LoadParams<Integer> params) {
    final Integer key = params.getKey();
    int page;
    if (key != null) {
      page = key;
    } else {
      // The first load and every refresh arrive with a null key and start at page 1.
      page = 1;
    }

    final int currentPage = page;

    // failed requests become an error body, which the mapper turns into LoadResult.Error
    return this.service.getGames(this.listId, currentPage)
           .onErrorReturn((throwable) -> GameListPagingSource.toErrorResult(throwable))
           .map(new GameListPageResultMapper(currentPage));
  }

  @Override
  public Integer getRefreshKey(PagingState<Integer, Game> state) {
    // A null refresh key makes each invalidation reload from page 1 instead of the last viewed
    // position.
    return null;
  }

}
