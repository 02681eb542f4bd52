/*
 * Hosts the login, registration, forgotten-password and clause screens as fragments in one
 * container and switches between them. skipClick begins a transaction and hides every fragment
 * created so far through hideFragments. It then adds the requested fragment on first use or shows
 * it again, so at most one is visible. The toolbar's right text both labels and drives the switch
 * between login and registration, and a JSONObject can be stored and read back through setJson and
 * getJson.
 */
package com.melranex.hy.activitys;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.View;

import com.melranex.hy.R;
import com.melranex.hy.databinding.ActivityLoginBinding;
import com.melranex.hy.fragments.MelranexForgetFragment;
import com.melranex.hy.fragments.MelranexLoginClauseFragment;
import com.melranex.hy.fragments.MelranexLoginFragment;
import com.melranex.hy.fragments.MelranexRegisterFragment;

import org.json.JSONObject;

public class MelranexLoginActivity extends MelranexBaseActivity {

    private ActivityLoginBinding binding;
    private MelranexLoginFragment loginFragment;
    private MelranexRegisterFragment registerFragment;
    private MelranexForgetFragment forgetFragment;
    private MelranexLoginClauseFragment clauseFragment;

    /**
     * Shared with hideFragments; it is only valid between the beginTransaction and the commit
     * inside skipClick.
     */
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    /**
     * Index most recently passed to skipClick.
     */
    private int gIndex = 0;
    private JSONObject gJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toobar, menu);
        return true;
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.toolbar.setRightText("新用户注册");
        binding.toolbar.setLeftImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label is the only state used here. "新用户注册" switches to registration
                // (index 1) and flips the label; "已有账号?" switches back to login (index 0).
                if (binding.toolbar.getRightText().equals("新用户注册")) {
                    binding.toolbar.setRightText("已有账号?");
                    skipClick(1);
                } else if (binding.toolbar.getRightText().equals("已有账号?")) {
                    binding.toolbar.setRightText("新用户注册");
                    skipClick(0);
                }
            }
        });
        // Must be set before the first skipClick, which uses it to begin a transaction.
        fragmentManager = getSupportFragmentManager();
        skipClick(0);
    }

    public void setJson(JSONObject json){
        gJson = json;
    }

    public JSONObject getJson(){
        return gJson;
    }

    /**
     * Index 0 is login, 1 register, 2 forgotten password and 3 clause. Any other value hides every
     * fragment and shows none.
     */
    public void skipClick(int index) {
        gIndex = index;
        transaction = fragmentManager.beginTransaction();
        hideFragments();
        switch (index) {
            case 0:
                binding.toolbar.setRightTextVisiable(true);
                if (loginFragment == null) {
                    loginFragment = new MelranexLoginFragment();
                    transaction.add(R.id.re_fragment, loginFragment);
                } else {
                    transaction.show(loginFragment);
                }
                break;
            case 1:
                binding.toolbar.setRightTextVisiable(true);
                if (registerFragment == null) {
                    registerFragment = new MelranexRegisterFragment();
                    transaction.add(R.id.re_fragment, registerFragment);
                } else {
                    transaction.show(registerFragment);
                }
                break;
            case 2:
                // The forgotten-password screen hides the right text; the clause screen leaves its
                // visibility as it was.
                binding.toolbar.setRightTextVisiable(false);
                if (forgetFragment == null) {
                    forgetFragment = new MelranexForgetFragment();
                    transaction.add(R.id.re_fragment, forgetFragment);
                } else {
                    transaction.show(forgetFragment);
                }
                break;
            case 3:
                if (clauseFragment == null) {
                    clauseFragment = new MelranexLoginClauseFragment();
                    transaction.add(R.id.re_fragment, clauseFragment);
                } else {
                    transaction.show(clauseFragment);
                }
                break;
        }
        // Commits even if the activity state has already been saved, so this switch can be lost if
        // the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Covers the login, register, forgotten-password and clause fragments that exist so far.
     */
    private void hideFragments() {
        if (loginFragment != null) {
            transaction.hide(loginFragment);
        }
        if (registerFragment != null) {
            transaction.hide(registerFragment);
        }
        if (forgetFragment != null){
            transaction.hide(forgetFragment);
        }
        if (clauseFragment != null) {
            transaction.hide(clauseFragment);
        }
    }

    /**
     * Returns to the login fragment and makes the right text visible again, keeping whatever label
     * it last had.
     */
    public void hideForget(){
        skipClick(0);
    }
}
