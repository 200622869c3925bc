/*
 * Shows one row per wallpaper category. Each row has the category's url text as title, a count of
 * matching wallpapers and up to two preview images. Previews are chosen once, when the adapter is
 * built, from MainActivity's wallpaper list. They go into static collections shared by every
 * instance of this class, so categories seen by an earlier adapter keep their previews and taken
 * images stay taken. Binding recounts matches by the same tag rule and loads the stored previews
 * with Glide. A click passes the category to the listener held by wallpapers.Companion.
 */
package app.tarot.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tiradas.tiradadetarot.tarotgratis.MainActivity;
import tiradas.tiradadetarot.tarotgratis.MenuFragment.AppPromo;
import tiradas.tiradadetarot.tarotgratis.MenuFragment.ReadingOption;
import tiradas.tiradadetarot.tarotgratis.R;
import tiradas.tiradadetarot.tarotgratis.wallpapers;

import com.bumptech.glide.request.RequestOptions;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Every view lookup is checked for null, so category_card must contain title, count, img, img2
     * and box, and box must be a LinearLayout.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView firstImage;
        private final ImageView secondImage;
        private final LinearLayout clickArea;
        private final TextView title;
        private final TextView count;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.title = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.count);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.count = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.img);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.firstImage = (ImageView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.img2);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            this.secondImage = (ImageView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.box);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
            this.clickArea = (LinearLayout) findViewById5;
        }

        public final ImageView getFirstImage() {
            return this.firstImage;
        }

        public final ImageView getSecondImage() {
            return this.secondImage;
        }

        public final LinearLayout getClickArea() {
            return this.clickArea;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final TextView getCount() {
            return this.count;
        }
    }

    /**
     * Holds no members; only its constructors are shown.
     */
    public static final Companion Companion = new Companion(null);
    // Preview images already given to a category, so no two categories share one.
    private static final Set<String> usedNames = new LinkedHashSet();
    /**
     * Maps a category url to its preview image names, at most two, possibly none. Being static,
     * entries outlive this adapter and are reused by later ones.
     */
    private static final Map<String, List<String>> previewsByCategory = new LinkedHashMap();

    private final Context context;
    private final MainActivity activity;
    private final ArrayList<AppPromo> categories;

    public CategoryAdapter(Context mContext, MainActivity activity, ArrayList<AppPromo> categories) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.context = mContext;
        this.activity = activity;
        this.categories = categories;

        // Previews are computed only here. A category added to the list after construction has no
        // entry, so it binds with empty images.
        buildPreviews();
    }

    /**
     * Nothing happens when no click listener has been registered on wallpapers.Companion.
     */
    private static final void onCategoryClick(AppPromo category, View view) {
        Function1 listener = wallpapers.Companion.getOnCategoryClick();
        if (listener != null) {
            listener.invoke(category);
        }
    }

    // Picks up to two preview images for every category not seen before.
    private final void buildPreviews() {
        Iterator<AppPromo> it = this.categories.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            AppPromo category = it.next();
            Intrinsics.checkNotNullExpressionValue(category, "next(...)");
            AppPromo category2 = category;
            String url = category2.getUrl();
            // Categories with a null url are skipped. So is a url that is already mapped, so a
            // duplicate url shares the previews of its first occurrence.
            if (url == null || previewsByCategory.containsKey(url)) {
                continue;
            }

            // The wallpaper list must already be loaded; a null list makes this check throw.
            ArrayList<ReadingOption> cards = MainActivity.Companion.getWallpaperList();
            Intrinsics.checkNotNull(cards);
            List filtered = new ArrayList();
            for (Object obj : cards) {
                ReadingOption rr = (ReadingOption) obj;
                String tag = category2.getTag();

                boolean matches;
                // Matching is case-sensitive. "all" matches every card. "sabbats" matches prompts
                // containing any of nine fixed words. Any other tag matches prompts containing the
                // tag itself, so tag "moon" matches "full moon" but not "Moon". For tags other
                // than "all", a null prompt or tag throws.
                if (Intrinsics.areEqual(tag, "all")) {
                    matches = true;
                } else if (Intrinsics.areEqual(tag, "sabbats")) {
                    String prompt = rr.getPrompt();
                    Intrinsics.checkNotNull(prompt);
                    matches = StringsKt.contains(prompt, "samhain", false) ||
                            StringsKt.contains(prompt, "yule", false) ||
                            StringsKt.contains(prompt, "imbolc", false) ||
                            StringsKt.contains(prompt, "ostara", false) ||
                            StringsKt.contains(prompt, "beltane", false) ||
                            StringsKt.contains(prompt, "litha", false) ||
                            StringsKt.contains(prompt, "lammas", false) ||
                            StringsKt.contains(prompt, "mabon", false) ||
                            StringsKt.contains(prompt, "sabbats", false);
                } else {
                    String prompt = rr.getPrompt();
                    Intrinsics.checkNotNull(prompt);
                    String tag2 = category2.getTag();
                    Intrinsics.checkNotNull(tag2);
                    matches = StringsKt.contains(prompt, tag2, false);
                }
                if (matches) {
                    filtered.add(obj);
                }
            }

            // Matching cards are taken in list order, skipping names already used. Example:
            // categories A then B both match cards x, y, z; A gets x and y, and B gets only z.
            List previews = new ArrayList();
            for (Object obj : filtered) {
                ReadingOption ci = (ReadingOption) obj;
                String name = ci.getImageName();
                if (CollectionsKt.contains(usedNames, name)) continue;
                Intrinsics.checkNotNull(name);
                usedNames.add(name);
                previews.add(name);
                if (previews.size() == 2) {
                    break;
                }
            }

            // Even an empty list is stored, so the url counts as seen and is never reconsidered.
            previewsByCategory.put(url, previews);
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        final AppPromo category = (AppPromo) this.categories.get(i);
        // A null url falls back to the position as key. buildPreviews stored nothing for null
        // urls, so this finds previews only if some other category's url equals that position
        // text.
        final String key = category.getUrl() != null ? category.getUrl() : String.valueOf(i);
        categoryViewHolder.getTitle().setText(category.getUrl());
        ArrayList<ReadingOption> cards = MainActivity.Companion.getWallpaperList();
        Intrinsics.checkNotNull(cards);
        ArrayList<ReadingOption> cards2 = cards;
        int count = 0;
        // The list is known non-null here, so the loop is skipped only when the list is empty,
        // leaving count at 0.
        if (!(Objects.nonNull(cards2) && cards2.isEmpty())) {
            for (Object obj : cards2) {
                ReadingOption card = (ReadingOption) obj;
                String tag = category.getTag();
                boolean matches;
                if (Intrinsics.areEqual(tag, "all")) {
                    matches = true;
                } else if (Intrinsics.areEqual(tag, "sabbats")) {
                    String prompt = card.getPrompt();
                    Intrinsics.checkNotNull(prompt);
                    matches = StringsKt.contains(prompt, "samhain", false) || StringsKt.contains(prompt, "yule", false) || StringsKt.contains(prompt, "imbolc", false) || StringsKt.contains(prompt, "ostara", false) || StringsKt.contains(prompt, "beltane", false) || StringsKt.contains(prompt, "litha", false) || StringsKt.contains(prompt, "lammas", false) || StringsKt.contains(prompt, "mabon", false) || StringsKt.contains(prompt, "sabbats", false);
                } else {
                    String prompt = card.getPrompt();
                    Intrinsics.checkNotNull(prompt);
                    String tag2 = category.getTag();
                    Intrinsics.checkNotNull(tag2);
                    matches = StringsKt.contains(prompt, tag2, false);
                }

                // The count is incremented only for matches. The negative check throws if it would
                // pass Integer.MAX_VALUE.
                if (matches && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }

        // Example: 5 matches gives "5 " followed by the selections_count string.
        categoryViewHolder.getCount().setText(count + " " + this.context.getString(R.string.selections_count));
        List previews = (List)previewsByCategory.get(key);
        // A category with no stored previews falls back here; the image views then stay empty.
        if (previews == null) {
            previews = CollectionsKt.emptyList();
        }

        // A recycled row may still show another category's previews.
        Glide.with(this.context).clear(categoryViewHolder.getFirstImage());
        Glide.with(this.context).clear(categoryViewHolder.getSecondImage());

        // Each slot is loaded only when a name exists for it. override(200, 400) has Glide decode
        // at that size, and thumbnail(0.5f) first shows a half-size version.
        if (!previews.isEmpty()) {
            Glide.with(this.context).load((String)previews.get(0)).thumbnail(0.5F).apply(new RequestOptions().override(200, 400)).into(categoryViewHolder.getFirstImage());
        }

        if (previews.size() > 1) {
            Glide.with(this.context).load((String)previews.get(1)).thumbnail(0.5F).apply(new RequestOptions().override(200, 400)).into(categoryViewHolder.getSecondImage());
        }

        // A new listener is set on each bind, so a recycled row never keeps the previous category.
        categoryViewHolder.getClickArea().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onCategoryClick(category, it);
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing the parent with false gives the card the parent's layout params without
        // attaching it; RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.category_card, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new CategoryViewHolder(inflate);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
