/*
 * Shows the photos attached to one map feature in a swipeable pager and marks on the host map
 * where the selected photo was taken. initData stores the layer name and element id, then
 * imageInfo reloads the photo list from that layer. On the main thread it either hides the panel
 * when nothing was found, or attaches the adapter and draws the first photo. Each page selection
 * redraws the map marker through drawImage, and both drawImage and the adapter wrap pager
 * positions around the list with a modulo. The host context must be a MainActivity, and both the
 * close icon and a tap on a photo hand control back to it.
 */
package com.melranex.hy.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.esri.android.map.MapView
import com.esri.core.geometry.GeometryEngine
import com.esri.core.geometry.Point
import com.melranex.baselibrary.data.protocol.AttributeImageInfo
import com.melranex.hy.R
import com.melranex.hy.activitys.MainActivity
import com.melranex.hy.activitys.MelranexImageActivity
import com.melranex.hy.layer.MelranexLayerFeatureInterface

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher

class MelranexDirectionLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), View.OnClickListener, ViewPager.OnPageChangeListener {
    private var layerName: String? = null
    private var elementId: String?=null
    /**
     * Only the close icon is handled: it clears the map marker first, then asks the activity to
     * hide this panel.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tool_icon -> {
                gMain?.removeImageAngleGraphic()
                gMain?.hideView(this)
            }
        }
    }

    /**
     * Filled by imageInfo and read by drawImage and the adapter; the list is cleared and refilled
     * in place, so the single adapter instance sees the current photos.
     */
    private var imageInfos = mutableListOf<AttributeImageInfo>()
    /**
     * Created once per layout and attached to the pager only after a load finds at least one
     * photo.
     */
    private val adapter = ViewPagerAdapter()
    private var gMain: MainActivity? = null
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Pager positions are unbounded indexes, so drawImage reduces them modulo the list size.
     */
    override fun onPageSelected(position:Int){
        drawImage(position)
    }
    init {
        inflate(context, R.layout.framelayout_direction, this)
        initView()
        // The cast throws if the view is inflated from any context other than MainActivity; gMain
        // is set after initView, but the listeners registered there only read it later, on clicks
        // and page changes.
        gMain=context as MainActivity
    }

    private fun initView() {
        val mIbClose = findViewById<ImageView>(R.id.tool_icon)
        mIbClose.setOnClickListener(this)
        val mViewPager = findViewById<ViewPager>(R.id.mViewPager)
        mViewPager.addOnPageChangeListener(this)
    }


    /**
     * Both values must be set before imageInfo runs, since it reads them to find the layer and its
     * photos, and the tap handler later forwards them to MelranexImageActivity.
     */
    fun initData(layerName: String, elementId: String) {
        this.layerName=layerName
        this.elementId = elementId
        imageInfo()
    }
    private fun drawImage(position: Int) {
        // The previous marker is removed before any check, so a photo without a usable location
        // leaves no marker on the map.
        gMain?.removeImageAngleGraphic()
        val mPhotoNumTxt = findViewById<TextView>(R.id.mPhotoNumTxt)
        // Example: with 3 photos, pager position 7 gives 7 % 3 = 1, shown as "2/3" and selecting
        // the second photo.
        mPhotoNumTxt.text = (position % imageInfos.size + 1).toString() + "/" + imageInfos.size
        val imageInfo = imageInfos[position % imageInfos.size]
        val pt = Point(imageInfo.x, imageInfo.y,imageInfo.z)
        val mapView: MapView = MainActivity.mapView
        val envelope = mapView.maxExtent
        // All four values exactly zero is treated as a photo with no location, so a short toast is
        // shown and no marker is drawn.
        if(imageInfo.x==0.00&&imageInfo.y==0.00&&imageInfo.z==0.00&&imageInfo.angle==0.00){
            ToastUtils.showShort("照片无位置信息")
            return
        }
        // The point must lie inside the map view's maximum extent, tested in the map's spatial
        // reference, or a toast replaces the marker.
        if(!GeometryEngine.contains(envelope,pt,gMain?.getMapSpatialReference())){
            ToastUtils.showShort("照片所处位置不在地图范围")
            return
        }
        gMain?.addImageAngleGraphic(pt, imageInfo.angle.toFloat())
    }

    //更新照片信息
    fun  imageInfo(){
        // Clearing first means a missing layer leaves the list empty, which the observer below
        // turns into hiding the panel.
        imageInfos.clear()
        val layer= MainActivity.getlayer(layerName)
        if(layer!=null){
            // This cast throws ClassCastException if the layer does not implement
            // MelranexLayerFeatureInterface.
            val sl= layer as MelranexLayerFeatureInterface
            val picture=sl.melranexPictures(this.elementId)
            for (s in picture) {
                val imageInfo = sl.melranexGetPicture(s)
                imageInfos.add(imageInfo)
            }
        }
        // Emits a single value that is observed on the main thread, where the toast, the pager and
        // the map marker are updated.
        Observable.create(ObservableOnSubscribe<Boolean> { t ->
            t.onNext(true)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Boolean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: Boolean) {
                if(imageInfos.isEmpty()){
                    ToastUtils.showShort("无照片信息")
                    gMain?.removeImageAngleGraphic()
                    gMain?.hideView(this@MelranexDirectionLayout)
                }else{
                    val mViewPager = findViewById<ViewPager>(R.id.mViewPager)
                    // Reassigning the adapter makes the pager rebuild its pages from the refreshed
                    // list before the first marker is drawn.
                    mViewPager.adapter=adapter
                    drawImage(0)
                }
            }
            override fun onError(e: Throwable) {
            }
        })
    }
    inner class ViewPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            // The count is effectively unlimited so swiping keeps going, and every position is
            // mapped back into the list by modulo.
            return Integer.MAX_VALUE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Each page is a new white PhotoView filled to the container and returned as its own page
         * key, which is what isViewFromObject compares.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photoview = PhotoView(context)
            photoview.setBackgroundColor(Color.WHITE)
            container.addView(photoview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (!imageInfos.isEmpty()) {
                // Memory and disk caching are both turned off for these loads from the stored
                // picture bytes.
                val options: RequestOptions = RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                Glide.with(photoview)
                        .applyDefaultRequestOptions(options)
                        .load(imageInfos[position % imageInfos.size].pictureByte)
                        .into(photoview)
                // A tap opens MelranexImageActivity for the same feature and waits for its result
                // under the REQUEST_DELETEIMAGE request code.
                photoview.setOnViewTapListener(object : PhotoViewAttacher.OnViewTapListener {
                    override fun onViewTap(view: View?, x: Float, y: Float) {
                        val intent = Intent(gMain, MelranexImageActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("elementId", elementId)
                        bundle.putString("layerName", layerName)
                        intent.putExtras(bundle)
                        gMain?.startActivityForResult(intent,MainActivity.REQUEST_DELETEIMAGE)
                    }
                })

            }
            return photoview
        }
    }
}
