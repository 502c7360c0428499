/*
 * Reads and writes the message bundles passed between the two ends. Requests and responses carry a
 * method string and a data string holding a JSON array of {name, content} entries, each built by
 * JsonMessage.asJson. zipJson packs such entries, and asRequest or asResponse stamps the type.
 * findIn goes the other way: it parses the array, finds the entry whose name matches a class's
 * MessageEntity name, and turns that entry's content into an instance with the annotation's
 * parser.
 */
package com.prilevik.tobservice.message;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;

import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

public final class BundleUtils {

    static String method(Bundle bundle) {
        if (null == bundle) {
            return "";
        }
        // Returns null, not an empty string, when the bundle exists but has no method entry.
        return bundle.getString(MessageConstant.METHOD);
    }

    static JsonArray data(Bundle bundle) {
        String dataJson = bundle.getString(MessageConstant.DATA);
        JsonArray jsonArray = null;
        try {
            // A missing data string, or one that is not a JSON array, ends here, and the method
            // returns null.
            jsonArray = JsonParser.parseString(dataJson).getAsJsonArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    public static <T> Object simpleValue(Bundle bundle, Class<T> clazz) {
        if (clazz == Integer.class || clazz == int.class) {
            return bundle.getInt(MessageConstant.VALUE_TAG);
        } else if (clazz == String.class) {
            return bundle.getString(MessageConstant.VALUE_TAG);
        } else if (clazz == Boolean.class || clazz == boolean.class) {
            return bundle.getBoolean(MessageConstant.VALUE_TAG);
        } else if (clazz == Float.class || clazz == float.class || clazz == double.class) {
            return bundle.getFloat(MessageConstant.VALUE_TAG);
        } else if (clazz == Long.class || clazz == long.class) {
            return bundle.getLong(MessageConstant.VALUE_TAG);
        }
        // Classes not listed, such as Short, return null; every listed type is read from the value
        // key.
        return null;
    }

    /**
     * 将多个json对象压缩成JsonArray,以字符串的形式放入data字段
     * @param jsons
     * @return
     */
    public static Bundle zipJson(JsonObject ... jsons) {
        if(null == jsons) return new Bundle();
        JsonArray jsonArray = new JsonArray();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Arrays.stream(jsons).forEach(jsonArray::add);
        }
        Bundle result = new Bundle();
        result.putString(MessageConstant.DATA, jsonArray.toString());
        return result;
    }

    /**
     * Both type setters change the given bundle in place and return it for chaining.
     */
    public static Bundle asRequest(Bundle bundle) {
        bundle.putInt(MessageConstant.TYPE, MessageConstant.Type.TYPE_REQUEST);
        return bundle;
    }

    public static Bundle asResponse(Bundle bundle) {
        bundle.putInt(MessageConstant.TYPE, MessageConstant.Type.TYPE_RESPONSE);
        return bundle;
    }

    public static String entityName(Class<?> entityClass) {
        return Arrays.stream(entityClass.getAnnotations())
                .filter(it -> it instanceof MessageEntity)
                .map(it -> (MessageEntity) it).map(MessageEntity::name)
                .findFirst().orElse("");
    }

    public static <T> IParser<?> parser(Class<T> clazz) {
        Optional<Class<? extends IParser<?>>> optional = Arrays.stream(clazz.getAnnotations())
                .filter(it -> it instanceof MessageEntity)
                .map(it -> (MessageEntity)it).map(MessageEntity::parser)
                .findFirst();
        try {
            if(optional.isPresent()) {
                // The parser class needs an accessible no-argument constructor; otherwise the
                // reflective error is rethrown unchecked.
                return optional.get().newInstance();
            }
            // A class without MessageEntity has no parser.
            return null;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T findIn(Bundle b, Class<T> clazz) {
        JsonArray array = data(b);
        if(null == array) return null;
        String name = entityName(clazz);
        if(TextUtils.isEmpty(name)) {
            return null;
        }
        // Holds the match so that the lambda can set it; each matching entry that parses
        // overwrites it, so the last such entry wins.
        AtomicReference<T> result = new AtomicReference<>();
        array.forEach(it -> {
            if(it instanceof JsonObject) {
                if(((JsonObject) it).has(MessageConstant.Data.DATA_NAME) && name.equals(((JsonObject) it).get(MessageConstant.Data.DATA_NAME).getAsString())) {
                    // Content that is missing or not a JSON object is skipped.
                    JsonObject jsonObject = ((JsonObject) it).get(MessageConstant.Data.DATA_CONTENT) instanceof JsonObject
                            ? ((JsonObject) it).getAsJsonObject(MessageConstant.Data.DATA_CONTENT) : null;
                    if(null != jsonObject) {
                        // A new parser is built for each matching entry.
                        IParser<?> parser = parser(clazz);
                        if(parser != null) {
                            JsonMessage bean = parser.parseContent(jsonObject);
                            if (null != bean) {
                                // clazz.cast throws if the parser returns a bean of another type.
                                result.set(clazz.cast(bean));
                            }
                        }
                    }
                }
            }
        });
        return result.get();
    }
}
