/*
 * Binds the point-rules dialog layout to typed references for its root and twenty-five children:
 * two guidelines, six shape views and seventeen text views. Both inflate overloads create the root
 * and pass it to bind. bind checks every child in a fixed order inside nested null checks and
 * constructs the binding only when all of them are present. When a child is absent, control falls
 * out of the nesting to a single throw that names the id being looked up at that moment. An
 * instance holds no state beyond the view references captured at construction.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

/**
 * Holds only final references, so a binding cannot be re-pointed at other views. Binding a new
 * root means calling bind or inflate again and using the returned instance.
 */
public final class DialogPointRulesBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, unlike the children, which are public fields.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * Guidelines are ConstraintLayout positioning helpers that draw nothing, but they carry ids in
     * the layout, so bind requires them like any visible child. Removing one from the layout makes
     * bind throw.
     */
    @NonNull
    public final Guideline glColumn1;
    @NonNull
    public final Guideline glColumn2;
    /**
     * The five bullet shapes are separate fields, not an array or list. Adding a sixth means a new
     * field, a constructor parameter, an assignment and another nested lookup in bind.
     */
    @NonNull
    public final ShapeView svBullet1;
    @NonNull
    public final ShapeView svBullet2;
    @NonNull
    public final ShapeView svBullet3;
    @NonNull
    public final ShapeView svBullet4;
    @NonNull
    public final ShapeView svBullet5;
    @NonNull
    public final ShapeView svMechanismHeaderBg;
    /**
     * Every one of these text views is required, and bind rejects a layout missing any of them.
     * Making one optional would mean changing its null check in bind, not only its annotation.
     */
    @NonNull
    public final AppCompatTextView tvCalContentFirst;
    @NonNull
    public final AppCompatTextView tvCalContentSecond;
    @NonNull
    public final AppCompatTextView tvCalContentThird;
    @NonNull
    public final AppCompatTextView tvCalculationTitle;
    @NonNull
    public final AppCompatTextView tvCoreContentFirst;
    @NonNull
    public final AppCompatTextView tvCoreContentSecond;
    @NonNull
    public final AppCompatTextView tvCoreTitle;
    @NonNull
    public final AppCompatTextView tvHeaderAction;
    @NonNull
    public final AppCompatTextView tvHeaderAward;
    @NonNull
    public final AppCompatTextView tvMechanismTitle;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvTitleBuy;
    @NonNull
    public final AppCompatTextView tvTitleSwap;
    @NonNull
    public final AppCompatTextView tvTitleTransfer;
    @NonNull
    public final AppCompatTextView tvValueBuy;
    @NonNull
    public final AppCompatTextView tvValueSwap;
    @NonNull
    public final AppCompatTextView tvValueTransfer;

    /**
     * Private, so instances come only from bind. The parameter order matches the argument list in
     * bind's final return. Many parameters share a type, so swapping two in either place still
     * compiles but wires the wrong view to a field.
     */
    private DialogPointRulesBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull Guideline glColumn1,
            @NonNull Guideline glColumn2,
            @NonNull ShapeView svBullet1,
            @NonNull ShapeView svBullet2,
            @NonNull ShapeView svBullet3,
            @NonNull ShapeView svBullet4,
            @NonNull ShapeView svBullet5,
            @NonNull ShapeView svMechanismHeaderBg,
            @NonNull AppCompatTextView tvCalContentFirst,
            @NonNull AppCompatTextView tvCalContentSecond,
            @NonNull AppCompatTextView tvCalContentThird,
            @NonNull AppCompatTextView tvCalculationTitle,
            @NonNull AppCompatTextView tvCoreContentFirst,
            @NonNull AppCompatTextView tvCoreContentSecond,
            @NonNull AppCompatTextView tvCoreTitle,
            @NonNull AppCompatTextView tvHeaderAction,
            @NonNull AppCompatTextView tvHeaderAward,
            @NonNull AppCompatTextView tvMechanismTitle,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitleBuy,
            @NonNull AppCompatTextView tvTitleSwap,
            @NonNull AppCompatTextView tvTitleTransfer,
            @NonNull AppCompatTextView tvValueBuy,
            @NonNull AppCompatTextView tvValueSwap,
            @NonNull AppCompatTextView tvValueTransfer
    ) {
        // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
        // tested each value first.
        this.rootView = rootView;
        this.glColumn1 = glColumn1;
        this.glColumn2 = glColumn2;
        this.svBullet1 = svBullet1;
        this.svBullet2 = svBullet2;
        this.svBullet3 = svBullet3;
        this.svBullet4 = svBullet4;
        this.svBullet5 = svBullet5;
        this.svMechanismHeaderBg = svMechanismHeaderBg;
        this.tvCalContentFirst = tvCalContentFirst;
        this.tvCalContentSecond = tvCalContentSecond;
        this.tvCalContentThird = tvCalContentThird;
        this.tvCalculationTitle = tvCalculationTitle;
        this.tvCoreContentFirst = tvCoreContentFirst;
        this.tvCoreContentSecond = tvCoreContentSecond;
        this.tvCoreTitle = tvCoreTitle;
        this.tvHeaderAction = tvHeaderAction;
        this.tvHeaderAward = tvHeaderAward;
        this.tvMechanismTitle = tvMechanismTitle;
        this.tvTitle = tvTitle;
        this.tvTitleBuy = tvTitleBuy;
        this.tvTitleSwap = tvTitleSwap;
        this.tvTitleTransfer = tvTitleTransfer;
        this.tvValueBuy = tvValueBuy;
        this.tvValueSwap = tvValueSwap;
        this.tvValueTransfer = tvValueTransfer;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        // Narrows ViewBinding's View return type to ShapeConstraintLayout, so callers get the
        // root's concrete type without casting.
        return rootView;
    }

    @NonNull
    public static DialogPointRulesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, so the root is built without
        // parent layout params and left detached for the caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogPointRulesBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the parent generate layout
        // params from the root's layout attributes without adding the view. Attaching is then done
        // explicitly below.
        View root = layoutInflater.inflate(R.layout.dialog_point_rules, viewGroup, false);
        // If this flag is true and viewGroup is null, addView is called on null and throws
        // NullPointerException, so attaching needs a real parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Both inflate paths end here, so an inflated layout missing a child fails in bind exactly
        // as a directly bound view would.
        return bind(root);
    }

    @NonNull
    public static DialogPointRulesBinding bind(@NonNull View view) {
        // id is assigned before each lookup and never reset. When a check fails, it still holds
        // the missing id, which the throw at the end reports.
        int id = R.id.glColumn1;
        // ViewBindings.findChildViewById searches below the given view and returns null when
        // nothing there has this id. The explicit cast throws ClassCastException if a view with
        // this id exists but is not a Guideline.
        Guideline glColumn1 = (Guideline) ViewBindings.findChildViewById(view, id);
        if (glColumn1 != null) {
            id = R.id.glColumn2;
            Guideline glColumn2 = (Guideline) ViewBindings.findChildViewById(view, id);
            if (glColumn2 != null) {
                // The checks nest one level per child, so each lookup runs only after every
                // earlier one succeeded. A missing guideline therefore stops bind before any
                // bullet is searched.
                id = R.id.svBullet1;
                ShapeView svBullet1 = (ShapeView) ViewBindings.findChildViewById(view, id);
                if (svBullet1 != null) {
                    id = R.id.svBullet2;
                    ShapeView svBullet2 = (ShapeView) ViewBindings.findChildViewById(view, id);
                    if (svBullet2 != null) {
                        id = R.id.svBullet3;
                        ShapeView svBullet3 = (ShapeView) ViewBindings.findChildViewById(view, id);
                        if (svBullet3 != null) {
                            id = R.id.svBullet4;
                            ShapeView svBullet4 = (ShapeView) ViewBindings.findChildViewById(view, id);
                            if (svBullet4 != null) {
                                id = R.id.svBullet5;
                                ShapeView svBullet5 = (ShapeView) ViewBindings.findChildViewById(view, id);
                                if (svBullet5 != null) {
                                    // Trace: if only svMechanismHeaderBg is absent, the seven
                                    // earlier lookups succeed and id becomes
                                    // R.id.svMechanismHeaderBg. This check then fails, every
                                    // enclosing if falls through, and the exception names
                                    // svMechanismHeaderBg.
                                    id = R.id.svMechanismHeaderBg;
                                    ShapeView svMechanismHeaderBg = (ShapeView) ViewBindings.findChildViewById(view, id);
                                    if (svMechanismHeaderBg != null) {
                                        id = R.id.tvCalContentFirst;
                                        AppCompatTextView tvCalContentFirst = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvCalContentFirst != null) {
                                            id = R.id.tvCalContentSecond;
                                            AppCompatTextView tvCalContentSecond = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvCalContentSecond != null) {
                                                id = R.id.tvCalContentThird;
                                                AppCompatTextView tvCalContentThird = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvCalContentThird != null) {
                                                    id = R.id.tvCalculationTitle;
                                                    AppCompatTextView tvCalculationTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvCalculationTitle != null) {
                                                        // The lookups run in the same order as the
                                                        // constructor parameters. When several views are
                                                        // missing, the exception names whichever comes first
                                                        // in this sequence.
                                                        id = R.id.tvCoreContentFirst;
                                                        AppCompatTextView tvCoreContentFirst = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvCoreContentFirst != null) {
                                                            id = R.id.tvCoreContentSecond;
                                                            AppCompatTextView tvCoreContentSecond = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvCoreContentSecond != null) {
                                                                id = R.id.tvCoreTitle;
                                                                AppCompatTextView tvCoreTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvCoreTitle != null) {
                                                                    id = R.id.tvHeaderAction;
                                                                    AppCompatTextView tvHeaderAction = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvHeaderAction != null) {
                                                                        id = R.id.tvHeaderAward;
                                                                        AppCompatTextView tvHeaderAward = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvHeaderAward != null) {
                                                                            id = R.id.tvMechanismTitle;
                                                                            AppCompatTextView tvMechanismTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvMechanismTitle != null) {
                                                                                // Example with two gaps: if both tvTitle and
                                                                                // tvValueSwap are absent, the chain stops here with
                                                                                // id set to R.id.tvTitle. tvValueSwap is never
                                                                                // looked up, so only tvTitle appears in the message,
                                                                                // and the second gap shows up only after the first
                                                                                // is resolved.
                                                                                id = R.id.tvTitle;
                                                                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvTitle != null) {
                                                                                    id = R.id.tvTitleBuy;
                                                                                    AppCompatTextView tvTitleBuy = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvTitleBuy != null) {
                                                                                        id = R.id.tvTitleSwap;
                                                                                        AppCompatTextView tvTitleSwap = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvTitleSwap != null) {
                                                                                            id = R.id.tvTitleTransfer;
                                                                                            AppCompatTextView tvTitleTransfer = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tvTitleTransfer != null) {
                                                                                                id = R.id.tvValueBuy;
                                                                                                AppCompatTextView tvValueBuy = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tvValueBuy != null) {
                                                                                                    id = R.id.tvValueSwap;
                                                                                                    AppCompatTextView tvValueSwap = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvValueSwap != null) {
                                                                                                        // The last of the twenty-five lookups; control
                                                                                                        // reaches the return only when this one succeeds.
                                                                                                        id = R.id.tvValueTransfer;
                                                                                                        AppCompatTextView tvValueTransfer = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvValueTransfer != null) {
                                                                                                            // The root is cast rather than looked up, so a root
                                                                                                            // that is not a ShapeConstraintLayout throws
                                                                                                            // ClassCastException here even when all twenty-five
                                                                                                            // children were found.
                                                                                                            return new DialogPointRulesBinding((ShapeConstraintLayout) view, glColumn1, glColumn2, svBullet1, svBullet2, svBullet3, svBullet4, svBullet5, svMechanismHeaderBg, tvCalContentFirst, tvCalContentSecond, tvCalContentThird, tvCalculationTitle, tvCoreContentFirst, tvCoreContentSecond, tvCoreTitle, tvHeaderAction, tvHeaderAward, tvMechanismTitle, tvTitle, tvTitleBuy, tvTitleSwap, tvTitleTransfer, tvValueBuy, tvValueSwap, tvValueTransfer);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails, because the innermost branch returns. getResourceName
        // turns id into text of the form package:type/entry, and throws
        // Resources.NotFoundException instead if id is not a resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
