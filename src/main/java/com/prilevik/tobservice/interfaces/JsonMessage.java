/*
 * Lets a bean build a named JSON message from its own content, using the name in its MessageEntity
 * annotation.
 */
package com.prilevik.tobservice.interfaces;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.message.MessageConstant;

import java.util.Arrays;
import java.util.Optional;

/**
 * 可以序列化为带名称的json消息的JavaBean
 */
public interface JsonMessage {
    JsonObject content();

    /**
     * 以MessageEntity注解的name作为name字段,content()作为content字段组装json;
     * 没有可用的name时返回空json
     */
    default JsonObject asJson() {
        // Takes the first MessageEntity whose name is non-empty. For the name "foo" the result is
        // {"name":"foo","content":<content()>}. With no such name, an empty object comes back and
        // content() is not called.
        Optional<String> optional = Arrays.stream(getClass().getAnnotations())
                .filter(it -> it instanceof MessageEntity)
                .map(it -> (MessageEntity) it).map(MessageEntity::name)
                .filter(it -> !TextUtils.isEmpty(it)).findFirst();
        if(!optional.isPresent()) {
            return new JsonObject();
        }
        JsonObject jo = new JsonObject();
        jo.addProperty(MessageConstant.Data.DATA_NAME, optional.get());
        jo.add(MessageConstant.Data.DATA_CONTENT, content());
        return jo;
    }
}
