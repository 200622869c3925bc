/*
 * Shows MainActivity.Card entries and reports a tapped card through
 * MainActivity.Companion.getOnCardBackSelected(). Each bind highlights the card equal to the
 * companion's pending card back, and shows a fixed title and drawable for a card with an empty id.
 * It then uses a stored preference, the card type and the companion's ad-loading flag to choose
 * between drawing the card dimmed with a badge or slightly brightened. The whole bind sits in one
 * try whose catch ignores failures.
 */
package app.tarot.adapters;


import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tiradas.tiradadetarot.tarotgratis.MainActivity;

public final class DeckAdapter extends RecyclerView.Adapter {
   private Context context;
   private MainActivity activity;
   /**
    * Elements must be MainActivity.Card, since every bind casts them; the click handler passes
    * them to the callback uncast.
    */
   private ArrayList items;

   public DeckAdapter(Context mContext, MainActivity activity, ArrayList item) {
      super();
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(item, "item");
      this.context = mContext;
      this.activity = activity;
      this.items = item;
   }

   /**
    * The callback is read at tap time, so one installed after binding still receives taps, and a
    * null callback makes the tap do nothing. The position captured at bind time picks the card, so
    * the list must not change without notifying the adapter.
    */
   private static final void onDeckClick(DeckAdapter adapter, int position, View view) {
      Function1 callback = MainActivity.Companion.getOnCardBackSelected();
      if (callback != null) {
         Object card = adapter.items.get(position);
         Intrinsics.checkNotNullExpressionValue(card, "get(...)");
         callback.invoke(card);
      }
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Bridge from RecyclerView's untyped signature. The cast holds because onCreateViewHolder only
    * builds DeckViewHolder.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      onBindViewHolder((DeckViewHolder) holder, position);
   }

   public void onBindViewHolder(DeckViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");

      try {
         DeckAdapter adapter = this;
         holder.getContainer().setOnClickListener(view -> onDeckClick(adapter, position, view));
         MainActivity.Companion companion = MainActivity.Companion;
         // The highlight is set or cleared on every bind because holders are recycled. Without the
         // else branch, a holder reused from the highlighted card would keep its background.
         if (Intrinsics.areEqual(companion.getPendingCardBack(), this.items.get(position))) {
            holder.getContainer().setBackgroundResource(2131230864);
         } else {
            holder.getContainer().setBackgroundDrawable(null);
         }

         // A card with an empty id gets a fixed string and drawable instead of its own name and
         // image, and the lock test below never applies to it.
         if (Intrinsics.areEqual(((MainActivity.Card) this.items.get(position)).getId(), "")) {
            holder.getTitle().setText(this.activity.getString(2131886220));
            holder.getImage().setImageResource(2131230989);
         } else {
            holder.getTitle().setText(((MainActivity.Card) this.items.get(position)).getName());
            MainActivity activity = this.activity;
            String imageUrl = ((MainActivity.Card) this.items.get(position)).getImage();
            Intrinsics.checkNotNull(imageUrl);
            // Image loading is delegated to MainActivity.loadImage. A null image path throws at
            // checkNotNull and ends the bind in the catch.
            activity.loadImage(imageUrl, holder.getImage());
         }

         // Locked cards are dimmed and show the badge
         CharSequence stored = this.activity.readPreference("reverse" + ((MainActivity.Card) this.items.get(position)).getId());
         // All four conditions must hold to lock a card. There must be no stored value under
         // "reverse" plus the id (for example, id "7" reads key "reverse7"), the type must be
         // neither 1 nor 2, no ad may be loading, and the id must not be empty. A null stored
         // value and an empty one count the same.
         if ((stored == null || stored.length() == 0) && ((MainActivity.Card) this.items.get(position)).getType() != 1 && ((MainActivity.Card) this.items.get(position)).getType() != 2 && !companion.isAdLoading() && !Intrinsics.areEqual(((MainActivity.Card) this.items.get(position)).getId(), "")) {
            holder.getBadge().setVisibility(0);
            // This matrix scales red, green and blue by 0.5 and keeps alpha, so a pixel (200, 120,
            // 40) draws as (100, 60, 20). Visibility 0 is View.VISIBLE.
            ColorMatrix matrix = new ColorMatrix(new float[]{0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
            holder.getImage().setColorFilter(new ColorMatrixColorFilter(matrix));
            return;
         }
         // 8 is View.GONE. The badge and filter are reset here because a recycled holder may still
         // carry the dimmed state. The 1.1 matrix brightens by ten percent, with results clamped
         // at 255, so (200, 120, 240) becomes (220, 132, 255).
         holder.getBadge().setVisibility(8);
         ColorMatrix matrix = new ColorMatrix(new float[]{1.1F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.1F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.1F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
         holder.getImage().setColorFilter(new ColorMatrixColorFilter(matrix));
      } catch (Exception e) {
      }
   }

   @Override
   public DeckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Every position uses one layout; viewType is ignored.
      View view = LayoutInflater.from(this.context).inflate(2131492993, parent, false);
      Intrinsics.checkNotNull(view);
      return new DeckViewHolder(view);
   }

   /**
    * Finds the title, image, clickable container and badge once; a layout missing any of them
    * throws at construction. The container is cast to LinearLayout, so the view with that id must
    * be one.
    */
   public static final class DeckViewHolder extends RecyclerView.ViewHolder {
      private TextView title;
      private ImageView image;
      private LinearLayout container;
      private ImageView badge;

      public DeckViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(2131296968);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.title = (TextView) view;
         view = itemView.findViewById(2131296412);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.image = (ImageView) view;
         view = itemView.findViewById(2131296475);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.container = (LinearLayout) view;
         view = itemView.findViewById(2131296655);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.badge = (ImageView) view;
      }

      public final ImageView getImage() {
         return this.image;
      }

      public final LinearLayout getContainer() {
         return this.container;
      }

      public final ImageView getBadge() {
         return this.badge;
      }

      public final TextView getTitle() {
         return this.title;
      }
   }
}
