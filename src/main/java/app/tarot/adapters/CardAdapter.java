/*
 * Fills a RecyclerView with AppItem rows in three view types: a single-image card, and two split
 * cards that each show a pair of images loaded by Glide. onCreateViewHolder inflates one layout
 * per type and picks a holder for it. onBindViewHolder fills that holder from the item at the
 * position, from MainActivity.Companion's bookmark or recent-item lists, and from bundled
 * drawables or Glide. Click listeners created during binding call back into the static handlers,
 * which go to MainActivity, its companion callback or the navigation controller. The last item
 * passed to onCardClick is kept in a static field that every instance shares.
 */
package app.tarot.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.AppItem;

import tiradas.tiradadetarot.tarotgratis.MainActivity;
import tiradas.tiradadetarot.tarotgratis.MenuFragment;

/**
 * Multi-type adapter keyed on AppItem.getImage(): "wallpaper" is type 1, "article" is type 2, and
 * any other value is type 0.
 */
public final class CardAdapter extends RecyclerView.Adapter {
   public static final Companion Companion;
   /**
    * Static, so it outlives the adapter and is shared by every instance. It is null until someone
    * taps a card whose bitly link is the empty string, because only those cards get the
    * onCardClick listener.
    */
   private static AppItem selectedItem;
   private Context context;
   private MainActivity activity;
   /**
    * This is the caller's list, read by index on every bind and every click. Each element must be
    * an AppItem, since every access casts it.
    */
   private ArrayList items;

   static {
      Companion = new Companion((DefaultConstructorMarker) null);
   }

   public CardAdapter(Context mContext, MainActivity activity, ArrayList item) {
      super();
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(item, "item");
      this.context = mContext;
      this.activity = activity;
      this.items = item;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * getImage() is compared with equals, so a null image falls through to type 0. For example, an
    * item whose image is "wallpaper" gets type 1, and onCreateViewHolder picks the layout and
    * holder from that number.
    */
   @Override
   public int getItemViewType(int position) {
      if (Intrinsics.areEqual(((AppItem) this.items.get(position)).getImage(), "wallpaper")) {
         return 1;
      }
      if (Intrinsics.areEqual(((AppItem) this.items.get(position)).getImage(), "article")) {
         return 2;
      }
      return 0;
   }

   /**
    * Types 1 and 2 inflate different layouts into the same WallpaperCardViewHolder, so both
    * layouts must contain all five views that holder looks up. Any other type number, including 0,
    * gets the image card.
    */
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view;
      switch (viewType) {
      case 1:
         view = LayoutInflater.from(this.context).inflate(2131492947, parent, false);
         Intrinsics.checkNotNull(view);
         return new WallpaperCardViewHolder(view);
      case 2:
         view = LayoutInflater.from(this.context).inflate(2131492946, parent, false);
         Intrinsics.checkNotNull(view);
         return new WallpaperCardViewHolder(view);
      default:
         view = LayoutInflater.from(this.context).inflate(2131492945, parent, false);
         Intrinsics.checkNotNull(view);
         return new ImageCardViewHolder(view);
      }
   }

   /**
    * Dispatches on the holder's class, not on the position, and relies on onCreateViewHolder
    * having paired each type with its holder. Click listeners capture the position as it was at
    * bind time, so after the list changes the adapter must be notified before a tap reaches the
    * right item.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // All of the image-card work sits in one try whose catch ignores the exception. A failure
      // ends the bind without notice, and views not yet set keep the values from the holder's
      // previous use.
      if (holder instanceof ImageCardViewHolder) {
         try {
            ((ImageCardViewHolder) holder).getTitle().setText(((AppItem) this.items.get(position)).getTitle());
            // Items whose bitly link is the empty string must have a bundled drawable, and their
            // tap goes to onCardClick. All other items go to openCard further down.
            if (Intrinsics.areEqual(((AppItem) this.items.get(position)).getBitlyLink(), "")) {
               Resources resources = this.context.getResources();
               String type = ((AppItem) this.items.get(position)).getImage();
               Intrinsics.checkNotNull(type);
               // getIdentifier returns 0 when no drawable of that name exists in the app's
               // package, and getDrawable(0) then throws. On this path the exception reaches the
               // outer catch, so the click listener is never set. StringsKt.split takes its
               // delimiter as literal text, so the name is everything before the first
               // backslash-dot pair, or the whole value when there is none.
               int identifier = resources.getIdentifier((String) StringsKt.split(type, new String[]{"\\."}, false, 0).get(0), "drawable", this.context.getApplicationInfo().packageName);
               ((ImageCardViewHolder) holder).getImage().setImageDrawable(this.context.getResources().getDrawable(identifier));
               CardAdapter adapter = this;
               ((ImageCardViewHolder) holder).getImage().setOnClickListener(view -> onCardClick(adapter, position, view));
               return;
            }

            ((ImageCardViewHolder) holder).getTitle().setText(((AppItem) this.items.get(position)).getTitle());
            try {
               Resources resources = this.context.getResources();
               String type = ((AppItem) this.items.get(position)).getImage();
               Intrinsics.checkNotNull(type);
               // This is the same lookup as above, but here a missing drawable is caught just
               // below and the image comes from getImgLink() instead. Both outcomes still reach
               // the openCard listener.
               int identifier = resources.getIdentifier((String) StringsKt.split(type, new String[]{"\\."}, false, 0).get(0), "drawable", this.context.getApplicationInfo().packageName);
               ((ImageCardViewHolder) holder).getImage().setImageDrawable(this.context.getResources().getDrawable(identifier));
               Unit unit = Unit.INSTANCE;
            } catch (Exception e) {
               // No bundled drawable: load the image from its URL instead
               RequestManager requestManager = Glide.with(this.context);
               String imageUrl = ((AppItem) this.items.get(position)).getImgLink();
               Intrinsics.checkNotNull(imageUrl);
               // The image is decoded to a 150 by 150 target in RGB_565, which uses two bytes per
               // pixel where ARGB_8888 uses four, so about 45,000 bytes instead of 90,000. The
               // placeholder shows until the load finishes. A null getImgLink() throws from inside
               // this catch block to the outer one, which skips the listener.
               Intrinsics.checkNotNull(((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.load(imageUrl).centerInside()).placeholder(2131230897)).format(DecodeFormat.PREFER_RGB_565)).apply(new RequestOptions().override(150, 150)).dontAnimate()).into(((ImageCardViewHolder) holder).getImage()));
            }

            // This listener is set after either image path, so every image card whose link is not
            // the empty string opens the linked app through openCard.
            CardAdapter adapter = this;
            ((ImageCardViewHolder) holder).getImage().setOnClickListener(view -> openCard(adapter, position, view));
         } catch (Exception e) {
         }
      } else if (holder instanceof WallpaperCardViewHolder) {
         // Types 1 and 2 both arrive here. The image value, not the holder, decides between the
         // bookmark pair and the recent-article pair.
         WallpaperCardViewHolder wallpaperHolder = (WallpaperCardViewHolder) holder;
         wallpaperHolder.getTitle().setText(((AppItem) this.items.get(position)).getTitle());
         if (Intrinsics.areEqual(((AppItem) this.items.get(position)).getImage(), "wallpaper")) {
            CardAdapter adapter = this;
            wallpaperHolder.getOverlay().setOnClickListener(view -> showWallpaperHint(adapter, view));
            ArrayList bookmarks = MainActivity.Companion.getBookmarks();
            Intrinsics.checkNotNull(bookmarks);
            // Prefer bookmarks that belong to this app
            ArrayList list = new ArrayList<>();
            // Only bookmarks whose prompt contains this app's package name, matched
            // case-sensitively, are kept. For example, of five bookmarks, three matches give a
            // list of three, while a single match falls back to all five.
            int size = bookmarks.size();
            int index = 0;
            while (index < size) {
               Object option = bookmarks.get(index);
               index++;
               String prompt = ((MenuFragment.ReadingOption) option).getPrompt();
               Intrinsics.checkNotNull(prompt);
               String packageName = this.activity.getPackageName();
               Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
               if (StringsKt.contains(prompt, packageName, false)) {
                  list.add(option);
               }
            }
            // With fewer than two matches the full list is used. Either list must hold at least
            // two entries, with index 0 feeding the right image and 1 the left. This branch has no
            // catch.
            if (list.size() < 2) {
               list = MainActivity.Companion.getBookmarks();
            }

            ((RequestBuilder) Glide.with(this.activity).load(((MenuFragment.ReadingOption) list.get(0)).getImageUrl()).centerCrop()).apply(new RequestOptions().override(200, 400)).thumbnail(0.5F).into(wallpaperHolder.getRightImage());
            ((RequestBuilder) Glide.with(this.activity).load(((MenuFragment.ReadingOption) list.get(1)).getImageUrl()).centerCrop()).apply(new RequestOptions().override(200, 400)).thumbnail(0.5F).into(wallpaperHolder.getLeftImage());
            // Returning here keeps the article loads below from overwriting the two images just
            // requested.
            return;
         }

         // Any image value other than "wallpaper" on a split holder is treated as the article
         // card, whose overlay navigates to a different destination from the wallpaper card's.
         CardAdapter adapter = this;
         wallpaperHolder.getOverlay().setOnClickListener(view -> showArticleHint(adapter, view));
         // Each load first shows a half-size thumbnail, 100 by 200 for the 200 by 400 override,
         // while the full image decodes. Index 0 of getRecentItems goes to the right image and
         // index 1 to the left, so that list needs at least two entries, and a shorter list throws
         // outside any catch here.
         RequestManager requestManager = Glide.with(this.activity);
         MainActivity.Companion companion = MainActivity.Companion;
         ((RequestBuilder) requestManager.load(((MainActivity.Article) companion.getRecentItems().get(0)).getFullUrl()).centerCrop()).apply(new RequestOptions().override(200, 400)).thumbnail(0.5F).into(wallpaperHolder.getRightImage());
         ((RequestBuilder) Glide.with(this.activity).load(((MainActivity.Article) companion.getRecentItems().get(1)).getFullUrl()).centerCrop()).apply(new RequestOptions().override(200, 400)).thumbnail(0.5F).into(wallpaperHolder.getLeftImage());
      }
   }

   /**
    * Records the tapped item in the static selection before branching, so anything called from
    * here can already read it through getSelectedItem. The "ai" case passes 1 to
    * MainActivity.Companion.isFailed() when that callback is set; MenuAdapter passes 2 to the same
    * callback. Other ids go to showTypeDialog, and a null id throws at checkNotNull.
    */
   private static final void onCardClick(CardAdapter adapter, int position, View view) {
      selectedItem = (AppItem) adapter.items.get(position);
      if (Intrinsics.areEqual(((AppItem) adapter.items.get(position)).getAppId(), "ai")) {
         Function1 callback = MainActivity.Companion.isFailed();
         if (callback != null) {
            callback.invoke(1);
         }
         return;
      }

      MainActivity activity = adapter.activity;
      String action = ((AppItem) adapter.items.get(position)).getAppId();
      Intrinsics.checkNotNull(action);
      activity.showTypeDialog(action);
   }

   /**
    * Finds the navigation controller by view id inside the activity. findNavController throws if
    * that view has no controller, and nothing here catches it.
    */
   private static final void showWallpaperHint(CardAdapter adapter, View view) {
      Navigation.findNavController(adapter.activity, 2131296729).navigate(2131297013);
   }

   /**
    * Works like showWallpaperHint, but navigates to the article card's destination id.
    */
   private static final void showArticleHint(CardAdapter adapter, View view) {
      Navigation.findNavController(adapter.activity, 2131296729).navigate(2131296352);
   }

   /**
    * Static accessor that Companion.getSelected wraps. It returns null until onCardClick has run.
    */
   public static final AppItem getSelectedItem() {
      return selectedItem;
   }

   /**
    * Passes the item's app id and link to openOtherApp. A null id or link makes checkNotNull throw
    * NullPointerException inside the click handler, which is outside the bind's catch.
    */
   private static final void openCard(CardAdapter adapter, int position, View view) {
      MainActivity activity = adapter.activity;
      String action = ((AppItem) adapter.items.get(position)).getAppId();
      Intrinsics.checkNotNull(action);
      String link = ((AppItem) adapter.items.get(position)).getBitlyLink();
      Intrinsics.checkNotNull(link);
      activity.openOtherApp(action, link);
   }

   /**
    * Exposes the shared selection as an instance method on the companion object that the static
    * initialiser creates.
    */
   public static final class Companion {
      private Companion() {
      }

      public final AppItem getSelected() {
         return CardAdapter.getSelectedItem();
      }

      /**
       * The marker argument is ignored. This overload exists only for the static initialiser.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Looks up the title and image once, when the holder is created. checkNotNullExpressionValue
    * throws if the inflated layout lacks either view, so a layout change fails when the holder is
    * built rather than at bind time.
    */
   public static final class ImageCardViewHolder extends RecyclerView.ViewHolder {
      private TextView title;
      private ImageView image;

      public ImageCardViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(2131296968);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.title = (TextView) view;
         view = itemView.findViewById(2131296687);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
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
    * Looks up five views at creation, so both split-card layouts must define every one of these
    * ids or construction throws.
    */
   public static final class WallpaperCardViewHolder extends RecyclerView.ViewHolder {
      private TextView title;
      private ImageView image;
      private ImageView leftImage;
      private ImageView rightImage;
      private View overlay;

      public WallpaperCardViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(2131296968);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.title = (TextView) view;
         view = itemView.findViewById(2131296687);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.image = (ImageView) view;
         view = itemView.findViewById(2131296413);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.leftImage = (ImageView) view;
         view = itemView.findViewById(2131296412);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.rightImage = (ImageView) view;
         view = itemView.findViewById(2131296474);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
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
