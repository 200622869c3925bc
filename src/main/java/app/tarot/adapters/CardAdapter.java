package app.tarot.adapters;

import C2.A_2;

import O2.l_2;

import P2.j_2;
import P2.r_2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import model.CardItem;

import tiradas.tiradadetarot.tarotgratis.MainActivity;
import tiradas.tiradadetarot.tarotgratis.MenuFragment;

/**
 * Multi-type adapter keyed on CardItem.getType(): "wallpaper" is type 1, "article" is type 2, and
 * any other value is type 0.
 */
public final class CardAdapter extends RecyclerView.Adapter {
   public static final Companion Companion;
   /**
    * Static, so it is shared by every instance. It holds the last card passed to onCardClick.
    */
   private static CardItem selectedItem;
   private Context context;
   private MainActivity activity;
   private ArrayList items;

   static {
      Companion = new Companion((j_2) null);
   }

   public CardAdapter(Context mContext, MainActivity activity, ArrayList item) {
      super();
      r_2.e(mContext, "mContext");
      r_2.e(activity, "activity");
      r_2.e(item, "item");
      this.context = mContext;
      this.activity = activity;
      this.items = item;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      if (r_2.a(((CardItem) this.items.get(position)).getType(), "wallpaper")) {
         return 1;
      }
      if (r_2.a(((CardItem) this.items.get(position)).getType(), "article")) {
         return 2;
      }
      return 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      r_2.e(parent, "parent");
      View view;
      // Types 1 and 2 share one holder class but inflate different layouts. Binding tells them
      // apart by the type string again.
      switch (viewType) {
      case 1:
         view = LayoutInflater.from(this.context).inflate(2131492947, parent, false);
         r_2.b(view);
         return new WallpaperCardViewHolder(view);
      case 2:
         view = LayoutInflater.from(this.context).inflate(2131492946, parent, false);
         r_2.b(view);
         return new WallpaperCardViewHolder(view);
      default:
         view = LayoutInflater.from(this.context).inflate(2131492945, parent, false);
         r_2.b(view);
         return new ImageCardViewHolder(view);
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      r_2.e(holder, "holder");
      if (holder instanceof ImageCardViewHolder) {
         try {
            ((ImageCardViewHolder) holder).getTitle().setText(((CardItem) this.items.get(position)).getTitle());
            // An empty link means a bundled image whose tap goes to onCardClick. Any other link
            // gets a tap that opens another app through openCard.
            if (r_2.a(((CardItem) this.items.get(position)).getLink(), "")) {
               Resources resources = this.context.getResources();
               String type = ((CardItem) this.items.get(position)).getType();
               r_2.b(type);
               // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
               // throws. On this path the outer catch swallows it, leaving the row without an
               // image or listener.
               int identifier = resources.getIdentifier((String) X2.p_2.W(type, new String[]{"\\."}, false, 0, 6, null).get(0), "drawable", this.context.getApplicationInfo().packageName);
               ((ImageCardViewHolder) holder).getImage().setImageDrawable(this.context.getResources().getDrawable(identifier));
               CardAdapter adapter = this;
               ((ImageCardViewHolder) holder).getImage().setOnClickListener(view -> onCardClick(adapter, position, view));
               return;
            }

            ((ImageCardViewHolder) holder).getTitle().setText(((CardItem) this.items.get(position)).getTitle());
            // The same lookup throws here when no drawable matches, which is what routes the row
            // to the URL load in the catch.
            try {
               Resources resources = this.context.getResources();
               String type = ((CardItem) this.items.get(position)).getType();
               r_2.b(type);
               int identifier = resources.getIdentifier((String) X2.p_2.W(type, new String[]{"\\."}, false, 0, 6, null).get(0), "drawable", this.context.getApplicationInfo().packageName);
               ((ImageCardViewHolder) holder).getImage().setImageDrawable(this.context.getResources().getDrawable(identifier));
               A_2 unit = A_2.a;
            } catch (Exception e) {
               // No bundled drawable: load the image from its URL instead
               RequestManager requestManager = Glide.with(this.context);
               String imageUrl = ((CardItem) this.items.get(position)).getImageUrl();
               r_2.b(imageUrl);
               r_2.b(((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.load(imageUrl).c()).V(2131230897)).j(f1.b_2.PREFER_RGB_565)).a(new x1.f_2().U(150, 150)).h()).into(((ImageCardViewHolder) holder).getImage()));
            }

            // Set on both the drawable and URL paths of a non-empty link.
            CardAdapter adapter = this;
            ((ImageCardViewHolder) holder).getImage().setOnClickListener(view -> openCard(adapter, position, view));
         } catch (Exception e) {
         }
      } else if (holder instanceof WallpaperCardViewHolder) {
         WallpaperCardViewHolder wallpaperHolder = (WallpaperCardViewHolder) holder;
         wallpaperHolder.getTitle().setText(((CardItem) this.items.get(position)).getTitle());
         // Type-2 rows fall through to the article branch below.
         if (r_2.a(((CardItem) this.items.get(position)).getType(), "wallpaper")) {
            CardAdapter adapter = this;
            wallpaperHolder.getOverlay().setOnClickListener(view -> showWallpaperHint(adapter, view));
            ArrayList bookmarks = MainActivity.Companion.getBookmarks();
            r_2.b(bookmarks);
            // Prefer bookmarks that belong to this app
            ArrayList list = new ArrayList<>();
            int size = bookmarks.size();
            int index = 0;
            while (index < size) {
               Object option = bookmarks.get(index);
               index++;
               String prompt = ((MenuFragment.ReadingOption) option).getPrompt();
               r_2.b(prompt);
               String packageName = this.activity.getPackageName();
               r_2.d(packageName, "getPackageName(...)");
               if (X2.p_2.x(prompt, packageName, false, 2, null)) {
                  list.add(option);
               }
            }
            // If no bookmark matches, the full list is used. Either list must hold at least two
            // entries, with index 0 feeding the right image and 1 the left. This branch has no
            // catch.
            if (list.isEmpty()) {
               list = MainActivity.Companion.getBookmarks();
            }

            ((RequestBuilder) Glide.with(this.activity).load(((MenuFragment.ReadingOption) list.get(0)).getImageUrl()).d()).a(new x1.f_2().U(200, 400)).J0(0.5F).into(wallpaperHolder.getRightImage());
            ((RequestBuilder) Glide.with(this.activity).load(((MenuFragment.ReadingOption) list.get(1)).getImageUrl()).d()).a(new x1.f_2().U(200, 400)).J0(0.5F).into(wallpaperHolder.getLeftImage());
            return;
         }

         CardAdapter adapter = this;
         wallpaperHolder.getOverlay().setOnClickListener(view -> showArticleHint(adapter, view));
         // The recent items need at least two entries as well: item 0 goes to the right image and
         // item 1 to the left.
         RequestManager requestManager = Glide.with(this.activity);
         MainActivity.Companion companion = MainActivity.Companion;
         ((RequestBuilder) requestManager.load(((MainActivity.Article) companion.getRecentItems().get(0)).getFullUrl()).d()).a(new x1.f_2().U(200, 400)).J0(0.5F).into(wallpaperHolder.getRightImage());
         ((RequestBuilder) Glide.with(this.activity).load(((MainActivity.Article) companion.getRecentItems().get(1)).getFullUrl()).d()).a(new x1.f_2().U(200, 400)).J0(0.5F).into(wallpaperHolder.getLeftImage());
      }
   }

   /**
    * The selection is recorded before the action check, so getSelectedItem reflects the tap even
    * for "ai".
    */
   private static final void onCardClick(CardAdapter adapter, int position, View view) {
      selectedItem = (CardItem) adapter.items.get(position);
      // "ai" signals onFailed with 1 instead of opening a dialog. MenuAdapter sends 2 on the same
      // callback.
      if (r_2.a(((CardItem) adapter.items.get(position)).getAction(), "ai")) {
         l_2 callback = MainActivity.Companion.getOnFailed();
         if (callback != null) {
            callback.g(1);
         }
         return;
      }

      MainActivity activity = adapter.activity;
      String action = ((CardItem) adapter.items.get(position)).getAction();
      r_2.b(action);
      activity.showTypeDialog(action);
   }

   private static final void showWallpaperHint(CardAdapter adapter, View view) {
      Z.a_2.a(adapter.activity, 2131296729).B(2131297013);
   }

   private static final void showArticleHint(CardAdapter adapter, View view) {
      Z.a_2.a(adapter.activity, 2131296729).B(2131296352);
   }

   public static final CardItem getSelectedItem() {
      return selectedItem;
   }

   /**
    * Only wired for cards with a non-empty link. Action and link are passed through as they are.
    */
   private static final void openCard(CardAdapter adapter, int position, View view) {
      MainActivity activity = adapter.activity;
      String action = ((CardItem) adapter.items.get(position)).getAction();
      r_2.b(action);
      String link = ((CardItem) adapter.items.get(position)).getLink();
      r_2.b(link);
      activity.openOtherApp(action, link);
   }

   public static final class Companion {
      private Companion() {
      }

      public final CardItem getSelected() {
         return CardAdapter.getSelectedItem();
      }

      /**
       * The j_2 argument is ignored. This overload exists only for the static initialiser.
       */
      public Companion(j_2 marker) {
         this();
      }
   }

   /**
    * Holder for type-0 rows: a title and one image.
    */
   public static final class ImageCardViewHolder extends RecyclerView.ViewHolder {
      private TextView title;
      private ImageView image;

      public ImageCardViewHolder(View itemView) {
         super(itemView);
         r_2.e(itemView, "itemView");
         View view = itemView.findViewById(2131296968);
         r_2.d(view, "findViewById(...)");
         this.title = (TextView) view;
         view = itemView.findViewById(2131296687);
         r_2.d(view, "findViewById(...)");
         this.image = (ImageView) view;
      }

      public final ImageView getImage() {
         return this.image;
      }

      public final TextView getTitle() {
         return this.title;
      }
   }

   /**
    * Serves both the wallpaper and article layouts. Binding uses the title, overlay and both side
    * images for either type, so both layouts must provide them.
    */
   public static final class WallpaperCardViewHolder extends RecyclerView.ViewHolder {
      private TextView title;
      private ImageView image;
      private ImageView leftImage;
      private ImageView rightImage;
      private View overlay;

      public WallpaperCardViewHolder(View itemView) {
         super(itemView);
         r_2.e(itemView, "itemView");
         View view = itemView.findViewById(2131296968);
         r_2.d(view, "findViewById(...)");
         this.title = (TextView) view;
         view = itemView.findViewById(2131296687);
         r_2.d(view, "findViewById(...)");
         this.image = (ImageView) view;
         view = itemView.findViewById(2131296413);
         r_2.d(view, "findViewById(...)");
         this.leftImage = (ImageView) view;
         view = itemView.findViewById(2131296412);
         r_2.d(view, "findViewById(...)");
         this.rightImage = (ImageView) view;
         view = itemView.findViewById(2131296474);
         r_2.d(view, "findViewById(...)");
         this.overlay = view;
      }

      public final ImageView getRightImage() {
         return this.rightImage;
      }

      public final ImageView getLeftImage() {
         return this.leftImage;
      }

      public final View getOverlay() {
         return this.overlay;
      }

      public final TextView getTitle() {
         return this.title;
      }
   }
}
