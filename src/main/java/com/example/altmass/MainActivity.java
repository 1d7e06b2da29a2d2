/*
 * Shows one web portal in the activity's WebView and routes the system back action through its
 * page history. Back steps to the previous page while one exists, and otherwise falls through to
 * the activity's default back behaviour.
 */
package com.example.altmass;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    WebView altMass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        altMass = findViewById(R.id.altMass);
        altMass.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView, so page history builds
        // up for the back handler.
        altMass.setWebViewClient(new WebViewClient());

        altMass.loadUrl("https://www.portal.example");

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                if (altMass.canGoBack()) {
                    try {
                        altMass.goBack();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    // No page history left: disable this callback so the default back handling runs
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    // Re-enabling means later back presses check page history again.
                    setEnabled(true);
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
