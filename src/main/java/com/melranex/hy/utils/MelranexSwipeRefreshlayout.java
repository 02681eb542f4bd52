/*
 * Adds pull-up "load more" to a SwipeRefreshLayout that holds a RecyclerView. After layout it
 * finds the list and hooks its scroll-state changes. A lifted finger that moved up more than 100
 * px, or any scroll-state change, runs canLoadMore(). When that passes it marks loading, shows a
 * progress dialog and calls the OnLoadListener. The caller must then call setLoading(false) when
 * its load ends; until then isLoading blocks further loads.
 */
package com.melranex.hy.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;

public class MelranexSwipeRefreshlayout extends SwipeRefreshLayout
{

  private Context mContext;

  /**
   * Created on the first setLoading call, then reused for every later show and dismiss.
   */
  private MelranexAlertProgressDialog progress;

  /**
   * The smallest upward drag, in pixels, that canLoadMore accepts.
   */
  private final int mScaledTouchSlop;

  private final View mFooterView;

  private boolean isLoading;

  private RecyclerView mListView;

  private OnLoadListener mOnLoadListener;

  /**
   * Y of the last down and last up event; only these two are stored, so scroll callbacks judge the
   * last finished gesture.
   */
  private float mDownY, mUpY;

  public interface OnLoadListener
  {
    public void onLoad();
  }

  public void setOnLoadListener(OnLoadListener loadListener)
  {
    mOnLoadListener = loadListener;
  }

  public MelranexSwipeRefreshlayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    mContext = context;
    mFooterView = View.inflate(context, R.layout.melranex_viewfoot, null);
    mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    System.out.println("====" + mScaledTouchSlop);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b)
  {
    super.onLayout(changed, l, t, r, b);
    // The child is looked up only once, after layout. Child 0 is the layout's own refresh circle,
    // so the list is the first RecyclerView among the children; no list means no load-more.
    for (int i = 0; mListView == null && i < getChildCount(); i++)
    {
      if (getChildAt(i) instanceof RecyclerView)
      {
        mListView = (RecyclerView) getChildAt(i);
        setListViewOnScroll();
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev)
  {
    switch (ev.getAction())
    {
      case MotionEvent.ACTION_DOWN:
        mDownY = ev.getY();
        break;
      case MotionEvent.ACTION_UP:
        mUpY = ev.getY();
        // Upward drag only: down at y=800 and up at y=650 gives 150, which is over 100, so a load
        // is checked.
        if (mDownY - mUpY > 100)
        {
          if (canLoadMore())
          {
            loadData();
          }
        }
        break;
    }
    // Every event still goes to the parent, so pull-to-refresh and list scrolling keep working.
    return super.dispatchTouchEvent(ev);
  }

  private boolean canLoadMore()
  {
    boolean condition1 = (mDownY - mUpY) >= mScaledTouchSlop;

    if (condition1)
    {
      System.out.println("是上拉状态");
    }

    boolean condition2 = false;

    if (mListView != null && mListView.getAdapter() != null)
    {
      // The list must use a LinearLayoutManager or a subclass, or this cast throws.
      LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
      int lastItemPosition = layoutManager.findLastVisibleItemPosition();
      // With an empty adapter, count−1 is −1, which matches the −1 (NO_POSITION) returned when
      // nothing is visible, so an empty list also passes.
      if (lastItemPosition == (mListView.getAdapter().getItemCount() - 1))
      {
        condition2 = true;
      }
    }
    if (condition2)
    {
      System.out.println("是最后一个条目");
    }

    boolean condition3 = !isLoading;
    if (condition3)
    {
      System.out.println("不是正在加载状态");
    }

    boolean condition4 = !isRefreshing();


    return condition1 && condition2 && condition3 && condition4;
  }

  private void loadData()
  {
    System.out.println("加载数据...");
    // Without a listener nothing happens, and loading stays off.
    if (mOnLoadListener != null)
    {
      setLoading(true);
      mOnLoadListener.onLoad();
    }
  }




  /**
   * Call with false once the data has arrived; that hides the dialog and zeroes the stored
   * positions, so the old drag cannot pass the slop test again.
   */
  public void setLoading(boolean loading)
  {
    if (progress == null)
    {
      progress = MelranexDelegate.melranexShowProgress(mContext, "加载更多");
    }

    isLoading = loading;
    if (isLoading)
    {
      progress.show();
    }
    else
    {

      progress.melranexDialogDismiss();

      mDownY = 0;
      mUpY = 0;
    }
  }


  private void setListViewOnScroll()
  {
    // Any change of scroll state, including settling to idle, re-runs the full check.
    mListView.setOnScrollListener(new RecyclerView.OnScrollListener()
    {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState)
      {
        if (canLoadMore())
        {
          loadData();
        }
      }
    });
  }
}
