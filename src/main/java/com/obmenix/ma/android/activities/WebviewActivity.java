/*
 * Opens a URL in a full-screen WebView activity with a toolbar title, an optional Authorization
 * header and an optional intent to launch on close. openWebview builds the launching intent with
 * title and URI. onCreate injects AppBuild, reads the extras, shortens the title and calls
 * setupWebview. When the "webview_is_mobile_button" extra is true, link requests are handed to an
 * outside ACTION_VIEW intent and back first walks the WebView history; otherwise back closes the
 * activity at once. hasPageBeenVisible tracks whether any page has been shown yet, which decides
 * whether an early redirect also closes the activity.
 */
package com.obmenix.ma.android.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.dagger.webview.WebviewActivityModule;
import com.obmenix.ma.android.databinding.ActivityWebviewBinding;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@SuppressLint("Registered")
public class WebviewActivity extends AppCompatActivity {
    /**
     * Titles longer than this are cut and followed by the ellipsis character, for example a
     * 60-character title becomes its first 50 characters plus the ellipsis, 51 in all.
     */
    public static final int MAX_WEBVIEW_TITLE_LENGTH = 50;
    public static final String WEBVIEW_TITLE_OVERFLOW_STRING = "\u2026";
    @Inject
    AppBuild appBuild;
    private ActivityWebviewBinding binding;

    /**
     * Set by onPageCommitVisible and never reset, so only the first visible page matters.
     */
    boolean hasPageBeenVisible = false;
    boolean isMobileButton = false;
    private Intent backIntent;

    public static void openWebview(final Context context, String title, String uri) {
        Intent webviewIntent = new Intent();
        webviewIntent.setAction(Intent.ACTION_VIEW);
        webviewIntent.putExtra("webview_title", title);
        webviewIntent.putExtra("webview_uri", uri);
        webviewIntent.setClass(context, WebviewActivity.class);
        // NEW_TASK allows this to be called with a non-activity context such as the application
        // context.
        webviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(webviewIntent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        binding.webActivityWebview.onPause();
        // pauseTimers acts on every WebView in the process, which is why onResume must call
        // resumeTimers to undo it.
        binding.webActivityWebview.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webActivityWebview.onResume();
        binding.webActivityWebview.resumeTimers();
    }

    @Override
    public void onBackPressed() {
        // History is only walked in mobile-button mode; otherwise back leaves even when the
        // WebView could go back.
        if (binding.webActivityWebview.canGoBack() && isMobileButton) {
            binding.webActivityWebview.goBack();
        } else {
            closeWebviewActivity();
        }
    }

    private void closeWebviewActivity() {
        // The "webview_back_intent" extra, when present, is started before finishing so that
        // screen takes this one's place.
        if (backIntent != null) {
            startActivity(backIntent);
        }
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getApplicationContext())
                .getNetworkComponent()
                .plus(new WebviewActivityModule())
                .inject(this);

        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setSupportActionBar(binding.webviewActivityToolbar.toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        String titleExtra = getIntent().getStringExtra("webview_title");
        // Missing extra means false, so the default is normal in-WebView navigation.
        isMobileButton = getIntent().getBooleanExtra("webview_is_mobile_button", false);
        if (titleExtra != null) {
            String title;
            if (titleExtra.length() > MAX_WEBVIEW_TITLE_LENGTH) {
                title = titleExtra.substring(0, MAX_WEBVIEW_TITLE_LENGTH) + WEBVIEW_TITLE_OVERFLOW_STRING;
            } else {
                title = titleExtra;
            }
            binding.webviewActivityToolbar.title.setText(title);
        }

        // May be null, in which case closing simply finishes.
        backIntent = getIntent().getParcelableExtra("webview_back_intent");

        String url = getIntent().getStringExtra("webview_uri");
        setupWebview(url);
    }

    private void setupWebview(String url) {
        WebViewClient webClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // In mobile-button mode every navigation request goes to an outside ACTION_VIEW
                // handler and the WebView does not load it; if no page has become visible yet,
                // such as an immediate redirect from the first URL, the activity is also closed.
                // Returning false lets the WebView load the URL itself.
                if (isMobileButton) {
                    if (!hasPageBeenVisible) {
                        closeWebviewActivity();
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                hasPageBeenVisible = true;
            }
        };

        WebSettings webSettings = binding.webActivityWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSaveFormData(false);
        binding.webActivityWebview.getSettings().setLoadWithOverviewMode(true);
        binding.webActivityWebview.getSettings().setUseWideViewPort(true);
        binding.webActivityWebview.setWebViewClient(webClient);

        // Optional token extra; without it, or for a URL that isScfUrl rejects, the headers map
        // stays empty and the load behaves like a plain loadUrl.
        String token = getIntent().getStringExtra("webview_token");

        // the token is only sent to the app's own hosts
        final Map<String, String> headers = new HashMap<>();
        if (appBuild.isScfUrl(url) && token != null) {
            headers.put("Authorization", token);
        }

        binding.webActivityWebview.loadUrl(url, headers);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
