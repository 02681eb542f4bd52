/*
 * Runs the app's launch screen: it opens or creates the local encrypted configuration database and
 * brings older schemas up to date, asks for the access password, and checks the server for a newer
 * app version while a ten-second progress bar fills. Once that check answers or fails, the first
 * of three tabs (map list, favourites, user) is shown; the tabs are fragments created on first use
 * and then only hidden or shown. A separate encrypted keychain file on external storage holds the
 * saved login, which is replayed in the background and falls back to a stored number of offline
 * days when the server cannot be reached. Results from map-management screens are passed on to the
 * map list and favourites fragments.
 */
package com.melranex.hy.activitys;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityCatalogBinding;
import com.melranex.hy.fragments.MelranexMapCollectFragment;
import com.melranex.hy.fragments.MelranexMapListFragment;
import com.melranex.hy.fragments.MelranexUserFragment;
import com.melranex.hy.model.CatalogModel;
import com.melranex.hy.utils.KFileUtils;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexAlertHorizontalProgressDialog;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexFingerprint;
import com.melranex.hy.utils.MelranexTabEntity;
import com.xuelianx.fingerlib.FingerFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jsqlite.Database;
import jsqlite.Stmt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MelranexCatalogActivity
	extends
		MelranexBaseActivity
	implements
		pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
{
	private static final int			RC_STORAGE_PERM	= 123;
	private static final String[]		STORAGES		= new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };
	private ActivityCatalogBinding		binding;
	/**
	 * REQUEST_MAPMANAGER has no initializer and so holds the Java default 0; onActivityResult
	 * matches request code 0 against it, and RESULT_MAPMANAGER_DELETE (1) and RESULT_MAPCOLLECT
	 * (2) tell apart the two kinds of result it handles.
	 */
	public static int					REQUEST_CHECKPASSWORD = 1,
			RESULT_MAPCOLLECT = 2, REQUEST_MAPMANAGER, RESULT_MAPMANAGER_DELETE = 1;
	/**
	 * Bound to the layout; its floatSelect flag is what showCover and hideCover switch.
	 */
	private CatalogModel				catalogModel;
	private MelranexMapListFragment		mapFragment;				// 地图列表
	private MelranexMapCollectFragment		collectFragment;			// 地图收藏
	private MelranexUserFragment			userFragment;				// 我的
	private FragmentManager				fragmentManager;
	private String						loginUrl;
	/**
	 * Directory and full path of the encrypted keychain database on external storage, set in
	 * initView and used by getFilePermissions and by the offline branch of backgroundLogin.
	 */
	private String						permissionDir, permissionpath;
	/**
	 * loginId stays null unless the keychain holds a row for this package, and backgroundLogin
	 * runs only when it is not null.
	 */
	private String						loginId		= null, deviceId = "", phoneId = "", userName = "",
			msgId = "";
	/**
	 * Tab titles, indexed in step with the two icon arrays and with the cases of setTabSelection
	 * (0 map list, 1 favourites, 2 user).
	 */
	private String[]					catalogItems;
	private ArrayList<CustomTabEntity>	mTabEntities;
	private int[]						mIconSelectIds;
	private int[]						mIconUnselectIds;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		// The steps run in this order because each one relies on an earlier one: initPassword
		// reads settings that initDatabase creates, and getFilePermissions needs permissionDir and
		// loginUrl, which initView sets. checkVersion may run before initView because its
		// callback, which calls setTabSelection, only arrives after the request returns.
		super.onCreate(savedInstanceState);

		// 初始化数据库
		initDatabase();

		// 检查访问密码
		initPassword();

		// 检查APP更新
		checkVersion();

		// 复制高德图
		copyGaode();

		// 初始化UI
		initView();

		// 检索密皂
		getFilePermissions();

		// 检查运行时权限
		getPermissions();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from the map-management screen are handled; a delete updates both lists,
		// and a favourite change is written to the database before the fragments are told.
		if ( requestCode == REQUEST_MAPMANAGER )
		{
			if ( resultCode == RESULT_MAPMANAGER_DELETE )
			{ // 地图管理删除地图，同时更新地图列表和收藏列表
				if ( null != data )
				{
					Bundle bundle = data.getExtras();
					String name = bundle.getString("name");
					deleteMap(name);
				}
			}
			else if ( resultCode == RESULT_MAPCOLLECT )
			{
				if ( null != data )
				{
					Bundle bundle = data.getExtras();
					boolean isCollect = bundle.getBoolean("isCollect");
					String mapName = bundle.getString("mapName");
					setCollect(mapName, isCollect);
				}
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults)
	{
		// EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied and
		// re-runs methods annotated with this request code.
		super.onRequestPermissionsResult(requestCode,permissions,grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
	}

	@Override
	public void onPermissionsGranted(int requestCode,@NonNull List<String> perms)
	{
	}

	@Override
	public void onPermissionsDenied(int requestCode,List<String> perms)
	{
		// The screen cannot work without storage access, so a denial closes it.
		finish();
	}

	@AfterPermissionGranted(RC_STORAGE_PERM)
	private void getPermissions()
	{
		// Only write access is checked and requested; the rationale text is shown if the user
		// declined before.
		if(!EasyPermissions.hasPermissions(this,Manifest.permission.WRITE_EXTERNAL_STORAGE))
		{
			EasyPermissions.requestPermissions(this,"掌图需要文件读写权限才能正常工作",RC_STORAGE_PERM,Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
	}

	private void getIntentScheme()
	{ // 获取操作系统传的值
		Intent intent = getIntent();
		@Nullable
		String scheme0 = intent.getScheme();
		@Nullable
		String data = intent.getDataString();
		@Nullable
		Uri uri = intent.getData();
		if ( uri != null )
		{
			@NonNull
			String url = uri.toString();
			@Nullable
			String scheme = uri.getScheme();
			@Nullable
			String host = uri.getHost();
			int port = uri.getPort();
			@Nullable
			String path = uri.getPath();
			@Nullable
			String data1 = uri.getEncodedPath();
			@Nullable
			String data2 = uri.getQuery();
			@Nullable
			String system = uri.getQueryParameter("system");
		}
	}

	private void getIntentFile()
	{
		Intent mIntent = getIntent();

		String action = mIntent.getAction();
		if ( action != null )
		{
			if ( action.equals("android.intent.action.VIEW") )
			{
				Uri mUri = mIntent.getData();
				if ( mUri != null )
				{
					String mUrl = Uri.decode(mUri.getEncodedPath());
					InputStream mInputStream = null;
					try
					{
						mInputStream = getApplicationContext().getContentResolver().openInputStream(mUri);
					}
					catch ( FileNotFoundException e )
					{
						e.printStackTrace();
					}
					if ( mInputStream == null )
					{
						if ( mUrl != null )
						{
							final InputStream finalMInputStream = mInputStream;
							Observable.create(new ObservableOnSubscribe<Boolean>() {
								@Override
								public void subscribe(ObservableEmitter<Boolean> e) throws Exception
								{
									File file = new File(mUrl);
									File destFile = new File(MelranexDelegate.melranexDataPath,file.getName());
									// An existing file of the same name is deleted and an empty
									// one created, so the copy always starts from an empty file.
									if(destFile.exists()) destFile.delete();
									destFile.createNewFile();
									e.onNext(KFileUtils.INSTANCE.copyFileTo(finalMInputStream, destFile));
								}
							}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
								@Override
								public void onSubscribe(Disposable d)
								{

								}

								@Override
								public void onNext(Boolean value)
								{
									ToastUtils.showShort(value.toString());
								}

								@Override
								public void onError(Throwable e)
								{
									ToastUtils.showShort(e.toString());
								}

								@Override
								public void onComplete()
								{

								}
							});
						}
					}
				}
			}
		}
	}

	private void initDatabase()
	{
		File folder = new File(getApplicationContext().getFilesDir().getPath(),"database");
		if ( !folder.exists() || !folder.isDirectory() ) folder.mkdir();
		File file = new File(folder,"zhangtu.db");
		if ( !file.exists() )
		{
			// The app folder on the first storage root is made here, because a fresh install has
			// not created it yet.
			File externalFilesDir = new File(String.format("%s/Android/data/%s",SDCardUtils.getSDCardPaths(false).get(0),getPackageName()));
			if ( !externalFilesDir.exists() )
			{
				externalFilesDir.mkdirs();
				getExternalFilesDir(null);
				MelranexDelegate.melranexMedia(externalFilesDir.getPath(),MelranexCatalogActivity.this);
			}
			Database db = new Database();
			try
			{
				file.createNewFile();
				db.open(file.getPath(),jsqlite.Constants.SQLITE_OPEN_READWRITE);
				// Sets the encryption key before any table is written, so the whole file is stored
				// encrypted with the key from MelranexDelegate.
				db.rekey(MelranexDelegate.melranexMelranexKey());
				// Schema and default rows are written in one transaction and committed at the end,
				// so a failure before the commit leaves no half-filled tables.
				db.exec("begin transaction",null);
				db.exec("CREATE TABLE appconfigs (ac_name TEXT NOT NULL, ac_value TEXT, PRIMARY KEY (ac_name ASC));",null);
				db.exec("CREATE TABLE downloads (dw_name TEXT NOT NULL, dw_size REAL NOT NULL DEFAULT 0, dw_type INTEGER NOT NULL DEFAULT 0, dw_status INTEGER NOT NULL DEFAULT 0, dw_ipaddress TEXT NOT NULL, PRIMARY KEY (dw_name ASC));",null);
				db.exec("CREATE TABLE helps (hl_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, hl_name TEXT, hl_content TEXT, hl_isknown INTEGER NOT NULL DEFAULT 0);",null);
				db.exec("CREATE TABLE maps (mp_name TEXT NOT NULL, mp_collectsequence INTEGER NOT NULL DEFAULT -1, mp_source INTEGER NOT NULL DEFAULT 0, mp_createtime TEXT, mp_createuser TEXT, mp_thumbnail REAL, mp_wkt TEXT, mp_areaunit INTEGER NOT NULL DEFAULT 0, mp_distanceunit INTEGER NOT NULL DEFAULT 0, mp_dx REAL NOT NULL DEFAULT 0, mp_dy REAL NOT NULL DEFAULT 0, mp_dz REAL NOT NULL DEFAULT 0, mp_searchlayer TEXT, mp_searchfield TEXT, mp_searchkeyword TEXT, mp_searchlatitude TEXT, mp_searchcaption TEXT,mp_searchlongitude TEXT, mp_editlayer TEXT, mp_photolayer TEXT, mp_tracelayer TEXT, mp_rightType TEXT mp_measuretype INTEGER NOT NULL DEFAULT 0, mp_isadjacent INTEGER NOT NULL DEFAULT 1, PRIMARY KEY (mp_name ASC));",null);
				db.exec("CREATE TABLE layers (ly_id TEXT NOT NULL, ly_map TEXT NOT NULL, ly_name TEXT NOT NULL, ly_opacity REAL NOT NULL DEFAULT 1,ly_visible INTEGER NOT NULL DEFAULT 1, ly_sequence INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (ly_id ASC));",null);
				db.exec("CREATE INDEX index_ly_map ON layers (ly_map ASC)",null);
				db.exec("CREATE TABLE solys (sl_name TEXT NOT NULL, sl_type INTEGER NOT NULL DEFAULT -1, sl_wkt TEXT,sl_rightType TEXT, sl_analysis INTEGER NOT NULL DEFAULT 0, sl_trace INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (sl_name ASC));",null);
				db.exec("CREATE TABLE tracings (tr_sequence INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, tr_x REAL, tr_y REAL, tr_z REAL, tr_time TEXT, tr_speed REAL DEFAULT 0, tr_direction REAL DEFAULT 0);",null);
				db.exec("CREATE TABLE users (us_id TEXT NOT NULL, us_name TEXT, PRIMARY KEY (us_id ASC));",null);
				insertAppConfig(db,"capacity","");
				insertAppConfig(db,"taxid","");
				insertAppConfig(db,"taxname","");
				insertAppConfig(db,"taxemail","");
				insertAppConfig(db,"taxaddress","");
				insertAppConfig(db,"taxphone","");
				insertAppConfig(db,"taxbankname","");
				insertAppConfig(db,"taxbankaccount","");
				insertAppConfig(db,"taxmailaddress","");
				insertAppConfig(db,"taxmailphone","");
				insertAppConfig(db,"taxmailnumber","");
				insertAppConfig(db,"taxmailname",null);
				insertAppConfig(db,"needhelp","1");
				insertAppConfig(db,"dbversion",AppUtils.getAppVersionName());
				insertAppConfig(db,"datapath","");
				insertAppConfig(db,"photolabel","1");
				// Default order of the map tools, saved as a JSON array string under toolsequence.
				JSONArray tools = new JSONArray();
				tools.put("采集");
				tools.put("图层");
				tools.put("搜索");
				tools.put("量测");
				tools.put("截图");
				tools.put("拍照");
				tools.put("轨迹");
				insertAppConfig(db,"toolsequence",tools.toString());
				insertAppConfig(db,"tracingmap",null);
				insertAppConfig(db,"tracingstart",null);
				insertAppConfig(db,"tracingtime",null);
				insertAppConfig(db,"tracingid",null);
				insertAppConfig(db,"needtouchid","0");
				insertAppConfig(db,"password","");
				insertHelp(db,"添加图层","图层将根据点选顺序排序, 添加后依然可调整。");
				insertHelp(db,"重复下载文件","勾选的文件将被替换, 原文件无法找回。");
				insertHelp(db,"如何导入数据","点击地图首页加号的导入数据，通过PC端掌图助手将原始数据(SHP、TIFF、IMG、JPG、DWG)创建为SOLY数据库并导入。");
				db.exec("commit transaction",null);
			}
			catch ( IOException e )
			{
				e.printStackTrace();
			}
			catch ( jsqlite.Exception e )
			{
				e.printStackTrace();
			}
			finally
			{
				if ( db != null ) try
				{
					db.close();
				}
				catch ( jsqlite.Exception e )
				{
					e.printStackTrace();
				}
			}
		}
		else
		{
			String dbVersion = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("dbversion");
			// Each case has no break, so an older stored version runs every later step too: for
			// example "2018.06.15.01" adds the mp_searchcaption column, then recreates the two
			// online map files, then stops at the break.
			switch ( dbVersion )
			{
				case "2018.06.10.01":
				{ // 数据库初始化参数
					MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).deleteHelp();
					MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).updateAppConfigDetail("dbversion","2018.06.15.01");
					MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).insertHelp("添加图层","图层将根据点选顺序排序, 添加后依然可调整。");
					MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).insertHelp("重复下载文件","勾选的文件将被替换, 原文件无法找回。");
					MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).insertHelp("如何导入数据","点击地图首页加号的导入数据，通过PC端掌图助手将原始数据(SHP、TIFF、IMG、JPG、DWG)创建为SOLY数据库并导入。");
				} // 继续执行后续版本的升级
				case "2018.06.15.01":
				{
					MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).alterMap("mp_searchcaption");
					MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).updateAppConfigDetail("dbversion","2018.07.05.01");
				} // 继续执行后续版本的升级
				case "2018.07.05.01":
				{ // 加入高德在线图
					for ( String path : SDCardUtils.getSDCardPaths(false) )
					{
						// The bundled file is deleted first because createFile copies only when
						// the file is missing, so this forces a fresh copy on every storage root.
						File image = new File(String.format("%s/Android/data/%s",path,getPackageName()),"在线地图@高德地图.soly");
						if ( image.exists() ) image.delete();
						createFile(image);
						File road = new File(String.format("%s/Android/data/%s",path,getPackageName()),"路网@高德地图.soly");
						if ( road.exists() ) road.delete();
						createFile(road);
					}
				}
				break;
			}
			// After any upgrade, and also when no case matched, the stored version is set to the
			// running app version and the layer opacity change is applied.
			MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).updateAppConfigDetail("dbversion",AppUtils.getAppVersionName());
			MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).alterLayerOpacity();
		}
	}

	private void initPassword()
	{ // 检查是否需要输入密码
		String password = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("password");
		String needToTouchId = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("needtouchid");
		if ( password != null && !password.equals("") )
		{
			if ( needToTouchId != null && !needToTouchId.equals("0") )
			{
				final MelranexFingerprint fingerFragment = new MelranexFingerprint();
				fingerFragment.show(getFragmentManager(),"fingerFragment");
				// The dialog cannot be dismissed by the user, so unlocking must go through either
				// fingerprint success or the password screen.
				fingerFragment.setCancelable(false);
				fingerFragment.setmFragmentCallBack(new FingerFragment.Callback() {
					@Override public void onSuccess()
					{
					}

					@Override public void onError()
					{
						// A failed fingerprint falls back to the password screen in LOGINCHECK
						// mode.
						fingerFragment.dismiss();

						Intent intent = new Intent(MelranexCatalogActivity.this, MelranexDeblockIngSetActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("type",MelranexDeblockIngSetActivity.LOGINCHECK);
						intent.putExtras(bundle);
						startActivityForResult(intent, REQUEST_CHECKPASSWORD);
					}
				});
			}
			else
			{
				Intent intent = new Intent(this, MelranexDeblockIngSetActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("type",MelranexDeblockIngSetActivity.LOGINCHECK);
				intent.putExtras(bundle);
				startActivityForResult(intent, REQUEST_CHECKPASSWORD);
			}
		}
	}

	private void checkVersion()
	{ // 检查更新
		final MelranexAlertHorizontalProgressDialog progressDiolog = new MelranexAlertHorizontalProgressDialog(this);
		progressDiolog.builder().setCancelable(false).show();
		// Runs for 10 s and ticks every 100 ms; the progress is (10 − l/1000)·10, so with 7500 ms
		// left it shows 25, and it goes from 0 to 100 over the ten seconds.
		final CountDownTimer mCountDownTimer = new CountDownTimer(10000,100l) {
			@Override
			public void onTick(long l)
			{
				progressDiolog.setProgress((int)((10.0 - l / 1000.0)*10));
			}

			@Override
			public void onFinish()
			{
			}
		};
		mCountDownTimer.start();

		// The server is asked whether this app version needs updating; the JSON body is built by
		// MelranexDelegate.getRequestBody.
		String serverURL = String.format("https://%s/oa/service/app.aspx", MelranexDelegate.getIP());
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("method", "checkupdate");
			jsonObject.put("app", "HY");
			jsonObject.put("devicetype", "android");
			jsonObject.put("version", AppUtils.getAppVersionName());
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
		OkGo.<String> post(serverURL).upRequestBody(MelranexDelegate.getRequestBody(jsonObject)).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> resp)
			{
				// Whether it succeeds or fails, the check stops the timer, closes the progress
				// dialog and shows the map list tab; so the first tab appears only after the
				// server answers.
				mCountDownTimer.cancel();
				progressDiolog.melranexDialogDismiss();
				setTabSelection(0);
				String result = resp.body();
				String importFlag = "";
				String description = "";
				JSONObject jsonObject = new JSONObject();
				try
				{
					jsonObject = new JSONObject(result);
					importFlag = jsonObject.getString("import");
					description = jsonObject.getString("description");
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
				// import "1" means a required update: the only button opens the download page and
				// closes this screen. import "0" also offers "不" to go on. Any other value, or a
				// reply that does not parse, shows no dialog.
				if ( importFlag.equals("1") )
					new MelranexAlertDialog(MelranexCatalogActivity.this).builder().setTitle("新版本").setMessage(description).setCancelable(false).setPositiveButton("去更新",new View.OnClickListener() {
						@Override
						public void onClick(View view)
						{
							Intent intent = new Intent();
							intent.setAction("android.intent.action.VIEW");
							intent.setData(Uri.parse(String.format("http://%s/hy", MelranexDelegate.getIP())));
							startActivity(intent);
							finish();
						}
					}).show();
				else if ( importFlag.equals("0") )
					new MelranexAlertDialog(MelranexCatalogActivity.this).builder().setTitle("新版本").setMessage(description).setCancelable(false).setPositiveButton("去更新",new View.OnClickListener() {
						@Override
						public void onClick(View view)
						{
							Intent intent = new Intent();
							intent.setAction("android.intent.action.VIEW");
							intent.setData(Uri.parse(String.format("http://%s/hy", MelranexDelegate.getIP())));
							startActivity(intent);
							finish();
						}
					}).setNegativeButton("不",new View.OnClickListener() {
						@Override
						public void onClick(View view)
						{
						}
					}).show();
			}

			@Override
			public void onError(Response<String> resp)
			{
				super.onError(resp);
				mCountDownTimer.cancel();
				progressDiolog.melranexDialogDismiss();
				setTabSelection(0);
			}
		});
	}

	private void insertAppConfig(Database db,String name,String value)
	{
		Stmt createInsert = null;
		try
		{
			createInsert = db.prepare("INSERT INTO appconfigs (ac_name,ac_value) VALUES (?,?)");
			createInsert.bind(1,name);
			createInsert.bind(2,value);
			createInsert.step();
			createInsert.close();
		}
		catch ( jsqlite.Exception e )
		{
			e.printStackTrace();
		}
		finally
		{
			if ( createInsert != null ) try
			{
				createInsert.close();
			}
			catch ( jsqlite.Exception e )
			{
				e.printStackTrace();
			}
		}
	}

	private void insertHelp(Database db,String name,String content)
	{
		Stmt createInsert = null;
		try
		{
			createInsert = db.prepare("INSERT INTO helps (hl_name,hl_content,hl_isknown) VALUES (?,?,?)");
			createInsert.bind(1,name);
			createInsert.bind(2,content);
			createInsert.bind(3,0);
			createInsert.step();
			createInsert.close();
		}
		catch ( jsqlite.Exception e )
		{
			e.printStackTrace();
		}
		finally
		{
			if ( createInsert != null ) try
			{
				createInsert.close();
			}
			catch ( jsqlite.Exception e )
			{
				e.printStackTrace();
			}
		}
	}

	public void initDownload()
	{
		if ( mapFragment != null )
		{ // 下载初始化
			mapFragment.initDownLoad();
		}
	}

	private void copyGaode()
	{
		for ( String path : SDCardUtils.getSDCardPaths(false) )
		{
			createFile(new File(String.format("%s/Android/data/%s",path,getPackageName()),"卫星影像@高德地图.soly"));
			createFile(new File(String.format("%s/Android/data/%s",path,getPackageName()),"在线地图@高德地图.soly"));
			createFile(new File(String.format("%s/Android/data/%s",path,getPackageName()),"路网@高德地图.soly"));
			createFile(new File(String.format("%s/Android/data/%s",path,getPackageName()),"影像@谷歌地图.soly"));
			createFile(new File(String.format("%s/Android/data/%s",path,getPackageName()),"标注@谷歌地图.soly"));
		}
	}

	private void createFile(File file)
	{
		if ( !file.exists() )
		{
			String externalFilesPath = String.format("%s/Android/data/%s",SDCardUtils.getSDCardPaths(false).get(0),getPackageName());
			File externalFilesDir = new File(externalFilesPath);
			if ( !externalFilesDir.exists() )
			{
				externalFilesDir.mkdirs();
				// getExternalFilesDir has the platform create and register the app's external
				// files folder, next to the mkdirs call.
				getExternalFilesDir(null);
			}
			MelranexDelegate.melranexMedia(externalFilesPath,MelranexCatalogActivity.this);
			InputStream inSt = null;
			OutputStream outSt = null;
			try
			{
				file.createNewFile();
				String fileStr = String.format("assets/%s", file.getName());
				inSt = this.getApplicationContext().getClass().getClassLoader().getResourceAsStream(fileStr);
				outSt = new FileOutputStream(file);
				// Copies in 4 KB blocks until read returns -1; the streams are flushed and closed
				// in finally, even when the copy fails.
				byte[] readBytes = new byte[4096];
				int len = 0;
				while ( ( len = inSt.read(readBytes) ) != -1 )
					outSt.write(readBytes,0,len);
			}
			catch ( IOException e )
			{
				e.printStackTrace();
			}
			finally
			{
				if ( outSt != null )
				{
					try
					{
						outSt.flush();
						outSt.close();
					}
					catch ( IOException e )
					{
						e.printStackTrace();
					}
				}
				if ( inSt != null )
				{
					try
					{
						inSt.close();
					}
					catch ( IOException e )
					{
						e.printStackTrace();
					}
				}
			}
		}
	}

	private void initView()
	{
		binding = DataBindingUtil.setContentView(this,R.layout.activity_catalog);
		catalogModel = new CatalogModel();
		binding.setCatalogmodel(catalogModel);
		binding.setFloatClick(floatClick);
		binding.setCreateClick(createMapClick);
		binding.setDownloadClick(downloadClick);
		loginUrl = String.format("https://%s/melranex/oa/service/login.aspx", MelranexDelegate.getIP());
		permissionDir = String.format("%s/system", Environment.getExternalStorageDirectory().getPath());
		permissionpath = String.format("%s/sh.keychain", permissionDir);
		// The support fragment manager is kept because setTabSelection builds its transactions
		// from it.
		fragmentManager = getSupportFragmentManager();
		catalogItems = new String[] { "地图", "收藏", "我的" };
		mTabEntities = new ArrayList<CustomTabEntity>();
		mIconUnselectIds = new int[] { R.mipmap.icn_tab_map, R.mipmap.icn_tab_fav,
				R.mipmap.icn_tab_my };
		mIconSelectIds = new int[] { R.mipmap.icn_tab_map_active, R.mipmap.icn_tab_fav_active,
				R.mipmap.icn_tab_my_active };
		// Tab i takes its title and its two icons from the same index of the three arrays, so the
		// arrays must stay the same length and in the same order.
		for ( int i = 0 ; i < catalogItems.length ; i++ )
			mTabEntities.add(new MelranexTabEntity(catalogItems[i],mIconSelectIds[i],mIconUnselectIds[i]));
		binding.tabLayout.setTabData(mTabEntities);
		binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position)
			{
				setTabSelection(position);
			}

			@Override
			public void onTabReselect(int position)
			{
			}
		});
	}

	public void hideCover()
	{
		catalogModel.setFloatSelect(false);
	}

	public void showCover()
	{
		catalogModel.setFloatSelect(true);
	}

	/**
	 * The three float-menu buttons each hide the cover and then pass the click on to the map list
	 * fragment, if it exists yet.
	 */
	View.OnClickListener floatClick = new View.OnClickListener() {
		@Override public void onClick (View v)
		{
			catalogModel.setFloatSelect(false);
			hideCover();
			if ( mapFragment != null )
				mapFragment.floatClick();
		}
	};

	View.OnClickListener createMapClick = new View.OnClickListener() {
		@Override
		public void onClick(View v)
		{
			catalogModel.setFloatSelect(false);
			hideCover();
			if ( mapFragment != null )
				mapFragment.addClick();
		}
	};

	View.OnClickListener downloadClick = new View.OnClickListener() {
		@Override
		public void onClick(View v)
		{
			catalogModel.setFloatSelect(false);
			hideCover();
			if ( mapFragment != null )
				mapFragment.downloadClick();
		}
	};

	private void getFilePermissions()
	{
		File directory = new File(permissionDir);
		if ( directory.exists() && !directory.isDirectory() ) directory.delete();
		if ( !directory.exists() ) directory.mkdirs();
		// 创建访问密钥文件
		File file = new File(permissionpath);
		Database db = new Database();
		// When the keychain is missing, it is created encrypted with the key from
		// melranexKeyChain, holding one zt_code table with a unique index on name, so each app
		// name has at most one row.
		if ( !file.exists() )
		{
			try
			{
				file.createNewFile();
				db.open(file.getPath(),2);
				db.rekey(MelranexDelegate.melranexKeyChain().getBytes());
				Stmt create = db.prepare("create table zt_code (name text,deviceid text,days text,updatetime datetime,currenttime datetime,username text,loginid text,msgid text,companyid text,phone text,userid text)");
				create.step();
				create.close();
				create = db.prepare("CREATE UNIQUE INDEX index_zt_code ON zt_code (name);");
				create.step();
				create.close();
				db.close();
			}
			catch ( IOException e )
			{
				e.printStackTrace();
			}
			catch ( jsqlite.Exception e )
			{
				e.printStackTrace();
			}
		}
		try
		{
			// Opens with flag 1 (SQLite read-only), keys it, and loads the saved login of the row
			// named by this package.
			db.open(file.getPath(),1);
			db.key(MelranexDelegate.melranexKeyChain().getBytes());
			Stmt query = db.prepare("select deviceid,loginid,phone,username,msgid from zt_code where name=?");
			query.bind(1,MelranexDelegate.getPackage());
			if ( query.step() )
			{
				deviceId = query.column_string(0);
				loginId = query.column_string(1);
				phoneId = query.column_string(2);
				userName = query.column_string(3);
				msgId = query.column_string(4);
			}
			query.close();
			db.close();
		}
		catch ( jsqlite.Exception e )
		{
			e.printStackTrace();
		}

		// An empty device id or phone from the keychain is replaced by the values kept in
		// SharedPreferences.
		if ( deviceId == null || deviceId.equals("") ) deviceId = SPUtils.getInstance().getString("deviceid");
		if ( phoneId == null || phoneId.equals("") ) phoneId = SPUtils.getInstance().getString("phone");
		if ( loginId != null ) backgroundLogin();
	}

	private void setTabSelection(int index)
	{
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch ( index )
		{
		case 0:
			if ( mapFragment == null )
			{
				mapFragment = new MelranexMapListFragment();
				transaction.add(R.id.fragment_container, mapFragment);
			}
			else transaction.show(mapFragment);
			break;
		case 1:
			if ( collectFragment == null )
			{
				collectFragment = new MelranexMapCollectFragment();
				transaction.add(R.id.fragment_container, collectFragment);
			}
			else transaction.show(collectFragment);
			break;
		case 2:
			if ( userFragment == null )
			{
				userFragment = new MelranexUserFragment();
				transaction.add(R.id.fragment_container, userFragment);
			}
			else
			{
				transaction.show(userFragment);
				// The user tab reloads its info each time it is shown again, not only when it is
				// created.
				userFragment.reLoadInfo();
			}
			break;
		}
		// This is also called from network callbacks that may arrive after the activity state was
		// saved, which a plain commit would not allow.
		transaction.commitAllowingStateLoss();
	}

	private void hideFragments(FragmentTransaction transaction)
	{
		if ( mapFragment != null ) transaction.hide(mapFragment);
		if ( collectFragment != null ) transaction.hide(collectFragment);
		if ( userFragment != null ) transaction.hide(userFragment);
	}

	private void backgroundLogin()
	{ // 后台登录
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("method", "loginbyother");
			jsonObject.put("deviceid", deviceId);
			jsonObject.put("loginid", loginId);
			jsonObject.put("app", MelranexDelegate.getPackage());
			jsonObject.put("devicetype", "android");
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
		OkGo.<String> post(loginUrl).upRequestBody(MelranexDelegate.getRequestBody(jsonObject)).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response)
			{
				String responseString = response.body();
				JSONObject jsonObject = new JSONObject();
				try
				{
					jsonObject = new JSONObject(responseString);
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
				String logInfo = "";
				try
				{
					logInfo = jsonObject.getString("result");
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
				// Any result other than "ok", including a reply that does not parse, logs the user
				// out.
				if ( logInfo.equals("ok") )
				{
					MelranexDelegate.deviceId = deviceId;
					MelranexDelegate.msgId = msgId;
					MelranexDelegate.setLoginInfo(jsonObject);
					MelranexDelegate.getLoginInfo();
					String newMsgId = "";
					try
					{
						newMsgId = jsonObject.getString("msgid");
					}
					catch ( JSONException e )
					{
						e.printStackTrace();
					}
					// When a local msgId exists and differs from the server's, the local one is
					// sent to the server and written back into the keychain; when there is none,
					// the server's value is taken.
					if ( !MelranexDelegate.msgId.equals("") )
					{
						if ( !MelranexDelegate.msgId.equals(newMsgId) )
						{
							String msgidUrl = String.format("https://%s/melranex/oa/service/clientuser.aspx", MelranexDelegate.getIP());
							JSONObject object = new JSONObject();
							try
							{
								object.put("method", "updatemsgid");
								object.put("loginid", MelranexDelegate.loginId);
								object.put("msgid", MelranexDelegate.msgId);
								object.put("app","HY");
								object.put("deviceid", MelranexDelegate.deviceId);
							}
							catch ( JSONException e )
							{
								e.printStackTrace();
							}
							OkGo.<String> post(msgidUrl).upRequestBody(MelranexDelegate.getRequestBody(object)).execute(new StringCallback() {
								// The reply to the msgid update is ignored.
								@Override public void onSuccess (Response<String> response)
								{}
							});
							Database db = new Database();
							Stmt update = null;
							try
							{
								File file = new File(Environment.getExternalStorageDirectory().getPath()
										+ "/system/sh.keychain");
								// Flag 2 opens the keychain read-write (SQLite READWRITE) so the
								// row can be updated.
								db.open(file.getPath(),2);
								db.key(MelranexDelegate.melranexKeyChain().getBytes());
								update = db.prepare("update zt_code set msgid = ? where name = ?");
								update.bind(1,MelranexDelegate.msgId);
								update.bind(2,"HY");
								update.step();
							}
							catch ( Exception e )
							{
								e.printStackTrace();
							}
							finally
							{
								if ( update != null ) try{update.close();} catch ( Exception e ){ e.printStackTrace(); }
								if ( db != null ) try{db.close();} catch ( Exception e ){ e.printStackTrace(); }
							}
						}
					}
					else MelranexDelegate.msgId = newMsgId;
				}
				else MelranexDelegate.databaseLoginOut();
			}

			@Override
			public void onError(Response<String> response)
			{
				super.onError(response);
				// Offline path: reads the allowed number of days and the last update time from the
				// keychain row for this package.
				String daysString = "",updateTime = "";
				Database db = new Database();
				Stmt query = null;
				try
				{
					db.open(permissionpath,1);
					db.key(MelranexDelegate.melranexKeyChain().getBytes());
					query = db.prepare("select days,updatetime from zt_code where name=?");
					query.bind(1,MelranexDelegate.getPackage());
					if ( query.step() )
					{
						daysString = query.column_string(0);
						updateTime = query.column_string(1);
					}
				}
				catch ( jsqlite.Exception e )
				{
					e.printStackTrace();
				}
				finally
				{
					if ( query != null ) try
					{
						query.close();
					}
					catch ( jsqlite.Exception e )
					{
						e.printStackTrace();
					}
					if ( db != null ) try
					{
						db.close();
					}
					catch ( jsqlite.Exception e )
					{
						e.printStackTrace();
					}
				}
				// updatetime is stored in this Chinese date format; if it is missing or fails to
				// parse, updateDate stays null and the method returns without changing the
				// session.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
				Date currentDate = new Date(System.currentTimeMillis());
				Date updateDate = null;
				int days = 0;
				try
				{
					updateDate = dateFormat.parse(updateTime);
					days = Integer.parseInt(daysString);
				}
				catch ( ParseException e )
				{
					e.printStackTrace();
				}
				if ( currentDate == null || updateDate == null ) return;
				// An update time later than now logs the user out.
				if ( updateDate.after(currentDate) ) MelranexDelegate.databaseLoginOut();
				else
				{
					// Whole days since the last update, rounded down: 3 days 5 hours gives 3, and
					// with days = 30 the session is restored, since 3 < 30.
					long intervalDay = (currentDate.getTime() - updateDate.getTime()) / ( 24l * 3600 * 1000 );
					if ( intervalDay < days )
					{
						SPUtils.getInstance().put("deviceid", deviceId);
						SPUtils.getInstance().put("loginid", loginId);
						SPUtils.getInstance().put("phone", phoneId);
						MelranexDelegate.deviceId = deviceId;
						MelranexDelegate.userName = userName;
						StringBuilder sb = new StringBuilder();
						sb.append('S');
						// Device code is 'S' followed by the characters at indices 0, 3, …, 24 of
						// deviceId, ten characters in all, so deviceId must be at least 25
						// characters long.
						for ( int i = 0 ; i < 9 ; i++ )
							sb.append(deviceId.charAt(i * 3));
						MelranexDelegate.deviceCode = sb.toString();
					}
				}
			}
		});
	}

	public void refreshCollect()
	{
		if ( collectFragment != null ) collectFragment.updateCollectInfo();
	}

	public void refreshMapList()
	{
		if ( mapFragment != null ) mapFragment.loadMapList();
	}

	private void deleteMap(String name)
	{
		if ( mapFragment != null ) mapFragment.deleteMap(name);
		if ( collectFragment != null ) collectFragment.deleteCollect(name);
	}

	private void setCollect(String name, boolean isCollect)
	{
		MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).updateMapCollect(isCollect, name);
		if ( mapFragment != null ) mapFragment.setCollect(name, isCollect);
		if ( collectFragment != null ) collectFragment.updateCollectInfo();
	}

	public void setMapListCollect(String name, boolean isCollect)
	{
		if ( mapFragment != null ) mapFragment.setCollect(name, isCollect);
	}

	private void permitThread()
	{
	}
}
