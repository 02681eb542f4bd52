/*
 * Drives the registration form bound to a RegisterModel: it toggles password visibility, asks the
 * server to send a code by SMS, and builds the register request for the host login activity. The
 * click listeners are field initialisers, and onCreateView binds them to the layout together with
 * the registerModel they all read and update. A successful code request starts a 60-second
 * countdown that keeps the code button disabled; onDestroy cancels it.
 */
package com.melranex.hy.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MelranexLoginActivity;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.base.MelranexFragment;
import com.melranex.hy.databinding.FragmentRegisterBinding;
import com.melranex.hy.model.RegisterModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;

public class MelranexRegisterFragment extends MelranexFragment {

	private FragmentRegisterBinding binding;
	private String phoneId = "";
	private MelranexAlertProgressDialog progress;
	private RegisterModel registerModel;
	private CountDownTimer timer;
	public MelranexRegisterFragment() {
	}

	@Override
	public void onDestroy() {
		// The countdown is cancelled so its callbacks stop updating the model after the fragment
		// is gone.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MelranexDelegate.getLoginInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);
		binding.setRegisterClick(registerClick);
		// The fourth argument is the same label that the countdown's onFinish restores.
		registerModel = new RegisterModel(phoneId, "", "", "获取验证码");
		registerModel.setShowInviteCode(true);
		binding.setRegister(registerModel);
		binding.setCodeClick(codeClick);
		binding.setVisiableClick(visiableClick);

		return binding.getRoot();
	}

	View.OnClickListener visiableClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(registerModel.isPasswordVisiable())
			{
				binding.txtPassword.setInputType(InputType.TYPE_CLASS_TEXT |
						InputType.TYPE_TEXT_VARIATION_PASSWORD);
				// Moves the cursor back to the end of the text after the input type changes.
				binding.txtPassword.setSelection(binding.txtPassword.getText().length());
				registerModel.setPasswordVisiable(false);
			}
			else
			{
				binding.txtPassword.setInputType(InputType.TYPE_CLASS_TEXT |
						InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				binding.txtPassword.setSelection(binding.txtPassword.getText().length());
				registerModel.setPasswordVisiable(true);
			}
		}
	};

	View.OnClickListener registerClick = new View.OnClickListener() {
		@Override
		public void onClick(View v)
		{
			((MelranexLoginActivity)getActivity()).skipClick(3);

			JSONObject json = new JSONObject();
			try {
				json.put("method", "registerbycode");
				json.put("phone", registerModel.getTxtPhone());
				// The password is sent only as the MD5 hash from melranexMD5, never as typed.
				String md5 = MelranexDelegate.melranexMD5(registerModel.getTxtPassword());
				json.put("pwd", md5);
				json.put("username", "掌图Android");
				json.put("code", registerModel.getTxtCode());
				// The invite code is sent under the key "app".
				json.put("app", registerModel.getTxtInviteCode());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			((MelranexLoginActivity)getActivity()).setJson(json);
		}
	};

	View.OnClickListener codeClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			codeHttp();
		}
	};

	private void codeHttp()
	{
		// The progress dialog is dismissed in both onSuccess and onError.
		progress = MelranexDelegate.melranexShowProgress(getActivity(), "请求中");

		String sIP = MelranexDelegate.getIP();
		String url = String.format("https://%s/melranex/oa/service/checkformsg.aspx", sIP);
		JSONObject json = new JSONObject();
		try {
			json.put("method", "send");
			json.put("phone", registerModel.getTxtPhone());
			json.put("type", "newuser");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody requestBody = MelranexDelegate.getRequestBody(json);
		OkGo.<String>post(url).tag(this).upRequestBody(requestBody).execute(new StringCallback() {

			@Override
			public void onSuccess(Response<String> response) {
				String result = response.body();
				JSONObject json = null;
				String resultInfo = "";
				try {
					json = new JSONObject(result);
					// The reply's "result" field decides the outcome: "ok" starts the countdown,
					// and any other value is shown as a toast. A reply that can't be parsed shows
					// the network-error text.
					resultInfo = json.getString("result");
				} catch (JSONException e) {
					e.printStackTrace();
					resultInfo = "网络错误";
				}

				if(resultInfo.equals("ok"))
				{
					// The countdown runs for 60000 ms with 1000 ms ticks; each tick shows whole
					// seconds left, for example 59500 ms gives "59s". The code button stays
					// disabled until onFinish re-enables it.
					timer = new CountDownTimer(60000, 1000) {

						public void onTick(long millisUntilFinished) {
							registerModel.setCodeClick(false);
							registerModel.setLongCodeTime("" + (String.format("%ss", String.valueOf(millisUntilFinished/1000))));
						}

						public void onFinish() {
							registerModel.setCodeClick(true);
							registerModel.setLongCodeTime("获取验证码");
						}
					}.start();
				}
				else
					ToastUtils.showShort(resultInfo);
				progress.melranexDialogDismiss();
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				ToastUtils.showShort("网络错误");
				progress.melranexDialogDismiss();
			}
		});
	}

}
