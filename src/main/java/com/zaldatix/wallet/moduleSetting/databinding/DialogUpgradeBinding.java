/*
 * Inflates the dialog_upgrade layout, or wraps a view from it, and exposes the root plus five
 * children as non-null final fields: three plain text views and two ShapeTextView views. Both
 * inflate overloads pass the root to bind. bind resolves the children in order, builds the
 * instance only when all are present, and otherwise throws with the name of the first missing id.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogUpgradeBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * tvNotNow and tvUpgrade are ShapeTextView, while the other three children are
     * AppCompatTextView. If the view type changes in the layout, the field type here must change
     * with it.
     */
    @NonNull
    public final ShapeTextView tvNotNow;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUpdateContent;

    @NonNull
    public final AppCompatTextView tvUpdateContentTitle;

    @NonNull
    public final ShapeTextView tvUpgrade;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * found.
     */
    private DialogUpgradeBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeTextView tvNotNow, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvUpdateContent,
            @NonNull AppCompatTextView tvUpdateContentTitle, @NonNull ShapeTextView tvUpgrade) {
        this.rootView = rootView;
        this.tvNotNow = tvNotNow;
        this.tvTitle = tvTitle;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdateContentTitle = tvUpdateContentTitle;
        this.tvUpgrade = tvUpgrade;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root without parent-derived LayoutParams; its
        // layout_ attributes take effect only once it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately with addView, so bind always receives the inflated root
        // itself. The catch is that parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The XML ids in this layout are snake_case, such as tv_not_now, and map to camelCase
            // fields. A missing view is reported by its XML name: a missing tvNotNow yields an
            // error naming id/tv_not_now.
            id = R.id.tv_not_now;
            // The type comes from the assignment target. If a view with this id exists but is not
            // a ShapeTextView, a ClassCastException is thrown here instead of the missing-view
            // error.
            ShapeTextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
            if (tvNotNow == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_update_content;
            AppCompatTextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateContent == null) {
                break missingId;
            }

            id = R.id.tv_update_content_title;
            AppCompatTextView tvUpdateContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_upgrade;
            ShapeTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgrade == null) {
                break missingId;
            }

            // Construction happens only after all five lookups succeed. The cast fixes the root's
            // required type to ShapeConstraintLayout.
            return new DialogUpgradeBinding((ShapeConstraintLayout) rootView, tvNotNow, tvTitle,
                    tvUpdateContent, tvUpdateContentTitle, tvUpgrade);
        }
        // id is whatever lookup ran last before the break, so the message names exactly the first
        // child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
