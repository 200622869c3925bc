package app.tarot.adapters;

import O2.l_2;

import P2.j_2;

import X2.p_2;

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

import tiradas.tiradadetarot.tarotgratis.MainActivity;
import tiradas.tiradadetarot.tarotgratis.MenuFragment.AppPromo;
import tiradas.tiradadetarot.tarotgratis.MenuFragment.ReadingOption;
import tiradas.tiradadetarot.tarotgratis.R;
import tiradas.tiradadetarot.tarotgratis.wallpapers;

import x1.f_2;

/**
 * Category cards, each with a title, a count of matching wallpapers and up to two preview images.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView firstImage;
        private final ImageView secondImage;
        private final LinearLayout clickArea;
        private final TextView title;
        private final TextView count;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.title);
            P2.r_2.d(findViewById, "findViewById(...)");
            this.title = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.count);
            P2.r_2.d(findViewById2, "findViewById(...)");
            this.count = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.img);
            P2.r_2.d(findViewById3, "findViewById(...)");
            this.firstImage = (ImageView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.img2);
            P2.r_2.d(findViewById4, "findViewById(...)");
            this.secondImage = (ImageView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.box);
            P2.r_2.d(findViewById5, "findViewById(...)");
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

    public static final Companion Companion = new Companion(null);
    // Preview images already given to a category, so no two categories share one.
    private static final Set<String> usedNames = new LinkedHashSet();
    /**
     * Both maps are static, so previews persist across adapter instances. The first adapter to see
     * a url fixes its previews, and images claimed by earlier categories stay claimed.
     */
    private static final Map<String, List<String>> previewsByCategory = new LinkedHashMap();

    private final Context context;
    private final MainActivity activity;
    private final ArrayList<AppPromo> categories;

    public CategoryAdapter(Context mContext, MainActivity activity, ArrayList<AppPromo> categories) {
        P2.r_2.e(mContext, "mContext");
        P2.r_2.e(activity, "activity");
        P2.r_2.e(categories, "categories");
        this.context = mContext;
        this.activity = activity;
        this.categories = categories;

        // Previews are fixed when the adapter is built. Categories added to the list afterwards
        // get no entry and show no previews.
        buildPreviews();
    }

    /**
     * The listener comes from Companion and may be null; a tap then does nothing.
     */
    private static final void onCategoryClick(AppPromo category, View view) {
        l_2 listener = app.tarot.adapters.Companion.getOnCategoryClick();
        if (listener != null) {
            listener.g(category);
        }
    }

    // Picks up to two preview images for every category not seen before.
    private final void buildPreviews() {
        Iterator<AppPromo> it = this.categories.iterator();
        P2.r_2.d(it, "iterator(...)");
        while (it.hasNext()) {
            AppPromo category = it.next();
            P2.r_2.d(category, "next(...)");
            AppPromo category2 = category;
            String url = category2.getUrl();
            // A null url gets no entry. A url already in the map keeps its earlier previews and is
            // not recomputed.
            if (url == null || previewsByCategory.containsKey(url)) {
                continue;
            }

            ArrayList<ReadingOption> cards = MainActivity.Companion.getWallpaperList();
            P2.r_2.b(cards);
            List filtered = new ArrayList();
            for (Object obj : cards) {
                ReadingOption rr = (ReadingOption) obj;
                // Matching rule, repeated in onBindViewHolder, so both must change together or
                // counts and previews disagree. "all" accepts every card. "sabbats" tests the
                // prompt against the eight sabbat names and "sabbats" itself. Any other tag tests
                // the prompt against the tag.
                String tag = category2.getTag();

                boolean matches;
                if (P2.r_2.a(tag, "all")) {
                    matches = true;
                } else if (P2.r_2.a(tag, "sabbats")) {
                    String prompt = rr.getPrompt();
                    P2.r_2.b(prompt);
                    matches = p_2.x(prompt, "samhain", false, 2, (Object) null) ||
                            p_2.x(prompt, "yule", false, 2, (Object) null) ||
                            p_2.x(prompt, "imbolc", false, 2, (Object) null) ||
                            p_2.x(prompt, "ostara", false, 2, (Object) null) ||
                            p_2.x(prompt, "beltane", false, 2, (Object) null) ||
                            p_2.x(prompt, "litha", false, 2, (Object) null) ||
                            p_2.x(prompt, "lammas", false, 2, (Object) null) ||
                            p_2.x(prompt, "mabon", false, 2, (Object) null) ||
                            p_2.x(prompt, "sabbats", false, 2, (Object) null);
                } else {
                    String prompt = rr.getPrompt();
                    P2.r_2.b(prompt);
                    String tag2 = category2.getTag();
                    P2.r_2.b(tag2);
                    matches = p_2.x(prompt, tag2, false, 2, (Object) null);
                }
                if (matches) {
                    filtered.add(obj);
                }
            }

            // Takes the first two matches, in wallpaper-list order, whose images no earlier
            // category claimed. Example: if "all" runs first and takes A and B, a later tag
            // matching only A and B ends with no previews.
            List previews = new ArrayList();
            for (Object obj : filtered) {
                ReadingOption ci = (ReadingOption) obj;
                String name = ci.getImageName();
                if (D2.p_2.J(usedNames, name)) continue;
                P2.r_2.b(name);
                usedNames.add(name);
                previews.add(name);
                if (previews.size() == 2) {
                    break;
                }
            }

            // Even an empty list is stored, so this url is skipped on later passes.
            previewsByCategory.put(url, previews);
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        P2.r_2.e(categoryViewHolder, "holder");
        final AppPromo category = (AppPromo) this.categories.get(i);
        // Without a url, the position is used as the key. It normally finds no previews.
        final String key = category.getUrl() != null ? category.getUrl() : String.valueOf(i);
        categoryViewHolder.getTitle().setText(category.getUrl());
        ArrayList<ReadingOption> cards = MainActivity.Companion.getWallpaperList();
        P2.r_2.b(cards);
        ArrayList<ReadingOption> cards2 = cards;
        // Counts every matching card, with no used-image exclusion. Ten matches show "10 …" even
        // though at most two previews appear.
        int count = 0;
        if (!(Objects.nonNull(cards2) && cards2.isEmpty())) {
            for (Object obj : cards2) {
                ReadingOption card = (ReadingOption) obj;
                String tag = category.getTag();
                boolean matches;
                if (P2.r_2.a(tag, "all")) {
                    matches = true;
                } else if (P2.r_2.a(tag, "sabbats")) {
                    String prompt = card.getPrompt();
                    P2.r_2.b(prompt);
                    matches = p_2.x(prompt, "samhain", false, 2, (Object)null) || p_2.x(prompt, "yule", false, 2, (Object)null) || p_2.x(prompt, "imbolc", false, 2, (Object)null) || p_2.x(prompt, "ostara", false, 2, (Object)null) || p_2.x(prompt, "beltane", false, 2, (Object)null) || p_2.x(prompt, "litha", false, 2, (Object)null) || p_2.x(prompt, "lammas", false, 2, (Object)null) || p_2.x(prompt, "mabon", false, 2, (Object)null) || p_2.x(prompt, "sabbats", false, 2, (Object)null);
                } else {
                    String prompt = card.getPrompt();
                    P2.r_2.b(prompt);
                    String tag2 = category.getTag();
                    P2.r_2.b(tag2);
                    matches = p_2.x(prompt, tag2, false, 2, (Object)null);
                }

                // count only goes negative on int overflow.
                if (matches && ++count < 0) {
                    D2.p_2.m();
                }
            }
        }

        categoryViewHolder.getCount().setText(count + " " + this.context.getString(R.string.selections_count));
        List previews = (List)previewsByCategory.get(key);
        // A category with no stored previews falls back here; the image views are then left
        // untouched.
        if (previews == null) {
            previews = D2.p_2.f();
        }

        if (!previews.isEmpty()) {
            Glide.with(this.context).load((String)previews.get(0)).J0(0.5F).a(new f_2().U(200, 400)).into(categoryViewHolder.getFirstImage());
        }

        // The second image is loaded only when two previews were picked.
        if (previews.size() > 1) {
            Glide.with(this.context).load((String)previews.get(1)).J0(0.5F).a(new f_2().U(200, 400)).into(categoryViewHolder.getSecondImage());
        }

        categoryViewHolder.getClickArea().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onCategoryClick(category, it);
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        P2.r_2.e(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.category_card, viewGroup, false);
        P2.r_2.b(inflate);
        return new CategoryViewHolder(inflate);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(j_2 marker) {
            this();
        }
    }
}
