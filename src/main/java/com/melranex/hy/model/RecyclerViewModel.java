/*
 * Generic row model for list adapters. A layout id picks the item layout, and the shared fields
 * are filled in as that layout needs: id, title, detail, four extra texts, progress, choice flags,
 * image resources and visibility flags, a text colour, an arbitrary object, a height and raw image
 * bytes. Most setters notify bound views of their own property. setLayoutId, setImgRight,
 * setObOther, setItemHeight and setImageByte only store their value, so a view bound to those
 * values is not told when they change. The class is Serializable.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;

import java.io.Serializable;

public class RecyclerViewModel extends BaseObservable  implements Serializable {
    private String txtId;
    private String txtTitle;//每项title
    private String txtDetail;//每项detail
    private String txtOther;//配合layoutId显示别的内容
    private String txtOther1;//配合layoutId显示别的内容
    private String txtOther2;//配合layoutId显示别的内容
    private String txtOther3;//配合layoutId显示别的内容

    private int progress;
    /**
     * Changing it raises no notification, so whatever chooses the row layout must read it again.
     */
    private int layoutId;//用当前此参数定义显示不同的layout

    private boolean leftChoose = false;
    private boolean rightChoose = false;
    private boolean rightChoose1 = false;

    private int imgLeft;
    private int imgLeft1;
    private Object obOther;//其他内容
    private boolean rightImgVisible = true;
    private boolean leftImgVisible = true;
    /**
     * Stays -1 until setItemHeight stores a value. Like layoutId, it is a plain field with no
     * binding notification.
     */
    private int itemHeight = -1;
    private byte[] imageByte;


    private int imgRight;
    private int imgRight1;
    /**
     * Parsed once per instance from the hex string into an int colour. setRightTextColor therefore
     * expects an int colour, such as one from Color.parseColor, not a string.
     */
    private int rightTextColor = Color.parseColor("#3A3D42");
    private boolean rightImgVisible1 = false;

    /**
     * Only id, title, detail and layout id are set here, and every other field keeps its declared
     * default. For example, both image visibility flags are true, rightImgVisible1 is false, and
     * every image resource and the progress are 0.
     */
    public RecyclerViewModel(String txtId, String txtTitle, String txtDetail, int layoutId) {
        this.txtId = txtId;
        this.txtTitle = txtTitle;
        this.txtDetail = txtDetail;
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Bindable
    public String getTxtTitle() {
        return txtTitle;
    }

    public void setTxtTitle(String txtTitle) {
        this.txtTitle = txtTitle;
        notifyPropertyChanged(289);
    }

    @Bindable
    public String getTxtDetail() {
        return txtDetail;
    }

    public void setTxtDetail(String txtDetail) {
        this.txtDetail = txtDetail;
        notifyPropertyChanged(275);
    }

    @Bindable
    public String getTxtOther() {
        return txtOther;
    }

    public void setTxtOther(String txtOther) {
        this.txtOther = txtOther;
        notifyPropertyChanged(281);
    }

    @Bindable
    public String getTxtOther1() {
        return txtOther1;
    }

    public void setTxtOther1(String txtOther1) {
        this.txtOther1 = txtOther1;
        notifyPropertyChanged(282);
    }

    @Bindable
    public String getTxtOther2() {
        return txtOther2;
    }

    public void setTxtOther2(String txtOther2) {
        this.txtOther2 = txtOther2;
        notifyPropertyChanged(283);
    }

    @Bindable
    public String getTxtOther3() {
        return txtOther3;
    }

    public void setTxtOther3(String txtOther3) {
        this.txtOther3 = txtOther3;
        notifyPropertyChanged(284);
    }

    @Bindable
    public String getTxtId() {
        return txtId;
    }

    public void setTxtId(String txtId) {
        this.txtId = txtId;
        notifyPropertyChanged(276);
    }

    @Bindable
    public boolean isLeftChoose() {
        return leftChoose;
    }

    public void setLeftChoose(boolean leftChoose) {
        this.leftChoose = leftChoose;
        notifyPropertyChanged(137);
    }

    @Bindable
    public boolean isRightChoose() {
        return rightChoose;
    }

    public void setRightChoose(boolean rightChoose) {
        this.rightChoose = rightChoose;
        notifyPropertyChanged(203);

    }

    @Bindable
    public boolean isRightChoose1() {
        return rightChoose1;
    }

    public void setRightChoose1(boolean rightChoose1) {
        this.rightChoose1 = rightChoose1;
        notifyPropertyChanged(204);
    }

    @Bindable
    public int getImgLeft() {
        return imgLeft;
    }

    public void setImgLeft(int imgLeft) {
        this.imgLeft = imgLeft;
        notifyPropertyChanged(115);
    }

    @Bindable
    public int getImgLeft1() {
        return imgLeft1;
    }

    public void setImgLeft1(int imgLeft1) {
        this.imgLeft1 = imgLeft1;
        notifyPropertyChanged(116);
    }

    public int getImgRight() {
        return imgRight;
    }

    public void setImgRight(int imgRight) {
        this.imgRight = imgRight;
    }

    @Bindable
    public int getImgRight1() {
        return imgRight1;
    }

    public void setImgRight1(int imgRight1) {
        this.imgRight1 = imgRight1;
        notifyPropertyChanged(117);
    }

    /**
     * Carries any extra payload for the row. It is neither bindable nor notified, and whoever
     * reads it must cast it to the expected type.
     */
    public Object getObOther() {
        return obOther;
    }

    public void setObOther(Object obOther) {
        this.obOther = obOther;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    @Bindable
    public int getRightTextColor() {
        return rightTextColor;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        notifyPropertyChanged(214);
    }

    @Bindable
    public boolean isRightImgVisible() {
        return rightImgVisible;
    }

    public void setRightImgVisible(boolean rightImgVisible) {
        this.rightImgVisible = rightImgVisible;
        notifyPropertyChanged(209);
    }

    @Bindable
    public boolean isRightImgVisible1() {
        return rightImgVisible1;
    }

    public void setRightImgVisible1(boolean rightImgVisible1) {
        this.rightImgVisible1 = rightImgVisible1;
        notifyPropertyChanged(210);
    }

    @Bindable
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(193);
    }

    @Bindable
    public boolean isLeftImgVisible() {
        return leftImgVisible;
    }

    public void setLeftImgVisible(boolean leftImgVisible) {
        this.leftImgVisible = leftImgVisible;
        notifyPropertyChanged(139);
    }

    public byte[] getImageByte() {
        return imageByte;
    }

    /**
     * Stores the caller's array reference as it is, so later writes to that array show through
     * getImageByte.
     */
    public void setImageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }
}
