/*
 * Observable state for the main map screen. It covers the map name, a navigation flag and text, a
 * cross mode with its icon, a trail flag with distance and time strings, and flags that show or
 * hide the tool buttons, title bar, logo, trail and icon search. Each setter stores its value and
 * notifies bound views. setCrossType is the one setter that also changes another property: it
 * picks the crossId icon from the mode.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.R;

public class MainModel extends BaseObservable {
    private String mapName;
    private boolean isNavagation = false;
    private String navitionInfo;


    /**
     * crossType selects one of three modes, 0, 1 or 2, and crossId holds the mipmap resource drawn
     * for that mode. Both are 0 until setCrossType runs.
     */
    private int crossType;
    private int crossId;

    private boolean isTrail = false;
    private String trailDistance;
    private String trailTime;

    /**
     * isShowTrail starts true and isShowIconSearch starts false. Like the tool, title and logo
     * flags below, these are plain switches that no other setter here changes.
     */
    private boolean isShowTrail = true;
    private boolean isShowIconSearch = false;

    private boolean isShowTool = true;//是否显示左中右按钮
    private boolean isShowTitle = true;//是否显示标题栏
    private boolean isShowLogo = false;

    public MainModel(String mapName) {
        this.mapName = mapName;
    }

    @Bindable
    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
        notifyPropertyChanged(156);
    }


    @Bindable
    public int getCrossType() {
        return crossType;
    }

    /**
     * Values outside 0 to 2 still record the new type but leave crossId at its previous resource.
     * crossId is set and its change notified before the crossType notification, so a view reacting
     * to the type already sees the matching icon. Example: setCrossType(1) sets crossId to
     * map_cross_1, then notifies the type change.
     */
    public void setCrossType(int crossType) {
        this.crossType = crossType;
        if (crossType == 0) {
            setCrossId(R.mipmap.map_cross_2);//单点选中
        } else if (crossType == 1) {
            setCrossId(R.mipmap.map_cross_1);//多点选择
        } else if (crossType == 2) {
            setCrossId(R.mipmap.map_pin_img);//点绘制
        }
        notifyPropertyChanged(58);
    }

    @Bindable
    public boolean isNavagation() {
        return isNavagation;
    }

    public void setNavagation(boolean navagation) {
        isNavagation = navagation;
        notifyPropertyChanged(169);
    }

    @Bindable
    public String getNavitionInfo() {
        return navitionInfo;
    }

    public void setNavitionInfo(String navitionInfo) {
        this.navitionInfo = navitionInfo;
        notifyPropertyChanged(171);
    }

    @Bindable
    public boolean isTrail() {
        return isTrail;
    }

    public void setTrail(boolean trail) {
        isTrail = trail;
        notifyPropertyChanged(267);

    }

    @Bindable
    public String getTrailDistance() {
        return trailDistance;
    }

    public void setTrailDistance(String trailDistance) {
        this.trailDistance = trailDistance;
        notifyPropertyChanged(269);
    }

    @Bindable
    public String getTrailTime() {
        return trailTime;
    }

    public void setTrailTime(String trailTime) {
        this.trailTime = trailTime;
        notifyPropertyChanged(271);
    }

    @Bindable
    public boolean isShowTrail() {
        return isShowTrail;
    }

    public void setShowTrail(boolean showTrail) {
        isShowTrail = showTrail;
        notifyPropertyChanged(245);
    }

    @Bindable
    public boolean isShowIconSearch() {
        return isShowIconSearch;
    }

    public void setShowIconSearch(boolean showIconSearch) {
        isShowIconSearch = showIconSearch;
        notifyPropertyChanged(234);
    }

    @Bindable
    public int getCrossId() {
        return crossId;
    }

    public void setCrossId(int crossId) {
        this.crossId = crossId;
        notifyPropertyChanged(57);
    }

    @Bindable
    public boolean isShowTool() {
        return isShowTool;
    }

    public void setShowTool(boolean showTool) {
        isShowTool = showTool;
        notifyPropertyChanged(243);
    }

    @Bindable
    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
        notifyPropertyChanged(242);
    }

    @Bindable
    public boolean isShowLogo() {
        return isShowLogo;
    }

    public void setShowLogo(boolean showLogo) {
        isShowLogo = showLogo;
        notifyPropertyChanged(237);
    }
}
