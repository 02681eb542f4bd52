/*
 * Holds one public progress value. setProgress only assigns it, and no bindable getter or
 * notification exists.
 */
package com.melranex.hy.model;

import android.databinding.BaseObservable;

public class TestModel extends BaseObservable {
    public int intProgress=0;

    public TestModel(int intProgress){
        this.intProgress=intProgress;
    }

    public void setProgress(int Progress){
        this.intProgress=Progress;
    }
}
