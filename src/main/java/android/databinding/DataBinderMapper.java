/*
 * Connects layout identifiers to the app's binding classes. getDataBinder takes a layout resource
 * id and a view and returns the result of that binding class's static bind. getLayoutId turns a
 * view tag string such as "layout/activity_main_0" into a layout resource id. convertBrIdToString
 * turns a numeric id into a name from a fixed string table. An id from getLayoutId is the same
 * kind of value that getDataBinder switches on, so the two can be chained: 0 means "no match" in
 * the first and null means "no match" in the second. The only shared state is the static string
 * array inside InnerBrLookup; the mapper has no fields, so calls need no set-up order.
 */
package android.databinding;

import android.view.View;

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
 * Package-private mapper with no instance state. Each method reads only its arguments, the
 * R.layout constants and the static key table, so one instance can serve any number of lookups in
 * any order.
 */
class DataBinderMapper {
    /**
     * Minimum API level, 21. It is a static final int with a constant initializer, so it is a
     * compile-time constant and its value is inlined wherever code in the package reads it.
     */
    final static int TARGET_MIN_SDK = 21;
    /**
     * Takes no arguments and sets nothing, because every lookup below is driven by switch
     * statements and a static table rather than by fields.
     */
    public DataBinderMapper() {
    }
    /**
     * Picks the binding class for a layout by switching on layoutId and returns what that class's
     * static bind(view, bindingComponent) produces, passing both arguments through unchanged. For
     * example, layoutId equal to R.layout.activity_main leads to ActivityMainBinding.bind(view,
     * bindingComponent). An id with no case skips every branch and yields null, and that includes
     * the 0 that getLayoutId returns for an unknown tag, so callers must check the result for null
     * before using it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java requires every case label to be a compile-time constant, so this switch compiles
        // only while the R.layout fields are constants. A layout with no case here gets null
        // instead of a binding, so supporting a new layout means adding a case and its binding
        // import.
        switch(layoutId) {
                case com.melranex.hy.R.layout.activity_activationmanagerdetail:
                    // Each branch returns at once, so there is no fall-through and exactly one
                    // binding class is tried per id. The component is handed on as given, null
                    // included, and what bind does with it is up to that binding class.
                    return ActivityActivationmanagerdetailBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_addfileds:
                    return ActivityAddfiledsBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_appinfo:
                    return ActivityAppinfoBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_buy:
                    return ActivityBuyBinding.bind(view, bindingComponent);
                // Renaming this layout removes the R.layout.activity_camerafonfirm constant, so
                // this label, and the binding class it calls, must change with it or the class no
                // longer compiles.
                case com.melranex.hy.R.layout.activity_camerafonfirm:
                    return ActivityCamerafonfirmBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_catalog:
                    return ActivityCatalogBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_choosebottomlayer:
                    return ActivityChoosebottomlayerBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_correct:
                    return ActivityCorrectBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_createlayer:
                    return ActivityCreatelayerBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_createmap:
                    return ActivityCreatemapBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_deblockingpassword:
                    return ActivityDeblockingpasswordBinding.bind(view, bindingComponent);
                // activity_download, activity_downloaddetail and activity_downloadmanage are three
                // separate ids with three separate binding classes. The switch selects by id
                // alone, so a shared name prefix can never bind one layout with another's class.
                case com.melranex.hy.R.layout.activity_download:
                    return ActivityDownloadBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_downloaddetail:
                    return ActivityDownloaddetailBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_downloadmanage:
                    return ActivityDownloadmanageBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_editfields:
                    return ActivityEditfieldsBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_edituser:
                    return ActivityEdituserBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_image:
                    return ActivityImageBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_inputinvitecode:
                    return ActivityInputinvitecodeBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_invite:
                    return ActivityInviteBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_invoice:
                    return ActivityInvoiceBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_main:
                    return ActivityMainBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_mapmanager:
                    return ActivityMapmanagerBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_member:
                    return ActivityMemberBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_memberactivation:
                    return ActivityMemberactivationBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_modifypassword:
                    return ActivityModifypasswordBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_modifyusername:
                    return ActivityModifyusernameBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_normal:
                    return ActivityNormalBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_paydone:
                    return ActivityPaydoneBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_scan:
                    return ActivityScanBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_scanmessage:
                    return ActivityScanmessageBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_screemshot:
                    return ActivityScreemshotBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_swip:
                    return ActivitySwipBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.activity_webview:
                    return ActivityWebviewBinding.bind(view, bindingComponent);
                // Layouts named fragment_ are handled exactly like those named activity_: the
                // mapper draws no distinction and only forwards the given view and component.
                case com.melranex.hy.R.layout.fragment_loginclause:
                    return FragmentLoginclauseBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.fragment_loginpassword:
                    return FragmentLoginpasswordBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.fragment_map:
                    return FragmentMapBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.fragment_mapcollect:
                    return FragmentMapcollectBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.fragment_register:
                    return FragmentRegisterBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.fragment_user:
                    return FragmentUserBinding.bind(view, bindingComponent);
                // Layouts named framelayout_ follow the same one-call pattern. framelayout_layer
                // and framelayout_layer_progressbar are distinct ids, each paired with its own
                // binding class.
                case com.melranex.hy.R.layout.framelayout_addlayer:
                    return FramelayoutAddlayerBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.framelayout_analysischoose:
                    return FramelayoutAnalysischooseBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.framelayout_draw:
                    return FramelayoutDrawBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.framelayout_elementdetail:
                    return FramelayoutElementdetailBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.framelayout_layer:
                    return FramelayoutLayerBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.framelayout_layer_progressbar:
                    return FramelayoutLayerProgressbarBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.framelayout_layerinfo:
                    return FramelayoutLayerinfoBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.framelayout_normal_text:
                    return FramelayoutNormalTextBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.framelayout_search:
                    return FramelayoutSearchBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.framelayout_searchresult:
                    return FramelayoutSearchresultBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.framelayout_trail:
                    return FramelayoutTrailBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.framelayout_trailinfo:
                    return FramelayoutTrailinfoBinding.bind(view, bindingComponent);
                // Layouts named recyclerview_ go through the same call, so the caller supplies the
                // view and the id and receives either a binding or null, with no other behaviour
                // that depends on the layout family.
                case com.melranex.hy.R.layout.recyclerview_addlayer:
                    return RecyclerviewAddlayerBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_buycord:
                    return RecyclerviewBuycordBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_choosebottomlayer:
                    return RecyclerviewChoosebottomlayerBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_chooselayer:
                    return RecyclerviewChooselayerBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_colors:
                    return RecyclerviewColorsBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_createmap:
                    return RecyclerviewCreatemapBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_detailmore:
                    return RecyclerviewDetailmoreBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_downloaddetailitem:
                    return RecyclerviewDownloaddetailitemBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_downloaditem:
                    return RecyclerviewDownloaditemBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_downloadmangeritem:
                    return RecyclerviewDownloadmangeritemBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_elementdetail:
                    return RecyclerviewElementdetailBinding.bind(view, bindingComponent);
                // recyclerview_head, recyclerview_header, recyclerview_headermax and
                // recyclerview_headertitle each have their own id and binding class. Matching is
                // on the exact integer id, never on part of a name.
                case com.melranex.hy.R.layout.recyclerview_head:
                    return RecyclerviewHeadBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_header:
                    return RecyclerviewHeaderBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_headermax:
                    return RecyclerviewHeadermaxBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_headertitle:
                    return RecyclerviewHeadertitleBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_imageitem:
                    return RecyclerviewImageitemBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_item:
                    return RecyclerviewItemBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_layer:
                    return RecyclerviewLayerBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_layerdownloaditem:
                    return RecyclerviewLayerdownloaditemBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_layerinfo:
                    return RecyclerviewLayerinfoBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_mapcollect:
                    return RecyclerviewMapcollectBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_maplist:
                    return RecyclerviewMaplistBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_mapmanager:
                    return RecyclerviewMapmanagerBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_maptool:
                    return RecyclerviewMaptoolBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_moremaptool:
                    return RecyclerviewMoremaptoolBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_noleftitem:
                    return RecyclerviewNoleftitemBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_price:
                    return RecyclerviewPriceBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_searchresult:
                    return RecyclerviewSearchresultBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_trail:
                    return RecyclerviewTrailBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_trailinfo:
                    return RecyclerviewTrailinfoBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.recyclerview_trailinfotitle:
                    return RecyclerviewTrailinfotitleBinding.bind(view, bindingComponent);
                case com.melranex.hy.R.layout.toolbar_melranex:
                    return ToolbarMelranexBinding.bind(view, bindingComponent);
                // Last case in the switch. An id that matches none of the labels continues past
                // the switch to the null return.
                case com.melranex.hy.R.layout.view_recyclerview_only:
                    return ViewRecyclerviewOnlyBinding.bind(view, bindingComponent);
        }
        // Reached only when no case matched. Android resource ids are nonzero, so the 0 that
        // getLayoutId returns for a null or unknown tag ends here and produces null rather than a
        // binding.
        return null;
    }
    /**
     * Overload for several views. It returns null whatever it is given, so a caller that passes a
     * view array gets null from this mapper and must handle that case.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
    /**
     * Turns a view tag into a layout id in two steps: the switch on tag.hashCode() narrows the
     * choice to a single expected string, and equals confirms it. A hit returns that layout's
     * R.layout id; for example "layout/activity_login_0" gives R.layout.activity_login. A null
     * tag, a hash with no case, or a matching hash with a different string all return 0.
     */
    int getLayoutId(String tag) {
        // Checked first because tag.hashCode() below would throw NullPointerException on null. The
        // 0 returned here is the same "no layout" value as the final return.
        if (tag == null) {
            return 0;
        }
        // The Java specification defines String.hashCode as s[0]*31^(n-1) + ... + s[n-1] computed
        // in wrapping int arithmetic, so the value is the same on every JVM and the case constants
        // can be fixed in source. Switching on this int jumps straight to one candidate instead of
        // comparing the tag against every expected string.
        final int code = tag.hashCode();
        // Case order has no effect on which case a hash selects, because a switch jumps by value.
        // Each case is its own block, so its equals test applies only to that one hash value.
        switch(code) {
            case -1982148853: {
                // If another string happens to share this hash, equals fails, the break runs and
                // the method returns 0 instead of a wrong layout. This is why every case re-checks
                // the full text rather than trusting the hash alone.
                if(tag.equals("layout/fragment_loginpassword_0")) {
                    return com.melranex.hy.R.layout.fragment_loginpassword;
                }
                // break leaves the switch instead of falling into the next case, so a hash-only
                // match goes to the final return 0 and never to a neighbouring layout.
                break;
            }
            case -1925378926: {
                // The comparison is exact and case-sensitive, so the tag must equal
                // "layout/recyclerview_headermax_0" letter for letter.
                // "layout/recyclerview_header_0" is a different string with its own case further
                // down.
                if(tag.equals("layout/recyclerview_headermax_0")) {
                    return com.melranex.hy.R.layout.recyclerview_headermax;
                }
                break;
            }
            case -1811178461: {
                if(tag.equals("layout/framelayout_layerinfo_0")) {
                    return com.melranex.hy.R.layout.framelayout_layerinfo;
                }
                break;
            }
            case -1795047407: {
                // For any non-null tag, neither hashCode nor equals throws. A tag from a view that
                // was not inflated from one of these layouts, or whose text differs in any way,
                // ends at return 0.
                if(tag.equals("layout/activity_edituser_0")) {
                    return com.melranex.hy.R.layout.activity_edituser;
                }
                break;
            }
            case -1757731858: {
                if(tag.equals("layout/framelayout_addlayer_0")) {
                    return com.melranex.hy.R.layout.framelayout_addlayer;
                }
                break;
            }
            case -1658446580: {
                // The trailing "_0" and the leading "layout/" are part of the compared text.
                // "layout/activity_buy_0" matches, but the same name with another suffix or
                // without the prefix either hashes elsewhere or fails equals, and returns 0.
                if(tag.equals("layout/activity_buy_0")) {
                    return com.melranex.hy.R.layout.activity_buy;
                }
                break;
            }
            case -1657137102: {
                if(tag.equals("layout/activity_addfileds_0")) {
                    return com.melranex.hy.R.layout.activity_addfileds;
                }
                break;
            }
            case -1589973771: {
                // "layout/framelayout_layer_0" is a prefix-sharing neighbour of
                // "layout/framelayout_layer_progressbar_0". Because equals compares whole strings,
                // each tag returns only its own layout id.
                if(tag.equals("layout/framelayout_layer_0")) {
                    return com.melranex.hy.R.layout.framelayout_layer;
                }
                break;
            }
            case -1466846369: {
                if(tag.equals("layout/activity_catalog_0")) {
                    return com.melranex.hy.R.layout.activity_catalog;
                }
                break;
            }
            case -1436459178: {
                // "layout/activity_member_0" and "layout/activity_memberactivation_0" start alike
                // but have different hashes and different cases, so neither tag can resolve to the
                // other's layout.
                if(tag.equals("layout/activity_member_0")) {
                    return com.melranex.hy.R.layout.activity_member;
                }
                break;
            }
            case -1309871802: {
                if(tag.equals("layout/recyclerview_headertitle_0")) {
                    return com.melranex.hy.R.layout.recyclerview_headertitle;
                }
                break;
            }
            case -1178048875: {
                if(tag.equals("layout/recyclerview_maplist_0")) {
                    return com.melranex.hy.R.layout.recyclerview_maplist;
                }
                break;
            }
            case -1148491604: {
                if(tag.equals("layout/activity_memberactivation_0")) {
                    return com.melranex.hy.R.layout.activity_memberactivation;
                }
                break;
            }
            case -1020918867: {
                if(tag.equals("layout/recyclerview_detailmore_0")) {
                    return com.melranex.hy.R.layout.recyclerview_detailmore;
                }
                break;
            }
            case -999786898: {
                // Renaming this layout changes both the expected string and its hash, so the case
                // value and the compared text have to be updated together. If only one is updated,
                // the tag silently returns 0.
                if(tag.equals("layout/activity_activationmanagerdetail_0")) {
                    return com.melranex.hy.R.layout.activity_activationmanagerdetail;
                }
                break;
            }
            case -943601393: {
                if(tag.equals("layout/recyclerview_maptool_0")) {
                    return com.melranex.hy.R.layout.recyclerview_maptool;
                }
                break;
            }
            case -798981099: {
                if(tag.equals("layout/activity_appinfo_0")) {
                    return com.melranex.hy.R.layout.activity_appinfo;
                }
                break;
            }
            case -748217218: {
                if(tag.equals("layout/fragment_register_0")) {
                    return com.melranex.hy.R.layout.fragment_register;
                }
                break;
            }
            case -740346714: {
                if(tag.equals("layout/fragment_user_0")) {
                    return com.melranex.hy.R.layout.fragment_user;
                }
                break;
            }
            case -591817513: {
                if(tag.equals("layout/recyclerview_addlayer_0")) {
                    return com.melranex.hy.R.layout.recyclerview_addlayer;
                }
                break;
            }
            case -455735499: {
                if(tag.equals("layout/recyclerview_chooselayer_0")) {
                    return com.melranex.hy.R.layout.recyclerview_chooselayer;
                }
                break;
            }
            case -447438621: {
                // "layout/fragment_map_0" and "layout/fragment_mapcollect_0" are matched
                // independently, and the shorter name does not capture the longer one.
                if(tag.equals("layout/fragment_map_0")) {
                    return com.melranex.hy.R.layout.fragment_map;
                }
                break;
            }
            case -367255181: {
                if(tag.equals("layout/activity_invoice_0")) {
                    return com.melranex.hy.R.layout.activity_invoice;
                }
                break;
            }
            case -364368090: {
                if(tag.equals("layout/activity_createmap_0")) {
                    return com.melranex.hy.R.layout.activity_createmap;
                }
                break;
            }
            case -364252921: {
                if(tag.equals("layout/recyclerview_layerdownloaditem_0")) {
                    return com.melranex.hy.R.layout.recyclerview_layerdownloaditem;
                }
                break;
            }
            case -352635834: {
                if(tag.equals("layout/activity_inputinvitecode_0")) {
                    return com.melranex.hy.R.layout.activity_inputinvitecode;
                }
                break;
            }
            case -341635039: {
                if(tag.equals("layout/recyclerview_trail_0")) {
                    return com.melranex.hy.R.layout.recyclerview_trail;
                }
                break;
            }
            case -323752808: {
                if(tag.equals("layout/recyclerview_mapmanager_0")) {
                    return com.melranex.hy.R.layout.recyclerview_mapmanager;
                }
                break;
            }
            case -317096439: {
                if(tag.equals("layout/recyclerview_imageitem_0")) {
                    return com.melranex.hy.R.layout.recyclerview_imageitem;
                }
                break;
            }
            case -272196328: {
                if(tag.equals("layout/framelayout_trailinfo_0")) {
                    return com.melranex.hy.R.layout.framelayout_trailinfo;
                }
                break;
            }
            case -264865438: {
                if(tag.equals("layout/recyclerview_downloaditem_0")) {
                    return com.melranex.hy.R.layout.recyclerview_downloaditem;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.melranex.hy.R.layout.activity_login;
                }
                break;
            }
            case -178593303: {
                if(tag.equals("layout/framelayout_normal_text_0")) {
                    return com.melranex.hy.R.layout.framelayout_normal_text;
                }
                break;
            }
            case -155606011: {
                if(tag.equals("layout/activity_invite_0")) {
                    return com.melranex.hy.R.layout.activity_invite;
                }
                break;
            }
            case -137547695: {
                if(tag.equals("layout/activity_modifypassword_0")) {
                    return com.melranex.hy.R.layout.activity_modifypassword;
                }
                break;
            }
            case -121158750: {
                if(tag.equals("layout/recyclerview_noleftitem_0")) {
                    return com.melranex.hy.R.layout.recyclerview_noleftitem;
                }
                break;
            }
            case -97091500: {
                if(tag.equals("layout/recyclerview_header_0")) {
                    return com.melranex.hy.R.layout.recyclerview_header;
                }
                break;
            }
            case -53150716: {
                if(tag.equals("layout/activity_camerafonfirm_0")) {
                    return com.melranex.hy.R.layout.activity_camerafonfirm;
                }
                break;
            }
            case -41395991: {
                if(tag.equals("layout/fragment_mapcollect_0")) {
                    return com.melranex.hy.R.layout.fragment_mapcollect;
                }
                break;
            }
            case -27572134: {
                if(tag.equals("layout/recyclerview_layerinfo_0")) {
                    return com.melranex.hy.R.layout.recyclerview_layerinfo;
                }
                break;
            }
            case -16191503: {
                if(tag.equals("layout/framelayout_elementdetail_0")) {
                    return com.melranex.hy.R.layout.framelayout_elementdetail;
                }
                break;
            }
            case -158282184: {
                if(tag.equals("layout/toolbar_melranex_0")) {
                    return com.melranex.hy.R.layout.toolbar_melranex;
                }
                break;
            }
            // Negative and positive case values are both ordinary results of the wrapping hash
            // arithmetic. The sign carries no meaning of its own.
            case 131002601: {
                if(tag.equals("layout/activity_downloadmanage_0")) {
                    return com.melranex.hy.R.layout.activity_downloadmanage;
                }
                break;
            }
            case 144707974: {
                if(tag.equals("layout/framelayout_search_0")) {
                    return com.melranex.hy.R.layout.framelayout_search;
                }
                break;
            }
            case 162540400: {
                if(tag.equals("layout/activity_correct_0")) {
                    return com.melranex.hy.R.layout.activity_correct;
                }
                break;
            }
            case 216901388: {
                if(tag.equals("layout/recyclerview_searchresult_0")) {
                    return com.melranex.hy.R.layout.recyclerview_searchresult;
                }
                break;
            }
            case 389361271: {
                if(tag.equals("layout/recyclerview_colors_0")) {
                    return com.melranex.hy.R.layout.recyclerview_colors;
                }
                break;
            }
            case 410520228: {
                if(tag.equals("layout/recyclerview_price_0")) {
                    return com.melranex.hy.R.layout.recyclerview_price;
                }
                break;
            }
            case 423753077: {
                // Passing the R.layout.activity_main returned here to getDataBinder leads to
                // ActivityMainBinding.bind. That is the round trip from tag, to layout id, to
                // binding that the two methods allow.
                if(tag.equals("layout/activity_main_0")) {
                    return com.melranex.hy.R.layout.activity_main;
                }
                break;
            }
            case 443276305: {
                if(tag.equals("layout/framelayout_analysischoose_0")) {
                    return com.melranex.hy.R.layout.framelayout_analysischoose;
                }
                break;
            }
            // This tag begins with the same text as "layout/framelayout_layer_0", yet only a full
            // match counts, so a tag for one of these layouts never returns the other's id.
            case 499011132: {
                if(tag.equals("layout/framelayout_layer_progressbar_0")) {
                    return com.melranex.hy.R.layout.framelayout_layer_progressbar;
                }
                break;
            }
            case 597136697: {
                if(tag.equals("layout/activity_scan_0")) {
                    return com.melranex.hy.R.layout.activity_scan;
                }
                break;
            }
            case 615098536: {
                if(tag.equals("layout/recyclerview_elementdetail_0")) {
                    return com.melranex.hy.R.layout.recyclerview_elementdetail;
                }
                break;
            }
            case 615847367: {
                if(tag.equals("layout/activity_swip_0")) {
                    return com.melranex.hy.R.layout.activity_swip;
                }
                break;
            }
            case 683625644: {
                if(tag.equals("layout/recyclerview_layer_0")) {
                    return com.melranex.hy.R.layout.recyclerview_layer;
                }
                break;
            }
            case 691854715: {
                if(tag.equals("layout/recyclerview_createmap_0")) {
                    return com.melranex.hy.R.layout.recyclerview_createmap;
                }
                break;
            }
            case 744632931: {
                if(tag.equals("layout/activity_normal_0")) {
                    return com.melranex.hy.R.layout.activity_normal;
                }
                break;
            }
            case 764727923: {
                if(tag.equals("layout/recyclerview_downloaddetailitem_0")) {
                    return com.melranex.hy.R.layout.recyclerview_downloaddetailitem;
                }
                break;
            }
            case 818173645: {
                if(tag.equals("layout/activity_deblockingpassword_0")) {
                    return com.melranex.hy.R.layout.activity_deblockingpassword;
                }
                break;
            }
            case 837145706: {
                if(tag.equals("layout/recyclerview_choosebottomlayer_0")) {
                    return com.melranex.hy.R.layout.recyclerview_choosebottomlayer;
                }
                break;
            }
            case 843057506: {
                if(tag.equals("layout/framelayout_draw_0")) {
                    return com.melranex.hy.R.layout.framelayout_draw;
                }
                break;
            }
            case 873516607: {
                if(tag.equals("layout/activity_editfields_0")) {
                    return com.melranex.hy.R.layout.activity_editfields;
                }
                break;
            }
            case 917658572: {
                if(tag.equals("layout/activity_modifyusername_0")) {
                    return com.melranex.hy.R.layout.activity_modifyusername;
                }
                break;
            }
            case 1037226800: {
                if(tag.equals("layout/activity_paydone_0")) {
                    return com.melranex.hy.R.layout.activity_paydone;
                }
                break;
            }
            case 1052467413: {
                if(tag.equals("layout/activity_downloaddetail_0")) {
                    return com.melranex.hy.R.layout.activity_downloaddetail;
                }
                break;
            }
            case 1150636955: {
                if(tag.equals("layout/activity_createlayer_0")) {
                    return com.melranex.hy.R.layout.activity_createlayer;
                }
                break;
            }
            case 1165981503: {
                if(tag.equals("layout/recyclerview_buycord_0")) {
                    return com.melranex.hy.R.layout.recyclerview_buycord;
                }
                break;
            }
            case 1223038783: {
                if(tag.equals("layout/activity_webview_0")) {
                    return com.melranex.hy.R.layout.activity_webview;
                }
                break;
            }
            case 1293078605: {
                if(tag.equals("layout/activity_mapmanager_0")) {
                    return com.melranex.hy.R.layout.activity_mapmanager;
                }
                break;
            }
            case 1331123056: {
                if(tag.equals("layout/activity_scanmessage_0")) {
                    return com.melranex.hy.R.layout.activity_scanmessage;
                }
                break;
            }
            case 1332356449: {
                if(tag.equals("layout/activity_image_0")) {
                    return com.melranex.hy.R.layout.activity_image;
                }
                break;
            }
            case 1358913603: {
                if(tag.equals("layout/view_recyclerview_only_0")) {
                    return com.melranex.hy.R.layout.view_recyclerview_only;
                }
                break;
            }
            case 1434533991: {
                // "layout/recyclerview_head_0" matches only that exact string. It is also a prefix
                // of the header tags, which are handled by their own cases.
                if(tag.equals("layout/recyclerview_head_0")) {
                    return com.melranex.hy.R.layout.recyclerview_head;
                }
                break;
            }
            case 1477143770: {
                if(tag.equals("layout/recyclerview_item_0")) {
                    return com.melranex.hy.R.layout.recyclerview_item;
                }
                break;
            }
            case 1511409999: {
                if(tag.equals("layout/recyclerview_trailinfo_0")) {
                    return com.melranex.hy.R.layout.recyclerview_trailinfo;
                }
                break;
            }
            case 1526369579: {
                if(tag.equals("layout/recyclerview_trailinfotitle_0")) {
                    return com.melranex.hy.R.layout.recyclerview_trailinfotitle;
                }
                break;
            }
            case 1627267844: {
                if(tag.equals("layout/activity_download_0")) {
                    return com.melranex.hy.R.layout.activity_download;
                }
                break;
            }
            case 1679732842: {
                if(tag.equals("layout/framelayout_trail_0")) {
                    return com.melranex.hy.R.layout.framelayout_trail;
                }
                break;
            }
            case 1757825813: {
                if(tag.equals("layout/activity_choosebottomlayer_0")) {
                    return com.melranex.hy.R.layout.activity_choosebottomlayer;
                }
                break;
            }
            case 1835012255: {
                if(tag.equals("layout/fragment_loginclause_0")) {
                    return com.melranex.hy.R.layout.fragment_loginclause;
                }
                break;
            }
            case 1960697441: {
                if(tag.equals("layout/activity_screemshot_0")) {
                    return com.melranex.hy.R.layout.activity_screemshot;
                }
                break;
            }
            case 2033439445: {
                if(tag.equals("layout/recyclerview_mapcollect_0")) {
                    return com.melranex.hy.R.layout.recyclerview_mapcollect;
                }
                break;
            }
            case 2046605402: {
                if(tag.equals("layout/recyclerview_moremaptool_0")) {
                    return com.melranex.hy.R.layout.recyclerview_moremaptool;
                }
                break;
            }
            case 2097380124: {
                if(tag.equals("layout/recyclerview_downloadmangeritem_0")) {
                    return com.melranex.hy.R.layout.recyclerview_downloadmangeritem;
                }
                break;
            }
            case 2136199843: {
                // Last case in the switch. Any hash value not listed above skips every case and
                // goes to the final return 0.
                if(tag.equals("layout/framelayout_searchresult_0")) {
                    return com.melranex.hy.R.layout.framelayout_searchresult;
                }
                break;
            }
        }
        // Shared miss result for unlisted hashes and for hash matches rejected by equals. It can
        // be passed straight to getDataBinder, which returns null for it.
        return 0;
    }
    /**
     * Maps a numeric id to a name by indexing InnerBrLookup.sKeys. Id 0 gives "_all" and id 1
     * gives "activationClick"; a negative id, or one equal to or greater than the array length,
     * gives null instead of throwing.
     */
    String convertBrIdToString(int id) {
        // Both bounds are needed: a negative index would throw, and so would an index equal to
        // sKeys.length, with ArrayIndexOutOfBoundsException. Reading sKeys.length here is the
        // first use of InnerBrLookup, which triggers its initialization.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Returns the array element itself. Strings are immutable, so a caller cannot alter a
        // table entry through the returned value.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Nested holder class. The JVM initializes it, and so builds sKeys, the first time one of its
     * fields is read. That happens only inside convertBrIdToString, so the other lookups never
     * create the table.
     */
    private static class InnerBrLookup {
        /**
         * Position is the id: the name at index n is what convertBrIdToString(n) returns, with
         * "_all" at index 0. Inserting or removing an entry shifts every later name to a new id
         * and changes what existing ids map to, so entries must keep their positions.
         */
        static String[] sKeys = {
            "_all",
            "activationClick",
            "activationInfo",
            "activationManagerClick",
            "activationmodel",
            "addFieldsClick",
            "addFileds",
            "addFiledsModel",
            "addImage",
            "addLayerClick",
            "addPresetClick",
            "addressClick",
            "adjacent",
            "adjacentClick",
            "adjacentInfoClick",
            "againClick",
            "agreeClick",
            "analysisClick",
            "analysisType",
            "analysisVisible",
            "analysismodel",
            "area",
            "areaVisible",
            "backClick",
            "bindingClick",
            "btnClick",
            "buyClick",
            "buyNumber",
            "buymodel",
            "buyrecordClick",
            "cancleClick",
            "catalogmodel",
            "centerText",
            "centerTxtClick",
            "centerVisible",
            "choose",
            "chooseBottomLayer",
            "chooseBottomMapClick",
            "chooseColorClick",
            "chooseLayer",
            "chooseLayerClick",
            "clearClick",
            "click",
            "clickListener",
            "closeClick",
            "closeInfoClick",
            "codeClick",
            "collect",
            "collectClick",
            "collectmodel",
            "conditionClick",
            "continueClick",
            "copyClick",
            "createClick",
            "createMapModel",
            "createlayer",
            "crossClick",
            "crossId",
            "crossType",
            "cut",
            "deleteClick",
            "delockingmodel",
            "detailClick",
            "detailType",
            "detailmodel",
            "directionClick",
            "doneClick",
            "doublePrice",
            "doubleSale",
            "downloadClick",
            "downloadInfo",
            "downloadIntProgress",
            "downloadNumber",
            "downloadProgress",
            "downloadType",
            "downloadTypeInfo",
            "downloading",
            "downloadingClick",
            "downloadingmodel",
            "downloadmodel",
            "draw",
            "drawColor",
            "drawType",
            "drawmodel",
            "edit",
            "editClick",
            "editText",
            "editType",
            "empty",
            "errorText",
            "existImage",
            "exitNavagationClick",
            "fieldChoose",
            "fieldClick",
            "fieldName",
            "filedName",
            "fillColor",
            "fillColorClick",
            "floatClick",
            "floatSelect",
            "forgetClick",
            "frameColor",
            "frameColorClick",
            "full",
            "getClick",
            "groupClick",
            "handClick",
            "headClick",
            "iconSearchClick",
            "image1",
            "image2",
            "image3",
            "imageByte",
            "imageClick",
            "imageId",
            "imgLeft",
            "imgLeft1",
            "imgRight1",
            "infoText",
            "infomodel",
            "input",
            "inputClick",
            "intNum",
            "intersectClick",
            "intersectHelpClick",
            "inviteCode",
            "inviteName",
            "invitemodel",
            "invoiceType",
            "invoicemodel",
            "latitude",
            "latitudeType",
            "layerChoose",
            "layerClick",
            "layerModel",
            "layerName",
            "layerType",
            "leftChoose",
            "leftImgClick",
            "leftImgVisible",
            "leftText",
            "leftTxtClick",
            "leftVisible",
            "length",
            "lengthVisible",
            "lineClick",
            "locationClick",
            "login",
            "loginClick",
            "loginoutClick",
            "longCodeTime",
            "longitude",
            "longitudeType",
            "mainViewModel",
            "mapInfo",
            "mapInfoTitle",
            "mapName",
            "maplistmodel",
            "measure",
            "measureAreaClick",
            "measureDistanceClick",
            "measureTxt",
            "measureType",
            "member",
            "model",
            "modify",
            "modifyClick",
            "moreClick",
            "moreVisible",
            "navagation",
            "navigationClick",
            "navitionInfo",
            "netClick",
            "newClick",
            "newVisiable",
            "normalClick",
            "normalmodel",
            "numClick",
            "oldClick",
            "oldVisiable",
            "openInvoiceType",
            "openMapClick",
            "paintClick",
            "passwordVisiable",
            "personalClick",
            "photoClick",
            "pointClick",
            "polygonClick",
            "popShow",
            "postClick",
            "presetClick",
            "privacyClick",
            "professionalClick",
            "progress",
            "proportion",
            "proportionClick",
            "proportionHelpClick",
            "qrClick",
            "recyclerviewmodel",
            "refreshClick",
            "register",
            "registerClick",
            "resultShow",
            "rightChoose",
            "rightChoose1",
            "rightClick",
            "rightImage",
            "rightImg",
            "rightImgClick",
            "rightImgVisible",
            "rightImgVisible1",
            "rightShow",
            "rightText",
            "rightTextClick",
            "rightTextColor",
            "rightTextShow",
            "rightTextVisiable",
            "rightTxtClick",
            "rightVisible",
            "saveClick",
            "scanClick",
            "scancamera",
            "scanmodel",
            "screenmodel",
            "search",
            "searchClick",
            "searchType",
            "searchmodel",
            "settingClick",
            "show",
            "showAdjacent",
            "showBtn",
            "showDone",
            "showFull",
            "showIconSearch",
            "showInfo",
            "showInviteCode",
            "showLogo",
            "showPost",
            "showProfessionalInfo",
            "showTip",
            "showTips",
            "showTitle",
            "showTool",
            "showToolbar",
            "showTrail",
            "showTrailClick",
            "singleLine",
            "sort",
            "sortClick",
            "startClick",
            "status",
            "takePhotoClick",
            "text1",
            "text2",
            "text3",
            "textClick",
            "tipDetail",
            "tipText",
            "tipmodel",
            "title",
            "titleImage",
            "titleInfo",
            "titleName",
            "titleText",
            "toolmodel",
            "trackClick",
            "trail",
            "trailClick",
            "trailDistance",
            "trailName",
            "trailTime",
            "trailmodel",
            "txtActivation",
            "txtBottomLayer",
            "txtDetail",
            "txtId",
            "txtInviteCode",
            "txtLayer",
            "txtMoney",
            "txtName",
            "txtOther",
            "txtOther1",
            "txtOther2",
            "txtOther3",
            "txtPhone",
            "txtSale",
            "txtSort",
            "txtTime",
            "txtTitle",
            "type",
            "type1Text",
            "type2Text",
            "unagreeClick",
            "urlPhoto",
            "usbClick",
            "usedAll",
            "usedNumber",
            "user",
            "userStatus",
            "value",
            "viewClick",
            "visiableClick"
        };
    }
}
