/*
 * Bindable purchase form for a personal or group membership. It turns an entered quantity into
 * price and savings labels once the unit price and unit saving are known. Both of those start at
 * -1, which means not loaded, and until both are set, setBuyNumber only stores the text. Each
 * setter notifies data-binding listeners.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.text.NumberFormat;

public class BuyMemberModel extends BaseObservable {
    /**
     * Values compared against type.
     */
    public static int PERSONAL=0;
    public static int GROUP=1;
    private boolean showInfo;
    private int type;
    private boolean isChoose;
    private String buyNumber = "1";
    private double doublePrice = -1;
    private double doubleSale = -1;
    private String txtMoney;
    private String txtSale;
    private boolean popShow = false;

    public BuyMemberModel(boolean showInfo, int type) {
        this.showInfo = showInfo;
        this.type = type;
    }

    @Bindable
    public boolean isShowInfo() {
        return showInfo;
    }

    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
        notifyPropertyChanged(235);
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(290);
    }

    @Bindable
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
        notifyPropertyChanged(35);
    }


    @Bindable
    public String getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(String buyNumber) {
        // Labels are computed only after both the price and the saving have been changed from -1.
        if (doublePrice != -1 & doubleSale != -1) {
            // An empty entry is stored as "0". Both labels then skip NumberFormat and use Double's
            // own text, for example "¥0.0".
            if (buyNumber.equals("")) {
                this.buyNumber = "0";
                setTxtMoney("¥"+(doublePrice * Double.parseDouble("0")));
                setTxtSale(String.format("节省%s", "¥" + (doubleSale * Double.parseDouble("0"))));
            } else {
                this.buyNumber = buyNumber;
                // Allows up to 12 fraction digits and no grouping separators. Example: 19.9 times
                // 3 is 59.699999999999996 in double math and is shown as "¥59.7". A quantity of
                // 1000 at 10 shows "¥10000", not "¥10,000".
                NumberFormat numberFormat=NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(12);
                numberFormat.setGroupingUsed(false);

                // Non-numeric text makes parseDouble throw after buyNumber has already been
                // stored.
                setTxtMoney("¥"+numberFormat.format(doublePrice * Double.parseDouble(buyNumber)));
                setTxtSale(String.format("节省%s", "¥" + numberFormat.format(doubleSale * Double.parseDouble(buyNumber))));
            }
        } else {
            // Before prices are loaded, any text is kept as entered and the labels do not change.
            this.buyNumber = buyNumber;
        }

        notifyPropertyChanged(27);
    }


    @Bindable
    public String getTxtMoney() {
        return txtMoney;
    }

    public void setTxtMoney(String txtMoney) {
        this.txtMoney = txtMoney;
        notifyPropertyChanged(279);
    }

    @Bindable
    public String getTxtSale() {
        return txtSale;
    }

    public void setTxtSale(String txtSale) {
        this.txtSale = txtSale;
        notifyPropertyChanged(286);
    }

    @Bindable
    public double getDoublePrice() {
        return doublePrice;
    }

    public void setDoublePrice(double doublePrice) {
        this.doublePrice = doublePrice;
        notifyPropertyChanged(67);
    }

    @Bindable
    public double getDoubleSale() {
        return doubleSale;
    }

    public void setDoubleSale(double doubleSale) {
        this.doubleSale = doubleSale;
        notifyPropertyChanged(68);
    }

    @Bindable
    public boolean isPopShow() {
        return popShow;
    }

    public void setPopShow(boolean popShow) {
        this.popShow = popShow;
        notifyPropertyChanged(188);
    }
}
