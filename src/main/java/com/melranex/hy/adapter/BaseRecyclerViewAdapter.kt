/*
 * Base RecyclerView adapter that holds the item list, reports its size, and sends row taps to an
 * optional listener together with the item and its position. Subclasses call
 * super.onBindViewHolder to get that row click wiring.
 */
package com.melranex.hy.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(var mContext: Context) : RecyclerView.Adapter<VH>() {
    var dataList: MutableList<T> = ArrayList()
    private var mItemClickListener: OnItemClickListener<in T>? = null

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A new listener is attached on every bind and captures the position it was bound at.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mItemClickListener != null) {
                    mItemClickListener!!.onItemClick(dataList[position], position)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Stores the caller's list itself rather than a copy, then redraws every row.
     */
    fun setData(sources: MutableList<T>) {
        dataList = sources
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listen: OnItemClickListener<in T>) {
        mItemClickListener = listen
    }

    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }

}
