package com.calbevik.common.net;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Callback whose result type T is the type argument the (anonymous) subclass gives, e.g.
 * new GenericsCallback&lt;PublicData&gt;(serializator) { ... } parses the body into a PublicData.
 * T = String hands over the body as it is.
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    private final IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws IOException {
        ResponseBody body = response.body();
        String string = body == null ? "" : body.string();
        Class<?> entityClass = resultClass();
        if (entityClass == String.class) {
            return (T) string;
        }
        T result = mGenericsSerializator.transform(string, (Class<T>) entityClass);
        if (result == null) {
            // An empty body (or "null") gives no object: report it as an error, not a null result.
            throw new IOException("empty response body, expected " + entityClass.getName());
        }
        return result;
    }

    /**
     * The class T stands for, read from the first generic superclass that is GenericsCallback&lt;X&gt;.
     * A raw subclass gets String.
     */
    private Class<?> resultClass() {
        Class<?> cls = getClass();
        while (cls != null && cls != GenericsCallback.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == GenericsCallback.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
                break;
            }
            cls = cls.getSuperclass();
        }
        return String.class;
    }
}
