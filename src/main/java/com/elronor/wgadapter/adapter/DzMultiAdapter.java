/*
 * A multi-type RecyclerView adapter that builds its item providers from classes or takes them
 * ready-made, and hands each one the adapter's ViewModel before registering it with
 * addItemProvider. The ViewModel is passed by calling, through reflection, the first public method
 * named setViewModel. Each item's view type comes from IMultipleBean.viewType(), or is 0 for other
 * items, and it picks the provider whose view type matches. Item ids are positions.
 * enableDraggable attaches the drag module, created in every constructor, to a RecyclerView and
 * keeps the result in baseDraggableModule.
 */
package com.elronor.wgadapter.adapter;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.elronor.library.adapter.BaseProviderMultiAdapter;
import com.elronor.library.adapter.module.BaseDraggableModule;
import com.elronor.library.adapter.module.DraggableModule;
import com.elronor.library.adapter.provider.BaseWgItemProvider;
import com.elronor.wgadapter.MyDraggableModule;
import com.elronor.wgadapter.bean.IMultipleBean;

import java.lang.reflect.Method;
import java.util.List;

public class DzMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    public final MyDraggableModule draggableModule;
    public BaseDraggableModule baseDraggableModule;
    /**
     * Raw list from the last setProviders call; providers registered through addProviderClasses
     * are not recorded here.
     */
    public List providers;
    /**
     * Must be set before addProviderClasses runs, which is why the three-argument constructor
     * assigns it before adding the classes.
     */
    public ViewModel viewModel;

    public DzMultiAdapter(List<T> dataList, List<Class<? extends BaseWgItemProvider>> itemProviderClass) {
        super(dataList);
        addProviderClasses(itemProviderClass);
        draggableModule = new MyDraggableModule();
    }

    public DzMultiAdapter(List<T> dataList, List<Class<? extends BaseWgItemProvider>> itemProviderClass, ViewModel viewModel) {
        super(dataList);
        this.viewModel = viewModel;
        addProviderClasses(itemProviderClass);
        draggableModule = new MyDraggableModule();
    }

    /**
     * No items and no providers yet; providers come through setProviders or addItemProvider.
     */
    public DzMultiAdapter() {
        // The cast selects the (List, ViewModel) constructor, because a bare null would also match
        // the (List, List) one.
        this(null, (ViewModel) null);
    }

    public DzMultiAdapter(List<T> dataList, ViewModel viewModel) {
        super(dataList);
        this.viewModel = viewModel;
        draggableModule = new MyDraggableModule();
    }

    public final void addProviderClasses(List providerClasses) {
        if (providerClasses == null || providerClasses.isEmpty()) {
            return;
        }
        for (Object providerClass : providerClasses) {
            BaseWgItemProvider provider = null;
            try {
                // newInstance needs an accessible no-argument constructor. If it fails, provider
                // stays null and the class is skipped; if only the invoke below fails, the
                // provider is still added.
                provider = (BaseWgItemProvider) ((Class<?>) providerClass).newInstance();
                Method[] methods = ((Class<?>) providerClass).getMethods();
                // getMethods includes inherited public methods. Only the name is checked, so a
                // viewModel of the wrong parameter type makes invoke throw, and the catch below
                // prints it.
                for (Method method : methods) {
                    if ("setViewModel".equals(method.getName())) {
                        method.invoke(provider, viewModel);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (provider != null) {
                addItemProvider(provider);
            }
        }
    }

    @Override
    public int getItemType(List<? extends T> data, int position) {
        T item = data.get(position);
        if (item instanceof IMultipleBean) {
            // For example, a bean whose viewType() returns 2 is drawn by the provider reporting
            // item view type 2.
            return ((IMultipleBean) item).viewType();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the current position, so an item's id changes when it moves.
        return position;
    }

    public void setProviders(List<BaseWgItemProvider> providerList) {
        // Stored before the empty check, so a null or empty list still replaces the record, while
        // providers added earlier remain registered.
        providers = providerList;
        if (providerList == null || providerList.isEmpty()) {
            return;
        }
        for (BaseWgItemProvider provider : providerList) {
            try {
                Method[] methods = provider.getClass().getMethods();
                for (Method method : methods) {
                    if ("setViewModel".equals(method.getName())) {
                        method.invoke(provider, viewModel);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Added even when the setViewModel lookup threw, since the instance already exists.
            addItemProvider(provider);
        }
    }

    public BaseDraggableModule enableDraggable(RecyclerView recyclerView) {
        DraggableModule module = draggableModule;
        if (module != null) {
            // Every call builds a new module and replaces baseDraggableModule.
            baseDraggableModule = module.addDraggableModule(this);
            baseDraggableModule.attachToRecyclerView(recyclerView);
            return baseDraggableModule;
        } else
            return null;
    }
}
