package app.tarot.adapters;

import P2.y_2;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import f1.a_2;

import h1.q_2;

import x1.e_2;

import y1.i_2;

/**
 * Holds one binding's state, so success and failure both end the delayed-loader cycle started in
 * WallpaperAdapter.
 */
public final class WallpaperImageListener implements e_2 {
    final y_2 adState;
    final WallpaperAdapter.WallpaperViewHolder holder;
    final Handler handler;
    final Runnable runnable;

    WallpaperImageListener(y_2 adState, WallpaperAdapter.WallpaperViewHolder holder, Handler handler, Runnable runnable) {
        this.adState = adState;
        this.holder = holder;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public boolean a(Object resource, Object model, i_2 target, a_2 dataSource, boolean isFirstResource) {
        return handleResource((Drawable) resource, model, target, dataSource, isFirstResource);
    }

    @Override
    public boolean b(q_2 e, Object model, i_2 target, boolean isFirstResource) {
        P2.r_2.e(target, "target");
        // If h is set the loader is stopped; otherwise the pending runnable is removed. Exceptions
        // are ignored and false is returned either way.
        try {
            if (adState.h) {
                holder.getLoader().stop();
            } else {
                handler.removeCallbacks(runnable);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Same cleanup as the failure path: stop a started loader, else remove the pending start.
     */
    public boolean handleResource(Drawable resource, Object model, i_2 target, a_2 dataSource, boolean isFirstResource) {
        P2.r_2.e(resource, "resource");
        P2.r_2.e(model, "model");
        P2.r_2.e(dataSource, "dataSource");
        try {
            if (adState.h) {
                holder.getLoader().stop();
            } else {
                handler.removeCallbacks(runnable);
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
