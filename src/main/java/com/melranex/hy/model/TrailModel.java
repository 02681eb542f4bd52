/*
 * Observable state for a trail view: the isFull flag, the trail name, and a status that is one of
 * ONSTOP, ONSTART or ONPAUSE. Each setter notifies its own bound property.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class TrailModel extends BaseObservable {
    /**
     * Status codes are 0 for stopped, 1 for started and 2 for paused. Neither the constructor nor
     * setStatus checks the value against them.
     */
    public static int ONSTOP=0;
    public static int ONSTART=1;
    public static int ONPAUSE=2;

    private String trailName;
    private boolean isFull;
    private int status;

    /**
     * The argument order differs from the field order; status is stored as given.
     */
    public TrailModel(boolean isFull,int status,String trailName) {
        this.isFull=isFull;
        this.status=status;
        this.trailName=trailName;
    }
    @Bindable
    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
        notifyPropertyChanged(103);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(251);
    }

    @Bindable
    public String getTrailName() {
        return trailName;
    }

    public void setTrailName(String trailName) {
        this.trailName = trailName;
        notifyPropertyChanged(270);
    }
}
