package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * Shows an html text in a WebView; the loading view stays visible until the page has finished
 * loading.
 */
public class ProviderWebView {

    /**
     * background: the WebView is drawn over the screen's own background (transparent).
     */
    public enum TypeUse {
        background
    }

    public ProviderWebView(Context context, TypeUse typeUse, WebView webView, String html, final LinearLayout llLoading) {
        if (typeUse == TypeUse.background) {
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
        llLoading.setVisibility(View.VISIBLE);
        // Set before loading so that onPageFinished of this page reaches it and hides the loading
        // view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                llLoading.setVisibility(View.GONE);
            }
        });
        // With a null base url, relative links in the html cannot resolve.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
