/*
 * Shows a web page in an embedded WebView, taking the URL and the title text from the launching
 * intent, with JavaScript and DOM storage turned on. A WebViewClient keeps each followed link in
 * the same view and calls loadView and hideView around each page. It also shows the no-data view
 * when the main document fails. isLoadError carries that failure from onReceivedError to
 * onPageFinished and is cleared by the next navigation. The back key steps through the WebView
 * history before leaving the screen. The WebView is destroyed when the activity is.
 */
package online.fennovio.heixiu.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.util.StringUtil;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.view.presenter.WebPresenter;
import online.fennovio.heixiu.view.view.WebView;

public class WebActivity extends BaseBussActivity<WebView, WebPresenter> implements WebView {

    @BindView(R.id.wv_load_web)
    android.webkit.WebView webview;
    @BindView(R.id.ib_back)
    ImageView mIbBack;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    String url;
    /**
     * Set by a main-frame error and cleared when a new link is followed; while it is true,
     * onPageFinished skips reading the title.
     */
    boolean isLoadError = false;

    @Override
    protected WebPresenter CreatePresenter() {
        return new WebPresenter();
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        mTvTitle.setText(getIntent().getStringExtra("title"));
        webview.loadUrl(url);
        mIbBack.setImageDrawable(ResUtil.getDrawable(_context, R.mipmap.btn_back_black));
        mLlLeft.setVisibility(View.VISIBLE);
        // The toolbar's back row calls onBackPressed directly and does not step back through the
        // page history.
        mLlLeft.setOnClickListener(view -> onBackPressed());

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置布局算法
        webview.getSettings().setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // Following a link clears any earlier error and loads it in this same view.
                // Returning true tells the WebView not to handle the URL itself.
                isLoadError = false;
                if (webview != null) {
                    webview.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadView();
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                // The page title is only logged after a load that did not fail.
                if (!isLoadError) {
                    String title = view.getTitle();
                    if (!StringUtil.isEmpty(title))
                        LogUtils.d("title : " + title);
                }
                hideView();
            }

            // This overload can report a failure of any resource on the page, not only the main
            // document, so only a main-frame failure shows the no-data view.
            @Override
            public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                showNoData();
                // Set after the failure is shown so that onPageFinished, if it still follows,
                // skips the title.
                isLoadError = true;
                hideView();
            }
        });

        webview.setOnKeyListener(new View.OnKeyListener() {
            //设置返回键监听
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webview.canGoBack()) {
                            webview.goBack();
                            hideView();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // A View holds a single OnKeyListener, so this one replaces the listener set just above
        // and is the only one that handles keys.
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only the key-down is consumed, and only while history exists. With no
                    // history it returns false, so the back key reaches the activity and leaves
                    // the screen.
                    if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
                        webview.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Frees the WebView's resources before the base class's onDestroy runs.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }
}
