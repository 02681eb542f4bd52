/*
 * Builds a new map from one bottom layer plus extra layers, checks the name the user typed, and
 * writes the map through MelranexDatabase. The bottom layer comes back from
 * MelranexChooseBottomLayerActivity with its name, type, WKT and right type. Extra layers come
 * back from MelranexAddLayerActivity and are kept as list rows: txtId holds the layer type as a
 * decimal string, title and detail form a "title@detail" pair, and obOther holds the analysis
 * string. Rows can be reordered by dragging after a long press. On done, the bottom layer and then
 * the rows, read from last to first, are flattened into three parallel lists, and createLayers is
 * passed to createMap.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityCreatemapBinding;
import com.melranex.hy.model.CreateMapModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.AbstractOnRecyclerItemClickListener;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds a new map from one chosen bottom layer plus added layers that can be reordered by
 * dragging. It writes the map through MelranexDatabase and returns the map name with RESULT_OK.
 */
public class MelranexCreateMapActivity extends MelranexBaseActivity
{
	/**
	 * Request codes 0 and 1 are the literal case labels in onActivityResult, so changing them here
	 * also requires changing the switch.
	 */
	private static int REQUEST_ADDLAYER     = 1;
	private static int REQUEST_BOTTOMLAYER  = 0;
	private static int RESULT_BOTTOMLAYER_OK = 0;
	private        ArrayList<RecyclerViewModel>           recyclerViewModels;
	private        ActivityCreatemapBinding               binding;
	private        MelranexRecyclerViewNormalAdapter         adapter;
	private        CreateMapModel                         createMapModel;
	/**
	 * createLayers, typeLayers and analysisLayers are parallel: the same index describes the same
	 * layer, with the bottom layer at index 0.
	 */
	private        ArrayList<String>                      createLayers;
	private        ArrayList<Integer>                     typeLayers;
	private        ArrayList<String>                      analysisLayers;
	private        String                                 layerAnalysis;
	/**
	 * layerWkt and layerRightType come only from the bottom-layer result and are passed to
	 * createMap with the layer list.
	 */
	private        String                                 layerWkt;
	private        String                                 layerRightType;
	/**
	 * 拖拽
	 */
	ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback()
	{
		@Override
		public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
		{
			int dragFlags = ItemTouchHelper.UP |
					ItemTouchHelper.DOWN;
			int swipeFlags = 0;
			return makeMovementFlags(dragFlags, swipeFlags);
		}

		@Override
		public void onSwiped(RecyclerView.ViewHolder viewHolder, int i)
		{
		}

		@Override
		public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
		{
			// Swapping the backing list as well as moving the view keeps the row order that
			// doneClick later reads in step with what is shown.
			Collections.swap(recyclerViewModels, viewHolder.getAdapterPosition(), target.getAdapterPosition());
			adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
			return true;
		}

		@Override
		public boolean isLongPressDragEnabled()
		{
			return false;
		}

		@Override
		public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
		{
			if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
			{
				viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
			}
			super.onSelectedChanged(viewHolder, actionState);
		}

		@Override
		public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
		{
			super.clearView(recyclerView, viewHolder);
			// Clears the gray highlight set in onSelectedChanged, then rebinds every row so
			// positions shown after the drag match the list.
			viewHolder.itemView.setBackgroundColor(0);
			adapter.notifyDataSetChanged();
		}
	});
	View.OnClickListener backClick = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			finish();
		}
	};

	View.OnClickListener chooseBottomLayer = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(MelranexCreateMapActivity.this, MelranexChooseBottomLayerActivity.class);
			startActivityForResult(intent, REQUEST_BOTTOMLAYER);
		}
	};
	View.OnClickListener doneClick = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Checks run in order: bottom layer chosen, name not empty, isNormalText, then the '@'
			// dialog, then the duplicate-name dialog. Each failure stops without writing anything.
			if (!createMapModel.isChooseBottomLayer())
			{
				ToastUtils.showShort("请选择底图");
				return;
			}
			if (binding.editview.getText().toString().length() == 0)
			{
				ToastUtils.showShort("请输入地图名称");
				return;
			}
			if (!MelranexDelegate.isNormalText(binding.editview.getText().toString()))
			{
				ToastUtils.showShort("不能输入特殊字符");
				return;
			}
			boolean mapExits = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexCreateMapActivity.this)).isMapExits(binding.editview.getText().toString());
			// '@' is the separator in the "title@detail" strings, so a name containing it gets a
			// blocking dialog instead of being saved.
			if (binding.editview.getText().toString().contains("@"))
			{
				final MelranexAlertDialog alertDialogLayout = new MelranexAlertDialog(MelranexCreateMapActivity.this);
				alertDialogLayout.builder().setTitle("提示")
						.setMessage("地图名称中不可出现@字符")
						.setPositiveButton("知道了", new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								alertDialogLayout.melranexDialogDismiss();
							}
						})
						.setCancelable(false)
						.show();
			}
			else if (mapExits)
			{
				final MelranexAlertDialog alertDialogLayout = new MelranexAlertDialog(MelranexCreateMapActivity.this);
				alertDialogLayout.builder().setTitle("提示")
						.setMessage("已存在相同名字地图包")
						.setPositiveButton("知道了", new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								alertDialogLayout.melranexDialogDismiss();
							}
						})
						.setCancelable(false)
						.show();
			}
			else
			{
				createLayers.add(createMapModel.getTxtBottomLayer());
				typeLayers.add(createMapModel.getLayerType());
				analysisLayers.add(layerAnalysis);
				// Rows are read from last to first because updateList inserts new rows at the top.
				// For example, a shown list [C, B, A] yields createLayers [bottom, A, B, C].
				for (int i = recyclerViewModels.size() - 1; i >= 0; i--)
				{
					RecyclerViewModel recyclerViewModel = recyclerViewModels.get(i);
					// Rebuilds the same "title@detail" form that updateList split apart, and
					// parses the type back from txtId.
					createLayers.add(String.format("%s@%s", recyclerViewModel.getTxtTitle(), recyclerViewModel.getTxtDetail()));
					typeLayers.add(Integer.parseInt(recyclerViewModel.getTxtId()));
					analysisLayers.add((String) recyclerViewModel.getObOther());
				}
				MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexCreateMapActivity.this)).createMap(binding.editview.getText().toString(), createLayers, layerWkt, layerRightType);
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("name", binding.editview.getText().toString());
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}

		}
	};

	View.OnClickListener addLayerClick = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			ArrayList<String> layers = new ArrayList<>();
			Intent intent = new Intent(MelranexCreateMapActivity.this, MelranexAddLayerActivity.class);
			Bundle bundle = new Bundle();
			// Sends the bottom layer name and the current rows as "title@detail" strings so the
			// add-layer screen knows what is already in the map.
			bundle.putString("name", createMapModel.getTxtBottomLayer());
			for (int i = 0; i < recyclerViewModels.size(); i++)
			{
				RecyclerViewModel model = recyclerViewModels.get(i);
				layers.add(String.format("%s@%s", model.getTxtTitle(), model.getTxtDetail()));
			}
			bundle.putStringArrayList("layers", layers);
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUEST_ADDLAYER);
		}
	};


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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
			case 0:
				// The switch already selects on requestCode; this check also requires the result
				// code to equal RESULT_BOTTOMLAYER_OK, which is 0.
				if (requestCode == REQUEST_BOTTOMLAYER && resultCode == RESULT_BOTTOMLAYER_OK)
				{
					if (data != null)
					{
						Bundle bundle = data.getExtras();
						String name = bundle.getString("layerName");
						int type = bundle.getInt("layerType");
						layerWkt = bundle.getString("layerWkt");
						layerRightType=bundle.getString("layerRightType");
						layerAnalysis = bundle.getString("");
						createMapModel.setTxtBottomLayer(name);
						createMapModel.setLayerType(type);
						// Setting this flag is what lets doneClick get past its first check.
						createMapModel.setChooseBottomLayer(true);
					}
				}
				break;
			case 1:
				// Added layers are taken only when the add-layer screen finishes with RESULT_OK
				// and returns data.
				if (requestCode == REQUEST_ADDLAYER && resultCode == RESULT_OK)
				{
					if (data != null)
					{
						Bundle bundle = data.getExtras();
						ArrayList<String> layers = bundle.getStringArrayList("layers");
						ArrayList<Integer> types = bundle.getIntegerArrayList("types");
						ArrayList<String> analysis = bundle.getStringArrayList("analysis");
						updateList(layers, types, analysis);
					}
				}
				break;
		}
	}

	private void initData()
	{
		recyclerViewModels = new ArrayList<>();
		createLayers = new ArrayList<>();
		typeLayers = new ArrayList<>();
		analysisLayers = new ArrayList<>();

		adapter = new MelranexRecyclerViewNormalAdapter(this,
				recyclerViewModels);
		// The adapter holds the same recyclerViewModels list that the drag callback, updateList
		// and delectClick change in place, so each change only needs a notify call.
		MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);

		adapter.setRightMenuClickListener(new MelranexRecyclerViewNormalAdapter.OnRightMenuListener()
		{
			@Override
			public void onRightMenuClick(int position, final RecyclerViewModel recyclerViewModel)
			{
				// The right menu and the left image both delete the tapped row.
				delectClick(position, recyclerViewModel);
			}
		});
		adapter.setOnLeftImageClickListener(new MelranexRecyclerViewNormalAdapter.OnLeftImageListener()
		{
			@Override
			public void onLeftImageClick(int position, RecyclerViewModel recyclerViewModel)
			{
				delectClick(position, recyclerViewModel);
			}
		});

	}

	private void initView()
	{
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_createmap);
		binding.setAddLayerClick(addLayerClick);
		// Both the "again" control and the choose-bottom-map control open the same bottom-layer
		// picker.
		binding.setAgainClick(chooseBottomLayer);
		binding.setChooseBottomMapClick(chooseBottomLayer);
		// The map starts with no bottom layer chosen and an empty name; onActivityResult fills
		// these in later.
		createMapModel = new CreateMapModel(false, "");
		createMapModel.setImageId(R.mipmap.icn_basic_layer_black);
		binding.setCreateMapModel(createMapModel);

		binding.toolbar.setNavigationOnClickListener(backClick);
		binding.setDoneClick(doneClick);

		binding.rcItems.setItemAnimator(new DefaultItemAnimator());
		itemTouchHelper.attachToRecyclerView(binding.rcItems);
		binding.rcItems.addOnItemTouchListener(new AbstractOnRecyclerItemClickListener(binding.rcItems)
		{
			@Override
			public void onItemClick(RecyclerView.ViewHolder vh)
			{
			}

			@Override
			public void onItemLongClick(RecyclerView.ViewHolder vh)
			{
				itemTouchHelper.startDrag(vh);
			}
		});
	}

	/**
	 * Walks the returned lists by the same index, so types and analysis need at least as many
	 * entries as layers. Each string is split on '@', keeping the first two parts as title and
	 * detail.
	 */
	private void updateList(ArrayList<String> layers, ArrayList<Integer> types, ArrayList<String> analysis)
	{
		for (int i = 0; i < layers.size(); i++)
		{
			String s = layers.get(i);
			String txtTitle = s.split("@")[0];
			String txtDetail = s.split("@")[1];
			RecyclerViewModel recyclerViewModel = new RecyclerViewModel(String.valueOf("" + types.get(i)),
					txtTitle,
					txtDetail,
					R.layout.recyclerview_createmap);
			recyclerViewModel.setObOther(analysis.get(i));
			// Inserting at index 0 puts each new layer at the top, so returned layers [A, B] end
			// up shown as [B, A, ...earlier rows].
			recyclerViewModels.add(0, recyclerViewModel);
		}
		adapter.notifyDataSetChanged();
	}

	private void delectClick(int position, RecyclerViewModel recyclerViewModel)
	{
		// Removes the row by object equality, not by the position argument, so a position gone
		// stale after a drag does not matter here.
		recyclerViewModels.remove(recyclerViewModel);
		adapter.notifyDataSetChanged();
	}

}
