/*
 * Maps one game-list page response to a Paging LoadResult. Code 1 with non-blank data is read as a
 * JSON array of Game and wrapped in a Page. Every other response turns into an Error that carries
 * the body's code and message. Each request gets its own mapper holding the loaded page number,
 * and the next key comes from that number.
 */
package com.gartelix.platform.data.paging;

import androidx.paging.PagingSource;

import app.errors.ApiException;

import com.gartelix.platform.data.model.Game;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import io.reactivex.rxjava3.functions.Function;

import net.ellazo.ResultBody;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GameListPageResultMapper implements Function<ResultBody<List<Game>>, PagingSource.LoadResult<Integer, Game>> {
  public final int page;

  public GameListPageResultMapper(int page) {
    super();
    this.page = page;
  }

  public PagingSource.LoadResult<Integer, Game> mapResponse(
      ResultBody<List<Game>> response
  ) {
    PagingSource.LoadResult<Integer, Game> loadResult;
    // A success code alone is not enough: code 1 with blank data is also reported as an Error.
    if (response.getCode() == 1 && TextHelper.isNotBlank(response.getData())) {
      String json = response.getData();
      Object result = TextHelper.isBlank(json) ? CollectionsKt.emptyList() : null;
      if (result == null) {
        // Gives Gson the full type ArrayList<Game> so each element is deserialized as a Game.
        ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, Game.class);

        try {
          Gson gson = JsonUtils.getGson();
          result = (List)gson.fromJson(json, type);
        } catch (JsonIOException e) {
          // A JsonIOException yields an empty list and therefore a null next key; other parse
          // exceptions are not caught here.
          result = new ArrayList<Game>();
        }
      }

      // Previous key is null, so paging never loads backward; next key is page + 1, or null for
      // an empty page.
      List<Game> games = (List<Game>)result;
      // For example, page 3 with 20 games gives next key 4, and page 3 with no games gives null.
      loadResult = new PagingSource.LoadResult.Page<>(games, null, games.isEmpty() ? null : this.page + 1);
    } else {
      ApiException.ApiExceptionFactory companion = ApiException.Companion;
      int code = response.getCode();
      String msg = response.getMsg();
      loadResult = new PagingSource.LoadResult.Error<>(companion.create(code, msg));
    }

    return loadResult;
  }

  @Override
  public PagingSource.LoadResult<Integer, Game> apply(ResultBody<List<Game>> response) {
    // Rx entry point; delegates unchanged.
    return this.mapResponse(response);
  }

}
