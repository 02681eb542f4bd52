/*
 * Backs a screen that explains how to get map data onto the device, with one layout shown in three
 * ways. setDownloadType is the entry point: for the chosen mode it sets the title image, three
 * step icons, three step texts, a summary line and the action-button label, each through its own
 * notifying setter. The constructor only stores its arguments, so images stay 0 and texts stay
 * null until setDownloadType is called. titleType is stored without notification and its getter is
 * not bindable.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melranex.hy.R;

public class ScanInfoModel extends BaseObservable {

    private String downloadInfo;
    private int downloadType;
    private String titleType;
    private String downloadTypeInfo;
    private String text1;
    private String text2;
    private String text3;

    /**
     * Drawable resource ids from R.mipmap; 0 until a mode is applied.
     */
    private int image1;
    private int image2;
    private int image3;
    private int titleImage;

    public ScanInfoModel(String titleType,String downloadInfo,int downloadType){
        this.titleType=titleType;
        this.downloadInfo=downloadInfo;
        this.downloadType=downloadType;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    @Bindable
    public String getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(String downloadInfo) {
        this.downloadInfo = downloadInfo;
        notifyPropertyChanged(70);
    }

    @Bindable
    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
        // Mode -1 exports data: the user scans the desktop helper's QR code on the same local
        // network, and the last step exports the selected layers.
        if(downloadType==-1){//一键导出
            setDownloadInfo("马上导出");
            setTitleImage(R.mipmap.illustration_download);
            setImage1(R.mipmap.icn_computer_qr);
            setImage2(R.mipmap.icn_cellphone_qr);
            setImage3(R.mipmap.icn_select_export);
            setDownloadTypeInfo("只需扫描二维码便可轻松导出数据");
            setText1("打开PC端掌图助手");
            setText2("请保持同一局域网后用手机扫描PC端掌图助手主页二维码");
            setText3("完成所选图层的导出");
        }else if(downloadType==0){//wifi下载
            setDownloadInfo("马上下载");
            setTitleImage(R.mipmap.illustration_download);
            setImage1(R.mipmap.icn_computer_qr);
            setImage2(R.mipmap.icn_cellphone_qr);
            setImage3(R.mipmap.icn_select_download);
            setDownloadTypeInfo("只需扫描二维码便可轻松下载地图");
            setText1("请在PC端掌图助手将原始数据(SHP、TIFF、IMG、JPG、DWG)创建为SOLY数据库");
            setText2("请保持同一局域网下点击“马上下载”扫描PC端掌图助手主页二维码");
            setText3("选择所需图层并完成下载");
        }else if(downloadType==1){//拷贝下载
            setDownloadInfo("拷贝完成");
            setTitleImage(R.mipmap.illustration_wired);
            setImage1(R.mipmap.icn_computer_connect);
            setImage2(R.mipmap.icn_cellphone_download);
            setImage3(R.mipmap.icn_cellphone_folder);
            setDownloadTypeInfo("只需通过数据线便可轻松下载地图");
            setText1("请在PC端掌图助手将原始数据(SHP、TIFF、IMG、JPG、DWG)创建为SOLY数据库");
            setText2("将掌图助手创建好的soly文件拖入“Android-data-com.melranex.hy”文件夹");
            setText3("PC端数据导入完成后点击“拷贝完成”");
        }
        // Notified last, after all dependent fields. Any value other than -1, 0 or 1 changes only
        // downloadType and leaves the previous images and texts in place.
        notifyPropertyChanged(74);
    }

    @Bindable
    public int getImage1() {
        return image1;
    }

    public void setImage1(int image1) {
        this.image1 = image1;
        notifyPropertyChanged(109);
    }

    @Bindable
    public int getImage2() {
        return image2;
    }

    public void setImage2(int image2) {
        this.image2 = image2;
        notifyPropertyChanged(110);
    }

    @Bindable
    public int getImage3() {
        return image3;
    }

    public void setImage3(int image3) {
        this.image3 = image3;
        notifyPropertyChanged(111);
    }

    @Bindable
    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
        notifyPropertyChanged(253);
    }

    @Bindable
    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
        notifyPropertyChanged(254);
    }

    @Bindable
    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
        notifyPropertyChanged(255);
    }

    @Bindable
    public int getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(int titleImage) {
        this.titleImage = titleImage;
        notifyPropertyChanged(261);
    }

    @Bindable
    public String getDownloadTypeInfo() {
        return downloadTypeInfo;
    }

    public void setDownloadTypeInfo(String downloadTypeInfo) {
        this.downloadTypeInfo = downloadTypeInfo;
        notifyPropertyChanged(75);
    }
}
