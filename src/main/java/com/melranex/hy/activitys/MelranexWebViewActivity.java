/*
 * Shows a web page inside the app and, when the caller asks for it, an agree/disagree bar whose
 * choice goes back as the activity result. onCreate first builds the view through data binding and
 * then reads the intent extras to load the page, so initView must run before initData. Agreeing
 * finishes with RESULT_OK. Disagreeing or the toolbar arrow finishes without setting a result.
 */
package com.melranex.hy.activitys;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.melranex.hy.R;
import com.melranex.hy.databinding.ActivityWebviewBinding;

/**
 * 展示网页内容的Activity
 */

public class MelranexWebViewActivity extends MelranexBaseActivity {
    private ActivityWebviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released here explicitly. binding is non-null because onCreate always
        // assigns it.
        binding.webview.destroy();
        super.onDestroy();
    }

    private void initView(){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.setUnagreeClick(unagreeClick);
        binding.setAgreeClick(agreeClick);
    }

    private void initData(){
        String url = "";
        boolean clickable = false;
        // Without extras, url stays empty and the bar stays hidden because clickable remains
        // false.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            clickable = bundle.getBoolean("visible");
            url = bundle.getString("url");
        }
        if(clickable){
            binding.linearLayout.setVisibility(View.VISIBLE);
        }else{
            binding.linearLayout.setVisibility(View.GONE);
        }
        binding.webview.getSettings().setJavaScriptEnabled(true);
        //设置WebViewClient，不然点击网页上的链接时会弹出系统的内置浏览器
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(url);
    }

    View.OnClickListener unagreeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    View.OnClickListener agreeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This is the only path that sets RESULT_OK. Every other way of closing leaves the
            // default result.
            setResult(RESULT_OK);
            finish();
        }
    };
}
