/*
 * Shows a web page in an embedded WebView, taking the title and URL from the launching intent.
 * onCreate decodes the URL, enables JavaScript with caching turned off, exposes a script bridge
 * named AndroidWebView, keeps clicked links inside the same view, and loads the page. The
 * lifecycle methods pause and resume WebView timers with the activity and destroy the WebView once
 * it has been detached from its parent.
 */
package com.garvidex.owner.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;

public class HtmlNomalActivity extends BaseActivity {
  @BindView(R.id.wv_find)
  WebView wv_find;
  private String url = "";
  @Override
  protected BasePresenter getPresenter() {
    return null;

  }

  @Override
  protected int setLayout() {
    return R.layout.activity_html_n;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // tvTitle is not declared here; it comes from BaseActivity.
    tvTitle.setText(getIntent().getStringExtra("title"));
    url = getIntent().getStringExtra("url");
    // Decodes HTML entities in the passed URL, so an extra such as "a?x=1&amp;y=2" loads as
    // "a?x=1&y=2".
    url = Html.fromHtml(url).toString();
    // Looks the WebView up directly by id, overwriting any value already held in the bound field.
    wv_find = (WebView) findViewById(R.id.wv_find);

    //使WebView和js通信
    wv_find.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    // Page scripts reach the inner JsInterface object as window.AndroidWebView.
    wv_find.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
      wv_find.getSettings().setJavaScriptEnabled(true);
      wv_find.getSettings().setAppCacheEnabled(false);
      // LOAD_NO_CACHE, together with disabling the app cache, makes each load fetch from the
      // network.
      wv_find.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
      //重写WebViewClient点击后跳回到webview界面
      wv_find.setWebViewClient(new WebViewClient() {
        // Loading the link in this same view and returning true keeps navigation inside the
        // activity instead of handing it to another app.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          view.loadUrl(url);
          return true;
        }

        public void onPageStarted(WebView views, String url, Bitmap favicon) {
          super.onPageStarted(views, url, favicon);
        }

        public void onPageFinished(WebView views, String url) {
          super.onPageFinished(views, url);
        }

      });
      wv_find.loadUrl(url);
  }

  /**
   * Takes a View so it fits the signature an XML onClick attribute calls.
   */
  public void onClickBack(View v) {
    HtmlNomalActivity.this.finish();
  }

  //与Js交互时用到
  private class JsInterface {
    private Context mContext;

    public JsInterface(Context context) {
      this.mContext = context;
    }
    /**
     * Only methods carrying this annotation are visible to page JavaScript on API 17 and later.
     */
    @JavascriptInterface
    public void downLoad() {
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // pauseTimers and resumeTimers act on every WebView in the process, so these two calls must
    // stay paired with the activity's pause and resume.
    wv_find.resumeTimers();

  }

  @Override
  protected void onPause() {
    super.onPause();
    wv_find.pauseTimers();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (wv_find != null) {
      // The WebView is removed from its parent before destroy(), because it should not be
      // destroyed while still attached to the view hierarchy.
      ViewParent parent = wv_find.getParent();
      if (parent != null) {
        ((ViewGroup) parent).removeView(wv_find);
      }
      wv_find.removeAllViews();
      wv_find.destroy();
    }
  }
}
