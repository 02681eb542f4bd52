/*
 * Handles the app lock password in one of three modes chosen by the "type" extra: setting a new
 * password, changing it, or checking it before the app can be used. initData reads the stored
 * password from the config key "password", then picks the title and which controls show. The entry
 * view reports each finished entry to inputFinished, which either enables the done button or
 * compares the entry against the stored password. doneClick writes the last entry back to the
 * database. inputFinished relies on loginPassword and setType, which initData sets.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityDeblockingpasswordBinding;
import com.melranex.hy.model.DelockingPasswordModel;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexDelockingEditText;

public class MelranexDeblockIngSetActivity extends Activity
{
    /**
     * These are the mode values passed in the "type" extra. Because MODIFYPASSWORD is 0, a bundle
     * without "type" also lands in modify mode, since Bundle.getInt returns 0 for a missing key.
     */
    public static int SETPASSWORD = 1;          //设置密码
    public static int MODIFYPASSWORD = 0;       //修改密码
    public static int LOGINCHECK = 2;

    private ActivityDeblockingpasswordBinding binding;
    private DelockingPasswordModel delockingPasswordModel;
    /**
     * Stays -1 when the intent has no extras, which matches no mode; if a password is stored, that
     * case falls to the verify branch in both initData and inputFinished.
     */
    private int setType = -1;
    private String loginPassword;           //数据库密码
    private String inputPassword;
    /**
     * Counts every finished entry since the screen opened, right or wrong, and feeds the error
     * text.
     */
    private int inputCount = 0;


    @Override
    protected void onDestroy()
    {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // In login-check mode the back key is consumed without the default handling, so back
        // cannot leave the check; other modes keep normal back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (setType == LOGINCHECK)
            {
                return false;
            }
            else
            {

                return super.onKeyDown(keyCode, event);
            }
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView()
    {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deblockingpassword);

        delockingPasswordModel = new DelockingPasswordModel();
        binding.setDelockingmodel(delockingPasswordModel);
        binding.setDoneClick(doneClick);
        binding.toolbar.setNavigationOnClickListener(cancleClick);

        binding.password.setComparePassword(new MelranexDelockingEditText.onPasswordListener()
        {
            @Override
            public void onDifference(String oldPsd, String newPsd)
            {

            }

            @Override
            public void onEqual(String psd)
            {

            }


            @Override
            public void inputFinished(String password)
            {
                inputCount++;
                // Kept so that doneClick can save the last finished entry.
                inputPassword = password;
                if (loginPassword != null && !loginPassword.equals(""))         //二次密码验证
                {
                    // Modify mode does not compare the entry with the stored password; it only
                    // enables the done button so the new entry can be saved.
                    if (setType == MODIFYPASSWORD)
                    {
                        delockingPasswordModel.setInput(true);
                    }
                    else if (setType == LOGINCHECK)
                    {
                        if (loginPassword.equals(password))
                        {
                            finish();
                        }
                        else
                        {
                            // The entry is cleared so the next try starts empty; after the third
                            // wrong try the message reads "* 3次密码输入错误".
                            binding.password.cleanPsd();

                            delockingPasswordModel.setErrorText(String.format("* %d次密码输入错误", inputCount));
                        }
                    }
                    else
                    {
                        // Set mode, or no type at all, with a password already stored: a match
                        // opens the unlock settings screen and closes this one.
                        if (loginPassword.equals(password))
                        {
                            Intent intent = new Intent(MelranexDeblockIngSetActivity.this, MelranexDeblockingActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        else
                        {
                            binding.password.cleanPsd();

                            delockingPasswordModel.setErrorText(String.format("* %d次密码输入错误", inputCount));
                        }
                    }
                }
                else
                {
                    // No password is stored yet, so any finished entry becomes a candidate new
                    // password.
                    delockingPasswordModel.setInput(true);
                }
            }

            @Override
            public void inputRemove()
            {
                // Removing input disables the done button until the entry is finished again.
                delockingPasswordModel.setInput(false);
            }
        });


    }

    private void initData()
    {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null)
        {
            setType = mBundle.getInt("type");
        }

        loginPassword = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("password");

        // The mode only changes the title when a password already exists; with none stored, every
        // mode shows the set-password title.
        if (loginPassword != null && !loginPassword.equals(""))     //数据库有密码
        {
            if (setType == MODIFYPASSWORD)
            {
                delockingPasswordModel.setTitleInfo("修改密码");
            }
            else if (setType == LOGINCHECK)
            {
                delockingPasswordModel.setTitleInfo("输入密码");
                // Login check hides both the done button and the toolbar, so together with the
                // back-key rule a correct entry is the only way out.
                delockingPasswordModel.setShowBtn(false);
                delockingPasswordModel.setShowToolbar(false);
            }
            else
            {
                delockingPasswordModel.setTitleInfo("验证密码");
                delockingPasswordModel.setShowBtn(false);
            }
        }
        else
        {
            delockingPasswordModel.setTitleInfo("设置密码");
        }
    }

    View.OnClickListener doneClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // isInput turns true only after a finished entry that inputFinished accepts, and turns
            // false when input is removed.
            if (delockingPasswordModel.isInput())
            {
                // Only modify and set modes save the entry; in any other mode this tap does
                // nothing.
                if (setType == MODIFYPASSWORD)                 //修改密码
                {
                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexDeblockIngSetActivity.this)).updateAppConfigDetail("password", inputPassword);

                    // RESULT_OK tells the caller the password changed; MelranexDeblockingActivity
                    // closes itself when it gets this result.
                    setResult(RESULT_OK);
                    finish();
                }
                else if (setType == SETPASSWORD)
                {
                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexDeblockIngSetActivity.this)).updateAppConfigDetail("password", inputPassword);

                    // After a password is first set, the user goes on to the unlock settings
                    // screen instead of back to the caller.
                    Intent intent = new Intent(MelranexDeblockIngSetActivity.this, MelranexDeblockingActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    };

    View.OnClickListener cancleClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            finish();
        }
    };


}
