/*
 * Declares the view references for a layout of profile rows, store and menu buttons and other
 * items. A subclass finds those views and passes each one into the constructor. The arguments are
 * positional and many share a type, so the subclass must pass the views in exactly the parameter
 * order shown. Only four TextViews are kept as public fields, and nothing in this type reads the
 * other parameters.
 */
package com.qualelor.shop.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentSettingBinding extends ViewDataBinding {

    /**
     * Each is set once in the constructor and never reassigned, and callers reach the email,
     * gender, name and password value views through these fields.
     */
    public final android.widget.TextView tvEmail;
    public final android.widget.TextView tvGender;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPassword;
    /**
     * The int after the root is the number of observable local fields, and the shown subclass
     * passes 0.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.LinearLayout btnCallSupport
        ,android.widget.LinearLayout btnChangeLanguage
        ,android.widget.LinearLayout btnLocation
        ,android.widget.LinearLayout btnLogout
        ,android.support.constraint.ConstraintLayout btnMenuAvailability
        ,android.support.constraint.ConstraintLayout btnMenuEditor
        ,android.widget.LinearLayout btnPauseOrder
        ,android.widget.LinearLayout btnStore
        ,android.widget.FrameLayout chooseProfilePicture
        ,android.widget.ImageView editEmail
        ,android.widget.ImageView editGender
        ,android.widget.ImageView editName
        ,android.widget.ImageView editPassword
        ,android.widget.ImageView editPhone
        ,android.widget.LinearLayout email
        ,android.widget.TextView emailNotYetSet
        ,android.widget.FrameLayout frameLayoutMenuAvailability
        ,android.widget.FrameLayout frameLayoutMenuEditor
        ,android.widget.LinearLayout gender
        ,android.widget.TextView genderNotYetSet
        ,android.widget.ImageView icApproved
        ,android.widget.TextView icPending
        ,android.widget.TextView icRequestApproval
        ,android.widget.ImageView imageView2
        ,de.hdodenhof.circleimageview.CircleImageView imgProfilePicture
        ,android.widget.ImageView ivLanguage
        ,android.widget.ImageView ivPauseOrder
        ,com.qualelor.shop.view.cardviewshadow.YcCardView layoutMyStore
        ,com.qualelor.shop.view.cardviewshadow.YcCardView layoutProfile
        ,android.widget.TextView myStore
        ,android.widget.LinearLayout name
        ,android.widget.TextView nameNotYetSet
        ,android.widget.LinearLayout password
        ,android.widget.TextView passwordNotYetSet
        ,android.widget.LinearLayout phone
        ,android.widget.TextView phoneNotYetSet
        ,com.qualelor.shop.utils.InfoView settingInfoView
        ,android.widget.TextView textAboutAha
        ,android.widget.TextView textAvailability
        ,android.widget.TextView textEmail
        ,android.widget.TextView textGender
        ,android.widget.TextView textMenu
        ,android.widget.TextView textMyProfile
        ,android.widget.TextView textName
        ,android.widget.TextView textPassword
        ,android.widget.TextView textPhone
        ,android.widget.TextView textSetting
        ,android.widget.TextView tvEmail
        ,android.widget.TextView tvGender
        ,android.widget.TextView tvLanguage
        ,android.widget.TextView tvName
        ,android.widget.TextView tvNameLogo
        ,android.widget.TextView tvPassword
        ,android.widget.TextView tvPauseOrder
        ,android.widget.TextView tvPhone
    ) {
        // Passes the component, root and field count to ViewDataBinding before the four fields are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each stored field takes the argument of the same name. If the subclass swaps two
        // arguments of the same type, these views are swapped without any error.
        this.tvEmail = tvEmail;
        this.tvGender = tvGender;
        this.tvName = tvName;
        this.tvPassword = tvPassword;
    }
}
