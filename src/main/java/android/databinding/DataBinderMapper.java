/*
 * Connects layout resources, the tag strings found on inflated views and bindable property ids to
 * the binding classes and names that belong to them. getLayoutId turns a tag such as
 * "layout/activity_main_0" into R.layout.activity_main, and an id obtained that way can be passed
 * to getDataBinder, which dispatches to the matching binding class's static bind method.
 * convertBrIdToString goes the other way for properties, indexing a name table whose positions
 * line up with the BR constants, so BR.document (3) yields "document". Every lookup answers null
 * or 0 for input outside its table, and no instance state is kept between calls.
 */
package android.databinding;

import android.view.View;

import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.databinding.ActivityTitlebarBinding;
import com.alvetro.reviewdatalibrary.databinding.BigTitleBinding;
import com.alvetro.reviewdatalibrary.databinding.DocumentInfoActivityBinding;
import com.alvetro.reviewdatalibrary.databinding.DocumentListActivityBinding;
import com.alvetro.reviewdatalibrary.databinding.DocumentListItemBinding;
import com.alvetro.reviewdatalibrary.databinding.DocumentViewActivityBinding;
import com.alvetro.reviewdatalibrary.databinding.FeedbackActivityBinding;
import com.alvetro.reviewdatalibrary.databinding.FragmentTitlebarBinding;
import com.alvetro.reviewdatalibrary.databinding.IconTextIconItemBinding;
import com.alvetro.reviewdatalibrary.databinding.ItemSpinnerSubjectBinding;
import com.alvetro.reviewdatalibrary.databinding.LittleTitleBinding;
import com.alvetro.reviewdatalibrary.databinding.LoginActivityBinding;
import com.alvetro.reviewdatalibrary.databinding.MainActivityBinding;
import com.alvetro.reviewdatalibrary.databinding.MeFragmentBinding;
import com.alvetro.reviewdatalibrary.databinding.NavbarBinding;
import com.alvetro.reviewdatalibrary.databinding.ProductIntroductionActivityBinding;
import com.alvetro.reviewdatalibrary.databinding.ProductIntroductionFragmentBinding;
import com.alvetro.reviewdatalibrary.databinding.SearchActivityBinding;
import com.alvetro.reviewdatalibrary.databinding.SelectSchoolActivityBinding;
import com.alvetro.reviewdatalibrary.databinding.SelectSchoolFragmentBinding;
import com.alvetro.reviewdatalibrary.databinding.ShareFragmentBinding;
import com.alvetro.reviewdatalibrary.databinding.SigninActivityBinding;
import com.alvetro.reviewdatalibrary.databinding.SubjectGridItemBinding;
import com.alvetro.reviewdatalibrary.databinding.TabbarBinding;
import com.alvetro.reviewdatalibrary.databinding.TemplateDatabindingBinding;
import com.alvetro.reviewdatalibrary.databinding.TestOrNoteFragmentBinding;
import com.alvetro.reviewdatalibrary.databinding.UploadActionListItemBinding;
import com.alvetro.reviewdatalibrary.databinding.UploadActivityBinding;
import com.alvetro.reviewdatalibrary.databinding.WelcomeActivityBinding;

/**
 * Holds no instance fields, so results depend only on the arguments and the static tables, and one
 * instance can serve any number of calls.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }

  /**
   * Picks the binding class by layout id and hands the view and component straight to that class's
   * bind method, returning whatever it builds. For example, R.layout.fragment_me leads to
   * MeFragmentBinding.bind(view, component). The 29 layouts listed here are the same 29 that
   * getLayoutId can return, so any nonzero result of getLayoutId has a case below.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch(layoutId) {
      case R.layout.activity_document_info:
        return DocumentInfoActivityBinding.bind(view, component);
      case R.layout.activity_document_list:
        return DocumentListActivityBinding.bind(view, component);
      case R.layout.activity_document_view:
        return DocumentViewActivityBinding.bind(view, component);
      case R.layout.activity_feedback:
        return FeedbackActivityBinding.bind(view, component);
      case R.layout.activity_login:
        return LoginActivityBinding.bind(view, component);
      case R.layout.activity_main:
        return MainActivityBinding.bind(view, component);
      case R.layout.activity_product_introduction:
        return ProductIntroductionActivityBinding.bind(view, component);
      case R.layout.activity_search:
        return SearchActivityBinding.bind(view, component);
      case R.layout.activity_select_school:
        return SelectSchoolActivityBinding.bind(view, component);
      case R.layout.activity_signin:
        return SigninActivityBinding.bind(view, component);
      case R.layout.activity_upload:
        return UploadActivityBinding.bind(view, component);
      case R.layout.activity_welcome:
        return WelcomeActivityBinding.bind(view, component);
      case R.layout.fragment_me:
        return MeFragmentBinding.bind(view, component);
      case R.layout.fragment_product_introduction:
        return ProductIntroductionFragmentBinding.bind(view, component);
      case R.layout.fragment_select_school:
        return SelectSchoolFragmentBinding.bind(view, component);
      case R.layout.fragment_share:
        return ShareFragmentBinding.bind(view, component);
      case R.layout.fragment_test_note:
        return TestOrNoteFragmentBinding.bind(view, component);
      case R.layout.item_grid_subject:
        return SubjectGridItemBinding.bind(view, component);
      case R.layout.item_icon_text_icon:
        return IconTextIconItemBinding.bind(view, component);
      case R.layout.item_list_document:
        return DocumentListItemBinding.bind(view, component);
      case R.layout.item_list_upload_action:
        return UploadActionListItemBinding.bind(view, component);
      case R.layout.item_spinner_subject:
        return ItemSpinnerSubjectBinding.bind(view, component);
      case R.layout.myview_big_title:
        return BigTitleBinding.bind(view, component);
      case R.layout.myview_little_title:
        return LittleTitleBinding.bind(view, component);
      case R.layout.myview_navbar:
        return NavbarBinding.bind(view, component);
      case R.layout.myview_tabbar:
        return TabbarBinding.bind(view, component);
      case R.layout.myview_titlebar_activity:
        return ActivityTitlebarBinding.bind(view, component);
      case R.layout.myview_titlebar_fragment:
        return FragmentTitlebarBinding.bind(view, component);
      case R.layout.template_databinding:
        return TemplateDatabindingBinding.bind(view, component);
    }
    // Reached for any id without a case, including the 0 that getLayoutId returns for an unknown
    // or null tag, so callers must expect null rather than an exception.
    return null;
  }

  /**
   * The overload for several root views returns null for every layout id, so none of the layouts
   * known here is bound through a view array.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }

  /**
   * Expects tags of the form "layout/<layout name>_0" and returns the matching R.layout id, or 0
   * as the no-match value. A null tag returns 0 before hashCode is called, which would otherwise
   * throw a NullPointerException.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on the hash first narrows the search to one case label, and each case then
    // confirms with equals because two different strings can share a hash. A colliding tag that
    // fails equals breaks out of the switch and ends at the final return 0. Each case constant is
    // the String.hashCode of the literal tested in that case, so changing a tag literal requires
    // changing its case constant as well.
    final int hashCode = tag.hashCode();
    switch(hashCode) {
      case -1866140322: {
        if(tag.equals("layout/fragment_select_school_0")) {
          return R.layout.fragment_select_school;
        }
        break;
      }
      case -1859007925: {
        if(tag.equals("layout/item_list_upload_action_0")) {
          return R.layout.item_list_upload_action;
        }
        break;
      }
      case -1676998221: {
        if(tag.equals("layout/fragment_me_0")) {
          return R.layout.fragment_me;
        }
        break;
      }
      case -1621519253: {
        if(tag.equals("layout/item_grid_subject_0")) {
          return R.layout.item_grid_subject;
        }
        break;
      }
      case -1262854687: {
        if(tag.equals("layout/myview_big_title_0")) {
          return R.layout.myview_big_title;
        }
        break;
      }
      case -1238662426: {
        if(tag.equals("layout/activity_product_introduction_0")) {
          return R.layout.activity_product_introduction;
        }
        break;
      }
      case -634611482: {
        if(tag.equals("layout/item_list_document_0")) {
          return R.layout.item_list_document;
        }
        break;
      }
      case -475061666: {
        if(tag.equals("layout/activity_signin_0")) {
          return R.layout.activity_signin;
        }
        break;
      }
      case -413322998: {
        if(tag.equals("layout/myview_navbar_0")) {
          return R.layout.myview_navbar;
        }
        break;
      }
      case -351623139: {
        if(tag.equals("layout/activity_select_school_0")) {
          return R.layout.activity_select_school;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -229079664: {
        if(tag.equals("layout/item_spinner_subject_0")) {
          return R.layout.item_spinner_subject;
        }
        break;
      }
      case 24917446: {
        if(tag.equals("layout/fragment_test_note_0")) {
          return R.layout.fragment_test_note;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return R.layout.activity_feedback;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 476346907: {
        if(tag.equals("layout/myview_titlebar_activity_0")) {
          return R.layout.myview_titlebar_activity;
        }
        break;
      }
      case 635239045: {
        if(tag.equals("layout/fragment_product_introduction_0")) {
          return R.layout.fragment_product_introduction;
        }
        break;
      }
      case 664321609: {
        if(tag.equals("layout/myview_little_title_0")) {
          return R.layout.myview_little_title;
        }
        break;
      }
      case 725440806: {
        if(tag.equals("layout/fragment_share_0")) {
          return R.layout.fragment_share;
        }
        break;
      }
      case 776971517: {
        if(tag.equals("layout/activity_upload_0")) {
          return R.layout.activity_upload;
        }
        break;
      }
      case 833205772: {
        if(tag.equals("layout/template_databinding_0")) {
          return R.layout.template_databinding;
        }
        break;
      }
      case 868935933: {
        if(tag.equals("layout/item_icon_text_icon_0")) {
          return R.layout.item_icon_text_icon;
        }
        break;
      }
      case 881021400: {
        if(tag.equals("layout/myview_tabbar_0")) {
          return R.layout.myview_tabbar;
        }
        break;
      }
      case 969949288: {
        if(tag.equals("layout/activity_welcome_0")) {
          return R.layout.activity_welcome;
        }
        break;
      }
      case 1491548824: {
        if(tag.equals("layout/activity_document_info_0")) {
          return R.layout.activity_document_info;
        }
        break;
      }
      case 1573210760: {
        if(tag.equals("layout/activity_document_list_0")) {
          return R.layout.activity_document_list;
        }
        break;
      }
      case 1656528156: {
        if(tag.equals("layout/myview_titlebar_fragment_0")) {
          return R.layout.myview_titlebar_fragment;
        }
        break;
      }
      case 1859088079: {
        if(tag.equals("layout/activity_document_view_0")) {
          return R.layout.activity_document_view;
        }
        break;
      }
    }
    // Reached for tags with no matching hash and for hash matches whose text differs. For example,
    // "layout/activity_main_1" differs from "layout/activity_main_0" in its last character, so it
    // returns 0 even though it names a known layout.
    return 0;
  }

  /**
   * Checks the bounds before indexing, so a negative or too-large id returns null instead of
   * throwing ArrayIndexOutOfBoundsException. With 40 entries, id 39 returns "url", while 40 and -1
   * both return null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeping the table in a nested class means the array is only built when convertBrIdToString
   * first touches InnerBrLookup, because Java initializes a class on its first active use.
   */
  private static class InnerBrLookup {
    /**
     * Position i must hold the name of the BR constant whose value is i; the names run
     * alphabetically from "_all" at 0 to "url" at 39. Adding or renaming a property means changing
     * this array and BR at the same position, otherwise every later name shifts by one.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"btnText"
      ,"changeSchoolListener"
      ,"document"
      ,"documentListItem"
      ,"explaination"
      ,"favoriteNotesListener"
      ,"favoritePapersListener"
      ,"feedbackListener"
      ,"flagTestOrNote"
      ,"handler"
      ,"hasFavorite"
      ,"hasLogin"
      ,"icon"
      ,"id"
      ,"isDownloading"
      ,"isFeedbacking"
      ,"isLogining"
      ,"isSignining"
      ,"isUploading"
      ,"leftIcon"
      ,"listener"
      ,"mainType"
      ,"name"
      ,"nickname"
      ,"page"
      ,"rightIcon"
      ,"searchListener"
      ,"selectedTab"
      ,"shareListener"
      ,"subjectGridItem"
      ,"tabbarListener"
      ,"tabname1"
      ,"tabname2"
      ,"text"
      ,"title"
      ,"titlebarListener"
      ,"type"
      ,"uploadAction"
      ,"url"};
  }
}
