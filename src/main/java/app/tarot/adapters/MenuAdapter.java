package app.tarot.adapters;

import O2.l_2;

import P2.r_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tiradas.tiradadetarot.tarotgratis.MainActivity;
import tiradas.tiradadetarot.tarotgratis.MenuFragment;

/**
 * Lists MenuFragment.AiItem entries. It holds the caller's list itself, so later changes to that
 * list show up here only after a rebind.
 */
public final class MenuAdapter extends RecyclerView.Adapter {
   private Context context;
   private MainActivity activity;
   private ArrayList items;

   public MenuAdapter(Context mContext, MainActivity activity, ArrayList item) {
      super();
      r_2.e(mContext, "mContext");
      r_2.e(activity, "activity");
      r_2.e(item, "item");
      this.context = mContext;
      this.activity = activity;
      this.items = item;
   }

   /**
    * Stores the tapped item as the selected wallpaper before signalling the callback with 2. With
    * no callback set, only the selection happens.
    */
   private static final void onItemClick(MenuAdapter adapter, int position, View view) {
      MainActivity.Companion.setSelectedWallpaper((MenuFragment.AiItem) adapter.items.get(position));
      l_2 callback = MainActivity.Companion.getOnFailed();
      if (callback != null) {
         callback.g(2);
      }
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      r_2.e(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row itself. The parent only supplies
      // the layout params.
      View view = LayoutInflater.from(this.context).inflate(2131492894, parent, false);
      r_2.b(view);
      return new MenuViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      onBindViewHolder((MenuViewHolder) holder, position);
   }

   public void onBindViewHolder(MenuViewHolder holder, int position) {
      r_2.e(holder, "holder");

      // Any failure here is swallowed. If it happens before setOnClickListener, a recycled holder
      // keeps the previous row's click target.
      try {
         holder.getTitle().setText(((MenuFragment.AiItem) this.items.get(position)).getTitle());
         holder.getSubtitle().setText(((MenuFragment.AiItem) this.items.get(position)).getDesc());
         holder.getIcon().setImageResource(((MenuFragment.AiItem) this.items.get(position)).getImage());
         MenuAdapter adapter = this;
         // The position is captured at bind time, so the adapter must be notified whenever items
         // change. Otherwise a click reads the wrong item.
         holder.getRoot().setOnClickListener(view -> onItemClick(adapter, position, view));
      } catch (Exception e) {
      }
   }

   /**
    * Looks up the row's four views once per inflated row so binding does not search again.
    */
   public static final class MenuViewHolder extends RecyclerView.ViewHolder {
      private TextView title;
      private TextView subtitle;
      private ImageView icon;
      private View root;

      public MenuViewHolder(View itemView) {
         super(itemView);
         r_2.e(itemView, "itemView");
         View view = itemView.findViewById(2131296968);
         r_2.d(view, "findViewById(...)");
         this.title = (TextView) view;
         view = itemView.findViewById(2131296919);
         r_2.d(view, "findViewById(...)");
         this.subtitle = (TextView) view;
         view = itemView.findViewById(2131296620);
         r_2.d(view, "findViewById(...)");
         this.icon = (ImageView) view;
         view = itemView.findViewById(2131296633);
         r_2.d(view, "findViewById(...)");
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
