/*
 * Resolves an Android layout resource id and an inflated root view into the matching
 * ViewDataBinding subclass for each of the app's thirty bound layouts, and also maps the layout
 * tag strings and binding-variable ids back to readable forms. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to become a small local code from 1 to 30; a switch on that code then
 * checks the root view's tag before constructing the binding. The layout table, the local
 * constants, the switch cases and InnerLayoutIdLookup must all be kept in step. Every table is
 * filled once in static initializers and only read afterward.
 */
package com.rennetia.quickcut;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.databinding.ActivityAboutUsBindingImpl;
import com.rennetia.quickcut.databinding.ActivityDraftBindingImpl;
import com.rennetia.quickcut.databinding.ActivityFirstBindingImpl;
import com.rennetia.quickcut.databinding.ActivityHandBindingImpl;
import com.rennetia.quickcut.databinding.ActivityLoginBindingImpl;
import com.rennetia.quickcut.databinding.ActivityMainBindingImpl;
import com.rennetia.quickcut.databinding.ActivityMaterialBindingImpl;
import com.rennetia.quickcut.databinding.ActivityMoreBindingImpl;
import com.rennetia.quickcut.databinding.ActivityRenderBindingImpl;
import com.rennetia.quickcut.databinding.ActivitySelectEditVideoBindingImpl;
import com.rennetia.quickcut.databinding.ActivityShowBindingImpl;
import com.rennetia.quickcut.databinding.ActivityWaterMarkBindingImpl;
import com.rennetia.quickcut.databinding.ActivityWebViewBindingImpl;
import com.rennetia.quickcut.databinding.ActivityWxBindBindingImpl;
import com.rennetia.quickcut.databinding.DialogCodeBindingImpl;
import com.rennetia.quickcut.databinding.DialogConsumptionBindingImpl;
import com.rennetia.quickcut.databinding.DialogDoubleFunctionBindingImpl;
import com.rennetia.quickcut.databinding.DialogDownloadeditBindingImpl;
import com.rennetia.quickcut.databinding.DialogDraftMoreBindingImpl;
import com.rennetia.quickcut.databinding.DialogPrivacyBindingImpl;
import com.rennetia.quickcut.databinding.DialogUpdateNameBindingImpl;
import com.rennetia.quickcut.databinding.FragmentClipBindingImpl;
import com.rennetia.quickcut.databinding.FragmentHomeBindingImpl;
import com.rennetia.quickcut.databinding.FragmentMyBindingImpl;
import com.rennetia.quickcut.databinding.FragmentWaterBindingImpl;
import com.rennetia.quickcut.databinding.IncludeBaseTitleBindingImpl;
import com.rennetia.quickcut.databinding.ItemHandBindingImpl;
import com.rennetia.quickcut.databinding.ItemMaterialMoreimgBindingImpl;
import com.rennetia.quickcut.databinding.ItemMyDraftBindingImpl;
import com.rennetia.quickcut.databinding.ItemRenderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Supplies the DataBinderMapper lookups for this package, with collectDependencies adding the
 * base-adapters library mapper alongside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 30 with no gaps or repeats; they must stay positive because
   * SparseIntArray.get returns 0 for a missing key, and 0 is read as "not a layout of this app".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYDRAFT = 2;

  private static final int LAYOUT_ACTIVITYFIRST = 3;

  private static final int LAYOUT_ACTIVITYHAND = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMATERIAL = 7;

  private static final int LAYOUT_ACTIVITYMORE = 8;

  private static final int LAYOUT_ACTIVITYRENDER = 9;

  private static final int LAYOUT_ACTIVITYSELECTEDITVIDEO = 10;

  private static final int LAYOUT_ACTIVITYSHOW = 11;

  private static final int LAYOUT_ACTIVITYWATERMARK = 12;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 13;

  private static final int LAYOUT_ACTIVITYWXBIND = 14;

  private static final int LAYOUT_DIALOGCODE = 15;

  private static final int LAYOUT_DIALOGCONSUMPTION = 16;

  private static final int LAYOUT_DIALOGDOUBLEFUNCTION = 17;

  private static final int LAYOUT_DIALOGDOWNLOADEDIT = 18;

  private static final int LAYOUT_DIALOGDRAFTMORE = 19;

  private static final int LAYOUT_DIALOGPRIVACY = 20;

  private static final int LAYOUT_DIALOGUPDATENAME = 21;

  private static final int LAYOUT_FRAGMENTCLIP = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTMY = 24;

  private static final int LAYOUT_FRAGMENTWATER = 25;

  /**
   * Code 26 is the only layout that both getDataBinder overloads accept; its binding class is
   * built from a View array even when only one root view is passed.
   */
  private static final int LAYOUT_INCLUDEBASETITLE = 26;

  private static final int LAYOUT_ITEMHAND = 27;

  private static final int LAYOUT_ITEMMATERIALMOREIMG = 28;

  private static final int LAYOUT_ITEMMYDRAFT = 29;

  private static final int LAYOUT_ITEMRENDER = 30;

  /**
   * Public table keyed by R.layout ids, holding the local codes above; the capacity of 30 matches
   * the number of put calls in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each R.layout id is registered exactly once, so the order of these puts does not affect any
    // lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_draft, LAYOUT_ACTIVITYDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hand, LAYOUT_ACTIVITYHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_material, LAYOUT_ACTIVITYMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_render, LAYOUT_ACTIVITYRENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_edit_video, LAYOUT_ACTIVITYSELECTEDITVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show, LAYOUT_ACTIVITYSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_water_mark, LAYOUT_ACTIVITYWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_bind, LAYOUT_ACTIVITYWXBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_code, LAYOUT_DIALOGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_consumption, LAYOUT_DIALOGCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_double_function, LAYOUT_DIALOGDOUBLEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_downloadedit, LAYOUT_DIALOGDOWNLOADEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_draft_more, LAYOUT_DIALOGDRAFTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_name, LAYOUT_DIALOGUPDATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clip, LAYOUT_FRAGMENTCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_water, LAYOUT_FRAGMENTWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_base_title, LAYOUT_INCLUDEBASETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hand, LAYOUT_ITEMHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_material_moreimg, LAYOUT_ITEMMATERIALMOREIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_draft, LAYOUT_ITEMMYDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_render, LAYOUT_ITEMRENDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never registered yields 0 here rather than an exception, which is what
    // the check below relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids from other modules or unbound layouts skip all tag checks and fall through to return
    // null, so a caller can try another mapper.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout file the view was inflated from; it is what protects
      // against building a binding on the wrong view tree.
      final Object tag = view.getTag();
      // A known layout with an untagged root is treated as a hard error, not as a miss, so this
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply fails the test and reaches the throw.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a mismatch such as a view tagged
          // "layout/activity_draft_0" arriving under activity_about_us shows which layout the view
          // actually came from.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAFT: {
          if ("layout/activity_draft_0".equals(tag)) {
            return new ActivityDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRST: {
          if ("layout/activity_first_0".equals(tag)) {
            return new ActivityFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAND: {
          if ("layout/activity_hand_0".equals(tag)) {
            return new ActivityHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATERIAL: {
          if ("layout/activity_material_0".equals(tag)) {
            return new ActivityMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENDER: {
          if ("layout/activity_render_0".equals(tag)) {
            return new ActivityRenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_render is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTEDITVIDEO: {
          if ("layout/activity_select_edit_video_0".equals(tag)) {
            return new ActivitySelectEditVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_edit_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOW: {
          if ("layout/activity_show_0".equals(tag)) {
            return new ActivityShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERMARK: {
          if ("layout/activity_water_mark_0".equals(tag)) {
            return new ActivityWaterMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_water_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXBIND: {
          if ("layout/activity_wx_bind_0".equals(tag)) {
            return new ActivityWxBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_bind is invalid. Received: " + tag);
        }
        // Worked case: getDataBinder(c, v, R.layout.dialog_code) finds code 15 in the table, the
        // tag "layout/dialog_code_0" matches, and a DialogCodeBindingImpl is returned; any other
        // tag throws.
        case  LAYOUT_DIALOGCODE: {
          if ("layout/dialog_code_0".equals(tag)) {
            return new DialogCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONSUMPTION: {
          if ("layout/dialog_consumption_0".equals(tag)) {
            return new DialogConsumptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_consumption is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOUBLEFUNCTION: {
          if ("layout/dialog_double_function_0".equals(tag)) {
            return new DialogDoubleFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_double_function is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADEDIT: {
          if ("layout/dialog_downloadedit_0".equals(tag)) {
            return new DialogDownloadeditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_downloadedit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRAFTMORE: {
          if ("layout/dialog_draft_more_0".equals(tag)) {
            return new DialogDraftMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_draft_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATENAME: {
          if ("layout/dialog_update_name_0".equals(tag)) {
            return new DialogUpdateNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIP: {
          if ("layout/fragment_clip_0".equals(tag)) {
            return new FragmentClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATER: {
          if ("layout/fragment_water_0".equals(tag)) {
            return new FragmentWaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water is invalid. Received: " + tag);
        }
        // This single-view path wraps the view in a one-element array, because this binding's
        // constructor takes View[], unlike every other case here.
        case  LAYOUT_INCLUDEBASETITLE: {
          if ("layout/include_base_title_0".equals(tag)) {
            return new IncludeBaseTitleBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_base_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHAND: {
          if ("layout/item_hand_0".equals(tag)) {
            return new ItemHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATERIALMOREIMG: {
          if ("layout/item_material_moreimg_0".equals(tag)) {
            return new ItemMaterialMoreimgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_material_moreimg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYDRAFT: {
          if ("layout/item_my_draft_0".equals(tag)) {
            return new ItemMyDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRENDER: {
          if ("layout/item_render_0".equals(tag)) {
            return new ItemRenderBindingImpl(component, view);
          }
          // Last case; a local code without a matching case would leave the switch and return
          // null, so adding a layout requires a new case as well as a table entry.
          throw new IllegalArgumentException("The tag for item_render is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known code
    // either returns or throws inside the switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, the same value that an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    // Reverse direction of the tables above: the full tag string, for example
    // "layout/fragment_home_0", maps straight to R.layout.fragment_home, not to a local code.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded, so a missing key gives 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same local codes as the single-view overload, so both overloads agree on which
    // layouts belong to this app.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are passed to the
      // binding without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only include_base_title has a multi-view case; any other known layout finds no case and
      // returns null here without an error.
      switch(localizedLayoutId) {
        // Same tag rule as the single-view path, but the caller's whole array is passed to the
        // constructor.
        case  LAYOUT_INCLUDEBASETITLE: {
          if ("layout/include_base_title_0".equals(tag)) {
            return new IncludeBaseTitleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_base_title is invalid. Received: " + tag);
        }
      }
    }
    // Covers both unknown layout ids and known layouts that have no multi-view binding.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the base-adapters library mapper lets the bindings used from that library be
    // resolved as well, not only this package's layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 71, so an unknown binding-variable id
    // comes back as null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table from numeric binding-variable ids to their variable names, used only by
   * convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Sized for exactly 72 entries, ids 0 through 71 with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(72);

    static {
      // Id 0 is reserved for "_all"; the named variables after it are numbered in alphabetical
      // order, so a new variable name shifts the numbers of every name that sorts after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutClick");
      sKeys.put(2, "aboutVm");
      sKeys.put(3, "bean");
      sKeys.put(4, "bindClick");
      sKeys.put(5, "bindViewModel");
      sKeys.put(6, "bt1");
      sKeys.put(7, "bt2");
      sKeys.put(8, "checkBoxIsTure");
      sKeys.put(9, "clickBack");
      sKeys.put(10, "clipClick");
      sKeys.put(11, "clipViewModel");
      sKeys.put(12, "codeClick");
      sKeys.put(13, "codeViewModel");
      sKeys.put(14, "consumptionClick");
      sKeys.put(15, "consumptionCount");
      sKeys.put(16, "consumptionVm");
      sKeys.put(17, "dialog_doubleClick");
      sKeys.put(18, "dialog_draftMoreClick");
      sKeys.put(19, "dialog_draftMoreVm");
      sKeys.put(20, "dlClick");
      sKeys.put(21, "dlviewModel");
      sKeys.put(22, "draftAdapter");
      sKeys.put(23, "draftClick");
      sKeys.put(24, "draftViewModel");
      sKeys.put(25, "dualog_doubleVm");
      sKeys.put(26, "firstClick");
      sKeys.put(27, "firstViewModel");
      sKeys.put(28, "glideManager");
      sKeys.put(29, "handAdapter");
      sKeys.put(30, "handClick");
      sKeys.put(31, "handViewModel");
      sKeys.put(32, "homeAdapter");
      sKeys.put(33, "homeClick");
      sKeys.put(34, "homeViewModel");
      sKeys.put(35, "imgUrl");
      sKeys.put(36, "isSelected");
      sKeys.put(37, "loginClick");
      sKeys.put(38, "loginViewModel");
      sKeys.put(39, "mainBmAdapter");
      sKeys.put(40, "mainClick");
      sKeys.put(41, "mainViewModel");
      sKeys.put(42, "mainViewPager");
      sKeys.put(43, "materialClick");
      sKeys.put(44, "materialTitleAdapter");
      sKeys.put(45, "materialViewModel");
      sKeys.put(46, "moreClick");
      sKeys.put(47, "moreImgAdapter");
      sKeys.put(48, "moreViewModel");
      sKeys.put(49, "myClick");
      sKeys.put(50, "myVm");
      sKeys.put(51, "name");
      sKeys.put(52, "number");
      sKeys.put(53, "privacyClick");
      sKeys.put(54, "privacyTexts");
      sKeys.put(55, "privacyViewModel");
      sKeys.put(56, "renderAdapter");
      sKeys.put(57, "renderClick");
      sKeys.put(58, "renderViewModel");
      sKeys.put(59, "selectEditClick");
      sKeys.put(60, "selectEditViewModel");
      sKeys.put(61, "showClick");
      sKeys.put(62, "showViewModel");
      sKeys.put(63, "title");
      sKeys.put(64, "updateClick");
      sKeys.put(65, "updateNameVm");
      sKeys.put(66, "waterFClick");
      sKeys.put(67, "waterFViewModel");
      sKeys.put(68, "waterMarkClick");
      sKeys.put(69, "waterMarkViewModel");
      sKeys.put(70, "webClick");
      // Highest id, 71; the capacity above must grow if entries are added past this one.
      sKeys.put(71, "webVM");
    }
  }

  /**
   * Tag-string to layout-id table used by getLayoutId; its keys must match exactly the literals
   * tested in the getDataBinder switch.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, so a tag that differs only in its "_0" suffix is not found.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Every key follows the form "layout/<layout file name>_0", the same form that getDataBinder
      // requires on a root view's tag.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_draft_0", R.layout.activity_draft);
      sKeys.put("layout/activity_first_0", R.layout.activity_first);
      sKeys.put("layout/activity_hand_0", R.layout.activity_hand);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_material_0", R.layout.activity_material);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/activity_render_0", R.layout.activity_render);
      sKeys.put("layout/activity_select_edit_video_0", R.layout.activity_select_edit_video);
      sKeys.put("layout/activity_show_0", R.layout.activity_show);
      sKeys.put("layout/activity_water_mark_0", R.layout.activity_water_mark);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_wx_bind_0", R.layout.activity_wx_bind);
      sKeys.put("layout/dialog_code_0", R.layout.dialog_code);
      sKeys.put("layout/dialog_consumption_0", R.layout.dialog_consumption);
      sKeys.put("layout/dialog_double_function_0", R.layout.dialog_double_function);
      sKeys.put("layout/dialog_downloadedit_0", R.layout.dialog_downloadedit);
      sKeys.put("layout/dialog_draft_more_0", R.layout.dialog_draft_more);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_update_name_0", R.layout.dialog_update_name);
      sKeys.put("layout/fragment_clip_0", R.layout.fragment_clip);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_water_0", R.layout.fragment_water);
      sKeys.put("layout/include_base_title_0", R.layout.include_base_title);
      sKeys.put("layout/item_hand_0", R.layout.item_hand);
      sKeys.put("layout/item_material_moreimg_0", R.layout.item_material_moreimg);
      sKeys.put("layout/item_my_draft_0", R.layout.item_my_draft);
      // Thirty entries in all, one per local layout code, which keeps this map and
      // INTERNAL_LAYOUT_ID_LOOKUP covering the same layouts.
      sKeys.put("layout/item_render_0", R.layout.item_render);
    }
  }
}
