/*
 * Converts between objects and JSON through one shared Gson instance. The gsonTo* methods parse a
 * string and the string-returning methods serialize. The anyTo* methods reshape an in-memory
 * object by serializing it and parsing the result. ParameterizedTypeImpl gives gsonToList a List
 * type for a class known only at runtime.
 */
package com.braravel.utils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtil {
    public static final Gson gson = new Gson();

    public static Gson getGson(){
        return gson;
    }

    public static String gsonString(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    public static <T> T gsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }
    public static <T> ArrayList<T> gsonToList(String gsonString, Class<T> cls){
        if(null != gson){
            // Passing List<cls> makes Gson build each element as cls, and for a List target Gson
            // creates an ArrayList, matching the return type.
            return gson.fromJson(gsonString,new ParameterizedTypeImpl(cls));
        }
        return null;
    }
    public static <T> List<Map<String, T>> gsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is erased, so the TypeToken holds only a type variable and Gson parses values as
            // it would Object (maps, lists, Double, String), not as a caller-chosen class.
            list = gson.fromJson(gsonString,
                    new TypeToken<List<Map<String, T>>>() {
                    }.getType());
        }
        return list;
    }

    public static <T> Map<String, T> gsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            // The same erasure applies to the map values here.
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }
    public static String toJson(Object src) {
        // A null source is written as JsonNull, which yields the text null.
        if (src == null) {
            return gson.toJson(JsonNull.INSTANCE);
        }
        return gson.toJson(src);
    }

    /**
     * Turns, for example, a Map of fields into a cls bean by a JSON round trip, and any exception
     * during conversion gives null.
     */
    public static <T> T anyToBean(Object object,Class<T> cls) {
            try {
                if(null!=gson)
                    return gsonToBean(gson.toJson(object),cls);
            }catch (Exception e){
                e.fillInStackTrace();
            }
            return null;
    }
    public static <T> ArrayList<T> anyToList(Object object,Class<T> cls) {
            if(null!=gson)
                return gsonToList(gson.toJson(object),cls);
            return null;
    }
    /**
     * type is used as given, so a caller can pass a full generic type taken from a TypeToken.
     */
    public static <T> ArrayList<T> anyToList(Object object,Type type) {
        if(null!=gson)
            return gson.fromJson(gson.toJson(object),type);
        return null;
    }
    // List<cls> type used to deserialize JSON arrays of a runtime class
    public static class ParameterizedTypeImpl implements ParameterizedType{
        public final Class clazz;
        public ParameterizedTypeImpl(Class cls){
            this.clazz=cls;
        }

        @NonNull
        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override
        public Type getOwnerType() {
            // List is a top-level type, so it has no owner.
            return null;
        }

        @NonNull
        @Override
        public Type getRawType() {
            return List.class;
        }
    }
}
