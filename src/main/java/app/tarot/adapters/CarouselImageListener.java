/*
 * Glide request listener for one carousel card image. It shares the BooleanRef, Handler and
 * runnable created by a single CarouselAdapter bind. Whether the image arrives or fails, it
 * settles the delayed loader. If the runnable already started the loader, it stops it; otherwise
 * it cancels the runnable. It returns false so Glide still does its own handling of the target.
 */
package app.tarot.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CarouselImageListener implements RequestListener {
    /**
     * Shared with the runnable from the same bind. It becomes true only once that runnable has
     * started the loader.
     */
    final Ref.BooleanRef adState;
    final CarouselAdapter.CarouselViewHolder holder;
    final Handler handler;
    final Runnable runnable;

    CarouselImageListener(Ref.BooleanRef adState, CarouselAdapter.CarouselViewHolder holder, Handler handler, Runnable runnable) {
        this.adState = adState;
        this.holder = holder;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Glide's untyped callback is narrowed to Drawable, the type loaded into the card's
        // ImageView, and handled in handleResource.
        return handleResource((Drawable) resource, model, target, dataSource, isFirstResource);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        // If element is set the loader already started and is stopped; otherwise the pending runnable is
        // removed so it can't start later. Exceptions are ignored and false is returned either
        // way.
        try {
            if (adState.element) {
                holder.getLoader().stop();
            } else {
                handler.removeCallbacks(runnable);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Returning false leaves it to Glide to put the drawable into the target. The three null
     * checks run before the try, so a null argument throws instead of being swallowed.
     */
    public boolean handleResource(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        try {
            if (adState.element) {
                holder.getLoader().stop();
            } else {
                handler.removeCallbacks(runnable);
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
