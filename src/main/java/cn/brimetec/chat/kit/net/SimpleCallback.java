/*
 * Callback for a request's result; getType reports which type the reply should be read as, taken
 * from the type argument the subclass gives.
 */
package cn.brimetec.chat.kit.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class SimpleCallback<T> {

    public abstract void onUiSuccess(T t);

    public abstract void onUiFailure(int code, String msg);

    /**
     * Climbs to the class that directly extends SimpleCallback and returns its type argument; a
     * type variable or wildcard there gives String.class instead.
     */
    Type getType() {
        Class<?> clazz = getClass();
        while (clazz.getSuperclass() != SimpleCallback.class) {
            clazz = clazz.getSuperclass();
        }
        Type superType = clazz.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (type instanceof Class || type instanceof ParameterizedType) {
                return type;
            }
        }
        return String.class;
    }
}
