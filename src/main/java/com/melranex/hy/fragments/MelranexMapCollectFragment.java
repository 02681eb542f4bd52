/*
 * Lists the maps the user has collected as a two-column grid, each card showing the map's name, a
 * time, and a thumbnail read from the map's first layer file. updateCollectInfo fills the shared
 * recyclerViewModels list from the collect records in MelranexDatabase. The adapter is built on
 * that same list, so every later change edits the list in place and then refreshes the adapter and
 * the count held by mapListModel. Items leave the list through the card's right image, through a
 * delete result in onActivityResult, or when another screen calls deleteCollect. Tapping a card
 * opens MainActivity for that map.
 */
package com.melranex.hy.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MainActivity;
import com.melranex.hy.activitys.MelranexCatalogActivity;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FragmentMapcollectBinding;
import com.melranex.hy.model.MapListModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.MelranexSpaceItemDecoration;

import java.util.ArrayList;

import jsqlite.Constants;
import jsqlite.Database;
import jsqlite.Stmt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexMapCollectFragment extends Fragment {

	private FragmentMapcollectBinding binding;
	private MelranexRecyclerViewNormalAdapter adapter;
	/**
	 * The adapter keeps a reference to this list, so after the adapter exists the list is cleared
	 * or edited in place and never replaced.
	 */
	private ArrayList<RecyclerViewModel> recyclerViewModels; //主界面数据
	private MapListModel mapListModel;
	/**
	 * dataMaps, dataTimes and dataIds are parallel arrays: entry i of each describes the same
	 * collected map.
	 */
	private JSONArray dataMaps;
	private JSONArray dataTimes;
	private JSONArray dataIds;
	private static int RESULT_MAPMANAGER_DELETE = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mapcollect, container, false);

		recyclerViewModels = new ArrayList<>();
		initData();

		return binding.getRoot();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 0 with result code RESULT_MAPMANAGER_DELETE is handled; the removed
		// map's name comes from the "name" extra.
		if(requestCode == 0 && resultCode == RESULT_MAPMANAGER_DELETE)
		{
			if(data != null) {
				Bundle bundle = data.getExtras();
				String name = bundle.getString("name");
				MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity())).updateMapCollect(false, name);
				// Removes the first card whose title matches; the break stops the loop before the
				// shifted indices are read.
				for (int i = 0; i < recyclerViewModels.size(); i++) {
					RecyclerViewModel model = recyclerViewModels.get(i);
					if(model.getTxtTitle().equals(name)) {
						recyclerViewModels.remove(i);
						break;
					}
				}
				adapter.notifyDataSetChanged();
				mapListModel.setIntNum("" + recyclerViewModels.size());
			}
		}
	}
	private void initData() {
		// A fresh list is made before the adapter is built, so the adapter is bound to this
		// instance.
		recyclerViewModels = new ArrayList<>();
		updateCollectInfo();

		adapter = new MelranexRecyclerViewNormalAdapter(getActivity(), recyclerViewModels);
		MelranexRecyclerViewUtils.setGridManagerAndAdapter(binding.recyclerview, adapter, 2);
		binding.recyclerview.addItemDecoration(new MelranexSpaceItemDecoration(ConvertUtils.dp2px(8)));

		adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, RecyclerViewModel model) {
				Intent intent = new Intent(getActivity(), MainActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("mapName", model.getTxtTitle());
				// The map name is also stored in the static MelranexDelegate.mapName, besides the
				// intent extra.
				MelranexDelegate.mapName = model.getTxtTitle();
				intent.putExtras(bundle);
				getActivity().startActivity(intent);
			}
		});
		adapter.setOnRightImageClickListener(new MelranexRecyclerViewNormalAdapter.OnRightImageListener() {
			@Override
			public void onRightImageClick(int position, RecyclerViewModel model) {
				// The database is updated first, then the host catalog screen is synced, which
				// requires the host activity to be a MelranexCatalogActivity.
				MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity())).updateMapCollect(false, model.getTxtTitle());
				((MelranexCatalogActivity)getActivity()).setMapListCollect(model.getTxtTitle(), false);

				recyclerViewModels.remove(model);
				adapter.notifyDataSetChanged();
				mapListModel.setIntNum("" + recyclerViewModels.size());
			}
		});
	}

	/**
	 * 获取地图收藏
	 */
	public void updateCollectInfo()
	{
		// Clearing instead of reassigning keeps the adapter pointed at the same list.
		recyclerViewModels.clear();
		// Empty defaults mean that if the "names" array is missing, the count is 0 and no cards
		// are built.
		dataMaps = new JSONArray();
		dataTimes = new JSONArray();
		dataIds = new JSONArray();
		MelranexDatabase database = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity()));
		JSONObject object = database.getCollectInfo();
		try {
			dataMaps = object.getJSONArray("names");
			dataTimes = object.getJSONArray("times");
			dataIds = object.getJSONArray("ids");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The count is the number of names as text; for example, 3 collected maps give "3".
		mapListModel = new MapListModel("", "" + dataMaps.length());
		binding.setMaplistmodel(mapListModel);
		for(int i = 0; i < dataMaps.length(); i++)
		{
			String mapName = "";
			String time = "";
			String id = "";
			try {
				mapName = dataMaps.getString(i);
				// If time or id can't be read, they stay "" and the card is still added.
				time = dataTimes.getString(i);
				id = dataIds.getString(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			RecyclerViewModel model = new RecyclerViewModel(
					id, mapName, time, R.layout.recyclerview_mapcollect);

			MelranexDatabase melranexDatabase = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(getActivity()));
			// The thumbnail is taken from the map's first layer only.
			ArrayList<String> vValue = (ArrayList<String>) melranexDatabase.getLayers(mapName).get("layers");
			String layer = vValue.get(0);
			byte[] bytes = null;
			Database sqlite = new Database();
			Stmt stmt = null;
			// For a layer "roads" this gives "<melranexDataPath>/roads.soly".
			String sPath = String.format("%s/%s.soly", MelranexDelegate.melranexDataPath, layer);
			try {
				sqlite.open(sPath, Constants.SQLITE_OPEN_READONLY);
				String key = MelranexDelegate.melranexKey(layer);
				// The key must be set on the read-only connection before any query can read the
				// file.
				sqlite.key(key.getBytes());
				stmt = sqlite.prepare("select value from metadata where name='thumbnail'");
				// Only the first matching row is read; with no thumbnail row, bytes stays null and
				// the card gets null image data.
				if (stmt.step()) {
					bytes = stmt.column_bytes(0);
				}
			} catch (jsqlite.Exception e) {

				e.printStackTrace();
			} finally {
				if (stmt != null) {
					try {
						stmt.close();
					} catch (jsqlite.Exception e) {
						e.printStackTrace();
					}
				}
				try {
					sqlite.close();
				} catch (jsqlite.Exception e) {
					e.printStackTrace();
				}
			}
			model.setImageByte(bytes);

			recyclerViewModels.add(model);
		}
		// On the first call from initData the adapter doesn't exist yet, so only later calls
		// refresh it.
		if(adapter != null)
			adapter.notifyDataSetChanged();
	}

	/**
	 * 删除收藏的地图
	 * @param name
	 */
	public void deleteCollect(String name)
	{
		// Only the in-memory list and the count change here; the database is not touched.
		for (int i = 0; i < recyclerViewModels.size(); i++) {
			RecyclerViewModel model = recyclerViewModels.get(i);
			if(model.getTxtTitle().equals(name)) {
				recyclerViewModels.remove(model);
				break;
			}
		}
		mapListModel.setIntNum("" + recyclerViewModels.size());
		adapter.notifyDataSetChanged();
	}
}
