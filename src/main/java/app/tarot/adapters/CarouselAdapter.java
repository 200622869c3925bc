package app.tarot.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import tiradas.tiradadetarot.tarotgratis.MainActivity;
import tiradas.tiradadetarot.tarotgratis.MenuFragment.ReadingOption;
import tiradas.tiradadetarot.tarotgratis.R;
import tiradas.tiradadetarot.tarotgratis.RotateLoading;

/**
 * Shows ReadingOption items as carousel cards; each card may show a loader if its image is slow to
 * arrive.
 */
public final class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {

    /**
     * Looks up the img, box and loading views once per inflated card, so each bind reuses them.
     */
    public static final class CarouselViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private View frame;
        private RotateLoading loader;
        /* Holds this card's pending loader start, so the next bind can drop it */
        final Handler handler = new Handler(Looper.getMainLooper());

        public CarouselViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.img);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.image = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.box);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.frame = findViewById2;
            View findViewById3 = itemView.findViewById(R.id.loading);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.loader = (RotateLoading) findViewById3;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public final View getFrame() {
            return this.frame;
        }

        public final RotateLoading getLoader() {
            return this.loader;
        }
    }

    private Context context;
    private CarouselRecyclerview carousel;
    private MainActivity activity;
    private ArrayList items;

    public CarouselAdapter(Context mContext, MainActivity activity, ArrayList item, CarouselRecyclerview carouselRecyclerview) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(carouselRecyclerview, "carouselRecyclerview");
        this.context = mContext;
        this.activity = activity;
        this.items = item;
        this.carousel = carouselRecyclerview;
    }

    /**
     * i is the position captured when the card was bound, not looked up again at tap time.
     */
    private static final void onCardClick(CarouselAdapter carouselAdapter, int i, View view) {
        carouselAdapter.carousel.smoothScrollToPosition(i);
    }

    /**
     * Runs 500 ms after binding. It starts the loader only if element is still false, then sets it, so
     * the image listener knows to stop the loader rather than remove the pending runnable.
     */
    private static final void startLoaderIfPending(Ref.BooleanRef adState, CarouselViewHolder carouselViewHolder) {
        if (!adState.element) {
            carouselViewHolder.getLoader().start();
            adState.element = true;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(CarouselViewHolder carouselViewHolder, int i) {
        Intrinsics.checkNotNullParameter(carouselViewHolder, "holder");
        carouselViewHolder.getFrame().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CarouselAdapter.onCardClick(CarouselAdapter.this, i, view);
            }
        });
        // A new state object on every bind, and the card's Handler without the runnable of an
        // earlier bind, so that runnable cannot start the loader over this image.
        Handler handler = carouselViewHolder.handler;
        handler.removeCallbacksAndMessages(null);
        Ref.BooleanRef adState = new Ref.BooleanRef();
        // The loader is only shown when the image is still loading after the delay.
        Runnable runnable = new Runnable() {
            public final void run() {
                CarouselAdapter.startLoaderIfPending(adState, carouselViewHolder);
            }
        };
        // A recycled holder may still have a loader running from its previous item, so stop it and
        // clear element before scheduling again.
        carouselViewHolder.getLoader().stop();
        adState.element = false;
        // If the image listener runs within these 500 ms, it removes the runnable and the loader
        // never starts.
        handler.postDelayed(runnable, 500);
        // Non-premium users whose "wp" + title preference is exactly -1.0f get getImageName();
        // everyone else gets getDescription(). Example: the title "Moon" reads key "wpMoon".
        Glide.with(this.context).load(this.activity.getFloatPreferenceOrDefault("wp" + ((ReadingOption) this.items.get(i)).getTitle()) == -1.0f && !MainActivity.Companion.isPremium() ? ((ReadingOption) this.items.get(i)).getImageName() : ((ReadingOption) this.items.get(i)).getDescription()).thumbnail(0.5f).listener(new CarouselImageListener(adState, carouselViewHolder, handler, runnable)).into(carouselViewHolder.getImage());
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view is not attached to the parent here; RecyclerView adds it itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.carousel_card, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new CarouselViewHolder(inflate);
    }
}
