/*
 * RxJava map step that parses the raw JSON string in a ResultBody into an OnlineServiceMessage
 * with the shared Gson. It stores the message back into the same body as its result and returns
 * that body. A single shared INSTANCE is used by the request chain.
 */
package com.gartelix.app.service;

import com.gartelix.platform.data.model.OnlineServiceMessage;

import io.reactivex.rxjava3.functions.Function;

import net.ellazo.ResultBody;

import app.ui2.JsonUtils;
import app.ui2.TextHelper;

public final class MessageParser<T, R> implements Function {
    public static final MessageParser INSTANCE = new MessageParser();

    public final ResultBody<OnlineServiceMessage> parseMessage(ResultBody<OnlineServiceMessage> result) {
        String json = result.getData();
        // Blank data skips parsing and stores a null result, which the consumers turn into empty
        // text and time 0.
        OnlineServiceMessage message = TextHelper.isBlank(json) ? null :
                JsonUtils.getGson().fromJson(json, OnlineServiceMessage.class);
        
        result.setResult(message);
        return result;
    }

    @Override
    public Object apply(Object o) {
        return parseMessage((ResultBody<OnlineServiceMessage>) o);
    }
}
