/*
 * Binds cartas. inflate builds the layout, and bind looks up the content RecyclerView below the
 * LinearLayout root. bind returns both, or throws a NullPointerException naming the id when
 * content is absent.
 */
package ui.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import tiradas.tiradadetarot.tarotgratis.R;
import util.ViewFinder;

/** Views of cartas.xml, used by cartas. */
public final class CartasBinding {
  private final LinearLayout root;

  public final RecyclerView content;

  private CartasBinding(LinearLayout rootView, RecyclerView content) {
    this.root = rootView;
    this.content = content;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static CartasBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CartasBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView after inflating unattached, because inflating with true
    // would return parent instead of the layout's root. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.cartas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CartasBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new CartasBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
