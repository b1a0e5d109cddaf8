/*
 * Uses a UserApi repository over UserProfileApi. loadList posts the question list into questions,
 * and loadDetail posts one question's detail into result. Both go through the lifecycle owner
 * given at construction.
 */
package com.gartelix.app.user.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import api.UserProfileApi;

import app.coupon.UserApi;
import app.home.QuestionDetail;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.QuestionList;

import net.ellazo.ApiClient;

import java.util.List;

/**
 * Common questions: the list, and the answer of one question.
 */
public final class QuestionViewModel extends BaseViewModel {
    public final UserApi repository = new UserApi(ApiClient.instance.createService(UserProfileApi.class));
    public final ResultLiveData<List<QuestionList>> questions = new ResultLiveData<>();
    /**
     * Holds the detail asked for by loadDetail, kept apart from questions so the list and the
     * detail can be observed on their own.
     */
    public final ResultLiveData<QuestionDetail> result = new ResultLiveData<>();

    public QuestionViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public final void loadList() {
        repository.getQuestionList(getLifecycleOwner(), questions);
    }

    public final void loadDetail(int id) {
        // Passes the question id to the repository's getAppConfig call; its QuestionDetail lands
        // in result.
        repository.getAppConfig(getLifecycleOwner(), id, result);
    }

    public final ResultLiveData<List<QuestionList>> getQuestions() {
        return questions;
    }

    public final ResultLiveData<QuestionDetail> getResult() {
        return result;
    }
}
