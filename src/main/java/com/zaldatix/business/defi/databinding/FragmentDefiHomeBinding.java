/*
 * Gives typed access to the DeFi home screen's views: the pull-to-refresh root and the
 * RecyclerView inside it. inflate builds the layout and hands the root to bind. bind looks up only
 * the list by id, because the refresh layout is the root itself, and a missing list fails with its
 * resource name.
 */
package com.zaldatix.business.defi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaldatix.business.defi.R;

/**
 * Views of fragment_defi_home: the pull-to-refresh root around the pool list.
 */
public final class FragmentDefiHomeBinding implements ViewBinding {
  /**
   * rootView and refreshLayout are the same object, so either one can be used to drive refreshing.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentDefiHomeBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rec,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rec = rec;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout params of parent's type.
    // addView follows only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_defi_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefiHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      // The root itself carries the refreshLayout id.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentDefiHomeBinding((SmartRefreshLayout) rootView, rec, refreshLayout);
    }
    // Only the rec lookup can break out to here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
