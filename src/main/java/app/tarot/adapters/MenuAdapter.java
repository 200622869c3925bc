/*
 * Binds each MenuFragment.AIItem's title, description and icon resource into a row, and makes the
 * row's root view clickable. A tap stores the item in MainActivity.Companion as the selected
 * wallpaper, then invokes the companion's isFailed() callback with 2, the same callback
 * CardAdapter invokes with 1 for its "ai" cards. Binding failures are caught and ignored, so a
 * recycled row can keep its earlier content or listener.
 */
package app.tarot.adapters;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tiradas.tiradadetarot.tarotgratis.MainActivity;
import tiradas.tiradadetarot.tarotgratis.MenuFragment;

/**
 * Lists MenuFragment.AIItem entries. It holds the caller's list itself, so later changes to that
 * list show up here only after a rebind.
 */
public final class MenuAdapter extends RecyclerView.Adapter {
   private Context context;
   private MainActivity activity;
   private ArrayList items;

   public MenuAdapter(Context mContext, MainActivity activity, ArrayList item) {
      super();
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(item, "item");
      this.context = mContext;
      this.activity = activity;
      this.items = item;
   }

   /**
    * The selection is stored before the callback runs, so a callback that reads the companion's
    * selected wallpaper sees this item. When the callback is null, the tap only stores the
    * selection. The position comes from bind time, so a list change without notification makes the
    * tap pick a different item.
    */
   private static final void onItemClick(MenuAdapter adapter, int position, View view) {
      MainActivity.Companion.setSelectedWallpaper((MenuFragment.AIItem) adapter.items.get(position));
      Function1 callback = MainActivity.Companion.isFailed();
      if (callback != null) {
         callback.invoke(2);
      }
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Every row uses one layout; viewType is ignored.
      View view = LayoutInflater.from(this.context).inflate(2131492894, parent, false);
      Intrinsics.checkNotNull(view);
      return new MenuViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      onBindViewHolder((MenuViewHolder) holder, position);
   }

   public void onBindViewHolder(MenuViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");

      try {
         holder.getTitle().setText(((MenuFragment.AIItem) this.items.get(position)).getTitle());
         holder.getSubtitle().setText(((MenuFragment.AIItem) this.items.get(position)).getDesc());
         // Here getImage() is used as a drawable resource id, not a path or URL.
         holder.getIcon().setImageResource(((MenuFragment.AIItem) this.items.get(position)).getImage());
         MenuAdapter adapter = this;
         holder.getRoot().setOnClickListener(view -> onItemClick(adapter, position, view));
      } catch (Exception e) {
      }
   }

   /**
    * Finds the title, subtitle, icon and clickable root once; checkNotNullExpressionValue throws
    * if the inflated layout lacks any of them.
    */
   public static final class MenuViewHolder extends RecyclerView.ViewHolder {
      private TextView title;
      private TextView subtitle;
      private ImageView icon;
      private View root;

      public MenuViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(2131296968);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.title = (TextView) view;
         view = itemView.findViewById(2131296919);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.subtitle = (TextView) view;
         view = itemView.findViewById(2131296620);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.icon = (ImageView) view;
         view = itemView.findViewById(2131296633);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.root = view;
      }

      public final ImageView getIcon() {
         return this.icon;
      }

      public final View getRoot() {
         return this.root;
      }

      public final TextView getSubtitle() {
         return this.subtitle;
      }

      public final TextView getTitle() {
         return this.title;
      }
   }
}
