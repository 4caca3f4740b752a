/*
 * Shows a web page whose URL arrives as a navigation argument. navArgs builds WebViewArgs from the
 * fragment's arguments through ArgumentsSupplier, on first read in onViewCreated. onCreateView
 * only inflates the layout; onViewCreated then finds the WebView, sets a plain WebViewClient and
 * enables JavaScript, in that order, before loading the URL.
 */
package com.tornera.fantasy.main.dashboard.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import com.fantasy.sg11.R;

import java.util.LinkedHashMap;

import app.wallet.WebViewArgs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WebViewFragment extends Fragment {
    /**
     * Reading navArgs when the fragment has no arguments throws IllegalStateException from
     * ArgumentsSupplier.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(WebViewArgs.class), new ArgumentsSupplier(this));
    public WebView webView;


@Override
public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_web_view, container, false);
}

@Override
public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    View findViewById = view.findViewById(R.id.webView);
    Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.webView)");
    this.webView = (WebView) findViewById;
    // With a default WebViewClient set, links followed in the page load inside this WebView
    // instead of being handed to another app.
    this.webView.setWebViewClient(new WebViewClient());
    WebView webView3 = this.webView;
    if (webView3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("webView");
        throw null;
    } else {
        // JavaScript is enabled before loadUrl so scripts already run on the first page load.
        webView3.getSettings().setJavaScriptEnabled(true);
        WebView webView4 = this.webView;
        if (webView4 != null) {
            webView4.loadUrl(((WebViewArgs) this.navArgs.getValue()).getUrl());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
    }
}

@Override
public final void onDestroyView() {
    super.onDestroyView();
    // The cache is emptied with the view so no view of the destroyed hierarchy is kept.
    this.viewCache.clear();
}

public final LinkedHashMap viewCache = new LinkedHashMap();
}
