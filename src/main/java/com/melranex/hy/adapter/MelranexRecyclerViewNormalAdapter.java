/*
 * Adapts a list of RecyclerViewModel items to a RecyclerView where each item names its own layout
 * resource. getItemViewType returns that layout id, and onCreateViewHolder inflates exactly that
 * layout through data binding, so each distinct layout becomes its own view type. onBindViewHolder
 * pushes the item into the row's binding, then attaches click handlers chosen by layout id. Each
 * handler forwards the bound position and the current item to one of the optional listener fields
 * filled by the public setters. Listeners are read only when a click happens, so a setter called
 * after binding still takes effect, and a listener left null makes that click do nothing.
 */
package com.melranex.hy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melranex.hy.R;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.recyclerview.SwipeItemLayout;

import java.util.ArrayList;

public class MelranexRecyclerViewNormalAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The caller's list is held by reference. Every bind, click and count reads it directly, so
     * the caller's later changes show up once the adapter is notified.
     */
    private ArrayList<RecyclerViewModel> mAdapterItem;
    /**
     * Each listener field stays null until its setter runs, and every click handler checks for
     * null before calling it.
     */
    private MelranexRecyclerViewNormalAdapter.OnItemClickListener onItemClickListener;
    private MelranexRecyclerViewNormalAdapter.OnBtnClickListener onBtnClickListener;
    private MelranexRecyclerViewNormalAdapter.OnRightMenuListener onRightMenuListener;
    private MelranexRecyclerViewNormalAdapter.OnLeftImageListener onLeftImageListener;
    private MelranexRecyclerViewNormalAdapter.OnRightImageListener onRightImageListener;
    private MelranexRecyclerViewNormalAdapter.OnRightImageListener1 onRightImageListener1;
    private MelranexRecyclerViewNormalAdapter.OnDetailTxtListener onDetailTxtListener;
    private MelranexRecyclerViewNormalAdapter.OnOtherTxtListener onOtherTxtListener;

    /**
     * mContext is used only to get the LayoutInflater in onCreateViewHolder. The list must be
     * non-null because getItemCount calls size on it.
     */
    public MelranexRecyclerViewNormalAdapter(Context context, ArrayList<RecyclerViewModel> mAdapterItem){
        this.mContext = context;
        this.mAdapterItem = mAdapterItem;
    }

    /**
     * RecyclerView的点击事件
     */
    public interface OnItemClickListener {
        /**
         * pos is the position the row had when it was bound, and item is looked up from the list
         * at that index when the click happens.
         */
        void onItemClick(int pos, RecyclerViewModel item);//监听item点击事件
    }

    /**
     * Replaces any earlier listener. Passing null turns the whole-row click into a no-op.
     */
    public void setOnItemClickListener(MelranexRecyclerViewNormalAdapter.OnItemClickListener listener){
        onItemClickListener = listener;
    }

    /**
     * 标准RecyclerView的按钮点击事件
     */
    public interface OnBtnClickListener {
        void onBtnClick(int pos, RecyclerViewModel item);
    }

    /**
     * Fired by the button in both the recyclerview_maplist and recyclerview_addlayer layouts, so
     * the listener must tell them apart from the item.
     */
    public void setOnBtnClickListener(MelranexRecyclerViewNormalAdapter.OnBtnClickListener listener){
        onBtnClickListener = listener;
    }

    /**
     * 侧滑按钮的点击事件
     */
    public interface OnRightMenuListener {
        void onRightMenuClick(int pos, RecyclerViewModel item);
    }

    /**
     * Shared by the maplist, trail, mapmanager and createmap layouts, each through its right_menu
     * view.
     */
    public void setRightMenuClickListener(MelranexRecyclerViewNormalAdapter.OnRightMenuListener listener){
        onRightMenuListener = listener;
    }

    /**
     * 左侧按钮的点击事件
     */
    public interface OnLeftImageListener {
        void onLeftImageClick(int pos, RecyclerViewModel item);
    }

    /**
     * Fired by img_left in the recyclerview_item, mapmanager and createmap layouts.
     */
    public void setOnLeftImageClickListener(MelranexRecyclerViewNormalAdapter.OnLeftImageListener listener){
        onLeftImageListener = listener;
    }

    /**
     * 右侧按钮的点击事件
     */
    public interface OnRightImageListener {
        void onRightImageClick(int pos, RecyclerViewModel item);
    }

    /**
     * Fired by img_right in the layer, mapcollect, layerinfo and elementdetail layouts.
     */
    public void setOnRightImageClickListener(MelranexRecyclerViewNormalAdapter.OnRightImageListener listener){
        onRightImageListener = listener;
    }

    /**
     * 右侧按钮1的点击事件
     */
    public interface OnRightImageListener1 {
        void onRightImage1Click(int pos, RecyclerViewModel item);
    }

    /**
     * Only the recyclerview_layer layout reaches this listener, through its second right image.
     */
    public void setOnRightImage1ClickListener(MelranexRecyclerViewNormalAdapter.OnRightImageListener1 listener){
        onRightImageListener1 = listener;
    }

    /**
     * 右侧长按按钮的点击事件
     */
    public interface OnRightImageLongListener {
        void onRighImageLongClick(int pos, RecyclerViewModel item);
    }

    /**
     * 详细文字的点击事件
     */
    public interface OnDetailTxtListener {
        void onDetailTxtClick(int pos, RecyclerViewModel item);
    }

    /**
     * Only the recyclerview_header and recyclerview_headermax layouts wire their detail text to
     * this listener.
     */
    public void setDetailListener(MelranexRecyclerViewNormalAdapter.OnDetailTxtListener listener){
        onDetailTxtListener = listener;
    }

    /**
     * 其他操作
     */
    public interface OnOtherTxtListener {
        void onOtherTxtClick(int pos, RecyclerViewModel item);
    }

    /**
     * Used by the download item and download manager item layouts through txt_other.
     */
    public void setOnOtherTxtListener(MelranexRecyclerViewNormalAdapter.OnOtherTxtListener listener){
        onOtherTxtListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout resource id from getItemViewType, so that layout is inflated
        // directly. attachToRoot is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), viewType, parent, false);
        // The holder looks up its child views by id in its constructor, before the binding is
        // attached in the next line.
        MelranexRecyclerViewHolder holder = new MelranexRecyclerViewHolder(binding.getRoot());
        // onBindViewHolder reads the binding back through getBinding, so it must be set before the
        // holder is returned.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      MelranexRecyclerViewHolder melranexHolder = (MelranexRecyclerViewHolder) holder;
      //198为布局中数据模型变量的BR id
      melranexHolder.getBinding().setVariable(198, mAdapterItem.get(position));
      // Applies the new item at once rather than on the next frame, so a recycled row does not
      // briefly show the previous item's data.
      melranexHolder.getBinding().executePendingBindings();
        //item的点击事件
        melranexHolder.mConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time, while the item is fetched again from the list at
                // that index when the click happens.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, mAdapterItem.get(position));
            }
        });

        //需要添加点击事件的item和按钮
        if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_item) {
            // Each branch touches only views that its matched layout contains. In other layouts
            // these holder fields stay null from findViewById.
            melranexHolder.mLeftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLeftImageListener != null)
                        onLeftImageListener.onLeftImageClick(position, mAdapterItem.get(position));
                }
            });
        }else if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_maplist) {
            // The map list row wires two targets, its button and its swipe right menu, to separate
            // listeners.
            melranexHolder.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBtnClickListener != null)
                        onBtnClickListener.onBtnClick(position, mAdapterItem.get(position));
                }
            });
            melranexHolder.mRightMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightMenuListener != null)
                        onRightMenuListener.onRightMenuClick(position, mAdapterItem.get(position));
                }
            });
        }else if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_addlayer){
           //新增图层界面
            melranexHolder.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBtnClickListener != null)
                        onBtnClickListener.onBtnClick(position, mAdapterItem.get(position));
                }
            });
        }else if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_trail){
            // A trail row exposes only its swipe right menu. Its other clicks come from the
            // whole-row listener.
            melranexHolder.mRightMenu.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (onRightMenuListener != null)
                      onRightMenuListener.onRightMenuClick(position, mAdapterItem.get(position));
              }
          });
        }else if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_mapmanager){
            melranexHolder.mRightMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightMenuListener != null)
                        onRightMenuListener.onRightMenuClick(position, mAdapterItem.get(position));
                }
            });
            melranexHolder.mLeftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLeftImageListener != null)
                        onLeftImageListener.onLeftImageClick(position, mAdapterItem.get(position));
                }
            });
        }else if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_createmap){
            melranexHolder.mRightMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightMenuListener != null)
                        onRightMenuListener.onRightMenuClick(position, mAdapterItem.get(position));
                }
            });
            melranexHolder.mLeftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLeftImageListener != null)
                        onLeftImageListener.onLeftImageClick(position, mAdapterItem.get(position));
                }
            });
        }else if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_layer){
            // A layer row has two right-side images that feed two separate listeners, img_right
            // and img_right1.
            melranexHolder.mRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightImageListener != null)
                        onRightImageListener.onRightImageClick(position, mAdapterItem.get(position));
                }
            });
            melranexHolder.mRightImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightImageListener1 != null)
                        onRightImageListener1.onRightImage1Click(position, mAdapterItem.get(position));
                }
            });
        }else if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_mapcollect){
            melranexHolder.mRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightImageListener != null)
                        onRightImageListener.onRightImageClick(position, mAdapterItem.get(position));
                }
            });
        }else if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_layerinfo){
            melranexHolder.mRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightImageListener != null)
                        onRightImageListener.onRightImageClick(position, mAdapterItem.get(position));
                }
            });
        }else if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_elementdetail){
            melranexHolder.mRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightImageListener != null)
                        onRightImageListener.onRightImageClick(position, mAdapterItem.get(position));
                }
            });
        }else if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_downloaditem){
            // Both download layouts route txt_other to the same listener, so the item must
            // identify which list it came from.
            melranexHolder.mOtherTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOtherTxtListener != null)
                        onOtherTxtListener.onOtherTxtClick(position, mAdapterItem.get(position));
                }
            });
        }else if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_downloadmangeritem){
            melranexHolder.mOtherTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOtherTxtListener != null)
                        onOtherTxtListener.onOtherTxtClick(position, mAdapterItem.get(position));
                }
            });
        }else if(mAdapterItem.get(position).getLayoutId() != R.layout.recyclerview_price){
            //需要点击详景的item
            if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_headermax){
                // Reached only for layouts that no branch above matched and that are not
                // recyclerview_price. Of those, only the two header layouts get a detail-text
                // handler, and every other layout keeps just the row click.
                melranexHolder.mDetailTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDetailTxtListener != null)
                            onDetailTxtListener.onDetailTxtClick(position, mAdapterItem.get(position));
                    }
                });
            }else if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_header){
                melranexHolder.mDetailTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDetailTxtListener != null)
                            onDetailTxtListener.onDetailTxtClick(position, mAdapterItem.get(position));
                    }
                });
            }
        }

        // Checked separately from the chain above. getTxtId must hold a decimal int such as
        // "-65536" (0xFFFF0000, opaque red). Integer.parseInt throws NumberFormatException on
        // anything else, including a hex string like "#FF0000".
        if(mAdapterItem.get(position).getLayoutId() == R.layout.recyclerview_colors) {
            melranexHolder.mColorView.setBackgroundColor(Integer.parseInt(mAdapterItem.get(position).getTxtId()));
        }
    }

    /**
     * 根据不同的布局，得到不同的视图类型
     */
    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type. Rows with the same layout then share
        // recycled holders, and onCreateViewHolder can inflate from this value.
        return mAdapterItem.get(position).getLayoutId();
    }

    /**
     * Caches every child view a row might use. Any id the inflated layout lacks leaves its field
     * null, which is why binding only touches the views of the matching layout.
     */
    public class MelranexRecyclerViewHolder extends RecyclerView.ViewHolder{
        /**
         * Assigned right after construction in onCreateViewHolder and null until then.
         */
        ViewDataBinding binding;
        private ConstraintLayout mConstraintLayout;
        private SwipeItemLayout mSwipeItemLayout;
        private View mLeftMenu;
        private Button mBtn;
        private View mRightMenu;
        private ImageView mLeftImage;
        private ImageView mRightImage;
        private ImageView mRightImage1;
        private TextView mDetailTxt;
        private View mColorView;
        private TextView mOtherTxt;

        public ImageView getmRightImage() {
            return mRightImage;
        }

        public void setBinding(ViewDataBinding binding){
            this.binding = binding;
        }

        public ViewDataBinding getBinding(){
            return this.binding;
        }

        /**
         * Each cast assumes the id maps to that widget type in every layout that has it. A
         * different widget under the same id would throw ClassCastException here.
         */
        public MelranexRecyclerViewHolder(View itemView) {
            super(itemView);
            mConstraintLayout = (ConstraintLayout) itemView.findViewById(R.id.constraintLayout);
            mSwipeItemLayout = (SwipeItemLayout) itemView.findViewById(R.id.swipe_layout);
            mLeftMenu = itemView.findViewById(R.id.img_left);
            mBtn = (Button) itemView.findViewById(R.id.btn_mapmanage);
            mRightMenu = itemView.findViewById(R.id.right_menu);
            mLeftImage = (ImageView) itemView.findViewById(R.id.img_left);
            mRightImage = (ImageView) itemView.findViewById(R.id.img_right);
            mRightImage1 = (ImageView) itemView.findViewById(R.id.img_right1);
            mDetailTxt = (TextView) itemView.findViewById(R.id.txt_detail);
            mColorView = itemView.findViewById(R.id.color_view);
            mOtherTxt = (TextView) itemView.findViewById(R.id.txt_other);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count follows the caller's list once the adapter is
        // notified.
        return mAdapterItem.size();
    }
}
