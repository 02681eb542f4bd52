/*
 * Shows UserLimitInfo entries as rows with a title, content text and a settings icon whose image
 * depends on mIsOpen. A tap on the whole row goes through the base adapter's item listener, while
 * a tap on the icon goes to the separate OnRightImageClick listener. The two listeners are set
 * independently, and either can be left unset, in which case its taps are ignored.
 */
package com.melranex.hy.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melranex.hy.R
import com.melranex.hy.model.UserLimitInfo

class LimitAdapter(context: Context) : BaseRecyclerViewAdapter<UserLimitInfo, LimitAdapter.ViewHolder>(context) {

    private var rightImageClick: OnRightImageClick<in UserLimitInfo>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val mView = LayoutInflater.from(mContext).inflate(R.layout.limit_item, parent, false)
        return ViewHolder(mView)

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Needed so the base class attaches the whole-row click listener before the row views are
        // filled.
        super.onBindViewHolder(holder, position)
        val model = dataList[position]

        with(holder.itemView) {
            findViewById<TextView>(R.id.mTitleTxt).text = model.mTitle
            findViewById<TextView>(R.id.mContentTxt).text = model.mContent
            // For example, an item with mIsOpen true shows jurisdiction_set_up_open, and any other
            // item shows jurisdiction_set_up_blue.
            if (model.mIsOpen) {
                findViewById<ImageView>(R.id.mSettingImg).setImageResource(R.mipmap.jurisdiction_set_up_open)
            } else {
                findViewById<ImageView>(R.id.mSettingImg).setImageResource(R.mipmap.jurisdiction_set_up_blue)
            }
            // The icon gets its own listener, so its taps go to rightImageClick with the bound
            // item and position rather than to the row listener.
            findViewById<ImageView>(R.id.mSettingImg).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    if (rightImageClick != null) {
                        rightImageClick!!.onRight(model, position)
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnRightImageClick<T> {
        fun onRight(item: T, position: Int)
    }

    /**
     * Replaces any earlier listener; rows already on screen read the field when tapped, so they
     * use the new one.
     */
    fun setOnRightClickListener(listener: OnRightImageClick<in UserLimitInfo>) {
        this.rightImageClick = listener
    }

}
