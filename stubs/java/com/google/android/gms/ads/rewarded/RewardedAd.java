// Stand-in for Google Mobile Ads (not served by any registry): loads and "shows" a rewarded ad, granting its reward via main-looper callbacks.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {

    /** The stand-in's test switch: when false, load() reports "no fill" instead of an ad. */
    public static boolean fill = true;

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback callback) {
        // Unlike the real load, no network request is made; the result arrives on the next
        // main-looper pass.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAdLoaded(new StandInRewardedAd());
            } else {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "stand-in"));
            }
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    private static final class StandInRewardedAd extends RewardedAd {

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
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
            }
            // Nothing is shown. The next looper pass grants a fixed reward of 1 "reward" and
            // dismisses, without waiting for the user to watch and close the ad.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onUserEarnedReward(new Reward(1, "reward"));
                }
                if (cb != null) {
                    cb.onAdDismissedFullScreenContent();
                }
            });
        }
    }

    private static final class Reward implements RewardItem {

        private final int amount;
        private final String type;

        Reward(int amount, String type) {
            this.amount = amount;
            this.type = type;
        }

        @Override
        public int getAmount() {
            return amount;
        }

        @Override
        public String getType() {
            return type;
        }
    }
}
