// Stand-in for Google Mobile Ads (not served by any registry): loads and "shows" an interstitial ad via main-looper callbacks.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    /** The stand-in's test switch: when false, load() reports "no fill" instead of an ad. */
    public static boolean fill = true;

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        // Unlike the real load, no network request is made; the result arrives on the next
        // main-looper pass.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAdLoaded(new StandInInterstitialAd());
            } else {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "stand-in"));
            }
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void show(Activity activity);

    private static final class StandInInterstitialAd extends InterstitialAd {

        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void show(Activity activity) {
            // Nothing is shown. Dismissal follows on the next looper pass instead of waiting for
            // the user to close the ad.
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (cb != null) {
                    cb.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
