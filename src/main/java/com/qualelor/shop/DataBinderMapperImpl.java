/*
 * Turns an inflated root view plus its R.layout id into the matching data-binding class for this
 * app's screens, and maps root tags and binding ids back to layout ids and names. getDataBinder
 * first translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to
 * 34. It then reads the root view's tag to choose between the default class and, for seven
 * layouts, a separate layout-sw600dp class. getLayoutId does the reverse walk from tag to resource
 * id through InnerLayoutIdLookup, and convertBrIdToString reads the one-entry InnerBrLookup table.
 * All state lives in static tables filled once during class initialisation and only read
 * afterwards.
 */
package com.qualelor.shop;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.flydeliveries.shop.R;
import com.qualelor.shop.databinding.ActivityEditEmailBindingImpl;
import com.qualelor.shop.databinding.ActivityEditGenderBindingImpl;
import com.qualelor.shop.databinding.ActivityEditNameBindingImpl;
import com.qualelor.shop.databinding.ActivityEditPasswordBindingImpl;
import com.qualelor.shop.databinding.ActivityFaqBindingImpl;
import com.qualelor.shop.databinding.ActivityForgetPasswordBindingImpl;
import com.qualelor.shop.databinding.ActivityGroupModifierBindingImpl;
import com.qualelor.shop.databinding.ActivityLogInBindingImpl;
import com.qualelor.shop.databinding.ActivityLogInBindingSw600dpImpl;
import com.qualelor.shop.databinding.ActivityMainBindingImpl;
import com.qualelor.shop.databinding.ActivityMainBindingSw600dpImpl;
import com.qualelor.shop.databinding.ActivityOrderDetailHistoryBindingImpl;
import com.qualelor.shop.databinding.ActivityOrderDetaillBindingImpl;
import com.qualelor.shop.databinding.ActivityPickupDetailBindingImpl;
import com.qualelor.shop.databinding.ActivityPreparingDetailBindingImpl;
import com.qualelor.shop.databinding.ActivityProblemBindingImpl;
import com.qualelor.shop.databinding.ActivityProblemDetailBindingImpl;
import com.qualelor.shop.databinding.ActivitySearchLocationBindingImpl;
import com.qualelor.shop.databinding.ActivitySplashScreenBindingImpl;
import com.qualelor.shop.databinding.ActivitySplashScreenBindingSw600dpImpl;
import com.qualelor.shop.databinding.ActivityUpdateLocationBindingImpl;
import com.qualelor.shop.databinding.ActivityWebViewBindingImpl;
import com.qualelor.shop.databinding.FragmentCancelOrderBindingImpl;
import com.qualelor.shop.databinding.FragmentContactTheCustomerBindingImpl;
import com.qualelor.shop.databinding.FragmentDelayOrderBindingImpl;
import com.qualelor.shop.databinding.FragmentOrderBindingImpl;
import com.qualelor.shop.databinding.FragmentOrderBindingSw600dpImpl;
import com.qualelor.shop.databinding.FragmentOrderDetailBindingImpl;
import com.qualelor.shop.databinding.FragmentOrderDetailHistoryBindingImpl;
import com.qualelor.shop.databinding.FragmentOrderHistoryBindingImpl;
import com.qualelor.shop.databinding.FragmentOrderHistoryBindingSw600dpImpl;
import com.qualelor.shop.databinding.FragmentPickupBindingImpl;
import com.qualelor.shop.databinding.FragmentPickupBindingSw600dpImpl;
import com.qualelor.shop.databinding.FragmentPickupDetailBindingImpl;
import com.qualelor.shop.databinding.FragmentPreparingBindingImpl;
import com.qualelor.shop.databinding.FragmentPreparingBindingSw600dpImpl;
import com.qualelor.shop.databinding.FragmentPreparingDetailBindingImpl;
import com.qualelor.shop.databinding.FragmentProblemBindingImpl;
import com.qualelor.shop.databinding.FragmentSettingBindingImpl;
import com.qualelor.shop.databinding.ItemAddressBindingImpl;
import com.qualelor.shop.databinding.LayoutBaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own, so any number of them behave identically; every answer
 * comes from the static tables below, and a null or 0 result means this mapper does not know the
 * layout or tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run contiguously from 1 to 34, one per layout file, with 0 left unused
   * because SparseIntArray.get reports a missing key as 0 and getDataBinder treats anything not
   * above 0 as unknown.
   */
  private static final int LAYOUT_ACTIVITYEDITEMAIL = 1;

  private static final int LAYOUT_ACTIVITYEDITGENDER = 2;

  private static final int LAYOUT_ACTIVITYEDITNAME = 3;

  private static final int LAYOUT_ACTIVITYEDITPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYFAQ = 5;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYGROUPMODIFIER = 7;

  /**
   * One of seven layouts with a second, layout-sw600dp version; the same local number serves both,
   * and the root tag decides between the two binding classes. The others are main, splash screen,
   * order, order history, pickup and preparing.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYORDERDETAILHISTORY = 10;

  private static final int LAYOUT_ACTIVITYORDERDETAILL = 11;

  private static final int LAYOUT_ACTIVITYPICKUPDETAIL = 12;

  private static final int LAYOUT_ACTIVITYPREPARINGDETAIL = 13;

  private static final int LAYOUT_ACTIVITYPROBLEM = 14;

  private static final int LAYOUT_ACTIVITYPROBLEMDETAIL = 15;

  private static final int LAYOUT_ACTIVITYSEARCHLOCATION = 16;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 17;

  private static final int LAYOUT_ACTIVITYUPDATELOCATION = 18;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 19;

  private static final int LAYOUT_FRAGMENTCANCELORDER = 20;

  private static final int LAYOUT_FRAGMENTCONTACTTHECUSTOMER = 21;

  private static final int LAYOUT_FRAGMENTDELAYORDER = 22;

  private static final int LAYOUT_FRAGMENTORDER = 23;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 24;

  private static final int LAYOUT_FRAGMENTORDERDETAILHISTORY = 25;

  private static final int LAYOUT_FRAGMENTORDERHISTORY = 26;

  private static final int LAYOUT_FRAGMENTPICKUP = 27;

  private static final int LAYOUT_FRAGMENTPICKUPDETAIL = 28;

  private static final int LAYOUT_FRAGMENTPREPARING = 29;

  private static final int LAYOUT_FRAGMENTPREPARINGDETAIL = 30;

  private static final int LAYOUT_FRAGMENTPROBLEM = 31;

  private static final int LAYOUT_FRAGMENTSETTING = 32;

  private static final int LAYOUT_ITEMADDRESS = 33;

  private static final int LAYOUT_LAYOUTBASE = 34;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above; the initial capacity of 34
   * matches the 34 puts in the static block, so filling it should not need to grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // The static block runs once when the class is initialised, before any method can read the
    // table, so lookups never see a half-filled map. Each key must be a distinct R.layout id,
    // because a repeated key would overwrite the earlier local number and leave one switch case
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_email, LAYOUT_ACTIVITYEDITEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_gender, LAYOUT_ACTIVITYEDITGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_name, LAYOUT_ACTIVITYEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_password, LAYOUT_ACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_modifier, LAYOUT_ACTIVITYGROUPMODIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_in, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_history, LAYOUT_ACTIVITYORDERDETAILHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detaill, LAYOUT_ACTIVITYORDERDETAILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pickup_detail, LAYOUT_ACTIVITYPICKUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preparing_detail, LAYOUT_ACTIVITYPREPARINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem, LAYOUT_ACTIVITYPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_detail, LAYOUT_ACTIVITYPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_location, LAYOUT_ACTIVITYSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_location, LAYOUT_ACTIVITYUPDATELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_order, LAYOUT_FRAGMENTCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_the_customer, LAYOUT_FRAGMENTCONTACTTHECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delay_order, LAYOUT_FRAGMENTDELAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail_history, LAYOUT_FRAGMENTORDERDETAILHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_history, LAYOUT_FRAGMENTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup, LAYOUT_FRAGMENTPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_detail, LAYOUT_FRAGMENTPICKUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preparing, LAYOUT_FRAGMENTPREPARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preparing_detail, LAYOUT_FRAGMENTPREPARINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_problem, LAYOUT_FRAGMENTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    // Adding a layout takes four matching edits: a new local constant, an entry here, a switch
    // case in getDataBinder, and one tag entry per layout folder in InnerLayoutIdLookup. Missing
    // any one makes that layout return null, throw on its tag, or resolve to 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base, LAYOUT_LAYOUTBASE);
  }

  /**
   * Two checks, in order: whether the layout id is known, then whether the root's tag names a
   * folder version of that layout. Unknown ids give null rather than an exception, so a combining
   * mapper can go on to try the mappers returned by collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table comes back as 0, for example any layout whose resource id was
    // never put in the static block, and that skips straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag at all fails here, before the switch, with a
        // RuntimeException rather than the per-layout IllegalArgumentException thrown further
        // down.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch; every local number from 1 to 34 has a case, and each case ends
      // by returning or throwing, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITEMAIL: {
          // Calling equals on the string literal keeps the test false for a tag of any other type,
          // such as an Integer, and such a tag then reaches the throw below instead of causing a
          // ClassCastException.
          if ("layout/activity_edit_email_0".equals(tag)) {
            return new ActivityEditEmailBindingImpl(component, view);
          }
          // A root whose tag names a different layout, for example "layout/activity_faq_0"
          // arriving with the activity_edit_email id, is rejected here with the received tag in
          // the message.
          throw new IllegalArgumentException("The tag for activity_edit_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITGENDER: {
          if ("layout/activity_edit_gender_0".equals(tag)) {
            return new ActivityEditGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNAME: {
          if ("layout/activity_edit_name_0".equals(tag)) {
            return new ActivityEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPASSWORD: {
          if ("layout/activity_edit_password_0".equals(tag)) {
            return new ActivityEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQ: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMODIFIER: {
          if ("layout/activity_group_modifier_0".equals(tag)) {
            return new ActivityGroupModifierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_modifier is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // With a "layout/activity_log_in_0" tag the default ActivityLogInBindingImpl is built;
          // only when that fails is the sw600dp tag tried next.
          if ("layout/activity_log_in_0".equals(tag)) {
            return new ActivityLogInBindingImpl(component, view);
          }
          // Tags are compared as whole strings, so the folder prefix alone separates the two
          // classes: "layout-sw600dp/activity_log_in_0" picks ActivityLogInBindingSw600dpImpl even
          // though both roots share one R.layout id.
          if ("layout-sw600dp/activity_log_in_0".equals(tag)) {
            return new ActivityLogInBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_main_0".equals(tag)) {
            return new ActivityMainBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILHISTORY: {
          if ("layout/activity_order_detail_history_0".equals(tag)) {
            return new ActivityOrderDetailHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILL: {
          if ("layout/activity_order_detaill_0".equals(tag)) {
            return new ActivityOrderDetaillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detaill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKUPDETAIL: {
          if ("layout/activity_pickup_detail_0".equals(tag)) {
            return new ActivityPickupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pickup_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPARINGDETAIL: {
          if ("layout/activity_preparing_detail_0".equals(tag)) {
            return new ActivityPreparingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preparing_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEM: {
          if ("layout/activity_problem_0".equals(tag)) {
            return new ActivityProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMDETAIL: {
          if ("layout/activity_problem_detail_0".equals(tag)) {
            return new ActivityProblemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHLOCATION: {
          if ("layout/activity_search_location_0".equals(tag)) {
            return new ActivitySearchLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
        }
        // Splash screen also has two folder versions; any tag other than the two exact strings
        // below throws.
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATELOCATION: {
          if ("layout/activity_update_location_0".equals(tag)) {
            return new ActivityUpdateLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELORDER: {
          if ("layout/fragment_cancel_order_0".equals(tag)) {
            return new FragmentCancelOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTTHECUSTOMER: {
          if ("layout/fragment_contact_the_customer_0".equals(tag)) {
            return new FragmentContactTheCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_the_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELAYORDER: {
          if ("layout/fragment_delay_order_0".equals(tag)) {
            return new FragmentDelayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delay_order is invalid. Received: " + tag);
        }
        // Same two-way choice for fragment_order, with the default folder's tag tested first.
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAIL: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new FragmentOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAILHISTORY: {
          if ("layout/fragment_order_detail_history_0".equals(tag)) {
            return new FragmentOrderDetailHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERHISTORY: {
          // Here the sw600dp tag is tested before the default one; since the two strings can never
          // both equal the same tag, the order of the tests does not change which class is
          // returned.
          if ("layout-sw600dp/fragment_order_history_0".equals(tag)) {
            return new FragmentOrderHistoryBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_order_history_0".equals(tag)) {
            return new FragmentOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUP: {
          // Same reversed order as fragment_order_history, with the same result for every tag.
          if ("layout-sw600dp/fragment_pickup_0".equals(tag)) {
            return new FragmentPickupBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_pickup_0".equals(tag)) {
            return new FragmentPickupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUPDETAIL: {
          if ("layout/fragment_pickup_detail_0".equals(tag)) {
            return new FragmentPickupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickup_detail is invalid. Received: " + tag);
        }
        // Fragment preparing also has a sw600dp class, tested second like the activity layouts.
        case  LAYOUT_FRAGMENTPREPARING: {
          if ("layout/fragment_preparing_0".equals(tag)) {
            return new FragmentPreparingBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_preparing_0".equals(tag)) {
            return new FragmentPreparingBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preparing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPARINGDETAIL: {
          if ("layout/fragment_preparing_detail_0".equals(tag)) {
            return new FragmentPreparingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preparing_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROBLEM: {
          if ("layout/fragment_problem_0".equals(tag)) {
            return new FragmentProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        // The last case; its local number, 34, is also the size passed when the lookup table is
        // created.
        case  LAYOUT_LAYOUTBASE: {
          if ("layout/layout_base_0".equals(tag)) {
            return new LayoutBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in INTERNAL_LAYOUT_ID_LOOKUP; every known
    // layout either returns a binding or throws before this line.
    return null;
  }

  /**
   * Overload for a layout whose inflated roots come as an array. After the guard it inspects only
   * the first view, and for every input that does not throw it returns null, so no layout here
   * gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, with 0 again meaning the layout is not one of
    // the 34 known here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; any further views in the array are not examined at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The one observable effect of this overload: a known layout whose first root has no tag
        // throws, just as the single-view version does.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first root has a tag.
    return null;
  }

  /**
   * Lists the other mappers to consult alongside this one; a new list is built on every call and
   * holds exactly one mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the data-binding library; giving it a fresh instance each time
    // is harmless because that mapper's state, like this one's, is held in static tables.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a root tag ("<folder>/<layout name>_0") back to its R.layout id, 0 for a tag this mapper
   * does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, before the HashMap is touched.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup here triggers its class initialisation, so the 41-entry map
    // is built only when a tag is first looked up, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw a NullPointerException, so the null check turns an
    // unknown tag into 0. For example, "layout-sw600dp/fragment_pickup_0" yields
    // R.layout.fragment_pickup, while "layout/unknown_0" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No layout declares variables, so the only BR id is 0 ("_all").
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so 0 gives "_all" and any other id, such as
    // 5, gives null; callers must accept null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so the table is built on the first call to convertBrIdToString rather
   * than when the outer class loads; Java's class initialisation runs the static block once, even
   * under concurrent first calls.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 paired with "_all" is the only mapping; nothing else in the shown code adds entries.
      sKeys.put(0, "_all");
    }
  }

  /**
   * One entry per tag tested in getDataBinder: 34 layouts plus the 7 layout-sw600dp variants.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 41 gives HashMap a 64-bucket table with a resize threshold of 48 at
     * the default load factor, so the 41 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Keys are the exact tag strings getDataBinder compares against, so a key changed here
      // without the matching string there makes getLayoutId and getDataBinder disagree about that
      // layout.
      sKeys.put("layout/activity_edit_email_0", R.layout.activity_edit_email);
      sKeys.put("layout/activity_edit_gender_0", R.layout.activity_edit_gender);
      sKeys.put("layout/activity_edit_name_0", R.layout.activity_edit_name);
      sKeys.put("layout/activity_edit_password_0", R.layout.activity_edit_password);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_group_modifier_0", R.layout.activity_group_modifier);
      sKeys.put("layout/activity_log_in_0", R.layout.activity_log_in);
      // Both folder versions map to the same R.layout id, because the sw600dp layout is a variant
      // of one resource rather than a separate one; the reverse lookup therefore cannot tell the
      // two classes apart.
      sKeys.put("layout-sw600dp/activity_log_in_0", R.layout.activity_log_in);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      // activity_main gets the same two keys with one value, as do splash screen, order, order
      // history, pickup and preparing below.
      sKeys.put("layout-sw600dp/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_order_detail_history_0", R.layout.activity_order_detail_history);
      sKeys.put("layout/activity_order_detaill_0", R.layout.activity_order_detaill);
      sKeys.put("layout/activity_pickup_detail_0", R.layout.activity_pickup_detail);
      sKeys.put("layout/activity_preparing_detail_0", R.layout.activity_preparing_detail);
      sKeys.put("layout/activity_problem_0", R.layout.activity_problem);
      sKeys.put("layout/activity_problem_detail_0", R.layout.activity_problem_detail);
      sKeys.put("layout/activity_search_location_0", R.layout.activity_search_location);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout-sw600dp/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_update_location_0", R.layout.activity_update_location);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/fragment_cancel_order_0", R.layout.fragment_cancel_order);
      sKeys.put("layout/fragment_contact_the_customer_0", R.layout.fragment_contact_the_customer);
      sKeys.put("layout/fragment_delay_order_0", R.layout.fragment_delay_order);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout-sw600dp/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_order_detail_0", R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_order_detail_history_0", R.layout.fragment_order_detail_history);
      // The sw600dp key comes before the default one here, mirroring the order of the tests in
      // getDataBinder; HashMap lookups do not depend on insertion order.
      sKeys.put("layout-sw600dp/fragment_order_history_0", R.layout.fragment_order_history);
      sKeys.put("layout/fragment_order_history_0", R.layout.fragment_order_history);
      sKeys.put("layout-sw600dp/fragment_pickup_0", R.layout.fragment_pickup);
      sKeys.put("layout/fragment_pickup_0", R.layout.fragment_pickup);
      sKeys.put("layout/fragment_pickup_detail_0", R.layout.fragment_pickup_detail);
      sKeys.put("layout/fragment_preparing_0", R.layout.fragment_preparing);
      sKeys.put("layout-sw600dp/fragment_preparing_0", R.layout.fragment_preparing);
      sKeys.put("layout/fragment_preparing_detail_0", R.layout.fragment_preparing_detail);
      sKeys.put("layout/fragment_problem_0", R.layout.fragment_problem);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      // Last of the 41 keys: each of the 34 layouts has its "layout/" tag, and the seven
      // two-folder layouts add one "layout-sw600dp/" tag each.
      sKeys.put("layout/layout_base_0", R.layout.layout_base);
    }
  }
}
