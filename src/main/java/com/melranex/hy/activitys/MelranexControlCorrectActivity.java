/*
 * Lets the user enter a located longitude and latitude and a control point X and Y, then hands the
 * four values to the location layer and closes. initData builds a fixed six-row list: a header,
 * longitude, latitude, a second header, control X and control Y. doneClick reads those rows back
 * by position, so the row order set up in initData must stay as it is. Value rows are edited
 * through an input dialog in setLocation. The two located rows can also be filled from the current
 * location by tapping the first header's detail text.
 */
package com.melranex.hy.activitys;

import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityCorrectBinding;
import com.melranex.hy.layer.MelranexLayerLocation;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Screen where a located position (longitude, latitude) and a control point (X, Y) are entered,
 * then passed to MelranexLayerLocation when the user taps done.
 */
public class MelranexControlCorrectActivity extends MelranexBaseActivity
{
	/**
	 * Result code handed to the caller through setResult when the user confirms.
	 */
	private static int                        RESULT_CONTROL_CORRECT = 4;
	/**
	 * Rows shown in the list; positions 1, 2, 4 and 5 hold the editable values that doneClick
	 * parses.
	 */
	private        ArrayList<RecyclerViewModel>           recyclerViewModels;
	private        MelranexRecyclerViewNormalAdapter         adapter;
	private        ActivityCorrectBinding                 binding;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	View.OnClickListener backClick = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			finish();
		}
	};

	View.OnClickListener doneClick = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Rows 0 and 3 are headers, so values are read from rows 1, 2, 4 and 5; each detail
			// text is parsed with Double.parseDouble.
			double x = Double.parseDouble(recyclerViewModels.get(1).getTxtDetail());
			double y = Double.parseDouble(recyclerViewModels.get(2).getTxtDetail());
			double cx = Double.parseDouble(recyclerViewModels.get(4).getTxtDetail());
			double cy = Double.parseDouble(recyclerViewModels.get(5).getTxtDetail());
			// Latitude (y) is passed before longitude (x), followed by a fixed 0 and then the
			// control point X and Y.
			MelranexLayerLocation.getInstance(MelranexControlCorrectActivity.this).melranexParamWithxy(y,x,0,cx,cy);
			setResult(RESULT_CONTROL_CORRECT);
			finish();
		}
	};

	private void initView()
	{
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_correct);

		binding.toolbar.setNavigationOnClickListener(backClick);
		binding.setDoneClick(doneClick);
	}

	public void initData()
	{
		recyclerViewModels = new ArrayList<>();
		RecyclerViewModel recyclerViewModel = new RecyclerViewModel("head",
				"定位位置", "捕捉当前位置",
				R.layout.recyclerview_header);
		recyclerViewModels.add(recyclerViewModel);
		recyclerViewModel = new RecyclerViewModel("",
				"定位经度", "0.0",
				R.layout.recyclerview_noleftitem);
		recyclerViewModels.add(recyclerViewModel);
		recyclerViewModel.setImgRight(R.mipmap.icn_arrow_right_lite);
		recyclerViewModel = new RecyclerViewModel("",
				"定位纬度", "0.0",
				R.layout.recyclerview_noleftitem);
		recyclerViewModels.add(recyclerViewModel);
		recyclerViewModel.setImgRight(R.mipmap.icn_arrow_right_lite);
		recyclerViewModel = new RecyclerViewModel("head",
				"控制点位置", "",
				R.layout.recyclerview_headermax);
		recyclerViewModels.add(recyclerViewModel);
		recyclerViewModel = new RecyclerViewModel("",
				"控制点X", "0.0",
				R.layout.recyclerview_noleftitem);
		recyclerViewModels.add(recyclerViewModel);
		recyclerViewModel.setImgRight(R.mipmap.icn_arrow_right_lite);
		recyclerViewModel = new RecyclerViewModel("",
				"控制点Y", "0.0",
				R.layout.recyclerview_noleftitem);
		recyclerViewModels.add(recyclerViewModel);
		recyclerViewModel.setImgRight(R.mipmap.icn_arrow_right_lite);

		adapter = new MelranexRecyclerViewNormalAdapter(this,
				recyclerViewModels);
		MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview,
				adapter);

		adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(int position, RecyclerViewModel recyclerViewModel)
			{
				setLocation(recyclerViewModel);
			}
		});

		adapter.setDetailListener(new MelranexRecyclerViewNormalAdapter.OnDetailTxtListener()
		{
			@Override
			public void onDetailTxtClick(int position, RecyclerViewModel recyclerViewModel)
			{
				// Only the first header's detail carries this capture text, so only that row
				// triggers reading the current location.
				if(recyclerViewModel.getTxtDetail().equals("捕捉当前位置")){
					Location location=MelranexLayerLocation.getInstance(MelranexControlCorrectActivity.this).melranexLocation();
					if(location!=null){
						// Longitude goes to row 1 and latitude to row 2, matching the rows
						// doneClick reads.
						recyclerViewModels.get(1).setTxtDetail(String.valueOf(location.getLongitude()));
						recyclerViewModels.get(2).setTxtDetail(String.valueOf(location.getLatitude()));
						adapter.notifyDataSetChanged();
					}else{
						ToastUtils.showShort("获取当前位置失败");
					}
				}
			}
		});
	}



	/**
	 * Header rows, identified by txtId "head", are skipped; any other row opens a numeric input
	 * dialog prefilled with its current detail text.
	 */
	private void setLocation(final RecyclerViewModel recyclerViewModel)
	{
		if (!recyclerViewModel.getTxtId().equals("head"))
		{
			MelranexDelegate.melranexShowInput(this,
					String.format("校正参数 %s", recyclerViewModel.getTxtTitle()),
					recyclerViewModel.getTxtDetail(),
					"不",
					"完成",
					"double",
					false,
					new Handler()
					{
						@Override
						public void handleMessage(Message msg)
						{
							Bundle bundle = msg.getData();
							String value = bundle.getString("value");
							// The dialog returns its text under the key "value"; only input that
							// passes the "double" check is stored, otherwise a toast is shown and
							// the row keeps its old value.
							if (MelranexDelegate.melranexCheckValue(value, "double"))
							{
								double dValue = Double.parseDouble(value);
								// US locale with grouping off and at most 12 fraction digits keeps
								// a '.' separator and no thousands commas, so doneClick can parse
								// the text back. For example, 1234567.5 becomes "1234567.5" rather
								// than "1,234,567.5".
								NumberFormat nf = NumberFormat.getInstance(Locale.US);
								nf.setMaximumFractionDigits(12);
								nf.setGroupingUsed(false);
								recyclerViewModel.setTxtDetail(nf.format(dValue));
							}
							else
							{
								ToastUtils.showShort("只能输入数字和小数点");
							}
						}
					}
			);
		}
	}

}
