/*
 * Shows one URL in a WebView, with a progress bar that is hidden once a page finishes loading.
 * newInstance stores the URL in the arguments under "webview_uri", onCreate reads it back,
 * onCreateView inflates the binding, and onViewCreated configures the WebView and starts the load.
 * The binding is valid only from onCreateView until onDestroyView clears it.
 */
package com.obmenix.ma.android.about;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.apache.commons.lang3.StringUtils;
import com.obmenix.ma.android.databinding.FragWebviewLayoutBinding;

/**
 * Simple fragment to handle showing a webview with minimal logic/controls
 */
public class WebviewFrag extends Fragment {
    public static final String TAG = "WebviewFrag";


    private String url;

    private FragWebviewLayoutBinding binding;

    /**
     * The system re-creates fragments through this no-argument constructor, and only the arguments
     * survive, so the URL has to be passed through newInstance.
     */
    public WebviewFrag() {
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static WebviewFrag newInstance(String url) {
        WebviewFrag fragment = new WebviewFrag();
        Bundle args = new Bundle();
        args.putString("webview_uri", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A fragment built with the bare constructor has no arguments; url then stays null and
        // nothing is loaded.
        if (args != null) {
            url = args.getString("webview_uri");
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragWebviewLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onPageFinished can arrive after onDestroyView has cleared binding, which is why the
        // callback checks it before hiding the progress bar.
        WebViewClient webClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // the loading is complete, so get rid of the progress bar
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        };

        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setBuiltInZoomControls(true);

        binding.webview.setWebViewClient(webClient);


        // With a null or empty URL no load starts, so the WebView stays blank.
        if (StringUtils.isNotEmpty(url)) {
            binding.webview.loadUrl(url);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference so that the destroyed view hierarchy is not held while the
        // fragment lives on.
        binding = null;
    }
}
