/*
 * Binds articles_fragment. inflate builds the layout and hands its root to bind, which looks up
 * bg, recentMainTitle, recentHistoryHeaderHolder and recentArticlesRv below it. bind returns them
 * together with the root, or throws a NullPointerException that names the first id it could not
 * find.
 */
package ui.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import tiradas.tiradadetarot.tarotgratis.R;
import util.ViewFinder;

/** Views of articles_fragment.xml, used by articles. */
public final class ArticlesBinding {
  private final RelativeLayout root;

  public final ImageView bg;
  public final TextView recentMainTitle;
  public final LinearLayout recentHistoryHeaderHolder;
  public final RecyclerView recentArticlesRv;

  private ArticlesBinding(RelativeLayout rootView, ImageView bg, TextView recentMainTitle,
      LinearLayout recentHistoryHeaderHolder, RecyclerView recentArticlesRv) {
    this.root = rootView;
    this.bg = bg;
    this.recentMainTitle = recentMainTitle;
    this.recentHistoryHeaderHolder = recentHistoryHeaderHolder;
    this.recentArticlesRv = recentArticlesRv;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static ArticlesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ArticlesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build the root's layout params.
    // Attaching is then done by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.articles_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticlesBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break, id still holds the missing
    // view's id, and getResourceName turns it into a name of the form package:id/entry.
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.recentMainTitle;
      TextView recentMainTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (recentMainTitle == null) {
        break missingId;
      }

      id = R.id.recentHistoryHeaderHolder;
      LinearLayout recentHistoryHeaderHolder = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (recentHistoryHeaderHolder == null) {
        break missingId;
      }

      id = R.id.recentArticlesRv;
      RecyclerView recentArticlesRv = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recentArticlesRv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout, as do
      // the casts above when a found view has another type.
      return new ArticlesBinding((RelativeLayout) rootView, bg, recentMainTitle,
          recentHistoryHeaderHolder, recentArticlesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
