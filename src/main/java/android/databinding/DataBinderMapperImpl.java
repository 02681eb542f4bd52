/*
 * Maps Android layout resource ids and view tag strings to the binding classes for the layouts
 * listed here, and maps numeric binding-variable ids to their names. getDataBinder takes a layout
 * id and an inflated root view. It checks that the view's tag is the exact string recorded for
 * that layout, and only then constructs the matching binding around the view, passing the
 * DataBindingComponent through unchanged. getLayoutId goes the other way and turns such a tag
 * string back into a layout id, so a caller can read a root view's tag, look up the id and pass
 * both to getDataBinder. convertBrIdToString resolves an id by its position in the InnerBrLookup
 * name table, and no method reads or writes instance state.
 */
package android.databinding;

import android.view.View;

import com.melranex.hy.R;
import com.melranex.hy.databinding.ActivityActivationmanagerdetailBinding;
import com.melranex.hy.databinding.ActivityAddfiledsBinding;
import com.melranex.hy.databinding.ActivityAppinfoBinding;
import com.melranex.hy.databinding.ActivityBuyBinding;
import com.melranex.hy.databinding.ActivityCamerafonfirmBinding;
import com.melranex.hy.databinding.ActivityCatalogBinding;
import com.melranex.hy.databinding.ActivityChoosebottomlayerBinding;
import com.melranex.hy.databinding.ActivityCorrectBinding;
import com.melranex.hy.databinding.ActivityCreatelayerBinding;
import com.melranex.hy.databinding.ActivityCreatemapBinding;
import com.melranex.hy.databinding.ActivityDeblockingpasswordBinding;
import com.melranex.hy.databinding.ActivityDownloadBinding;
import com.melranex.hy.databinding.ActivityDownloaddetailBinding;
import com.melranex.hy.databinding.ActivityDownloadmanageBinding;
import com.melranex.hy.databinding.ActivityEditfieldsBinding;
import com.melranex.hy.databinding.ActivityEdituserBinding;
import com.melranex.hy.databinding.ActivityImageBinding;
import com.melranex.hy.databinding.ActivityInputinvitecodeBinding;
import com.melranex.hy.databinding.ActivityInviteBinding;
import com.melranex.hy.databinding.ActivityInvoiceBinding;
import com.melranex.hy.databinding.ActivityLoginBinding;
import com.melranex.hy.databinding.ActivityMainBinding;
import com.melranex.hy.databinding.ActivityMapmanagerBinding;
import com.melranex.hy.databinding.ActivityMemberBinding;
import com.melranex.hy.databinding.ActivityMemberactivationBinding;
import com.melranex.hy.databinding.ActivityModifypasswordBinding;
import com.melranex.hy.databinding.ActivityModifyusernameBinding;
import com.melranex.hy.databinding.ActivityNormalBinding;
import com.melranex.hy.databinding.ActivityPaydoneBinding;
import com.melranex.hy.databinding.ActivityScanBinding;
import com.melranex.hy.databinding.ActivityScanmessageBinding;
import com.melranex.hy.databinding.ActivityScreemshotBinding;
import com.melranex.hy.databinding.ActivitySwipBinding;
import com.melranex.hy.databinding.ActivityWebviewBinding;
import com.melranex.hy.databinding.FragmentLoginclauseBinding;
import com.melranex.hy.databinding.FragmentLoginpasswordBinding;
import com.melranex.hy.databinding.FragmentMapBinding;
import com.melranex.hy.databinding.FragmentMapcollectBinding;
import com.melranex.hy.databinding.FragmentRegisterBinding;
import com.melranex.hy.databinding.FragmentUserBinding;
import com.melranex.hy.databinding.FramelayoutAddlayerBinding;
import com.melranex.hy.databinding.FramelayoutAnalysischooseBinding;
import com.melranex.hy.databinding.FramelayoutDrawBinding;
import com.melranex.hy.databinding.FramelayoutElementdetailBinding;
import com.melranex.hy.databinding.FramelayoutLayerBinding;
import com.melranex.hy.databinding.FramelayoutLayerProgressbarBinding;
import com.melranex.hy.databinding.FramelayoutLayerinfoBinding;
import com.melranex.hy.databinding.FramelayoutNormalTextBinding;
import com.melranex.hy.databinding.FramelayoutSearchBinding;
import com.melranex.hy.databinding.FramelayoutSearchresultBinding;
import com.melranex.hy.databinding.FramelayoutTrailBinding;
import com.melranex.hy.databinding.FramelayoutTrailinfoBinding;
import com.melranex.hy.databinding.RecyclerviewAddlayerBinding;
import com.melranex.hy.databinding.RecyclerviewBuycordBinding;
import com.melranex.hy.databinding.RecyclerviewChoosebottomlayerBinding;
import com.melranex.hy.databinding.RecyclerviewChooselayerBinding;
import com.melranex.hy.databinding.RecyclerviewColorsBinding;
import com.melranex.hy.databinding.RecyclerviewCreatemapBinding;
import com.melranex.hy.databinding.RecyclerviewDetailmoreBinding;
import com.melranex.hy.databinding.RecyclerviewDownloaddetailitemBinding;
import com.melranex.hy.databinding.RecyclerviewDownloaditemBinding;
import com.melranex.hy.databinding.RecyclerviewDownloadmangeritemBinding;
import com.melranex.hy.databinding.RecyclerviewElementdetailBinding;
import com.melranex.hy.databinding.RecyclerviewHeadBinding;
import com.melranex.hy.databinding.RecyclerviewHeaderBinding;
import com.melranex.hy.databinding.RecyclerviewHeadermaxBinding;
import com.melranex.hy.databinding.RecyclerviewHeadertitleBinding;
import com.melranex.hy.databinding.RecyclerviewImageitemBinding;
import com.melranex.hy.databinding.RecyclerviewItemBinding;
import com.melranex.hy.databinding.RecyclerviewLayerBinding;
import com.melranex.hy.databinding.RecyclerviewLayerdownloaditemBinding;
import com.melranex.hy.databinding.RecyclerviewLayerinfoBinding;
import com.melranex.hy.databinding.RecyclerviewMapcollectBinding;
import com.melranex.hy.databinding.RecyclerviewMaplistBinding;
import com.melranex.hy.databinding.RecyclerviewMapmanagerBinding;
import com.melranex.hy.databinding.RecyclerviewMaptoolBinding;
import com.melranex.hy.databinding.RecyclerviewMoremaptoolBinding;
import com.melranex.hy.databinding.RecyclerviewNoleftitemBinding;
import com.melranex.hy.databinding.RecyclerviewPriceBinding;
import com.melranex.hy.databinding.RecyclerviewSearchresultBinding;
import com.melranex.hy.databinding.RecyclerviewTrailBinding;
import com.melranex.hy.databinding.RecyclerviewTrailinfoBinding;
import com.melranex.hy.databinding.RecyclerviewTrailinfotitleBinding;
import com.melranex.hy.databinding.ToolbarMelranexBinding;
import com.melranex.hy.databinding.ViewRecyclerviewOnlyBinding;

/**
 * Package-private, so only code in the android.databinding package can name it directly; other
 * code reaches it through the DataBinderMapper type it extends. It declares no instance fields, so
 * one instance can be shared and called any number of times, in any order, and each answer depends
 * only on the arguments and the static name table.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up here. The class has no fields, and the name table in InnerBrLookup is built
   * separately, the first time convertBrIdToString reads it, not when a mapper is constructed.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Each successful call returns a new binding object, because every listed case runs new; two
   * calls with the same view give two distinct bindings rather than a cached one. Inside a case
   * the steps always run in the same order: null check, exact string match, then construction. A
   * binding constructor is therefore reached only with a view whose tag equals the literal for its
   * layout. A layout id that matches no case skips the switch and gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Case labels on an int switch must be compile-time constants, so each R.layout value used
    // here has to be a constant int, and two layouts sharing one value would stop this switch from
    // compiling. The order of the cases carries no meaning, because the switch jumps straight to
    // the matching label.
    switch(layoutId) {
        // Worked trace for this case: a view whose tag is the String "layout/toolbar_melranex_0"
        // passes both checks and is wrapped in a ToolbarMelranexBinding built with the same
        // component. A view with no tag throws at the null check. A view tagged
        // "layout/activity_main_0" throws IllegalArgumentException naming toolbar_melranex and
        // echoing the received tag.
        case R.layout.toolbar_melranex: {
          // getTag returns Object, so the tag is kept untyped here, and the comparison below works
          // on any object without a cast.
          Object tag = view.getTag();
          // A missing tag fails here with a plain RuntimeException, while a tag that is present
          // but different fails below with IllegalArgumentException. IllegalArgumentException is
          // itself a RuntimeException, so catching RuntimeException around the call sees both
          // failures, whereas catching IllegalArgumentException alone lets the missing-tag case
          // escape.
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // The literal is the receiver of equals, so this comparison cannot throw on the tag.
          // String.equals returns false for any argument that is not a String, so a tag of another
          // type, such as an Integer, also lands in the IllegalArgumentException branch rather
          // than causing a ClassCastException.
          if (!"layout/toolbar_melranex_0".equals(tag)) {
            // The concatenation calls the tag's toString, so for a String tag the exact wrong
            // value appears after "Received:". For example, a fragment_map view gives "The tag for
            // toolbar_melranex is invalid. Received: layout/fragment_map_0".
            throw new IllegalArgumentException("The tag for toolbar_melranex is invalid. Received: " + tag);
          }
          // The component argument goes to the binding constructor exactly as it was passed; this
          // method neither inspects it nor replaces it, whether or not it is null.
          return new ToolbarMelranexBinding(component, view);
        }
        // The layout id chooses the case, and the tag is only verified, never used to pick a
        // layout. With R.layout.view_recyclerview_only and a root tagged
        // "layout/view_recyclerview_only_0", the result is a ViewRecyclerviewOnlyBinding. The same
        // view passed with R.layout.activity_swip enters the activity_swip case and throws there.
        case R.layout.view_recyclerview_only: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/view_recyclerview_only_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_recyclerview_only is invalid. Received: " + tag);
          }
          return new ViewRecyclerviewOnlyBinding(component, view);
        }
        case R.layout.activity_swip: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_swip_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_swip is invalid. Received: " + tag);
          }
          return new ActivitySwipBinding(component, view);
        }
        // A view that carries its own correct tag still fails if the caller passes another
        // layout's id. With layoutId R.layout.fragment_loginpassword and a view tagged
        // "layout/fragment_register_0", the error names fragment_loginpassword as the expected
        // layout and shows layout/fragment_register_0 as received.
        case R.layout.fragment_loginpassword: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_loginpassword_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_loginpassword is invalid. Received: " + tag);
          }
          return new FragmentLoginpasswordBinding(component, view);
        }
        // The literal and the layout constant must agree character for character, spelling
        // included. "layout/activity_addfileds_0" matches only that exact text, so a tag that
        // spells the name any other way is rejected like any other mismatch.
        case R.layout.activity_addfileds: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_addfileds_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_addfileds is invalid. Received: " + tag);
          }
          return new ActivityAddfiledsBinding(component, view);
        }
        case R.layout.activity_modifypassword: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_modifypassword_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_modifypassword is invalid. Received: " + tag);
          }
          return new ActivityModifypasswordBinding(component, view);
        }
        case R.layout.activity_createmap: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_createmap_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_createmap is invalid. Received: " + tag);
          }
          return new ActivityCreatemapBinding(component, view);
        }
        // Each case block has four things that must agree: the R.layout constant, the tag literal,
        // the layout name in the message and the binding class. Nothing in this method checks that
        // they agree, so a block copied from a neighbour such as activity_modifypassword must have
        // all four changed, or it builds the wrong binding or reports the wrong layout.
        case R.layout.activity_modifyusername: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_modifyusername_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_modifyusername is invalid. Received: " + tag);
          }
          return new ActivityModifyusernameBinding(component, view);
        }
        case R.layout.fragment_loginclause: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_loginclause_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_loginclause is invalid. Received: " + tag);
          }
          return new FragmentLoginclauseBinding(component, view);
        }
        // The comparison is case-sensitive and covers the whole string. A tag of
        // "Layout/activity_login_0", or "layout/activity_login_0" with a trailing space, fails the
        // equals and throws, even though it looks the same when read.
        case R.layout.activity_login: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_login_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          return new ActivityLoginBinding(component, view);
        }
        // The layout name in the message is written out separately from the literal it is compared
        // with, so the two strings are independent. If only the literal is edited, the error
        // message still names the old layout.
        case R.layout.activity_screemshot: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_screemshot_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_screemshot is invalid. Received: " + tag);
          }
          return new ActivityScreemshotBinding(component, view);
        }
        case R.layout.activity_downloadmanage: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_downloadmanage_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_downloadmanage is invalid. Received: " + tag);
          }
          return new ActivityDownloadmanageBinding(component, view);
        }
        case R.layout.activity_appinfo: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_appinfo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_appinfo is invalid. Received: " + tag);
          }
          return new ActivityAppinfoBinding(component, view);
        }
        case R.layout.activity_edituser: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_edituser_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_edituser is invalid. Received: " + tag);
          }
          return new ActivityEdituserBinding(component, view);
        }
        case R.layout.activity_main: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          // Because the block returns from inside the case, control never falls through into the
          // next case even though no break is written; every block here either throws or returns.
          return new ActivityMainBinding(component, view);
        }
        case R.layout.activity_invite: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_invite_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
          }
          return new ActivityInviteBinding(component, view);
        }
        // Similar names stay apart because the match is exact equality, not a prefix test.
        // "layout/recyclerview_layer_0", "layout/recyclerview_layerinfo_0" and
        // "layout/recyclerview_layerdownloaditem_0" each pass only in their own case.
        case R.layout.recyclerview_layerinfo: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_layerinfo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_layerinfo is invalid. Received: " + tag);
          }
          return new RecyclerviewLayerinfoBinding(component, view);
        }
        // Shares the trailinfo stem with recyclerview_trailinfo further down. A view tagged
        // "layout/recyclerview_trailinfo_0" passed with this layout id throws rather than being
        // accepted as a near match.
        case R.layout.recyclerview_trailinfotitle: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_trailinfotitle_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_trailinfotitle is invalid. Received: " + tag);
          }
          return new RecyclerviewTrailinfotitleBinding(component, view);
        }
        // getTag is read once into a local variable and both checks use that value, so the null
        // test and the equality test always judge the same object.
        case R.layout.activity_invoice: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_invoice_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
          }
          return new ActivityInvoiceBinding(component, view);
        }
        case R.layout.activity_camerafonfirm: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_camerafonfirm_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_camerafonfirm is invalid. Received: " + tag);
          }
          return new ActivityCamerafonfirmBinding(component, view);
        }
        case R.layout.activity_scanmessage: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_scanmessage_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_scanmessage is invalid. Received: " + tag);
          }
          return new ActivityScanmessageBinding(component, view);
        }
        // Two layouts end in mapmanager, one starting with activity_ and one with recyclerview_.
        // The prefix is part of both the constant and the literal, so a recyclerview_mapmanager
        // row view passed with this id is refused.
        case R.layout.activity_mapmanager: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_mapmanager_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_mapmanager is invalid. Received: " + tag);
          }
          return new ActivityMapmanagerBinding(component, view);
        }
        case R.layout.recyclerview_maptool: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_maptool_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_maptool is invalid. Received: " + tag);
          }
          return new RecyclerviewMaptoolBinding(component, view);
        }
        case R.layout.activity_editfields: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_editfields_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_editfields is invalid. Received: " + tag);
          }
          return new ActivityEditfieldsBinding(component, view);
        }
        case R.layout.recyclerview_headertitle: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_headertitle_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_headertitle is invalid. Received: " + tag);
          }
          return new RecyclerviewHeadertitleBinding(component, view);
        }
        case R.layout.activity_memberactivation: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_memberactivation_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_memberactivation is invalid. Received: " + tag);
          }
          return new ActivityMemberactivationBinding(component, view);
        }
        case R.layout.activity_buy: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_buy_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_buy is invalid. Received: " + tag);
          }
          return new ActivityBuyBinding(component, view);
        }
        case R.layout.recyclerview_colors: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_colors_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_colors is invalid. Received: " + tag);
          }
          return new RecyclerviewColorsBinding(component, view);
        }
        // Every case wraps its body in braces, which gives each case its own scope. That is what
        // allows the local named tag to be declared again in each case without a
        // duplicate-variable compile error.
        case R.layout.fragment_user: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_user_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
          }
          return new FragmentUserBinding(component, view);
        }
        case R.layout.activity_createlayer: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_createlayer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_createlayer is invalid. Received: " + tag);
          }
          return new ActivityCreatelayerBinding(component, view);
        }
        case R.layout.recyclerview_layerdownloaditem: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_layerdownloaditem_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_layerdownloaditem is invalid. Received: " + tag);
          }
          return new RecyclerviewLayerdownloaditemBinding(component, view);
        }
        case R.layout.recyclerview_moremaptool: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_moremaptool_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_moremaptool is invalid. Received: " + tag);
          }
          return new RecyclerviewMoremaptoolBinding(component, view);
        }
        case R.layout.recyclerview_trailinfo: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_trailinfo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_trailinfo is invalid. Received: " + tag);
          }
          return new RecyclerviewTrailinfoBinding(component, view);
        }
        // activity_member and activity_memberactivation share a stem but not a tag. A view tagged
        // "layout/activity_memberactivation_0" passed with R.layout.activity_member throws here,
        // and the reverse pairing throws in the memberactivation case.
        case R.layout.activity_member: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_member_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
          }
          return new ActivityMemberBinding(component, view);
        }
        case R.layout.framelayout_addlayer: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/framelayout_addlayer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for framelayout_addlayer is invalid. Received: " + tag);
          }
          return new FramelayoutAddlayerBinding(component, view);
        }
        // The view is only read here, through getTag, before it is passed on; this method does not
        // change the view or its tag, whether the call succeeds or throws.
        case R.layout.activity_deblockingpassword: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_deblockingpassword_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_deblockingpassword is invalid. Received: " + tag);
          }
          return new ActivityDeblockingpasswordBinding(component, view);
        }
        case R.layout.activity_activationmanagerdetail: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_activationmanagerdetail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_activationmanagerdetail is invalid. Received: " + tag);
          }
          return new ActivityActivationmanagerdetailBinding(component, view);
        }
        case R.layout.recyclerview_choosebottomlayer: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_choosebottomlayer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_choosebottomlayer is invalid. Received: " + tag);
          }
          return new RecyclerviewChoosebottomlayerBinding(component, view);
        }
        // fragment_map and fragment_mapcollect differ only by a suffix. Each has its own literal,
        // so a mapcollect root cannot be bound as fragment_map by mistake through this method.
        case R.layout.fragment_map: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_map_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
          }
          return new FragmentMapBinding(component, view);
        }
        case R.layout.recyclerview_layer: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_layer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_layer is invalid. Received: " + tag);
          }
          return new RecyclerviewLayerBinding(component, view);
        }
        case R.layout.framelayout_search: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/framelayout_search_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for framelayout_search is invalid. Received: " + tag);
          }
          return new FramelayoutSearchBinding(component, view);
        }
        case R.layout.fragment_register: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_register_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
          }
          return new FragmentRegisterBinding(component, view);
        }
        case R.layout.recyclerview_header: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_header is invalid. Received: " + tag);
          }
          return new RecyclerviewHeaderBinding(component, view);
        }
        case R.layout.activity_paydone: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_paydone_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_paydone is invalid. Received: " + tag);
          }
          return new ActivityPaydoneBinding(component, view);
        }
        case R.layout.recyclerview_maplist: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_maplist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_maplist is invalid. Received: " + tag);
          }
          return new RecyclerviewMaplistBinding(component, view);
        }
        case R.layout.framelayout_layerinfo: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/framelayout_layerinfo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for framelayout_layerinfo is invalid. Received: " + tag);
          }
          return new FramelayoutLayerinfoBinding(component, view);
        }
        // activity_download, activity_downloaddetail and activity_downloadmanage are three
        // separate cases with three separate binding classes. A root tagged
        // "layout/activity_downloaddetail_0" is accepted only when the caller also passes
        // R.layout.activity_downloaddetail.
        case R.layout.activity_download: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_download_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
          }
          return new ActivityDownloadBinding(component, view);
        }
        case R.layout.framelayout_analysischoose: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/framelayout_analysischoose_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for framelayout_analysischoose is invalid. Received: " + tag);
          }
          return new FramelayoutAnalysischooseBinding(component, view);
        }
        case R.layout.framelayout_layer: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/framelayout_layer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for framelayout_layer is invalid. Received: " + tag);
          }
          return new FramelayoutLayerBinding(component, view);
        }
        case R.layout.framelayout_trailinfo: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/framelayout_trailinfo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for framelayout_trailinfo is invalid. Received: " + tag);
          }
          return new FramelayoutTrailinfoBinding(component, view);
        }
        // A view created in code and never given a tag has a null tag, so passing it with
        // R.layout.activity_catalog throws "view must have a tag". That message does not mention
        // activity_catalog; only the wrong-tag message names the layout.
        case R.layout.activity_catalog: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_catalog_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_catalog is invalid. Received: " + tag);
          }
          return new ActivityCatalogBinding(component, view);
        }
        // framelayout_search, framelayout_searchresult and recyclerview_searchresult all end in
        // search or searchresult. Because the comparison is exact, each root is accepted only by
        // the case whose literal it equals.
        case R.layout.framelayout_searchresult: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/framelayout_searchresult_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for framelayout_searchresult is invalid. Received: " + tag);
          }
          return new FramelayoutSearchresultBinding(component, view);
        }
        case R.layout.framelayout_draw: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/framelayout_draw_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for framelayout_draw is invalid. Received: " + tag);
          }
          return new FramelayoutDrawBinding(component, view);
        }
        case R.layout.recyclerview_trail: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_trail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_trail is invalid. Received: " + tag);
          }
          return new RecyclerviewTrailBinding(component, view);
        }
        case R.layout.activity_choosebottomlayer: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_choosebottomlayer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_choosebottomlayer is invalid. Received: " + tag);
          }
          return new ActivityChoosebottomlayerBinding(component, view);
        }
        case R.layout.recyclerview_buycord: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_buycord_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_buycord is invalid. Received: " + tag);
          }
          return new RecyclerviewBuycordBinding(component, view);
        }
        // A successful call here returns an ActivityImageBinding typed as ViewDataBinding. A
        // caller that needs the specific class has to cast, and it can do so only if the layout id
        // it passed was R.layout.activity_image.
        case R.layout.activity_image: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_image_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
          }
          return new ActivityImageBinding(component, view);
        }
        // This layout name contains an inner underscore, normal_text, before the trailing _0. The
        // comparison does not split the tag into segments; underscores are ordinary characters in
        // a whole-string match.
        case R.layout.framelayout_normal_text: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/framelayout_normal_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for framelayout_normal_text is invalid. Received: " + tag);
          }
          return new FramelayoutNormalTextBinding(component, view);
        }
        case R.layout.recyclerview_price: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_price_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_price is invalid. Received: " + tag);
          }
          return new RecyclerviewPriceBinding(component, view);
        }
        case R.layout.framelayout_trail: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/framelayout_trail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for framelayout_trail is invalid. Received: " + tag);
          }
          return new FramelayoutTrailBinding(component, view);
        }
        case R.layout.activity_correct: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_correct_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_correct is invalid. Received: " + tag);
          }
          return new ActivityCorrectBinding(component, view);
        }
        // framelayout_layer, framelayout_layerinfo and framelayout_layer_progressbar share a stem.
        // "layout/framelayout_layer_0" fails here because the whole literal, including
        // _progressbar, must be present.
        case R.layout.framelayout_layer_progressbar: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/framelayout_layer_progressbar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for framelayout_layer_progressbar is invalid. Received: " + tag);
          }
          return new FramelayoutLayerProgressbarBinding(component, view);
        }
        // "layout/recyclerview_item_0" is not matched as a prefix of the longer item layouts such
        // as recyclerview_imageitem or recyclerview_downloaditem; each of those has its own case
        // and its own literal.
        case R.layout.recyclerview_item: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_item is invalid. Received: " + tag);
          }
          return new RecyclerviewItemBinding(component, view);
        }
        case R.layout.activity_downloaddetail: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_downloaddetail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_downloaddetail is invalid. Received: " + tag);
          }
          return new ActivityDownloaddetailBinding(component, view);
        }
        case R.layout.recyclerview_imageitem: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_imageitem_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_imageitem is invalid. Received: " + tag);
          }
          return new RecyclerviewImageitemBinding(component, view);
        }
        case R.layout.recyclerview_addlayer: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_addlayer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_addlayer is invalid. Received: " + tag);
          }
          return new RecyclerviewAddlayerBinding(component, view);
        }
        case R.layout.recyclerview_chooselayer: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_chooselayer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_chooselayer is invalid. Received: " + tag);
          }
          return new RecyclerviewChooselayerBinding(component, view);
        }
        case R.layout.recyclerview_detailmore: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_detailmore_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_detailmore is invalid. Received: " + tag);
          }
          return new RecyclerviewDetailmoreBinding(component, view);
        }
        // Four row layouts contain downloaditem or downloadmangeritem: recyclerview_downloaditem,
        // recyclerview_downloaddetailitem, recyclerview_layerdownloaditem and
        // recyclerview_downloadmangeritem. Each is checked against its own literal, so none of
        // them stands in for another.
        case R.layout.recyclerview_downloaditem: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_downloaditem_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_downloaditem is invalid. Received: " + tag);
          }
          return new RecyclerviewDownloaditemBinding(component, view);
        }
        case R.layout.recyclerview_noleftitem: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_noleftitem_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_noleftitem is invalid. Received: " + tag);
          }
          return new RecyclerviewNoleftitemBinding(component, view);
        }
        case R.layout.recyclerview_createmap: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_createmap_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_createmap is invalid. Received: " + tag);
          }
          return new RecyclerviewCreatemapBinding(component, view);
        }
        case R.layout.recyclerview_headermax: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_headermax_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_headermax is invalid. Received: " + tag);
          }
          return new RecyclerviewHeadermaxBinding(component, view);
        }
        // activity_scan and activity_scanmessage are checked independently. A root tagged
        // "layout/activity_scanmessage_0" passed with R.layout.activity_scan throws here, with the
        // scanmessage tag shown after "Received:".
        case R.layout.activity_scan: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_scan_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
          }
          return new ActivityScanBinding(component, view);
        }
        case R.layout.recyclerview_downloaddetailitem: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_downloaddetailitem_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_downloaddetailitem is invalid. Received: " + tag);
          }
          return new RecyclerviewDownloaddetailitemBinding(component, view);
        }
        // Four layouts share the head stem: recyclerview_head, recyclerview_header,
        // recyclerview_headertitle and recyclerview_headermax. Each case accepts only its own full
        // tag, so "layout/recyclerview_header_0" is refused here even though it starts with
        // recyclerview_head.
        case R.layout.recyclerview_head: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_head_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_head is invalid. Received: " + tag);
          }
          return new RecyclerviewHeadBinding(component, view);
        }
        case R.layout.recyclerview_elementdetail: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_elementdetail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_elementdetail is invalid. Received: " + tag);
          }
          return new RecyclerviewElementdetailBinding(component, view);
        }
        // fragment_mapcollect and recyclerview_mapcollect end in the same word but start
        // differently. The fragment_ or recyclerview_ prefix decides which binding class is built,
        // and a mismatch between id and tag throws.
        case R.layout.fragment_mapcollect: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_mapcollect_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_mapcollect is invalid. Received: " + tag);
          }
          return new FragmentMapcollectBinding(component, view);
        }
        case R.layout.recyclerview_mapcollect: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_mapcollect_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_mapcollect is invalid. Received: " + tag);
          }
          return new RecyclerviewMapcollectBinding(component, view);
        }
        // Worked trace: getLayoutId("layout/activity_inputinvitecode_0") returns
        // R.layout.activity_inputinvitecode. Passing that id here with the same view reaches this
        // case, and both checks pass, so an ActivityInputinvitecodeBinding comes back.
        case R.layout.activity_inputinvitecode: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_inputinvitecode_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_inputinvitecode is invalid. Received: " + tag);
          }
          return new ActivityInputinvitecodeBinding(component, view);
        }
        case R.layout.framelayout_elementdetail: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/framelayout_elementdetail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for framelayout_elementdetail is invalid. Received: " + tag);
          }
          return new FramelayoutElementdetailBinding(component, view);
        }
        case R.layout.activity_normal: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_normal_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_normal is invalid. Received: " + tag);
          }
          return new ActivityNormalBinding(component, view);
        }
        case R.layout.recyclerview_mapmanager: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_mapmanager_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_mapmanager is invalid. Received: " + tag);
          }
          return new RecyclerviewMapmanagerBinding(component, view);
        }
        // The binding is created only after both checks succeed, so a failing call leaves no
        // binding object behind.
        case R.layout.activity_webview: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_webview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
          }
          return new ActivityWebviewBinding(component, view);
        }
        case R.layout.recyclerview_downloadmangeritem: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_downloadmangeritem_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_downloadmangeritem is invalid. Received: " + tag);
          }
          return new RecyclerviewDownloadmangeritemBinding(component, view);
        }
        case R.layout.recyclerview_searchresult: {
          Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/recyclerview_searchresult_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for recyclerview_searchresult is invalid. Received: " + tag);
          }
          return new RecyclerviewSearchresultBinding(component, view);
        }
    }
    // Reached only when layoutId matched no case, because every case block ends in a return or a
    // throw. An unknown id gets null rather than an exception, unlike a known id with a bad tag.
    // For example, passing the 0 that getLayoutId returns for an unknown tag ends here with null.
    return null;
  }

  /**
   * Looks up a root-view tag string and returns its layout id. A null tag and any unlisted string
   * both give 0, and 0 is never a valid Android resource id, so a 0 result means the tag was not
   * recognised. A non-zero result, passed to getDataBinder with the view that carried the tag,
   * selects the case that checks that same string.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a String calls hashCode on the value, which would throw NullPointerException for
    // null, so null is answered before the switch.
    if (tag == null) {
      return 0;
    }
    // The String switch compares by hashCode and then equals, so matching is exact and
    // case-sensitive. Two identical case labels would not compile, so each tag can map to only one
    // layout.
    switch(tag) {
      // This string is the same literal that the toolbar_melranex case in getDataBinder compares
      // against. Changing one without the other makes getLayoutId return an id whose binder then
      // rejects the view.
      case "layout/toolbar_melranex_0":
        return R.layout.toolbar_melranex;
      case "layout/view_recyclerview_only_0":
        return R.layout.view_recyclerview_only;
      case "layout/activity_swip_0":
        return R.layout.activity_swip;
      case "layout/fragment_loginpassword_0":
        return R.layout.fragment_loginpassword;
      case "layout/activity_addfileds_0":
        return R.layout.activity_addfileds;
      case "layout/activity_modifypassword_0":
        return R.layout.activity_modifypassword;
      case "layout/activity_createmap_0":
        return R.layout.activity_createmap;
      case "layout/activity_modifyusername_0":
        return R.layout.activity_modifyusername;
      case "layout/fragment_loginclause_0":
        return R.layout.fragment_loginclause;
      // Worked example: getLayoutId("layout/activity_login_0") returns R.layout.activity_login.
      // getDataBinder with that id and a view tagged with the same string returns an
      // ActivityLoginBinding.
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_screemshot_0":
        return R.layout.activity_screemshot;
      case "layout/activity_downloadmanage_0":
        return R.layout.activity_downloadmanage;
      case "layout/activity_appinfo_0":
        return R.layout.activity_appinfo;
      case "layout/activity_edituser_0":
        return R.layout.activity_edituser;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_invite_0":
        return R.layout.activity_invite;
      case "layout/recyclerview_layerinfo_0":
        return R.layout.recyclerview_layerinfo;
      case "layout/recyclerview_trailinfotitle_0":
        return R.layout.recyclerview_trailinfotitle;
      case "layout/activity_invoice_0":
        return R.layout.activity_invoice;
      // The spelling in this label must stay the same as the literal in the activity_camerafonfirm
      // case of getDataBinder. If only one of them changes, the id lookup and the tag check no
      // longer agree.
      case "layout/activity_camerafonfirm_0":
        return R.layout.activity_camerafonfirm;
      case "layout/activity_scanmessage_0":
        return R.layout.activity_scanmessage;
      case "layout/activity_mapmanager_0":
        return R.layout.activity_mapmanager;
      case "layout/recyclerview_maptool_0":
        return R.layout.recyclerview_maptool;
      case "layout/activity_editfields_0":
        return R.layout.activity_editfields;
      case "layout/recyclerview_headertitle_0":
        return R.layout.recyclerview_headertitle;
      case "layout/activity_memberactivation_0":
        return R.layout.activity_memberactivation;
      case "layout/activity_buy_0":
        return R.layout.activity_buy;
      case "layout/recyclerview_colors_0":
        return R.layout.recyclerview_colors;
      case "layout/fragment_user_0":
        return R.layout.fragment_user;
      case "layout/activity_createlayer_0":
        return R.layout.activity_createlayer;
      // "layout/recyclerview_layerdownloaditem_0" returns this id, while
      // "layout/recyclerview_layer_0" returns R.layout.recyclerview_layer further down; each tag
      // maps to its own layout id.
      case "layout/recyclerview_layerdownloaditem_0":
        return R.layout.recyclerview_layerdownloaditem;
      case "layout/recyclerview_moremaptool_0":
        return R.layout.recyclerview_moremaptool;
      case "layout/recyclerview_trailinfo_0":
        return R.layout.recyclerview_trailinfo;
      case "layout/activity_member_0":
        return R.layout.activity_member;
      case "layout/framelayout_addlayer_0":
        return R.layout.framelayout_addlayer;
      case "layout/activity_deblockingpassword_0":
        return R.layout.activity_deblockingpassword;
      case "layout/activity_activationmanagerdetail_0":
        return R.layout.activity_activationmanagerdetail;
      case "layout/recyclerview_choosebottomlayer_0":
        return R.layout.recyclerview_choosebottomlayer;
      // The cases are listed in the same order as in getDataBinder, but that order has no effect
      // on which case runs.
      case "layout/fragment_map_0":
        return R.layout.fragment_map;
      case "layout/recyclerview_layer_0":
        return R.layout.recyclerview_layer;
      case "layout/framelayout_search_0":
        return R.layout.framelayout_search;
      case "layout/fragment_register_0":
        return R.layout.fragment_register;
      case "layout/recyclerview_header_0":
        return R.layout.recyclerview_header;
      case "layout/activity_paydone_0":
        return R.layout.activity_paydone;
      case "layout/recyclerview_maplist_0":
        return R.layout.recyclerview_maplist;
      case "layout/framelayout_layerinfo_0":
        return R.layout.framelayout_layerinfo;
      case "layout/activity_download_0":
        return R.layout.activity_download;
      case "layout/framelayout_analysischoose_0":
        return R.layout.framelayout_analysischoose;
      case "layout/framelayout_layer_0":
        return R.layout.framelayout_layer;
      case "layout/framelayout_trailinfo_0":
        return R.layout.framelayout_trailinfo;
      case "layout/activity_catalog_0":
        return R.layout.activity_catalog;
      case "layout/framelayout_searchresult_0":
        return R.layout.framelayout_searchresult;
      case "layout/framelayout_draw_0":
        return R.layout.framelayout_draw;
      case "layout/recyclerview_trail_0":
        return R.layout.recyclerview_trail;
      case "layout/activity_choosebottomlayer_0":
        return R.layout.activity_choosebottomlayer;
      case "layout/recyclerview_buycord_0":
        return R.layout.recyclerview_buycord;
      case "layout/activity_image_0":
        return R.layout.activity_image;
      case "layout/framelayout_normal_text_0":
        return R.layout.framelayout_normal_text;
      case "layout/recyclerview_price_0":
        return R.layout.recyclerview_price;
      case "layout/framelayout_trail_0":
        return R.layout.framelayout_trail;
      case "layout/activity_correct_0":
        return R.layout.activity_correct;
      // Only the full string with _progressbar returns this id. "layout/framelayout_layer_0"
      // resolves to R.layout.framelayout_layer earlier in the switch, not to this layout.
      case "layout/framelayout_layer_progressbar_0":
        return R.layout.framelayout_layer_progressbar;
      case "layout/recyclerview_item_0":
        return R.layout.recyclerview_item;
      case "layout/activity_downloaddetail_0":
        return R.layout.activity_downloaddetail;
      case "layout/recyclerview_imageitem_0":
        return R.layout.recyclerview_imageitem;
      case "layout/recyclerview_addlayer_0":
        return R.layout.recyclerview_addlayer;
      case "layout/recyclerview_chooselayer_0":
        return R.layout.recyclerview_chooselayer;
      case "layout/recyclerview_detailmore_0":
        return R.layout.recyclerview_detailmore;
      case "layout/recyclerview_downloaditem_0":
        return R.layout.recyclerview_downloaditem;
      case "layout/recyclerview_noleftitem_0":
        return R.layout.recyclerview_noleftitem;
      case "layout/recyclerview_createmap_0":
        return R.layout.recyclerview_createmap;
      case "layout/recyclerview_headermax_0":
        return R.layout.recyclerview_headermax;
      case "layout/activity_scan_0":
        return R.layout.activity_scan;
      case "layout/recyclerview_downloaddetailitem_0":
        return R.layout.recyclerview_downloaddetailitem;
      case "layout/recyclerview_head_0":
        return R.layout.recyclerview_head;
      case "layout/recyclerview_elementdetail_0":
        return R.layout.recyclerview_elementdetail;
      case "layout/fragment_mapcollect_0":
        return R.layout.fragment_mapcollect;
      case "layout/recyclerview_mapcollect_0":
        return R.layout.recyclerview_mapcollect;
      // The returned id is valid only together with a view that carries this exact tag; with any
      // other tag, getDataBinder throws IllegalArgumentException for this layout.
      case "layout/activity_inputinvitecode_0":
        return R.layout.activity_inputinvitecode;
      case "layout/framelayout_elementdetail_0":
        return R.layout.framelayout_elementdetail;
      case "layout/activity_normal_0":
        return R.layout.activity_normal;
      case "layout/recyclerview_mapmanager_0":
        return R.layout.recyclerview_mapmanager;
      case "layout/activity_webview_0":
        return R.layout.activity_webview;
      case "layout/recyclerview_downloadmangeritem_0":
        return R.layout.recyclerview_downloadmangeritem;
      case "layout/recyclerview_searchresult_0":
        return R.layout.recyclerview_searchresult;
      // Unknown tags leave the switch here, for example one missing the trailing _0 such as
      // "layout/activity_main", or one with different letter case. They reach the same 0 as a null
      // tag.
      default:
        break;
    }
    // 0 is the not-found value for both the null check and the default branch. getDataBinder has
    // no case for 0, so passing this result on gives null rather than an exception.
    return 0;
  }

  /**
   * Looks a binding-variable id up by indexing InnerBrLookup.sKeys, so the id is simply the array
   * position. Id 0 gives "_all", 1 gives "activationClick" and 2 gives "activationInfo". -1, and
   * any id equal to or above the array length, give null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The negative test runs first through the short-circuit ||, and the two bounds together keep
    // the array read from throwing ArrayIndexOutOfBoundsException. Reading sKeys.length here is
    // also the first access that initialises InnerBrLookup.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Inside the range, the name is read straight from the array with no formatting, so each id
    // maps to exactly one position.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Overload for bindings built from several root views. It returns null for every layout id,
   * including the ids the single-view overload handles, so a caller going through this path never
   * receives a binding from this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // The component, views and layout id are not read, so null or empty arguments make no
    // difference to the result.
    return null;
  }

  /**
   * The table lives in a nested static class, so the array is built when that class is first
   * initialised. That happens on the first read of sKeys in convertBrIdToString, not when the
   * outer mapper is loaded or constructed.
   */
  private static class InnerBrLookup {
    /**
     * Position is identity here: convertBrIdToString returns sKeys[id], so inserting, removing or
     * reordering an entry changes the name returned for that id and for every id after it. "_all"
     * holds index 0, so id 0 always resolves to it while the array starts with that entry.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"activationClick"
      ,"activationInfo"
      ,"activationManagerClick"
      ,"activationmodel"
      ,"addFieldsClick"
      ,"addFileds"
      ,"addFiledsModel"
      ,"addImage"
      ,"addLayerClick"
      ,"addPresetClick"
      ,"addressClick"
      ,"adjacent"
      ,"adjacentClick"
      ,"adjacentInfoClick"
      ,"againClick"
      ,"agreeClick"
      ,"analysisClick"
      ,"analysisType"
      ,"analysisVisible"
      ,"analysismodel"
      ,"area"
      ,"areaVisible"
      ,"backClick"
      ,"bindingClick"
      ,"btnClick"
      ,"buyClick"
      ,"buyNumber"
      ,"buymodel"
      ,"buyrecordClick"
      ,"cancleClick"
      ,"catalogmodel"
      ,"centerText"
      ,"centerTxtClick"
      ,"centerVisible"
      ,"choose"
      ,"chooseBottomLayer"
      ,"chooseBottomMapClick"
      ,"chooseColorClick"
      ,"chooseLayer"
      ,"chooseLayerClick"
      ,"clearClick"
      ,"click"
      ,"clickListener"
      ,"closeClick"
      ,"closeInfoClick"
      ,"codeClick"
      ,"collect"
      ,"collectClick"
      ,"collectmodel"
      ,"conditionClick"
      ,"continueClick"
      ,"copyClick"
      ,"createClick"
      ,"createMapModel"
      ,"createlayer"
      ,"crossClick"
      ,"crossId"
      ,"crossType"
      ,"cut"
      ,"deleteClick"
      ,"delockingmodel"
      ,"detailClick"
      ,"detailType"
      ,"detailmodel"
      ,"directionClick"
      ,"doneClick"
      ,"doublePrice"
      ,"doubleSale"
      ,"downloadClick"
      ,"downloadInfo"
      ,"downloadIntProgress"
      ,"downloadNumber"
      ,"downloadProgress"
      ,"downloadType"
      ,"downloadTypeInfo"
      ,"downloading"
      ,"downloadingClick"
      ,"downloadingmodel"
      ,"downloadmodel"
      ,"draw"
      ,"drawColor"
      ,"drawType"
      ,"drawmodel"
      ,"edit"
      ,"editClick"
      ,"editText"
      ,"editType"
      ,"empty"
      ,"errorText"
      ,"existImage"
      ,"exitNavagationClick"
      ,"fieldChoose"
      ,"fieldClick"
      ,"fieldName"
      ,"filedName"
      ,"fillColor"
      ,"fillColorClick"
      ,"floatClick"
      ,"floatSelect"
      ,"forgetClick"
      ,"frameColor"
      ,"frameColorClick"
      ,"full"
      ,"getClick"
      ,"groupClick"
      ,"handClick"
      ,"headClick"
      ,"iconSearchClick"
      ,"image1"
      ,"image2"
      ,"image3"
      ,"imageByte"
      ,"imageClick"
      ,"imageId"
      ,"imgLeft"
      ,"imgLeft1"
      ,"imgRight1"
      ,"infoText"
      ,"infomodel"
      ,"input"
      ,"inputClick"
      ,"intNum"
      ,"intersectClick"
      ,"intersectHelpClick"
      ,"inviteCode"
      ,"inviteName"
      ,"invitemodel"
      ,"invoiceType"
      ,"invoicemodel"
      ,"latitude"
      ,"latitudeType"
      ,"layerChoose"
      ,"layerClick"
      ,"layerModel"
      ,"layerName"
      ,"layerType"
      ,"leftChoose"
      ,"leftImgClick"
      ,"leftImgVisible"
      ,"leftText"
      ,"leftTxtClick"
      ,"leftVisible"
      ,"length"
      ,"lengthVisible"
      ,"lineClick"
      ,"locationClick"
      ,"login"
      ,"loginClick"
      ,"loginoutClick"
      ,"longCodeTime"
      ,"longitude"
      ,"longitudeType"
      ,"mainViewModel"
      ,"mapInfo"
      ,"mapInfoTitle"
      ,"mapName"
      ,"maplistmodel"
      ,"measure"
      ,"measureAreaClick"
      ,"measureDistanceClick"
      ,"measureTxt"
      ,"measureType"
      ,"member"
      ,"model"
      ,"modify"
      ,"modifyClick"
      ,"moreClick"
      ,"moreVisible"
      ,"navagation"
      ,"navigationClick"
      ,"navitionInfo"
      ,"netClick"
      ,"newClick"
      ,"newVisiable"
      ,"normalClick"
      ,"normalmodel"
      ,"numClick"
      ,"oldClick"
      ,"oldVisiable"
      ,"openInvoiceType"
      ,"openMapClick"
      ,"paintClick"
      ,"passwordVisiable"
      ,"personalClick"
      ,"photoClick"
      ,"pointClick"
      ,"polygonClick"
      ,"popShow"
      ,"postClick"
      ,"presetClick"
      ,"privacyClick"
      ,"professionalClick"
      ,"progress"
      ,"proportion"
      ,"proportionClick"
      ,"proportionHelpClick"
      ,"qrClick"
      ,"recyclerviewmodel"
      ,"refreshClick"
      ,"register"
      ,"registerClick"
      ,"resultShow"
      ,"rightChoose"
      ,"rightChoose1"
      ,"rightClick"
      ,"rightImage"
      ,"rightImg"
      ,"rightImgClick"
      ,"rightImgVisible"
      ,"rightImgVisible1"
      ,"rightShow"
      ,"rightText"
      ,"rightTextClick"
      ,"rightTextColor"
      ,"rightTextShow"
      ,"rightTextVisiable"
      ,"rightTxtClick"
      ,"rightVisible"
      ,"saveClick"
      ,"scanClick"
      ,"scancamera"
      ,"scanmodel"
      ,"screenmodel"
      ,"search"
      ,"searchClick"
      ,"searchType"
      ,"searchmodel"
      ,"settingClick"
      ,"show"
      ,"showAdjacent"
      ,"showBtn"
      ,"showDone"
      ,"showFull"
      ,"showIconSearch"
      ,"showInfo"
      ,"showInviteCode"
      ,"showLogo"
      ,"showPost"
      ,"showProfessionalInfo"
      ,"showTip"
      ,"showTips"
      ,"showTitle"
      ,"showTool"
      ,"showToolbar"
      ,"showTrail"
      ,"showTrailClick"
      ,"singleLine"
      ,"sort"
      ,"sortClick"
      ,"startClick"
      ,"status"
      ,"takePhotoClick"
      ,"text1"
      ,"text2"
      ,"text3"
      ,"textClick"
      ,"tipDetail"
      ,"tipText"
      ,"tipmodel"
      ,"title"
      ,"titleImage"
      ,"titleInfo"
      ,"titleName"
      ,"titleText"
      ,"toolmodel"
      ,"trackClick"
      ,"trail"
      ,"trailClick"
      ,"trailDistance"
      ,"trailName"
      ,"trailTime"
      ,"trailmodel"
      ,"txtActivation"
      ,"txtBottomLayer"
      ,"txtDetail"
      ,"txtId"
      ,"txtInviteCode"
      ,"txtLayer"
      ,"txtMoney"
      ,"txtName"
      ,"txtOther"
      ,"txtOther1"
      ,"txtOther2"
      ,"txtOther3"
      ,"txtPhone"
      ,"txtSale"
      ,"txtSort"
      ,"txtTime"
      ,"txtTitle"
      ,"type"
      ,"type1Text"
      ,"type2Text"
      ,"unagreeClick"
      ,"urlPhoto"
      ,"usbClick"
      ,"usedAll"
      ,"usedNumber"
      ,"user"
      ,"userStatus"
      ,"value"
      ,"viewClick"
      ,"visiableClick"
    };
  }
}
