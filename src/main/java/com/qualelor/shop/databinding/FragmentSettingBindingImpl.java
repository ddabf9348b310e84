/*
 * Finds the views of a layout that has 55 tagged children under a root LinearLayout, and hands
 * them to the parent type's constructor. Construction runs in two steps. The public constructor
 * asks mapBindings to fill a 56-slot array using the id-to-slot table, and the private constructor
 * casts each slot to its view type and passes it on. The layout has no variables or observable
 * fields, so the rest only tracks a dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without changing any view.
 */
package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.flydeliveries.shop.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 55 without gaps
        // and slot 0 is the root, which gives the size of 56 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgProfilePicture, 1);
        sViewsWithIds.put(R.id.chooseProfilePicture, 2);
        sViewsWithIds.put(R.id.textMyProfile, 3);
        sViewsWithIds.put(R.id.layout_profile, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.tvNameLogo, 6);
        sViewsWithIds.put(R.id.textName, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.nameNotYetSet, 9);
        sViewsWithIds.put(R.id.editName, 10);
        sViewsWithIds.put(R.id.gender, 11);
        sViewsWithIds.put(R.id.imageView2, 12);
        sViewsWithIds.put(R.id.textGender, 13);
        sViewsWithIds.put(R.id.tvGender, 14);
        sViewsWithIds.put(R.id.genderNotYetSet, 15);
        sViewsWithIds.put(R.id.editGender, 16);
        sViewsWithIds.put(R.id.email, 17);
        sViewsWithIds.put(R.id.textEmail, 18);
        sViewsWithIds.put(R.id.tvEmail, 19);
        sViewsWithIds.put(R.id.emailNotYetSet, 20);
        sViewsWithIds.put(R.id.editEmail, 21);
        sViewsWithIds.put(R.id.phone, 22);
        sViewsWithIds.put(R.id.textPhone, 23);
        sViewsWithIds.put(R.id.tvPhone, 24);
        sViewsWithIds.put(R.id.phoneNotYetSet, 25);
        sViewsWithIds.put(R.id.editPhone, 26);
        sViewsWithIds.put(R.id.password, 27);
        sViewsWithIds.put(R.id.textPassword, 28);
        sViewsWithIds.put(R.id.tvPassword, 29);
        sViewsWithIds.put(R.id.passwordNotYetSet, 30);
        sViewsWithIds.put(R.id.editPassword, 31);
        sViewsWithIds.put(R.id.my_store, 32);
        sViewsWithIds.put(R.id.layout_my_store, 33);
        sViewsWithIds.put(R.id.btn_store, 34);
        sViewsWithIds.put(R.id.ic_request_approval, 35);
        sViewsWithIds.put(R.id.ic_pending, 36);
        sViewsWithIds.put(R.id.ic_approved, 37);
        sViewsWithIds.put(R.id.btn_menu_editor, 38);
        sViewsWithIds.put(R.id.frameLayoutMenuEditor, 39);
        sViewsWithIds.put(R.id.textMenu, 40);
        sViewsWithIds.put(R.id.btn_menu_availability, 41);
        sViewsWithIds.put(R.id.frameLayoutMenuAvailability, 42);
        sViewsWithIds.put(R.id.textAvailability, 43);
        sViewsWithIds.put(R.id.btn_location, 44);
        sViewsWithIds.put(R.id.btnPauseOrder, 45);
        sViewsWithIds.put(R.id.ivPauseOrder, 46);
        sViewsWithIds.put(R.id.tv_pause_order, 47);
        sViewsWithIds.put(R.id.btnCallSupport, 48);
        sViewsWithIds.put(R.id.textAboutAha, 49);
        sViewsWithIds.put(R.id.btnChangeLanguage, 50);
        sViewsWithIds.put(R.id.iv_language, 51);
        sViewsWithIds.put(R.id.tv_language, 52);
        sViewsWithIds.put(R.id.btnLogout, 53);
        sViewsWithIds.put(R.id.textSetting, 54);
        // To add a view, give it the next slot here, raise the array size in the public
        // constructor to match, and pass the new slot at the right parameter position below.
        sViewsWithIds.put(R.id.settingInfoView, 55);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at the start, so hasPendingBindings is true until executeBindings first
     * runs; invalidateAll narrows the flag to a single bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * The slot count of 56 must equal the highest slot in sViewsWithIds plus one for the root.
     */
    public FragmentSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order. For example, R.id.tvName is in slot
        // 8, so bindings[8] goes in the 51st position, which the parent stores as tvName. A slot
        // cast to the wrong view class fails with ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[53]
            , (android.support.constraint.ConstraintLayout) bindings[41]
            , (android.support.constraint.ConstraintLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[46]
            , (com.qualelor.shop.view.cardviewshadow.YcCardView) bindings[33]
            , (com.qualelor.shop.view.cardviewshadow.YcCardView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (com.qualelor.shop.utils.InfoView) bindings[55]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the root LinearLayout, which is held here because the parent has no root
        // field. Its tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called last so that the first rebind is requested only after every view
        // reference is set.
        invalidateAll();
    }

    /**
     * Takes the lock so that the flag write does not race with hasPendingBindings or
     * executeBindings on another thread; requestRebind is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains, which holds from construction until
     * executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0).
        return false;
    }

    /**
     * Nothing is bound to views, so a rebind only resets the flags to 0. After that,
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
