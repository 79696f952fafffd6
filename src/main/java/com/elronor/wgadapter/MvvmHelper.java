package com.elronor.wgadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds a provider's ViewBinding and ViewModel from the type arguments its class declares, e.g.
 * {@code class TokenProvider extends DzItemProvider<ItemTokenBinding, Token>}.
 */
public final class MvvmHelper {

    private MvvmHelper() {
    }

    /**
     * Inflates the provider's ViewBinding type into parent without attaching it. Returns null when
     * no ViewBinding type argument is declared, so the caller falls back to its layout id.
     */
    @SuppressWarnings("unchecked")
    public static <VB> VB inflateBinding(Object provider, Context context, ViewGroup parent) {
        Class<?> bindingClass = findTypeArgument(provider.getClass(), ViewBinding.class);
        if (bindingClass == null) {
            return null;
        }
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) inflate.invoke(null, LayoutInflater.from(context), parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    /**
     * Gets the provider's ViewModel type from owner's store, so providers of one screen share it.
     * Returns null when no ViewModel type argument is declared.
     */
    @SuppressWarnings("unchecked")
    public static <VM> VM initViewModel(Object provider, ViewModelStoreOwner owner) {
        Class<?> viewModelClass = findTypeArgument(provider.getClass(), ViewModel.class);
        if (viewModelClass == null) {
            return null;
        }
        return (VM) new ViewModelProvider(owner).get((Class<? extends ViewModel>) viewModelClass);
    }

    /** The first concrete type argument assignable to base, searching up the superclasses. */
    private static Class<?> findTypeArgument(Class<?> cls, Class<?> base) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (argument instanceof Class && base.isAssignableFrom((Class<?>) argument)) {
                    return (Class<?>) argument;
                }
            }
        }
        return null;
    }
}
