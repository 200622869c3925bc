/*
 * Lists wallpaper items, each with an image, a title label and a delayed loader. Each bind posts a
 * 500 ms loader start on the row's main-looper Handler. It hands Glide a WallpaperImageListener
 * that holds the same BooleanRef and runnable. If the image settles before the delay, the runnable
 * is cancelled and the loader never appears. If it settles after, the listener stops the loader
 * the runnable started. A click passes the bound item to the listener held by
 * wallpapers.Companion.
 */
package app.tarot.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import tiradas.tiradadetarot.tarotgratis.MainActivity;
import tiradas.tiradadetarot.tarotgratis.MenuFragment.ReadingOption;
import tiradas.tiradadetarot.tarotgratis.R;
import tiradas.tiradadetarot.tarotgratis.RotateLoading;
import tiradas.tiradadetarot.tarotgratis.wallpapers;

import com.bumptech.glide.request.RequestOptions;

public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {

    /**
     * Every lookup is checked for null, so wallpaper_card must hold img, box, label and loading,
     * with loading a RotateLoading.
     */
    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private View frame;
        private TextView label;
        private RotateLoading loader;
        /* Holds this row's pending loader start, so the next bind can drop it */
        final Handler handler = new Handler(Looper.getMainLooper());

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.img);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.image = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.box);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.frame = findViewById2;
            View findViewById3 = itemView.findViewById(R.id.label);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.label = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.loading);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            this.loader = (RotateLoading) findViewById4;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public final TextView getLabel() {
            return this.label;
        }

        public final View getFrame() {
            return this.frame;
        }

        public final RotateLoading getLoader() {
            return this.loader;
        }
    }

    private Context context;
    private MainActivity activity;
    /**
     * Untyped list; its elements are cast to ReadingOption when bound, so any other type throws
     * ClassCastException.
     */
    private ArrayList items;

    public WallpaperAdapter(Context mContext, MainActivity activity, ArrayList item) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        this.context = mContext;
        this.activity = activity;
        this.items = item;
    }

    /**
     * Runs 500 ms after binding. It starts the loader only if element is still false and then sets it, so
     * the listener stops the loader instead of removing the runnable.
     */
    private static final void startLoaderIfPending(Ref.BooleanRef adState, WallpaperViewHolder wallpaperViewHolder) {
        if (!adState.element) {
            wallpaperViewHolder.getLoader().start();
            adState.element = true;
        }
    }

    /**
     * Uses the position captured at bind time, so it reads whatever item sits at that index when
     * the click happens. A null item fails the check below.
     */
    private static final void onWallpaperClick(WallpaperAdapter wallpaperAdapter, int i, View view) {
        Function1 listener = wallpapers.Companion.getOnWallpaperClick();
        if (listener != null) {
            Object item = wallpaperAdapter.items.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            listener.invoke(item);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder wallpaperViewHolder, int i) {
        Intrinsics.checkNotNullParameter(wallpaperViewHolder, "holder");
        WallpaperAdapter wallpaperAdapter = this;
        // A fresh state object per bind, and the row's Handler without the runnable of an earlier
        // bind, so that runnable cannot start the loader over this item.
        Handler handler = wallpaperViewHolder.handler;
        // The Handler belongs to this holder alone, so clearing all its callbacks drops only this
        // row's earlier runnable.
        handler.removeCallbacksAndMessages(null);
        Ref.BooleanRef adState = new Ref.BooleanRef();
        // The loader is only shown when the image is still loading after the delay.
        Runnable runnable = new Runnable() {
            public final void run() {
                WallpaperAdapter.startLoaderIfPending(adState, wallpaperViewHolder);
            }
        };
        // A recycled holder may still be spinning from its previous item, so stop it and clear element
        // before scheduling again.
        wallpaperViewHolder.getLoader().stop();
        adState.element = false;
        // Example: an image ready at 200 ms finds element false and removes this runnable, so no
        // loader shows. An image ready at 800 ms finds element true (set at 500 ms) and stops the
        // loader.
        handler.postDelayed(runnable, 500);
        // Glide decodes at 400 by 800 and shows a half-size thumbnail first. The listener is wired
        // before into(), so it receives this request's outcome.
        Glide.with(this.context).load(((ReadingOption) this.items.get(i)).getImageName()).apply(new RequestOptions().override(400, 800)).thumbnail(0.5f).listener(new WallpaperImageListener(adState, wallpaperViewHolder, handler, runnable)).into(wallpaperViewHolder.getImage());
        wallpaperViewHolder.getFrame().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                WallpaperAdapter.onWallpaperClick(wallpaperAdapter, i, view);
            }
        });
        // The label is reset on every bind, so a recycled row shows the current item's title.
        wallpaperViewHolder.getLabel().setText(((ReadingOption) wallpaperAdapter.items.get(i)).getTitle());
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent for its layout params but not attached; RecyclerView adds
        // the view.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.wallpaper_card, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new WallpaperViewHolder(inflate);
    }
}
